/*
 * Logs in and checks two lists that share the device_list view id. BindDeviceActivity shows the
 * merchant's two devices with model and serial, and QrListActivity shows one QR code by its id.
 */
package com.zenvito.anypay.merchant.ui.activity.transfer;

import android.support.v7.widget.RecyclerView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.CollectTestBase;
import com.zenvito.anypay.merchant.ui.activity.QrListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

public class BindDeviceActivityTest extends CollectTestBase {

    @Test
    public void listsTheMerchantsDevicesAndQrCodes() {
        login("13800000001", "123456");
        BindDeviceActivity devices = Robolectric.buildActivity(BindDeviceActivity.class).setup().get();
        RecyclerView deviceList = (RecyclerView) devices.findViewById(R.id.device_list);
        // Both lists fill from asynchronous calls, so each test waits for the exact item count
        // before searching the rows.
        waitFor(() -> deviceList.getAdapter().getItemCount() == 2);
        assertNotNull(findText(deviceList, "新大陆ME31"));
        assertNotNull(findText(deviceList, "SN: YX2019000678"));

        QrListActivity codes = Robolectric.buildActivity(QrListActivity.class).setup().get();
        RecyclerView codeList = (RecyclerView) codes.findViewById(R.id.device_list);
        waitFor(() -> codeList.getAdapter().getItemCount() == 1);
        assertNotNull(findText(codeList, "二维码ID: QR0001"));
    }
}
