/*
 * Drives the app from its launcher intent through the screens a user sees and checks where each
 * step leads. start follows the screens the app opens by itself; submit types credentials and
 * waits for an error text, a dialog or a new screen; next takes the started intent and builds that
 * activity; chooseType logs in with the seed account that is not bound yet and taps a row of the
 * merchant-type dialog. The tests cover the login checks, a saved session, the advert countdown
 * and tap, new and old merchants, and the settings screen with logout.
 */
package com.zenvito.anypay.merchant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.ui.activity.AboutActivity;
import com.zenvito.anypay.merchant.ui.activity.AdJumpActivity;
import com.zenvito.anypay.merchant.ui.activity.FeedBackActivity;
import com.zenvito.anypay.merchant.ui.activity.HelperActivity;
import com.zenvito.anypay.merchant.ui.activity.LoginActivity;
import com.zenvito.anypay.merchant.ui.activity.NewIndexActivity;
import com.zenvito.anypay.merchant.ui.activity.ScanCertificationActivity;
import com.zenvito.anypay.merchant.ui.activity.SetActivity;
import com.zenvito.anypay.merchant.ui.activity.SplashActivity;
import com.zenvito.anypay.merchant.ui.activity.TransferMerchantActivity;
import com.zenvito.anypay.merchant.ui.activity.passwd.ModifyLoginPwdActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.db.CitysManager;
import com.zenvito.anypay.merchant.ui.bean.login.Session;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static com.zenvito.anypay.merchant.PosScreen.click;
import static com.zenvito.anypay.merchant.PosScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher, as a user starts the app: login, saved session, merchant type, advert, settings. */
public class LauncherTest extends ServerTestBase {

