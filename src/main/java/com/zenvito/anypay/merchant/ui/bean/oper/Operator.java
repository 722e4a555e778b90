/*
 * Holds one merchant operator with id, name and mobile strings, and the assigned role as both
 * roleId and roleName; the two role fields are set separately, and nothing here keeps them
 * matching.
 */
package com.zenvito.anypay.merchant.ui.bean.oper;

/**
 * 商户的操作员 (店员)
 */
public class Operator {
    private String id;
    private String name;
    private String mobile;
    private String roleId;
    private String roleName;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
