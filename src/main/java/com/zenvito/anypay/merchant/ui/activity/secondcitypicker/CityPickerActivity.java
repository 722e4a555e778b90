/*
 * Lets the user pick a city from a full list grouped by pinyin first letter, or from a live
 * search, and hands the choice back through the app cache. Two CityListAdapter instances share one
 * class: one holds every city and keeps a letter-to-first-row index for the side letter bar, and
 * the other starts empty and is refilled on each search. Typing drives afterTextChanged, which
 * shows or hides the result list, the empty view and the clear button. Tapping a row in either
 * list calls back, which stores the city, sets RESULT_OK and finishes.
 */
package com.zenvito.anypay.merchant.ui.activity.secondcitypicker;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.view.SideLetterBar;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.db.CitysManager;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.model.City;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.PinyinUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择开户行所在城市,选中的城市通过 getApp().saveCache(city) 返回
 */
@Layout(layoutId = R.layout.activity_city_picker)
public class CityPickerActivity extends AnyPayActivity implements TextWatcher {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.listview_all_city)
    ListView allCityListView;
    @BindView(R.id.listview_search_result)
    ListView searchResultListView;
    @BindView(R.id.tv_letter_overlay)
    TextView overlayView;
    @BindView(R.id.et_search)
    EditText searchBox;
    @BindView(R.id.iv_search_clear)
    ImageView clearBtn;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;

    /**
     * Full city list, built with showLetter true so rows show letter headers and getLetterPosition
     * works.
     */
    private CityListAdapter mCityAdapter;
    /**
     * Search results, built empty with showLetter false and refilled by afterTextChanged.
     */
    private CityListAdapter mResultAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // 启动页已导入城市数据,导入失败时这里再导入一次
        CitysManager.loadDBData();
        // The city data must be loaded before getAllCities is read here, so the adapter is created
        // after loadDBData.
        mCityAdapter = new CityListAdapter(this, CitysManager.getAllCities(), true);
        allCityListView.setAdapter(mCityAdapter);
        allCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into the adapter, since the list has no header views
                // that would shift it.
                back(mCityAdapter.getItem(position));
            }
        });

        mResultAdapter = new CityListAdapter(this, null, false);
        searchResultListView.setAdapter(mResultAdapter);
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(mResultAdapter.getItem(position));
            }
        });

        searchBox.setHint("请输入城市名或拼音");
        // The activity is its own TextWatcher; only afterTextChanged does work.
        searchBox.addTextChangedListener(this);
        sideLetterBar.setOverlay(overlayView);
        // Touching a letter jumps the full list to that letter's first city; getLetterPosition
        // gives -1 when no city starts with the letter, and that value goes straight to
        // setSelection.
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                allCityListView.setSelection(mCityAdapter.getLetterPosition(letter));
            }
        });
    }

    /**
     * The cache is written before setResult and finish, so the chosen city is stored by the time
     * this screen closes.
     */
    private void back(City city) {
        getApp().saveCache(city);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Required by TextWatcher; nothing is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Required by TextWatcher; the search runs once the edit is complete, in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 关键字为空时显示全部城市,否则按城市名、全拼或简拼搜索
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // An empty box hides the result list, the empty view and the clear button together.
        if (TextUtils.isEmpty(keyword)) {
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            searchResultListView.setVisibility(View.GONE);
        } else {
            clearBtn.setVisibility(View.VISIBLE);
            searchResultListView.setVisibility(View.VISIBLE);
            // searchCity may return null; both null and an empty list count as no match.
            List<City> result = CitysManager.searchCity(keyword);
            if (result == null || result.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                // On a match the result adapter is reloaded, which also notifies the list.
                mResultAdapter.changeData(result);
            }
        }
    }

    @OnClick(R.id.iv_search_clear)
    public void searchClear() {
        // Setting empty text fires afterTextChanged, which hides the results and the clear button.
        searchBox.setText("");
    }

    /**
     * 城市列表,showLetter 为 true 时按拼音首字母分组显示
     */
    private static class CityListAdapter extends BaseAdapter {

        /**
         * Used only to get a LayoutInflater in getView.
         */
        private Context context;
        /**
         * Owned by the adapter: changeData copies callers' cities into it, so later changes to the
         * caller's list are not seen.
         */
        private List<City> mCities = new ArrayList<>();
        private boolean showLetter;
        /**
         * Maps each first letter to the row of its first city, filled by changeData and read by
         * getLetterPosition.
         */
        private HashMap<String, Integer> letterIndexes = new HashMap<>();

        CityListAdapter(Context context, List<City> cities, boolean showLetter) {
            this.context = context;
            this.showLetter = showLetter;
            // A null list leaves the adapter empty, which is how the search adapter starts.
            if (cities != null) {
                changeData(cities);
            }
        }

        void changeData(List<City> cities) {
            mCities.clear();
            mCities.addAll(cities);
            letterIndexes.clear();
            // The loop walks from the last row to the first, so a later put for the same letter
            // overwrites an earlier one and each letter ends at its smallest row. Example with
            // letters A, A, B: row 2 puts B at 2, row 1 puts A at 1, row 0 puts A at 0, giving A
            // at 0 and B at 2.
            for (int index = mCities.size() - 1; index >= 0; index--) {
                letterIndexes.put(getLetter(index), index);
            }
            // Called last, so the list redraws only after both mCities and letterIndexes are
            // rebuilt.
            notifyDataSetChanged();
        }

        int getLetterPosition(String letter) {
            Integer pos = letterIndexes.get(letter);
            // Unboxing a null would throw, so a missing letter returns -1 instead.
            return pos == null ? -1 : pos;
        }

        private String getLetter(int position) {
            // The letter is taken from the city's full pinyin on each call rather than stored.
            return PinyinUtils.getFirstLetter(mCities.get(position).getFullPinyin());
        }

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public City getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the id, so ids are not stable across changeData calls.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as is; both text views are rewritten below so no data
                // from its earlier position remains.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_city_listview, parent, false);
            }
            TextView letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            TextView name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
            name.setText(mCities.get(position).getCityName());
            String currentLetter = getLetter(position);
            // A header shows on the first row and wherever the letter differs from the row above.
            // Example with letters A, A, B: rows 0 and 2 show A and B, and row 1 hides its header.
            if (showLetter && (position == 0 || !TextUtils.equals(currentLetter, getLetter(position - 1)))) {
                letter.setVisibility(View.VISIBLE);
                letter.setText(currentLetter);
            } else {
                // The header is hidden explicitly because a recycled row may still show one from
                // an earlier position.
                letter.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
