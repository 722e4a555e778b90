/*
 * Seeds the local database with cities from the bundled CityMap.json asset and queries them back.
 * Both load methods read the whole asset as UTF-8 and parse it into CityData. They flag group
 * cities as not hot and hot cities as hot, then save both lists, and they differ only in whether
 * an IOException is logged or thrown. Seeding is skipped as soon as getAllCities returns any row.
 * Each query filters on the ishot column and sorts by full pinyin.
 */
package com.zenvito.anypay.merchant.ui.activity.secondcitypicker.db;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.model.City;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.model.CityData;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.component.db.DBUtil;
import com.zenvito.component.db.Selector;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * 城市数据管理
 */

public class CitysManager {

  /**
   * 将城市数据从本地json插入到数据库
   */
  public static void loadDBData() {
    // Only non-hot rows count here, so a database holding only hot cities is seeded again, with
    // saveOrUpdate writing both lists.
    List<City> saveCityList = getAllCities();
    if (saveCityList != null && saveCityList.size() > 0) {
      return;
    }
    try {
      AssetManager assetManager = AnyPayApplication.getAppContext().getAssets();
      InputStream inputStream = assetManager.open("CityMap.json");
      String json;
      // Try-with-resources closes the buffered source, and the asset stream under it, even when
      // the read fails.
      try (BufferedSource bufferedSource = Okio.buffer(Okio.source(inputStream))) {
        json = bufferedSource.readUtf8();
      }
      CityData cityData = JSON.parseObject(json, CityData.class);
      // The flags must be set before saving, since the ishot column is the only thing the query
      // methods use to tell the two lists apart.
      for (City model : cityData.getCityGroups()) {
        model.setIshotCity(false);
      }
      for (City model : cityData.getHotCities()) {
        model.setIshotCity(true);
      }
      DBUtil.getInstance().saveOrUpdate(cityData.getCityGroups());
      DBUtil.getInstance().saveOrUpdate(cityData.getHotCities());
    } catch (IOException e) {
      Logger.e(e, e.getMessage());
    }
  }

  /**
   * Runs the same steps as loadDBData but passes a missing or unreadable asset on to the caller
   * instead of logging it.
   */
  public static void loadDBDataThrow() throws IOException {
    List<City> saveCityList = getAllCities();
    if (saveCityList != null && saveCityList.size() > 0) {
      return;
    }

    AssetManager assetManager = AnyPayApplication.getAppContext().getAssets();
    InputStream inputStream = assetManager.open("CityMap.json");
    String json;
    try (BufferedSource bufferedSource = Okio.buffer(Okio.source(inputStream))) {
      json = bufferedSource.readUtf8();
    }
    CityData cityData = JSON.parseObject(json, CityData.class);
    for (City model : cityData.getCityGroups()) {
      model.setIshotCity(false);
    }
    for (City model : cityData.getHotCities()) {
      model.setIshotCity(true);
    }
    DBUtil.getInstance().saveOrUpdate(cityData.getCityGroups());
    DBUtil.getInstance().saveOrUpdate(cityData.getHotCities());
  }

  /**
   * 从数据库中获取所有非热门城市
   *
   * @return 非热门城市数据
   */
  public static List<City> getAllCities() {
    // ishot = 0 matches the group cities, which were saved with the hot flag false.
    List<City> cityList =
        DBUtil.getInstance()
            .selector(City.class)
            .where("ishot", "=", 0)
            .orderBy("fullPinyin")
            .findAll();
    return cityList;
  }

  /**
   * 从数据库中获取所有热门城市
   *
   * @return 热门城市数据
   */
  public static List<City> getAllHotCities() {
    List<City> cityList =
        DBUtil.getInstance()
            .selector(City.class)
            .where("ishot", "=", 1)
            .orderBy("fullPinyin")
            .findAll();
    return cityList;
  }

  /**
   * 根据关键字搜索城市
   *
   * @param key 关键字
   * @return 匹配到的城市集
   */
  public static List<City> searchCity(String key) {
    // Stays null for a null or empty key, so callers get null rather than an empty list.
    List<City> cityList = null;
    if (!TextUtils.isEmpty(key)) {
      // Strips spaces and the characters % = > < " before the key goes into the like patterns. For
      // example, " bei jing " becomes "beijing" and is matched as "%beijing%" against name, full
      // pinyin and short pinyin.
      key = key.trim().replaceAll(" ", "").replaceAll("%", "").replaceAll("=", "").replaceAll(">", "")
              .replaceAll("<", "").replaceAll("\"", "");
      Selector<City> selector =
          DBUtil.getInstance()
              .selector(City.class)
              .where("cityName", "like", "%" + key + "%")
              .or("fullPinyin", "like", "%" + key + "%")
              .or("shortPinyin", "like", "%" + key + "%")
              .and("ishot", "=", 0)
              .orderBy("fullPinyin");
      // Logs the built selector as text, so the final query conditions can be checked in debug
      // output.
      Logger.d("sql==>%s", selector.toString());
      cityList = selector.findAll();
    }
    return cityList;
  }
}
