/*
 * Represents the city level of the province, city and county tree. PickerModel holds its name and
 * code, and setCountys supplies the counties listed beneath it.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

import java.util.List;

public class PickerCity extends PickerModel {


    private List<PickerCountys> countys;


    public PickerCity(){}

    /**
     * Takes code before name, but passes them to PickerModel as name, then code.
     */
    public PickerCity(String code, String name) {
        super(name,code);
    }

    public List<PickerCountys> getCountys() {
        return countys;
    }

    public void setCountys(List<PickerCountys> countys) {
        this.countys = countys;
    }
}
