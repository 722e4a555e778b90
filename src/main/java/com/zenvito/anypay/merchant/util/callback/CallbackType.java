/*
 * Enum constants naming each kind of callback, such as crop, scan or photo pick.
 */
package com.zenvito.anypay.merchant.util.callback;

public enum CallbackType {
    ON_CROP,
    TAG_OPEN_PUSH,
    TAG_STOP_PUSH,
    ON_SCAN,
    SHARE,
    TAKE_PHOTO,
    PICK_PHOTO
}
