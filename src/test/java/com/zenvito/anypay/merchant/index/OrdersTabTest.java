/*
 * Opens the index screen as account 13800000001, taps the orders tab, and checks that the
 * merchant's orders are listed with the main toolbar shown and the second toolbar hidden.
 */
package com.zenvito.anypay.merchant.index;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;

import org.junit.Test;

import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrdersTabTest extends IndexTestBase {

    @Test
    public void theSecondTabShowsTheOrdersWithoutABackButton() {
        NewIndexActivity index = openIndex("13800000001");
        index.findViewById(R.id.orderTab).performClick();
        // The list fills after the tap rather than at once, so the test polls until the 300.00
        // order appears.
        waitFor(() -> texts(index).contains("300.00"));
        assertTrue(texts(index).contains("300.00"));
        assertEquals(android.view.View.GONE, index.findViewById(R.id.toolbar2).getVisibility());
        assertEquals(android.view.View.VISIBLE, index.findViewById(R.id.toolbar).getVisibility());
    }
}
