/*
 * Holds two City lists, cityGroups and hotCities, with plain get and set access; nothing is copied
 * or checked, so each getter returns exactly what was last set, or null before any set.
 */
package com.zenvito.anypay.merchant.ui.activity.secondcitypicker.model;

import java.util.List;

/**
 * CityMap.json 的数据结构
 */
public class CityData {

    private List<City> cityGroups;
    private List<City> hotCities;

    public List<City> getCityGroups() {
        return cityGroups;
    }

    public void setCityGroups(List<City> cityGroups) {
        this.cityGroups = cityGroups;
    }

    public List<City> getHotCities() {
        return hotCities;
    }

    public void setHotCities(List<City> hotCities) {
        this.hotCities = hotCities;
    }
}
