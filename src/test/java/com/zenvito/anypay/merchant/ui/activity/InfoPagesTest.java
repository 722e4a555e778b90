/*
 * Builds the help, corporate and agreement screens under the plain Robolectric runner, with no
 * server base class or login. The first two are checked by their toolbar titles and the agreement
 * screen only by its window being shown.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.support.v7.widget.Toolbar;

import com.zenvito.anypay.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Test
    public void helpCorporateAndAgreementPagesOpen() {
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class).setup().get();
        assertEquals("使用帮助", ((Toolbar) helper.findViewById(R.id.toolbar)).getTitle().toString());
        MerchantCorporateActivity corporate = Robolectric.buildActivity(MerchantCorporateActivity.class).setup().get();
        assertEquals("商户合作", ((Toolbar) corporate.findViewById(R.id.toolbar)).getTitle().toString());
        DownAgreementActivity agreement = Robolectric.buildActivity(DownAgreementActivity.class).setup().get();
        assertTrue(agreement.getWindow().getDecorView().isShown());
    }
}
