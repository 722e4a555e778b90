package com.zenvito.anypay.merchant.index;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.component.network.HTTP;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a logged-in merchant (13800000001 approved, 13800000003 not bound), and the
 * screens it opens.
 */
public abstract class IndexTestBase extends ServerTestBase {

    /** No connection kept from an earlier test's server is reused (its requests would hang until the timeout). */
    @Before
    public void freshConnections() {
        HTTP.getInstance().getHttpClient().connectionPool().evictAll();
    }

    /** Runs what the last taps posted (ButterKnife re-enables clicks for the next test that way). */
    @After
    public void idleLooper() {
        ShadowLooper.idleMainLooper();
    }

    protected NewIndexActivity openIndex(String account) {
        login(account, "123456");
        NewIndexActivity index = Robolectric.buildActivity(NewIndexActivity.class).setup().get();
        // 第一次启动较慢 (类加载), 最多等三轮; 商户信息较高时业务中心在下面
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) index.findViewById(R.id.refreshLayout);
        for (int i = 0; i < 3 && (refresh.isRefreshing() || !texts(index).contains("协议下载")); i++) {
            waitFor(() -> {
                if (!texts(index).contains("业务中心")) {
                    showRow(index, 2);
                }
                return !refresh.isRefreshing() && texts(index).contains("协议下载");
            });
        }
        showRow(index, 0);
        // 首页自己弹出的对话框 (开通理财账户) 不算在后面的操作里
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        ShadowDialog.reset();
        return index;
    }

    /** Scrolls the home list to a row: 0 header, 1 profit, 2 function grid. */
    protected static void showRow(NewIndexActivity index, int row) {
        ((RecyclerView) index.findViewById(R.id.recyclerView)).scrollToPosition(row);
        texts(index);
    }

    /** Lets the looper and the stand-ins run for a while (an answer that shows nothing). */
    protected static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The screen the activity started last, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The message of the dialog shown last (InfoDialog). */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.infoMessage);
        return message == null ? null : message.getText().toString();
    }
}
