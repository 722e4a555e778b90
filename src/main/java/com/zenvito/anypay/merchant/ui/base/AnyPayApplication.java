package com.zenvito.anypay.merchant.ui.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.WindowManager;

import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.base.AppActManager;
import com.zenvito.component.db.DbManager;
import com.zenvito.component.network.KLog;
import com.zenvito.component.network.service.ThreadPoolTool;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide set-up and an in-memory cache used to hand objects from one screen to the next.
 * Entries saved without a key are keyed by their class, so getCache(X.class) finds the last X
 * saved that way. The cache lives as long as the process; exitApp empties it.
 */
public class AnyPayApplication extends Application {

    private static AnyPayApplication instance;

    private static final String DB_NAME = "anypay_merchant.db";
    private static final int DB_VERSION = 1;

    private final Map<String, Object> cache = new HashMap<String, Object>();

    private WindowManager windowManager;

    public static AnyPayApplication getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        KLog.init(this, isDebug);
        // Every request runs on this pool, so it must exist before the first screen starts.
        ThreadPoolTool.getInstance().init();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        initPush();
    }

    /**
     * 注册推送，保存 DeviceToken。The home page binds "deviceToken" to the account; login
     * broadcasts "token".
     */
    private void initPush() {
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.d("DeviceToken:%s", deviceToken);
                SharedPrefUtil.getInstance().save("deviceToken", deviceToken);
                SharedPrefUtil.getInstance().save("token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.e("推送注册失败 %s %s", s, s1);
            }
        });
    }

    public DbManager.DaoConfig getDaoConfig() {
        return new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION);
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    /**
     * Finishes every live screen and drops the cache.
     */
    public void exitApp() {
        AppActManager.getInstance().exit();
        clearCache();
    }

    //------------------------------------ 缓存 ------------------------------------//

    public synchronized void saveCache(Object value) {
        if (value != null) {
            cache.put(value.getClass().getName(), value);
        }
    }

    /**
     * A null value removes the key.
     */
    public synchronized void saveCache(String key, Object value) {
        if (value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }

    public synchronized Object getCache(String key) {
        return cache.get(key);
    }

    /**
     * Null when the entry is missing or is not a T.
     */
    public synchronized <T> T getCache(String key, Class<T> cls) {
        Object value = cache.get(key);
        return cls.isInstance(value) ? cls.cast(value) : null;
    }

    public synchronized <T> T getCache(Class<T> cls) {
        return getCache(cls.getName(), cls);
    }

    /**
     * Reads the entry and removes it, so a picker's result is taken only once.
     */
    public synchronized Object getCacheClear(String key) {
        return cache.remove(key);
    }

    public synchronized <T> T getCacheClear(Class<T> cls) {
        Object value = cache.remove(cls.getName());
        return cls.isInstance(value) ? cls.cast(value) : null;
    }

    /**
     * The elements of a cached collection that are T, in order; null when nothing is cached
     * under the key.
     */
    public synchronized <T> List<T> getArrays(String key, Class<T> cls) {
        Object value = cache.get(key);
        if (!(value instanceof Iterable)) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        for (Object item : (Iterable<?>) value) {
            if (cls.isInstance(item)) {
                list.add(cls.cast(item));
            }
        }
        return list;
    }

    public synchronized void clearCache() {
        cache.clear();
    }

    public synchronized void clearCache(String key) {
        cache.remove(key);
    }

    public synchronized void clearCache(Class<?> cls) {
        cache.remove(cls.getName());
    }
}
