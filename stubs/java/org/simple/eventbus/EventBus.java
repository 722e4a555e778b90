// Stand-in for AndroidEventBus (org.simple.eventbus): posts an event by tag to the registered
// objects' @Subscriber(tag) methods whose one parameter takes the event, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus sDefault = new EventBus();

    // Held weakly, so a subscriber that never unregisters does not outlive its screen.
    private final List<WeakReference<Object>> mSubscribers = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        if (indexOf(subscriber) < 0) {
            mSubscribers.add(new WeakReference<>(subscriber));
        }
    }

    public synchronized void unregister(Object subscriber) {
        int index = indexOf(subscriber);
        if (index >= 0) {
            mSubscribers.remove(index);
        }
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> targets = new ArrayList<>();
        synchronized (this) {
            for (int i = mSubscribers.size() - 1; i >= 0; i--) {
                Object target = mSubscribers.get(i).get();
                if (target == null) {
                    mSubscribers.remove(i);
                } else {
                    targets.add(0, target);
                }
            }
        }
        for (Object target : targets) {
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber subscriber = method.getAnnotation(Subscriber.class);
                    Class<?>[] params = method.getParameterTypes();
                    if (subscriber != null && subscriber.tag().equals(tag) && params.length == 1
                            && (event == null || params[0].isInstance(event))) {
                        try {
                            method.setAccessible(true);
                            // A subscriber's exception propagates wrapped in a RuntimeException,
                            // whereas AndroidEventBus's default handler catches and prints it.
                            method.invoke(target, event);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }

    private int indexOf(Object subscriber) {
        for (int i = 0; i < mSubscribers.size(); i++) {
            if (mSubscribers.get(i).get() == subscriber) {
                return i;
            }
        }
        return -1;
    }
}
