/*
 * Stand-in for AndroidEventBus 1.0.5 (org.simple.eventbus), not served by Maven Central.
 * Holds only the members the app calls.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Tagged events delivered on the main thread: a post reaches every registered {@link Subscriber} method of
 * the same tag whose parameter type is the event's class or one of its supertypes. Every post is handed to the main
 * looper, so it reaches the subscribers after the posting code has run on. An
 * exception thrown by a subscriber is printed and does not stop the others.
 */
public final class EventBus {
    /** The tag of {@link #post(Object)} and of a {@link Subscriber} without one. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> mSubscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers the object's {@link Subscriber} methods (its class and superclasses); again is a no-op. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                Subscription subscription = new Subscription(subscriber, method, annotation.tag());
                synchronized (mSubscriptions) {
                    if (!mSubscriptions.contains(subscription)) {
                        mSubscriptions.add(subscription);
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscriptions) {
            for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
                if (mSubscriptions.get(i).subscriber == subscriber) {
                    mSubscriptions.remove(i);
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, final String tag) {
        if (event == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(event, tag);
            }
        });
    }

    private void deliver(Object event, String tag) {
        List<Subscription> matching = new ArrayList<>();
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.tag.equals(tag) && s.method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    matching.add(s);
                }
            }
        }
        for (Subscription s : matching) {
            synchronized (mSubscriptions) {
                // an earlier subscriber may have unregistered this one
                if (!mSubscriptions.contains(s)) {
                    continue;
                }
            }
            try {
                s.method.invoke(s.subscriber, event);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Subscription)) {
                return false;
            }
            Subscription other = (Subscription) o;
            return subscriber == other.subscriber && method.getName().equals(other.method.getName())
                    && method.getParameterTypes()[0] == other.method.getParameterTypes()[0] && tag.equals(other.tag);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(subscriber) * 31 + method.getName().hashCode();
        }
    }
}
