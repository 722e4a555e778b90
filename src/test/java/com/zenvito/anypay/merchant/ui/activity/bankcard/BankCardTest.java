/*
 * Walks the bank-card screens with the shared money-screen helpers. The card list shows two masked
 * numbers, and tapping the first card's row opens its details. The menu's add item opens a flow in
 * which two next taps end in success, and the back button closes it.
 */
package com.zenvito.anypay.merchant.ui.activity.bankcard;

import android.view.View;

import com.zenvito.anypay.merchant.R;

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
public class BankCardTest {

    @Test
    public void listsCardsShowsOneAndAddsOneInThreeSteps() {
        CardOfBankActivity cards = start(CardOfBankActivity.class);
        assertTrue(texts(cards).contains("6227 XXXX XXXX 2240|6227 XXXX XXXX 2241|"));
        ((View) cards.findViewById(R.id.txt_card_number).getParent()).performClick();
        assertTrue(texts(next(cards, DisplayCardInfoActivity.class)).contains("中国银行 储蓄卡|6227 XXXX XXXX 2240|"));

        menu(cards, R.id.add_bank_card);
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        click(add, R.id.btn_next);
        assertTrue(texts(add).contains("提交开通资料"));
        click(add, R.id.btn_next);
        assertTrue(texts(add).contains("提交成功"));
        click(add, R.id.btn_goback);
        assertTrue(add.isFinishing());
    }
}
