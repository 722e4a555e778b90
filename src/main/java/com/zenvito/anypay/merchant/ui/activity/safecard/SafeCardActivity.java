/*
 * Shows the bank card the logged-in merchant settles to, read from the saved session, and opens
 * the card update screen when confirm is pressed.
 */
package com.zenvito.anypay.merchant.ui.activity.safecard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.enums.BankCode;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_safe_card)
public class SafeCardActivity extends AnyPayActivity {

  @BindView(R.id.bankIcon) ImageView bankIcon;
  @BindView(R.id.bankName) TextView bankName;
  @BindView(R.id.cardNo) TextView cardNo;
  @BindView(R.id.toolbar) Toolbar toolbar;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar(toolbar);

    Session session=Session.load();
    Merchant merchant=session.getSettle();

    // If the session has no settle merchant, or that merchant has no statements, the icon, bank
    // name and card number views keep their layout defaults.
    if (merchant != null) {
      if(merchant.getStatements() != null) {
        Statements statements = merchant.getStatements();
        String bankId = statements.getBankID();
        // The statements' bank ID selects one BankCode entry, which gives both the icon resource
        // and the bank name shown below.
        BankCode bankCode = BankCode.Default.getBankCode(bankId);

        bankIcon.setImageResource(bankCode.getBankIcon());
        bankName.setText(bankCode.getName());
        cardNo.setText(statements.getBankAcc());
      }
    }
  }

  /**
   * Bound to the confirm button; it only moves on to UpdateSafeCardActivity and passes no data.
   */
  @OnClick(R.id.confirm) public void confirm(){
    forward(UpdateSafeCardActivity.class);
  }
}
