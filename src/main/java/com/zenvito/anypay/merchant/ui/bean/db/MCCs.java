package com.zenvito.anypay.merchant.ui.bean.db;

import com.zenvito.component.db.annotation.Column;
import com.zenvito.component.db.annotation.Table;

/**
 * 商户类别码(MCC)
 */
@Table(name = "tb_app_mccs")
public class MCCs {

    /**
     * The database layer assigns this key on insert; it has no getter or setter.
     */
    @Column(name = "_id", isId = true, autoGen = true)
    long _id;
    @Column(name = "code")
    private String code;
    @Column(name = "name")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
