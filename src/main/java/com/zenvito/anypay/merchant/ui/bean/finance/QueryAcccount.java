/*
 * Plain holder of text fields plus a list of ProfitList entries, with getters and setters that
 * store and return values unchanged. It neither extends BaseBean nor implements Serializable.
 */
package com.zenvito.anypay.merchant.ui.bean.finance;

import java.util.List;

public class QueryAcccount {

    private String retCode;
    private String funCode;
    private String pwdRetCode;
    private String retMsg;
    private String seq;
    private String sign;



    /**
     * These two fields are Strings, while ProfitList declares fields of the same names as doubles;
     * nothing here converts between the two.
     */
    private String millionOfIncome;
    private String sevenIncome;
    /**
     * Stays null until setSevenList is called, so a reader must allow for null as well as for an
     * empty list.
     */
    private List<ProfitList> sevenList;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSevenIncome() {
        return sevenIncome;
    }

    public void setSevenIncome(String sevenIncome) {
        this.sevenIncome = sevenIncome;
    }

    public String getMillionOfIncome() {
        return millionOfIncome;
    }

    public void setMillionOfIncome(String millionOfIncome) {
        this.millionOfIncome = millionOfIncome;
    }

    public String getPwdRetCode() {
        return pwdRetCode;
    }

    public void setPwdRetCode(String pwdRetCode) {
        this.pwdRetCode = pwdRetCode;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getFunCode() {
        return funCode;
    }

    public void setFunCode(String funCode) {
        this.funCode = funCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public List<ProfitList> getSevenList() {
        return sevenList;
    }

    /**
     * Keeps the given list object itself, so later changes to that list show through getSevenList.
     */
    public void setSevenList(List<ProfitList> sevenList) {
        this.sevenList = sevenList;
    }
}
