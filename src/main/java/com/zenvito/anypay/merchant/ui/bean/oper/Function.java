/*
 * Holds one operator role as listed for selection: id, name and remark strings, plus a checked
 * flag that only records the on-screen selection and stays false until setChecked is called.
 */
package com.zenvito.anypay.merchant.ui.bean.oper;

/**
 * 操作员权限 (角色): id 为角色 id, checked 为界面上的选中状态
 */
public class Function {
    private String id;
    private String name;
    private String remark;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
