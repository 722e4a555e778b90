package com.zenvito.anypay.merchant;

import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that talk to the stand-in server: each test gets a fresh server (seed.json) on
 * the port of the app's server_url. Seed accounts (password 123456): 13800000001 approved new
 * merchant, 13800000002 bound old merchant, 13800000003 not bound yet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    private static final Path EXTERNAL = temporaryFolder();
    protected StandInServer server;

    private static Path temporaryFolder() {
        try {
            return Files.createTempDirectory("external");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Statics that outlive a test: ButterKnife's click debouncing flag (re-enabled by a posted
     * runnable a finished test may never run), the snackbar manager (whose shown snackbar a finished
     * test never dismisses, so the next one would wait) and FileProvider's cache of each authority's roots;
     * external storage is one folder for the whole run, as the app's static photo folder expects.
     */
    @Before
    public void resetStatics() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Before
    public void startServer() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        // Other test runs on this machine may hold the port for a while: wait for it
        for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(200)) {
            try {
                server = StandInServer.start(URI.create(url).getPort());
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
    }

    @After
    public void stopServer() {
        // runs what the test left posted, e.g. ButterKnife's re-enabling of clicks after the last one
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Logs in as LoginActivity does (getChallenge then postSessions) and saves the Session; returns the login's result. */
    protected TaskResult login(String account, String password) {
        Session.clear();
        HttpTask login = HttpService.getInstance().postSessions(account, password);
        TaskResult result = run(true, HttpService.getInstance().getChallenge(account), login);
        if (result.isTaskResult(login) && result.isSuccess()) {
            JSON.parseObject((String) result.getResult(), Session.class).save();
        }
        return result;
    }

    /** Runs the tasks as NetTools.excute does, letting the main looper deliver; returns the last result. */
    protected TaskResult run(HttpTask... tasks) {
        return run(false, tasks);
    }

    private TaskResult run(boolean queue, HttpTask... tasks) {
        final TaskResult[] last = new TaskResult[1];
        final boolean[] done = new boolean[1];
        NetTools.CallBack callBack = new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                last[0] = result;
            }

            @Override
            public void onComplete(Map<String, TaskResult> results) {
                done[0] = true;
            }
        };
        if (queue) {
            NetTools.excuteQueue(callBack, tasks);
        } else {
            NetTools.excute(callBack, tasks);
        }
        waitFor(() -> done[0]);
        return last[0];
    }

    /** Lets the main looper run until the condition holds (at most 30 s: a loaded machine answers slowly). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
