/*
 * Stand-in for AndroidEventBus 1.0.5 (org.simple.eventbus), not served by Maven Central.
 * Holds only the members the app calls.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method as receiving the events posted under {@link #tag()} whose class fits the
 * parameter type. It may be private.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;
}
