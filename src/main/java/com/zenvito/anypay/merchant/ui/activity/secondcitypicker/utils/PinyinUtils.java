/*
 * Maps a string to a one-character section key: a leading Latin letter becomes its upper-case
 * form, a leading "1" maps to "热门", and null, empty or any other leading character maps to "定位".
 */
package com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    public static String getFirstLetter(String pinyin) {

        String selling;
        if (TextUtils.isEmpty(pinyin)) {
            selling = "定位";
        } else {
            // Only the first character is tested, so "beijing" gives "B" and "1abc" gives "热门".
            String keyWord = pinyin.substring(0, 1);
            //正则表达式，判断首字母是否是英文字母
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");

            if (pattern.matcher(keyWord).matches()) {
                selling = keyWord.toUpperCase();
            } else {
                // The "0" branch yields the same label as the fallback below.
                if (("0").equals(keyWord)) {
                    selling = "定位";
                } else if (("1").equals(keyWord)) {
                    selling = "热门";

                } else {
                    selling = "定位";
                }
            }

        }
        return selling;

    }
}
