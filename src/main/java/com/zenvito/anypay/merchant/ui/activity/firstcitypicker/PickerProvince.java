/*
 * Represents the top level of the tree: a province whose name and code live in PickerModel, with
 * its cities kept in a list set through setCitys.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

import java.util.List;

public class PickerProvince extends PickerModel {

    private List<PickerCity> citys;

    public PickerProvince(){}
    public PickerProvince(String code, String name) {
        super(name, code);
    }

    public List<PickerCity> getCitys() {
        return citys;
    }

    public void setCitys(List<PickerCity> citys) {
        this.citys = citys;
    }

}
