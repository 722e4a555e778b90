/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

public class CityPickerDialog {
}
