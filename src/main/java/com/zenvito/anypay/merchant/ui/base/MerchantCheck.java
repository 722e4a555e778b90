/*
 * Method marker kept at runtime, so reflection can read it. isCheck is false unless it is set
 * explicitly.
 */
package com.zenvito.anypay.merchant.ui.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MerchantCheck {

    boolean isCheck() default false;
}
