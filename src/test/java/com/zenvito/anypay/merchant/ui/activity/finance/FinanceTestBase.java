package com.zenvito.anypay.merchant.ui.activity.finance;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.ServerTestBase;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Finance tests: 13800000004 has an open finance account (pay password 123456, key KEY). */
public abstract class FinanceTestBase extends ServerTestBase {
    protected static final String KEY = "abcdefghijklmnopqrstuvwxyz123456";

    /** A test that ended between a click and the looper's re-enabling leaves ButterKnife's clicks off. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static AnyPayApplication app() {
        return (AnyPayApplication) RuntimeEnvironment.getApplication();
    }

    /** What the home screen and the balance screen do before opening a finance screen. */
    protected void cacheAssets() {
        app().saveCache(JSON.parseObject((String) run(HttpService.getInstance().getAssets("13800000004")).getResult(), Assets.class));
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + cls.getSimpleName());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The first text view under the activity's window whose text contains the given text, or null. */
    protected static TextView text(Activity activity, String text) {
        return find(layout(activity), TextView.class, text);
    }

    /** Lays the window out on a 1080 x 1920 screen, as a frame would. */
    protected static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    protected static RecyclerView list(View root) {
        return find(root, RecyclerView.class, null);
    }

    private static <T extends View> T find(View view, Class<T> cls, String text) {
        if (cls.isInstance(view) && view.isShown()
                && (text == null || ((TextView) view).getText().toString().contains(text))) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