    /** The user grants storage at the launcher's prompt. */
    @Before
    public void grantStorage() {
        // The launcher asks for storage, and without this grant it would stop at the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Activity start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Start.launch follows each screen the app opens by itself until one stays for two
        // seconds.
        return Start.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Types phone and password on the login screen and taps 登录; returns what the screen shows once it shows the expected text, a dialog or the next screen. */
    private static String submit(Activity login, String phone, String pwd, String expected) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        // waitFor gives up silently after 30 s, so a screen that never reacts is caught by the
        // caller's assertion on the returned texts.
        click(login, "登录");
        // With expected null, only a started screen or a MaterialDialog ends the wait.
        waitFor(() -> expected != null && texts(login).contains(expected) || shadowOf(login).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return texts(login);
    }

    /**
     * peekNextStartedActivity leaves the intent in place, and getNextStartedActivity then takes
     * it, so the next call sees only later starts.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume with the intent it was started
        // with.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** An account not bound to a merchant logs in and picks 新商户 (0) or 老商户 (1). */
    private static Activity chooseType(int which) throws InterruptedException {
        Activity login = start();
        submit(login, "13800000003", "123456", null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The message shows the screen's texts and the dialog items, so a failure tells which
        // screen came up.
        assertTrue(texts(login) + dialog.getItems(), dialog.getItems().contains("老商户"));
        // The rows exist only after the dialog's list is laid out, and clicking before that would
        // find no child.
        waitFor(() -> dialog.getRecyclerView().getChildCount() > which);
        dialog.getRecyclerView().getChildAt(which).performClick();
        return login;
    }

    @Test
    public void withoutSessionTheLauncherLoadsCitiesAndShowsLogin() throws Exception {
        Activity shown = start();
        assertTrue(shown instanceof LoginActivity);
        assertTrue(texts(shown).contains("忘记密码"));
        // Cities are loaded while the launcher starts, before any login.
        assertFalse(CitysManager.getAllCities().isEmpty());
    }

    @Test
    public void loginChecksTheInputAndThePassword() throws Exception {
        Activity login = start();
        // Each failing input waits for its own message: a ten-digit phone, a five-character
        // password and then a wrong password.
        assertTrue(submit(login, "1380000000", "123456", "请输入11位手机号码").contains("请输入11位手机号码"));
        assertTrue(submit(login, "13800000001", "12345", "密码长度最少6位").contains("密码长度最少6位"));
        assertTrue(submit(login, "13800000001", "654321", "账号或密码错误").contains("账号或密码错误"));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // None of the failures started a screen or saved a session.
        assertNull(Session.load());

        submit(login, "13800000001", "123456", null);
        next(login, NewIndexActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void withSavedSessionTheLauncherOpensTheMainScreen() throws Exception {
        // Saves a session over HTTP without the login screen, so the launcher can go straight to
        // the main screen.
        login("13800000001", "123456");
        assertTrue(start() instanceof NewIndexActivity);
    }

    @Test
    public void newMerchantSeesTheAdvertCountDownToTheMainScreen() throws Exception {
        SplashActivity splash = next(chooseType(0), SplashActivity.class);
        ImageView picture = (ImageView) splash.findViewById(R.id.iv_picture);
        TextView jump = (TextView) splash.findViewById(R.id.tv_jump);
        Set<String> counted = new LinkedHashSet<>();
        // Each pass advances the looper 20 ms and sleeps 20 ms of real time, for at most 10 s,
        // until the splash starts a screen.
        for (long end = System.currentTimeMillis() + 10000; shadowOf(splash).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (jump.isShown()) {
                // The set keeps the first order seen and drops repeats, so a label seen over many
                // passes counts once.
                counted.add(jump.getText().toString());
            }
        }
        assertNotNull(picture.getDrawable());
        // The countdown must show exactly these three labels, in this order, before the main
        // screen opens.
        assertEquals("[跳转　3, 跳转　2, 跳转　1]", counted.toString());
        NewIndexActivity index = next(splash, NewIndexActivity.class);
        assertTrue(splash.isFinishing());
        // the store relation saved at login lets the new merchant start certification in the same session
        click(index, "商家认证");
        assertEquals(ScanCertificationActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheAdvertOpensItsLinkInstead() throws Exception {
        Activity login = chooseType(0);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The splash is built here rather than through next so that its controller can destroy it
        // later.
        ActivityController<SplashActivity> shown = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        SplashActivity splash = shown.get();
        ImageView picture = (ImageView) splash.findViewById(R.id.iv_picture);
        waitFor(() -> picture.getDrawable() != null);
        picture.performClick();
        AdJumpActivity ad = next(splash, AdJumpActivity.class);
        String link = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "files/advert.png";
        // The advert opens in a WebView at the server's advert image address instead of the main
        // screen.
        assertEquals(link, shadowOf((android.webkit.WebView) ad.findViewById(R.id.webView)).getLastLoadedUrl());
        // the finished splash is destroyed; its countdown, posted two seconds after the answer, still runs on its views
        shown.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // waitFor serves as a six-second pause here, since its own limit is 30 s and it idles the
        // looper meanwhile.
        long end = System.currentTimeMillis() + 6000;
        waitFor(() -> System.currentTimeMillis() > end);
        // The destroyed splash must not open the main screen when its countdown runs out.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void aNewMerchantStartsCertificationFromTheMainScreen() throws Exception {
        Activity login = start();
        // This account reaches the main screen straight after login, with no merchant-type dialog.
        submit(login, "13800000015", "123456", null);
        NewIndexActivity index = next(login, NewIndexActivity.class);
        click(index, "商家认证");
        assertEquals(ScanCertificationActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oldMerchantOpensTheTransfer() throws Exception {
        // Row 1 is 老商户.
        Activity login = chooseType(1);
        next(login, TransferMerchantActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void settingsOpenTheirScreensAndLogoutReturnsToLogin() throws Exception {
        login("13800000001", "123456");
        Activity index = start();
        index.findViewById(R.id.mineTab).performClick();
        click(index, "设置");
        SetActivity set = next(index, SetActivity.class);
        String[] items = {"使用帮助", "意见反馈", "登录密码", "关于我们"};
        Class<?>[] opens = {HelperActivity.class, FeedBackActivity.class, ModifyLoginPwdActivity.class, AboutActivity.class};
        // getNextStartedActivity takes each intent, so each check sees only the screen the last
        // tap opened.
        for (int i = 0; i < items.length; i++) {
            click(set, items[i]);
            assertEquals(opens[i].getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        }
        click(set, "退出登录");
        next(set, LoginActivity.class);
        // Logout finishes both the settings and the main screen and clears the saved session.
        assertTrue(set.isFinishing() && index.isFinishing());
        assertNull(Session.load());
        assertTrue(start() instanceof LoginActivity);
    }
}
