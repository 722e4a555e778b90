/*
 * Shows three linked wheels for choosing a province, a city and a county from a JSON asset, and
 * reports the confirmed triple to a PickerCallBack. When the dialog is created, initData loads and
 * sorts the provinces, then each wheel is placed on the preset address, falling back to the first
 * entry when no match is found. The adapters read the shared lists arrProvinces, arrCitys and
 * arrCountys, which initCitys and initCountys refill in place. Turning the province wheel rebuilds
 * the city and county wheels, and turning the city wheel rebuilds the county wheel. setAddress
 * only moves the start position if called before creation, and setPickerListener must be set
 * before OK is pressed.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel.OnWheelChangedListener;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel.OnWheelScrollListener;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel.WheelView;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel.adapters.AbstractWheelTextAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public class ProvinceCityPickerDialog extends BaseDialog {

    @BindView(R.id.wv_province)
    WheelView mWvProvince;// 省
    @BindView(R.id.wv_city)
    WheelView mWvCity;// 市
    @BindView(R.id.wv_country)
    WheelView mWvCounty;// 县

    /**
     * Text size for the item whose text matches the selection; setTextviewSize passes it to
     * TextView.setTextSize, which reads it as scaled pixels.
     */
    private int maxsize = 16;

    /**
     * Text size for every other item view the adapter reports.
     */
    private int minsize = 14;

    /**
     * Number of rows each wheel shows at once.
     */
    private int visiableItems = 7;

    private AddressTextAdapter provinceAdapter;
    private AddressTextAdapter cityAdapter;
    private AddressTextAdapter countyAdapter;
    /**
     * The same list object that provinceAdapter indexes into.
     */
    private ArrayList<PickerProvince> arrProvinces = new ArrayList<PickerProvince>();
    /**
     * Refilled in place by initCitys, so any city adapter built on it sees the current province's
     * cities.
     */
    private ArrayList<PickerCity> arrCitys = new ArrayList<PickerCity>();
    private ArrayList<PickerCountys> arrCountys = new ArrayList<PickerCountys>();
    /**
     * Preset selection used to place the wheels on creation; setAddress can replace it, and when
     * no loaded entry equals it the lookups fall back to index 0.
     */
    private PickerProvince pickerProvince = new PickerProvince("1001",
            "北京市");
    private PickerCity pickerCity = new PickerCity("1000", "北京市");
    private PickerCountys pickerCounty = new PickerCountys("1000",
            "北京市城区");
    /**
     * Read in onDialogCreated before any AddressTextAdapter is built, because the adapter
     * constructor hands both colours to its superclass.
     */
    private int selColor;
    private int unSelColor;
    /**
     * Called by okClick without a null check, so it has to be set before the OK button is pressed.
     */
    private PickerCallBack mListener;

    public static ProvinceCityPickerDialog newInstance() {
        ProvinceCityPickerDialog dialog = new ProvinceCityPickerDialog();
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setPickerListener(PickerCallBack listener) {
        this.mListener = listener;
    }

    @Override
    protected int onGetStyle() {
        return R.style.transparent_dialog;
    }

    @OnClick(R.id.layout_wheel_top)
    public void topClick(View view) {
        dissmissDialog();
    }

    /**
     * Reads the item under each wheel from its adapter, overwrites the three picker fields,
     * reports them to mListener and closes the dialog. The county index comes from the wheel, so
     * it refers to the list for the city currently shown.
     */
    @OnClick(R.id.iv_wheel_ok)
    public void okClick(View view) {
        pickerProvince = (PickerProvince) provinceAdapter
                .getIndexItem(mWvProvince.getCurrentItem());
        pickerCity = (PickerCity) cityAdapter.getIndexItem(mWvCity
                .getCurrentItem());
        pickerCounty = (PickerCountys) countyAdapter
                .getIndexItem(mWvCounty.getCurrentItem());
        mListener.onWhellFinish(pickerProvince,pickerCity,pickerCounty);
        this.dismiss();
    }

    @OnClick(R.id.iv_wheel_cancel)
    public void cancelClick(View view) {
        this.dismiss();
    }

    /**
     * Fills arrProvinces from the provs_citys_1.json data. It first asks the application cache; on
     * null it reads the asset as UTF-8, parses it and stores the parsed object back under the same
     * key.
     */
    private void initData() {
        try {

            AnyPayApplication app = AnyPayApplication.getAppContext();
            JSONObject jsonObject = (JSONObject) app.getCache("provs_citys_1.json");
            if (jsonObject == null) {
                // Okio buffers the asset stream, and the finally block closes it even if parsing
                // throws.
                BufferedSource bufferedSource = Okio.buffer(Okio.source(getContext().getAssets().open("provs_citys_1.json")));
                try {
                    jsonObject = JSON.parseObject(bufferedSource.readString(Charset.forName("utf-8")));
                } finally {
                    bufferedSource.close();
                }
                app.saveCache("provs_citys_1.json", jsonObject);
            }

            // The provCitys array is serialised back to a string so fastjson can bind it, nested
            // lists included, to PickerProvince objects.
            JSONArray objects = jsonObject.getJSONArray("provCitys");
            String provCitysStr = JSON.toJSONString(objects);
            arrProvinces.clear();
            arrProvinces.addAll(JSON.parseArray(provCitysStr, PickerProvince.class));
            // Sorts by code as strings, not numbers: "2" and "10" compare on their first
            // characters, so "10" comes first.
            Collections.sort(arrProvinces, new Comparator<PickerModel>() {
                @Override
                public int compare(PickerModel obj1, PickerModel obj2) {
                    return obj1.getCode().compareTo(obj2.getCode());
                }
            });
        } catch (IOException e) {
            // An IOException can only arise while opening or reading the asset, before the clear,
            // so arrProvinces is left as it was, which is empty for a new dialog.
            e.printStackTrace();
        }
    }

    /**
     * Stretches the dialog window to the display's full pixel width while keeping the height
     * already in its layout attributes.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    /**
     * Builds the wheels top-down because each level's list depends on the item chosen above it:
     * the province picks arrCitys, and the city picks arrCountys. Colours are read first since
     * adapter construction uses them, and initData must run before any index lookup.
     */
    @Override
    protected void onDialogCreated(Dialog dialog) {
        selColor = getResources().getColor(R.color.color_wheel_sel);
        unSelColor = getResources().getColor(R.color.color_wheel_unsel);
        initData();
        // Example: if no loaded province equals the preset, the index is 0 and the province with
        // the lowest code string is shown.
        int pickItemIndex = getProvinceItem(pickerProvince);
        // Replaces the preset with the list's own object, so getCitys below reads parsed data.
        pickerProvince = arrProvinces.get(pickItemIndex);
        provinceAdapter = new AddressTextAdapter(mContext, arrProvinces,pickItemIndex, maxsize, minsize);
        mWvProvince.setVisibleItems(visiableItems);
        mWvProvince.setViewAdapter(provinceAdapter);
        mWvProvince.setCurrentItem(getProvinceItem(pickerProvince));

        //设置模糊程度
        mWvProvince.setShadowColor(0, 0, 0);

        //设置滚轮背景和滚轮两边阴影
        mWvProvince.setWheelBackground(R.drawable.province_wheel_bg);
        mWvProvince.setWheelForeground(R.drawable.province_wheel_val);

        // The size and colour pass is queued with post, so it runs on a later turn of the UI
        // thread rather than during this setup.
        mWvProvince.post(new Runnable() {
            @Override
            public void run() {
                String curriteItemText = (String) provinceAdapter
                        .getItemText(mWvProvince.getCurrentItem());
                setTextviewSize(curriteItemText, provinceAdapter);
            }
        });

        // Fills arrCitys from the chosen province before the city lookup and adapter use it.
        initCitys(pickerProvince);
        pickItemIndex = getCityItem(pickerCity);
        pickerCity = arrCitys.get(pickItemIndex);
        cityAdapter = new AddressTextAdapter(mContext, arrCitys,pickItemIndex ,maxsize, minsize);
        mWvCity.setVisibleItems(visiableItems);
        mWvCity.setViewAdapter(cityAdapter);
        mWvCity.setCurrentItem(getCityItem(pickerCity));

        //设置模糊程度
        mWvCity.setShadowColor(0, 0, 0);

        //设置滚轮背景和滚轮两边阴影
        mWvCity.setWheelBackground(R.drawable.province_wheel_bg);
        mWvCity.setWheelForeground(R.drawable.province_wheel_val);
        mWvCity.post(new Runnable() {
            @Override
            public void run() {
                String curriteItemText = (String) cityAdapter
                        .getItemText(mWvCity.getCurrentItem());
                setTextviewSize(curriteItemText, cityAdapter);
            }
        });

        // Unlike the other two levels, pickerCounty keeps the preset object; only its index is
        // used to place the wheel.
        initCountys(pickerCity);
        countyAdapter = new AddressTextAdapter(mContext, arrCountys,
                getCountyItem(pickerCounty), maxsize,
                minsize);
        mWvCounty.setVisibleItems(visiableItems);
        mWvCounty.setViewAdapter(countyAdapter);
        mWvCounty.setCurrentItem(getCountyItem(pickerCounty));

        //设置模糊程度
        mWvCounty.setShadowColor(0, 0, 0);

        //设置滚轮背景和滚轮两边阴影
        mWvCounty.setWheelBackground(R.drawable.province_wheel_bg);
        mWvCounty.setWheelForeground(R.drawable.province_wheel_val);

        mWvCounty.post(new Runnable() {
            @Override
            public void run() {
                String curriteItemText = (String) countyAdapter
                        .getItemText(mWvCounty.getCurrentItem());
                setTextviewSize(curriteItemText, countyAdapter);
            }
        });

        //省份滚轮添加滚动监听器
        mWvProvince.addChangingListener(new OnWheelChangedListener() {
            // On each province change, this stores the new province, refills arrCitys and
            // arrCountys in place and sets both lower wheels to row 0 with fresh adapters over the
            // same lists.
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String curriteItemText = (String) provinceAdapter
                        .getItemText(wheel.getCurrentItem());
                pickerProvince = (PickerProvince) provinceAdapter.getIndexItem(wheel.getCurrentItem());

                setTextviewSize(curriteItemText, provinceAdapter);// 改变字号

                initCitys(pickerProvince);
                // The previous city adapter shares arrCitys and already sees the new cities; a new
                // one is still built with 0 as its current item.
                cityAdapter = new AddressTextAdapter(mContext, arrCitys, 0, maxsize, minsize);
                mWvCity.setVisibleItems(visiableItems);
                mWvCity.setCurrentItem(0);

                //初始化省市区信息
                String str = (String) cityAdapter.getItemText(mWvCity
                        .getCurrentItem());
                setTextviewSize(str, cityAdapter);
                mWvCity.setViewAdapter(cityAdapter);

                // With the city wheel at 0, this takes the new province's first city, whose
                // counties then fill arrCountys.
                pickerCity = (PickerCity) cityAdapter.getIndexItem(mWvCity.getCurrentItem());

                initCountys(pickerCity);
                countyAdapter = new AddressTextAdapter(mContext, arrCountys, 0, maxsize, minsize);
                mWvCounty.setVisibleItems(visiableItems);// 设置可见条目数量
                mWvCounty.setCurrentItem(0);

                //初始化区县信息
                String strCounty = (String) countyAdapter
                        .getItemText(mWvCounty.getCurrentItem());
                setTextviewSize(strCounty, countyAdapter);
                mWvCounty.setViewAdapter(countyAdapter);
            }
        });

        // When scrolling stops, this reapplies the selected and unselected text styles for the
        // wheel's current item.
        mWvProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String curriteItemText = (String) provinceAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextviewSize(curriteItemText, provinceAdapter);
            }
        });

        //城市滚轮添加滚动监听器
        mWvCity.addChangingListener(new OnWheelChangedListener() {

            // A city change rebuilds only the county level; the province and arrCitys stay as they
            // are.
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String curriteItemText = (String) cityAdapter
                        .getItemText(wheel.getCurrentItem());
                pickerCity = (PickerCity) cityAdapter.getIndexItem(wheel.getCurrentItem());

                setTextviewSize(curriteItemText, cityAdapter);// 选中的文字变大

                //城市变化，相应的区县也需要改变
                initCountys(pickerCity);
                countyAdapter = new AddressTextAdapter(mContext, arrCountys, 0,
                        maxsize, minsize);
                mWvCounty.setVisibleItems(visiableItems);// 设置列表显示的条目数
                mWvCounty.setCurrentItem(0);

                //初始化区县
                String str = (String) countyAdapter.getItemText(mWvCounty
                        .getCurrentItem());
                setTextviewSize(str, countyAdapter);
                mWvCounty.setViewAdapter(countyAdapter);
            }
        });

        mWvCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String curriteItemText = (String) cityAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextviewSize(curriteItemText, cityAdapter);
            }
        });

        // 区县滚轮添加滚动监听器
        mWvCounty.addChangingListener(new OnWheelChangedListener() {

            // A county change just records the new county and restyles the texts, since no other
            // wheel depends on it.
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String curriteItemText = (String) countyAdapter
                        .getItemText(wheel.getCurrentItem());
                pickerCounty = (PickerCountys) countyAdapter
                        .getIndexItem(wheel.getCurrentItem());

                setTextviewSize(curriteItemText, countyAdapter);// 选中的文字变大
            }
        });
        mWvCounty.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String curriteItemText = (String) countyAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextviewSize(curriteItemText, countyAdapter);
            }
        });
    }

    @Override
    protected int onGetDialogViewId() {
        return R.layout.layout_firstcitypicker_dialog;
    }

    /**
     * Styles each view whose text equals curriteItemText as selected and every other view as
     * unselected, so two items sharing a name would both be enlarged. Only the views returned by
     * getTestViews are touched.
     */
    public void setTextviewSize(String curriteItemText, AddressTextAdapter adapter) {

        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxsize);
                textvew.setTextColor(selColor);
            } else {
                textvew.setTextSize(minsize);
                textvew.setTextColor(unSelColor);
            }
        }
    }

    /**
     * Wheel adapter over a list of PickerModel items that shows each name in the tempValue view of
     * the item layout. It keeps the list reference, so refilling arrCitys or arrCountys changes
     * what it serves, and it reads selColor and unSelColor from the dialog when constructed.
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter {
        List<? extends PickerModel> list;

        protected AddressTextAdapter(Context context, List<? extends PickerModel> list,
                                     int currentItem, int maxsize, int minsize) {
            super(context, R.layout.layout_firstcitypicker_item_view, 0, currentItem, maxsize, minsize,selColor,unSelColor);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getName();
        }

        @Override
        protected Object getIndexItem(int index) {
            // Returns the model itself, which okClick and the change listeners cast back to their
            // level's type.
            return list.get(index);
        }
    }

    /**
     * Replaces arrCitys in place with the province's cities. getCitys must not be null, because
     * ArrayList.addAll throws NullPointerException on null, and an empty list leaves the city
     * wheel with no items.
     */
    private void initCitys(PickerProvince province) {

        arrCitys.clear();
        arrCitys.addAll(province.getCitys());
    }

    /**
     * Same in-place refill for arrCountys; getCountys must not be null either.
     */
    private void initCountys(PickerCity pickerCity) {

        arrCountys.clear();
        arrCountys.addAll(pickerCity.getCountys());
    }

    /**
     * Linear search using the model's equals that returns the first matching index, or 0 when
     * nothing matches or the list is empty.
     */
    public int getProvinceItem(PickerProvince province) {

        int size = arrProvinces.size();
        for (int provinceIndex = 0; provinceIndex < size; provinceIndex++) {
            if (province.equals(arrProvinces.get(provinceIndex))) {
                return provinceIndex;
            }
        }
        return 0;
    }

    /**
     * Same search over arrCitys, which must already hold the current province's cities.
     */
    public int getCityItem(PickerCity city) {
        int size = arrCitys.size();
        for (int cityIndex = 0; cityIndex < size; cityIndex++) {
            if (city.equals(arrCitys.get(cityIndex))) {
                return cityIndex;
            }
        }
        return 0;
    }

    /**
     * Same search over arrCountys, also returning 0 when the county is absent.
     */
    private int getCountyItem(PickerCountys pickerCounty) {
        int size = arrCountys.size();
        for (int countyIndex = 0; countyIndex < size; countyIndex++) {
            if (pickerCounty.equals(arrCountys.get(countyIndex))) {
                return countyIndex;
            }
        }
        return 0;
    }


    /**
     * Replaces each non-null preset and keeps the others; the wheels only start there if this runs
     * before onDialogCreated reads the presets.
     */
    public void setAddress(PickerProvince pickerProvince, PickerCity pickerCity, PickerCountys pickerCounty) {
        if (pickerProvince != null) {
            this.pickerProvince = pickerProvince;
        }
        if (pickerCity != null) {
            this.pickerCity = pickerCity;
        }
        if (pickerCounty != null) {
            this.pickerCounty = pickerCounty;
        }
    }
}
