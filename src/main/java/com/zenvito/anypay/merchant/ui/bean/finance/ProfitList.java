/*
 * Serializable holder of one dated entry: createDt as text and two double figures, each with a
 * getter and setter.
 */
package com.zenvito.anypay.merchant.ui.bean.finance;

import java.io.Serializable;

public class ProfitList implements Serializable {


    private String createDt;
    /**
     * Both doubles default to 0.0 when never set, unlike createDt, which stays null.
     */
    private double millionOfIncome;
    private double sevenIncome;

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public double getMillionOfIncome() {
        return millionOfIncome;
    }

    public void setMillionOfIncome(double millionOfIncome) {
        this.millionOfIncome = millionOfIncome;
    }

    public double getSevenIncome() {
        return sevenIncome;
    }

    public void setSevenIncome(double sevenIncome) {
        this.sevenIncome = sevenIncome;
    }
}
