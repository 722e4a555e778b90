/*
 * Holds one private string field, signed, with no constructor or accessors.
 */
package com.zenvito.anypay.merchant.ui.bean.d0;

public class D0 {
    private String signed;
}
