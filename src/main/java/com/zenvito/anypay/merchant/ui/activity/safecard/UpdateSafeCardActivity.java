/*
 * Form screen for changing the settlement bank card. It binds the account name, ID number, card
 * number and bank phone fields plus a check group. It also builds a map of prompt text for the
 * fields that must not be left empty.
 */
package com.zenvito.anypay.merchant.ui.activity.safecard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.widget.CheckTextGroup;
import com.zenvito.anypay.merchant.widget.DelEditText;
import com.zenvito.component.annotation.Layout;

import java.util.HashMap;
import java.util.Map;

@Layout(layoutId = R.layout.activity_update_safe_card)
public class UpdateSafeCardActivity extends AnyPayActivity {

  @BindView(R.id.accountName) TextView accountName;
  @BindView(R.id.accountId) DelEditText accountId;
  @BindView(R.id.bankCard) DelEditText bankCard;
  @BindView(R.id.bankPhone) DelEditText bankPhone;
  @BindView(R.id.checkedGroup) CheckTextGroup checkedGroup;
  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * Keyed by view ID. Only the accountId and bankCard entries are filled, so the phone field has
   * no prompt here.
   */
  private Map<Integer, String> emptyMessage;

  public UpdateSafeCardActivity(){
    // Created in the constructor, so the map exists before onCreate adds to it.
    emptyMessage=new HashMap<>();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar(toolbar);

    emptyMessage.put(R.id.accountId,"请填写身份证号码");
    emptyMessage.put(R.id.bankCard,"请填写银行卡号");
  }
}
