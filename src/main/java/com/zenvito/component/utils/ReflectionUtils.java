/*
 * Reads a field reflectively and turns IllegalAccessException into an unchecked
 * IllegalStateException.
 */
package com.zenvito.component.utils;

import java.lang.reflect.Field;

public class ReflectionUtils {

    /**
     * The caller makes the field accessible first.
     */
    public static Object getField(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
