/*
 * Runtime-retained, class-level annotation carrying a layout resource id, which is -1 when not
 * given.
 */
package com.zenvito.component.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int layoutId() default -1;
}
