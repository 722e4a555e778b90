/*
 * Checks that the message center of 13800000001 lists two messages, with the first row's title and
 * the second row's content. The wait counts laid-out child rows, so both items must fit on screen
 * for the count to reach 2.
 */
package com.zenvito.anypay.merchant.ui.activity.msgcenter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MsgCenterActivityTest extends ServerTestBase {

    @Test
    public void listsTheMerchantsMessages() {
        login("13800000001", "123456");
        MsgCenterActivity activity = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.msg_list);
        waitFor(() -> list.getChildCount() == 2);

        assertEquals(2, list.getChildCount());
        assertEquals("商户审核通过", ((TextView) list.getChildAt(0).findViewById(R.id.msg_title)).getText().toString());
        assertEquals("微联宝收钱到账25.00元", ((TextView) list.getChildAt(1).findViewById(R.id.msg_content)).getText().toString());
    }
}
