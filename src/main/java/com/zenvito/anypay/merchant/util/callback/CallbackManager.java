package com.zenvito.anypay.merchant.util.callback;

import java.util.EnumMap;
import java.util.Map;

/**
 * Process-wide registry: one callback per type. Registering a type again replaces the earlier
 * callback.
 */
public class CallbackManager {

    private final Map<CallbackType, IGlobalCallback> callbacks = new EnumMap<CallbackType, IGlobalCallback>(CallbackType.class);

    private CallbackManager() {
    }

    public static CallbackManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final CallbackManager instance = new CallbackManager();
    }

    public CallbackManager addCallback(CallbackType type, IGlobalCallback callback) {
        callbacks.put(type, callback);
        return this;
    }

    /**
     * Null when nothing was registered for the type.
     */
    @SuppressWarnings("unchecked")
    public <T> IGlobalCallback<T> getCallback(CallbackType type) {
        return callbacks.get(type);
    }
}
