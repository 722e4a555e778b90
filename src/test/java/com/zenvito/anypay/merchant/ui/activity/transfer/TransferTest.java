/*
 * Walks the transfer flow with the MoneyScreen helpers and no server base class. It covers the
 * contact and bank-card pickers opened from the account screen, the pay screen's other payment
 * method, the result screen, and the history opened from the options menu. next() hands back the
 * activity of the given class started from a screen, so later clicks act on it.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.view.View;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.PaymentActivity;
import com.zenvito.anypay.merchant.ui.activity.bankcard.DisplayCardInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.click;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.menu;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.next;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.start;
import static com.zenvito.anypay.merchant.ui.activity.MoneyScreen.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Test
    public void picksContactAndCardPaysAndListsTheHistory() {
        TransferAccountActivity account = start(TransferAccountActivity.class);
        click(account, R.id.icon_contact);
        // The expected text runs across an index letter, a contact's name and number, and the next
        // index letter, each followed by a '|'.
        assertTrue(texts(next(account, TransferContactActivity.class)).contains("A|安晓明|13800000000|L|李晓红|"));
        click(account, R.id.icon_bankcard);
        TransferSelectBankcardActivity cards = next(account, TransferSelectBankcardActivity.class);
        assertTrue(texts(cards).contains("张三 6227 XXXX XXXX 2242|"));
        ((View) cards.findViewById(R.id.txt_card_number).getParent()).performClick();
        next(cards, DisplayCardInfoActivity.class);

        click(account, R.id.btn_next);
        TransferPayActivity pay = next(account, TransferPayActivity.class);
        click(pay, R.id.btn_other_payment);
        assertTrue(texts(next(pay, PaymentActivity.class)).contains("中国银行信用卡|6225 XXXX XXXX 2578|"));
        click(pay, R.id.btn_next);
        assertTrue(texts(next(pay, TransferResultActivity.class)).contains("转账成功"));

        // The history is reached through an options-menu item of the account screen, not through a
        // button.
        menu(account, R.id.withdraw_history);
        assertTrue(texts(next(account, TransferHistoryActivity.class)).contains("中国银行信用卡|10002.00元|2016-06-26 12:34|转账成功|"));
    }
}
