package com.zenvito.anypay.merchant.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.component.utils.JSON;

/**
 * SharedPreferences helper. getInstance() works on the app's default store; init(context, name)
 * gives a helper for a named store and leaves the default one as it is. Whole objects are kept as
 * JSON under their class name.
 */
public class SharedPrefUtil {

    private static final String DEFAULT_NAME = "anypay_merchant_pref";

    private Context context;
    private String name;

    private SharedPrefUtil(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public static SharedPrefUtil getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static SharedPrefUtil instance = new SharedPrefUtil(null, DEFAULT_NAME);
    }

    public SharedPrefUtil init(Context context, String name) {
        return new SharedPrefUtil(context, name);
    }

    private SharedPreferences getPreferences() {
        Context ctx = context != null ? context : AnyPayApplication.getAppContext();
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void save(Object obj) {
        save(obj.getClass().getName(), JSON.toJSONString(obj));
    }

    public String load(String key) {
        return getPreferences().getString(key, null);
    }

    public boolean load(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * Null when nothing was saved for the class.
     */
    public <T> T loadObj(Class<T> cls) {
        String json = load(cls.getName());
        return json == null ? null : JSON.parseObject(json, cls);
    }

    public void clearObj(Class<?> cls) {
        getPreferences().edit().remove(cls.getName()).apply();
    }
}
