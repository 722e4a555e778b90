/*
 * Holds the permission name strings the app declares, as constants that code can reference instead
 * of repeating the literal names.
 */
package com.zenvito.anypay.merchant;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.vnionpay.anypay.merchant.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.vnionpay.anypay.merchant.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.vnionpay.anypay.merchant.permission.MIPUSH_RECEIVE";

        public permission() {
        }
    }
}
