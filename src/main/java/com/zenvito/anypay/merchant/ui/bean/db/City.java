package com.zenvito.anypay.merchant.ui.bean.db;

import com.zenvito.anypay.merchant.widget.SelItem;

/**
 * 城市选择项(key为城市代码,value为城市名称)
 */
public class City extends SelItem {
}
