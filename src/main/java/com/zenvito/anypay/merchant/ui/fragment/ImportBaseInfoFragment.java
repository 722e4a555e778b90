/*
 * Collects a merchant's basic onboarding details and submits them: names, region, address, contact
 * and manager phones, licence and legal-person data, ID validity dates, industry and seven photos.
 * init loads the working Merchant, preferring the cached "newImportMerchant" copy over the
 * session. It then loads the province and city table, schedules one delayed location check and
 * fills the views from the saved Basic. Photo buttons either open the stored image or ask for a
 * new one, and the public setters record the resulting local paths. next() validates the form,
 * uploads only those paths that do not start with "http", and passes the returned image names
 * through postPicCallBack into Basic. It then posts the merchant, and postMerchantInfoCallBack
 * stores the returned runningNo before calling nextPage.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.PickerCallBack;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.PickerCity;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.PickerCountys;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.PickerProvince;
import com.zenvito.anypay.merchant.ui.activity.firstcitypicker.ProvinceCityPickerDialog;
import com.zenvito.anypay.merchant.ui.activity.merchant.BaseImportFragment;
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.ui.activity.merchant.PhotoViewActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayHtmlActivity;
import com.zenvito.anypay.merchant.ui.bean.db.City;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.util.AppUtil;
import com.zenvito.anypay.merchant.util.GlideUtils;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.anypay.merchant.widget.MenuItemView;
import com.zenvito.anypay.merchant.widget.SelAdapter;
import com.zenvito.anypay.merchant.widget.SelDialog;
import com.zenvito.anypay.merchant.widget.SelItem;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.network.exception.NetError;
import com.zenvito.component.network.net.impl.UploadFile;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.BitmapUtils;
import com.zenvito.component.utils.LogUtils;
import com.zenvito.component.utils.TextHelper;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.Call;

import okio.BufferedSource;
import okio.Okio;

/**
 * 基本信息数据提交
 */
@Layout(layoutId = R.layout.fragment_import_base_info)
public class ImportBaseInfoFragment extends BaseImportFragment implements
        DatePickerDialog.OnDateSetListener {

    /**
     * Request codes 101 to 107 tie each image button to its slot, and every click handler passes
     * its own code to takePhoto or choicePhoto. The seven slots are licence, shop front, shop
     * inside, cashier, three-part bill, ID front and ID back. next() later maps the same seven
     * slots to the upload keys uploadFile1 to uploadFile7, in the same order.
     */
    public static final int LINCENCE_CODE = 101;
    public static final int SHOP_CODE = 102;
    public static final int SHOP_INNER_CODE = 103;
    public static final int SHOP_CASHER_CODE = 104;
    public static final int SHOP_THREEPARTSBILLIMG_CODE = 105;
    public static final int ID_HEAD_CODE = 106;
    public static final int ID_OPPOSITE_CODE = 107;

    @BindView(R.id.protocol1)
    TextView protocol1;
    @BindView(R.id.merchantName)
    EditText merchantName;
    @BindView(R.id.shortName)
    EditText shortName;
    @BindView(R.id.taxRegId)
    EditText taxRegId;
    @BindView(R.id.orgId)
    EditText orgId;

    @BindView(R.id.merchantAreaLayout)
    FrameLayout merchantAreaLayout;
    @BindView(R.id.merchantAddress)
    EditText merchantAddress;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.tv_select_id_start_time) // 证件有效期限开始时间
            TextView tv_select_id_startTime;
    @BindView(R.id.tv_select_id_end_time)   // 证件有效期限结束时间
            TextView tv_select_Id_endTime;
    @BindView(R.id.tx_select_industry)  // 行业选择
            TextView tx_select_industry;

    @BindView(R.id.linenceLabel)
    TextView linenceLabel;
    @BindView(R.id.lincencePhoto)
    ImageButton lincencePhoto;
    @BindView(R.id.shopPhoto)
    ImageButton shopPhoto;
    @BindView(R.id.shopInner)
    ImageButton shopInner;
    @BindView(R.id.casherPhoto)
    ImageButton casherPhoto;
    @BindView(R.id.Id_card_head)
    ImageButton Id_card_head;
    @BindView(R.id.Id_card_opposite)
    ImageButton Id_card_opposite;
    @BindView(R.id.threePartsBillImg)
    ImageButton threePartsBillImg;
    /**
     * The clickable date row. ValidityOfIdCard alternates between the start and end pickers by
     * counting clicks in selectCount. initImportBaseInfo writes the stored validity string into
     * its label.
     */
    @BindView(R.id.select_idcard_date)
    MenuItemView selectIdCarddate;
    @BindView(R.id.yy_num)
    EditText yyNum;
    @BindView(R.id.fr_name)
    EditText frName;
    @BindView(R.id.fr_phoneNum)
    EditText frPhoneNum;
    @BindView(R.id.merchantArea)
    TextView merchantArea;

    /**
     * Spinner that getLocation shows while the delayed location check is pending; stopLocation
     * hides it again.
     */
    @BindView(R.id.loadPosition)
    ProgressBar loadPosition;
    /**
     * Progress image chosen in loadViewData from the operator state: under review, failed, or not
     * yet submitted.
     */
    @BindView(R.id.applyProgress)
    ImageView applyProgress;
    /**
     * Shows the saved audit-trail text from Basic when it has any; it is hidden when there is no
     * Basic or the text is empty.
     */
    @BindView(R.id.errorMsg)
    TextView errorMsg;


    @BindView(R.id.next)
    Button next;

    @BindView(R.id.textView4)
    TextView textView4;

    @BindView(R.id.newimport_cash_layout)
    LinearLayout newimportCashLayout;

    @BindView(R.id.accManagerPhone)
    EditText accManagerPhone;

    @BindView(R.id.base_protocol)
    TextView baseProtocol;

    @BindView(R.id.newimport_three_list_layout)
    LinearLayout newimportThreeListLayout;

    /**
     * The record being imported. After loadViewData it is the same object held in the app cache
     * under "newImportMerchant" and set as the session's settle merchant. next() attaches the
     * edited Basic to it, and the merchant callback stores the returned runningNo on it.
     */
    private Merchant merchant;
    /**
     * Last location read from NewImportActivity inside the delayed runnable of getLocation; used
     * only to fill the region, codes and address.
     */
    private BDLocation bdLocation;
    /**
     * Basic section of the merchant; null for a brand-new merchant until next() creates one. The
     * callbacks write uploaded image names into this same object before the merchant post runs.
     */
    private Basic basic;
    private boolean isStopLocation = false;  //是否已停止定位
    private boolean isSecondLocation = false;  //第二次定位中状态
    /**
     * Cleared only when the operator state is "2". A cleared flag disables the text fields, turns
     * every photo button into a viewer of the stored large image, and makes getLocation and the
     * region picker do nothing.
     */
    private boolean isEditable = true;

    /**
     * Filled from three sources: the picker callback in init, the saved codes in
     * initImportBaseInfo, or the location lookup. checkInput requires province and countys to be
     * non-null. next() takes the province name and code from province, and the city name and code
     * from countys. The restore and location paths give countys the city's code and name, while
     * the picker gives it the county's.
     */
    private SelItem province, city, countys;//省,市,县以及编码

    //JSON注入城市列表信息
    private JSONArray provCitys;
    /**
     * Three-level region picker created once in init; merchantArea() shows it and its callback
     * replaces all three SelItems.
     */
    private ProvinceCityPickerDialog branchDialog;

    /**
     * The two HttpTask fields let the shared callbacks tell which request finished, by calling
     * taskResult.isTaskResult(uploadPic) or isTaskResult(postMerchant).
     */
    private HttpTask uploadPic;//图片上传
    private HttpTask postMerchant;//创建商户

    //图片文件路径
    private String lincencePhotoFilePath;//营业执照
    private String casherPhotoFilePath;//收银台照
    private String shopPhotoFilePath;//门头照
    private String shopInnerFilePath;//店内照
    private String threePartsBillImgFilePath;//三联单
    private String idCardFrontImgPath;//身份证正面
    private String idCardOppositeImgPath;//身份证反面
    /**
     * Copied from NewImportActivity in init. When true, the licence photo and licence number stop
     * being required, no licence file is uploaded, littleMerchant is sent as "0" and the licence
     * number is cleared.
     */
    private boolean isMerchant;

    /**
     * Industry names parsed by queryMerchantCategory and offered by industryType. Each successful
     * response appends to this list without clearing it first.
     */
    private List<String> industrys = new ArrayList<>();


    /**
     * loadViewData runs first because it reads the bound views and fills them. initViews only sets
     * nowDate, which the date pickers need before any click. The industry query is asynchronous,
     * so industrys may still be empty when the user opens the industry dialog.
     */
    @Override
    public void init() {
        loadViewData();
        initViews();
        NewImportActivity newImportActivity = (NewImportActivity) getAppActivity();
        queryMerchantCategory();
        isMerchant = newImportActivity.isMerchant;
        Log.d("TAG", "isMerchant " + isMerchant);

        //省市区三级城市选择联动
        branchDialog = ProvinceCityPickerDialog.newInstance();
        // The picker reports province, city and county together. All three SelItems are rebuilt
        // with code and name, but the label shows only city plus county names. setAddress hands
        // the choice back to the dialog.
        branchDialog.setPickerListener(new PickerCallBack() {
            @Override
            public void onWhellFinish(PickerProvince province, PickerCity city, PickerCountys countys) {
                ImportBaseInfoFragment.this.province = new SelItem(province.getCode(), province.getName());
                ImportBaseInfoFragment.this.city = new SelItem(city.getCode(), city.getName());
                ImportBaseInfoFragment.this.countys = new SelItem(countys.getCode(), countys.getName());
                TextHelper.setText(merchantArea, ImportBaseInfoFragment.this.city.getValue()
                        + ImportBaseInfoFragment.this.countys.getValue());
                branchDialog.setAddress(province, city, countys);
            }
        });
    }

    /**
     * Fetches the industry list. The response field "bussinesCategory" holds a JSON array as text,
     * and only its first element is used. That element's text has every square bracket removed, is
     * split on commas, and each part is trimmed. Example: a first element of "[Food, Retail]"
     * becomes "Food, Retail", which adds "Food" and "Retail". An empty array adds nothing, and a
     * failed request shows the task error as a toast.
     */
    private void queryMerchantCategory() {
        HttpService httpService = HttpService.getInstance();
        HttpTask httpTask = httpService.getMerchantCategory();

        NetTools.excute(httpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    String arr = jsonObject.getString("bussinesCategory");
                    JSONArray categoryArray = JSON.parseArray(arr);
                    if (categoryArray.size() > 0) {
                        String first = String.valueOf(categoryArray.get(0));
                        String stripped = first.replaceAll("[\\[\\]]", "");
                        String[] parts = stripped.split(",");
                        for (String str : parts) {
                            String industry = str.trim();
                            industrys.add(industry);
                        }
                    }
                } else {
                    ToastUtils.showToast(getActivity(), taskResult.getError());
                }
            }
        });
    }

    /**
     * nowDate is the starting date shown by every ID-validity picker; it is taken once, when the
     * fragment initialises.
     */
    private void initViews() {
        //时间选择
        nowDate = DateTime.now(TimeZone.getDefault());
    }

    /**
     * The page start here and the page end in onPause use the same page name, so the analytics
     * library can measure the time spent on this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BasicDataPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BasicDataPage");
    }

    /**
     * Chooses the working merchant in priority order. A cached "newImportMerchant" always wins.
     * Without one, an operator with a non-empty state uses the session's settle merchant.
     * Otherwise, including when there is no operator, a new Merchant is created. The result is
     * written back to both the cache and the session so that both refer to it.
     */
    private void loadViewData() {
        Session session = Session.load();
        Operators operators = session.getDefaultSettle();
        if (operators != null) {
            String state = operators.getState();
            //无状态，新建商户
            if (TextUtils.isEmpty(state)) {
                merchant = new Merchant();
            } else {
                //已有状态，取会话中的商户
                merchant = session.getSettle();
            }
        } else {
            merchant = new Merchant();
        }
        Merchant tempMerchant = getApp().getCache("newImportMerchant", Merchant.class);
        if (tempMerchant != null) {
            merchant = tempMerchant;
        }
        getApp().saveCache("newImportMerchant", merchant);
        session.setSettle(merchant);
        // basic is null for a fresh Merchant; initImportBaseInfo then only hides errorMsg and
        // leaves the form empty.
        basic = merchant.getBasic();
        // The region table is parsed from the asset only once and kept in the app cache under the
        // asset's file name. Later screens reuse the cached JSONObject. If the asset cannot be
        // read, provCitys stays null.
        Object obj = getApp().getCache("provs_citys_1.json");
        if (obj == null) {
            loadCitysData();
        } else {
            JSONObject j = (JSONObject) obj;
            provCitys = j.getJSONArray("provCitys");
        }
        // Runs before the state check below sets isEditable and before initImportBaseInfo fills
        // merchantArea. Its precondition therefore sees the default isEditable of true and an
        // empty area label.
        getLocation();
        // Defaults the contact phone to the logged-in account; initImportBaseInfo overwrites it
        // with the saved contact phone when a Basic exists.
        TextHelper.setText(phoneNum, session.getAccount());
        Log.d("TAG", "operators " + (operators != null ? operators.getState() : null));
        // State "2" locks the form and shows the under-review image. State "4" shows the failure
        // image but keeps the form editable. An empty state or "1" shows the first-step image. Any
        // other state leaves the image as laid out.
        if (operators != null) {
            //2,审核中
            if ("2".equals(operators.getState())) {
                isEditable = false;
                applyProgress.setImageResource(R.drawable.icon_import_04_type);
            }//审核失败
            else if ("4".equals(operators.getState())) {
                applyProgress.setImageResource(R.drawable.icon_import_failed);
            }//未提交
            else if (TextUtils.isEmpty(operators.getState())
                    || "1".equals(operators.getState())) {
                applyProgress.setImageResource(R.drawable.icon_import_01);
            }
        }
        initImportBaseInfo();
    }

    /**
     * Reads the bundled region JSON as UTF-8 through Okio. The source is closed before parsing.
     * The parsed object is cached so that loadViewData can skip this file read next time. On
     * IOException the stack trace is printed, nothing is cached and provCitys stays null.
     */
    private void loadCitysData() {
        try {
            BufferedSource source = Okio.buffer(Okio.source(getContext().getAssets().open("provs_citys_1.json")));//这里的fileName是你assets目录下的对应文件名
            String json = source.readUtf8();//按utf-8对文件进行解析，返回java字符串
            source.close();
            JSONObject j = JSON.parseObject(json);//解析json数据
            getApp().saveCache("provs_citys_1.json", j);
            provCitys = j.getJSONArray("provCitys");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the form from a saved Basic. It stops location, because the area comes from the
     * saved codes, and fills text fields, the validity dates, industry, region and images. It then
     * applies isEditable to every input and shows any audit-trail message.
     */
    private void initImportBaseInfo() {
        if (basic == null) {
            errorMsg.setVisibility(View.GONE);
        } else {
            Log.d("TAG", "initImportBaseInfo " + basic.toString());
            // Marks location as stopped and hides the spinner. The area label is set to the
            // placeholder if empty, and the restore below replaces it when names are found.
            stopLocation();
            TextHelper.setText(merchantName, basic.getName());
            TextHelper.setText(shortName, basic.getShortName());
            TextHelper.setText(taxRegId, basic.getTaxRegID());
            TextHelper.setText(orgId, basic.getOrgID());
            TextHelper.setText(merchantAddress, basic.getBizAddr());
            TextHelper.setText(phoneNum, basic.getContactPhone());
            TextHelper.setText(accManagerPhone, basic.getAccManagerPhone());

            TextHelper.setText(frName, basic.getCorporate());
            TextHelper.setText(frPhoneNum, basic.getCorporateID());  //法人身份证号
            if (selectIdCarddate != null) {
                selectIdCarddate.setLabelText(basic.getValidityOfIdCard());
            } else {
                selectIdCarddate.setLabelText("");
            }
            // Validity is stored as "start|end". Example: "2015-01-01|2035-01-01" gives a start of
            // "2015-01-01" and an end of "2035-01-01". The split happens only when "|" appears
            // after the first character; otherwise the whole string goes into the end label.
            if (!TextUtils.isEmpty(basic.getValidityOfIdCard())) {
                String string = basic.getValidityOfIdCard();
                int index = string.indexOf("|");
                if (index > 0) {
                    String startTime = string.substring(0, index);
                    String endTime = string.substring(index + 1, string.length());
                    tv_select_id_startTime.setText(startTime);
                    tv_select_Id_endTime.setText(endTime);
                } else {
                    tv_select_Id_endTime.setText(string);
                }
            }
            TextHelper.setText(tx_select_industry, basic.getCategory());
            String littleMerchant = basic.getLittleMerchant();
            // Looks up the province and city names for the saved codes; only a two-element result
            // is used. countys receives the city code and the city name, which matches how next()
            // reads the city fields from countys. Without a match, the label falls back to the
            // names stored in Basic.
            String[] areas = AppUtil.findCityAreaName(provCitys,
                    basic.getProvCode(), basic.getCityCode());
            province = new SelItem();
            province.setKey(basic.getProvCode());
            city = new City();
            city.setKey(basic.getCityCode());
            countys = new SelItem();
            countys.setKey(basic.getCityCode());
            if (areas != null && areas.length == 2) {
                TextHelper.setText(merchantArea, areas[0] + areas[1]);
                province.setValue(areas[0]);
                city.setValue(areas[1]);
                countys.setValue(areas[1]);
            } else {
                TextHelper.setText(merchantArea, basic.getProvName()
                        + basic.getCityName());
            }
            HttpService httpService = HttpService.getInstance();

            // Removes the buttons' padding so that the loaded images fill them.
            lincencePhoto.setPadding(0, 0, 0, 0);
            shopPhoto.setPadding(0, 0, 0, 0);
            shopInner.setPadding(0, 0, 0, 0);
            casherPhoto.setPadding(0, 0, 0, 0);
            threePartsBillImg.setPadding(0, 0, 0, 0);

            // Each saved image name becomes a remote URL. The ID-back image uses
            // getBigImageLoadUrl and the others use getImageLoadUrl. Because these paths then
            // count as already uploaded, next() skips re-uploading them unless the user picks a
            // new local file.
            lincencePhotoFilePath = httpService.getImageLoadUrl(basic.getBusLtcImg());
            shopPhotoFilePath = httpService.getImageLoadUrl(basic.getDoorHeadImg());
            shopInnerFilePath = httpService.getImageLoadUrl(basic.getInStoreImg());
            casherPhotoFilePath = httpService.getImageLoadUrl(basic.getCashierImg());
            idCardFrontImgPath = httpService.getImageLoadUrl(basic.getIdCardFrontImg());
            idCardOppositeImgPath = httpService.getBigImageLoadUrl(basic.getIdCardOppositeImg());
            threePartsBillImgFilePath = httpService.getImageLoadUrl(basic.getThreePartsBillImg());
            if (!"0".equals(littleMerchant)) {//littleMerchant不为"0"时显示营业执照
                TextHelper.setText(yyNum, basic.getBizLicenseID());
                Glide.with(this)
                        .load(lincencePhotoFilePath)
                        .fitCenter()
                        .crossFade()
                        .into(lincencePhoto);
            }
            // Shop, inside, cashier and bill images always load. The licence image and number
            // above load only when littleMerchant is not "0". The two ID images go through
            // GlideUtils instead.
            Glide.with(this)
                    .load(shopPhotoFilePath)
                    .fitCenter()
                    .crossFade()
                    .into(shopPhoto);
            Glide.with(this)
                    .load(shopInnerFilePath)
                    .fitCenter()
                    .crossFade()
                    .into(shopInner);
            Glide.with(this)
                    .load(casherPhotoFilePath)
                    .fitCenter()
                    .crossFade()
                    .into(casherPhoto);

            Glide.with(this)
                    .load(threePartsBillImgFilePath)
                    .fitCenter()
                    .crossFade()
                    .into(threePartsBillImg);
            GlideUtils.loadImageView(getActivity(), idCardFrontImgPath, Id_card_head);
            GlideUtils.loadImageView(getActivity(), idCardOppositeImgPath, Id_card_opposite);

            //已提交 ，信息不可修改。
            merchantName.setEnabled(isEditable);
            shortName.setEnabled(isEditable);
            taxRegId.setEnabled(isEditable);
            orgId.setEnabled(isEditable);
            merchantAddress.setEnabled(isEditable);
            phoneNum.setEnabled(isEditable);
            merchantArea.setEnabled(isEditable);
            accManagerPhone.setEnabled(isEditable);
            frName.setEnabled(isEditable);
            frPhoneNum.setEnabled(isEditable);
            tx_select_industry.setEnabled(isEditable);
            yyNum.setEnabled(isEditable);
            tv_select_Id_endTime.setEnabled(isEditable);
            tv_select_id_startTime.setEnabled(isEditable);

            // The audit-trail text is shown only when non-empty, which after a rejection tells the
            // user what to correct.
            if (!TextUtils.isEmpty(basic.getAuditTrails())) {
                errorMsg.setText(basic.getAuditTrails());
                errorMsg.setVisibility(View.VISIBLE);
            } else
                errorMsg.setVisibility(View.GONE);
        }
    }


    /**
     * Acts only when editable, not yet stopped, and the area label is empty. It then performs a
     * single check 2500 ms later on the calling thread's looper. A typed address stops the lookup.
     * Otherwise the activity's current location is read. A located province and city are mapped to
     * codes; with no match a snackbar asks for manual selection. With a match, the area, the three
     * SelItems and the address are filled, and the county mirrors the city. Without a location,
     * the first miss sets isSecondLocation and reads again; on a second miss the lookup stops and
     * the placeholder is shown.
     */
    public void getLocation() {
        if (isEditable && !isStopLocation && TextUtils.isEmpty(merchantArea.getText())) {
            loadPosition.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable can fire after the views are unbound, so it checks a bound
                    // field before touching any view.
                    if (merchantAddress != null) {
                        if (!TextUtils.isEmpty(merchantAddress.getText())) {
                            stopLocation();
                        } else {
                            bdLocation = ((NewImportActivity) getAppActivity()).getLocation();
                            if (bdLocation != null) {
                                stopLocation();
                                String[] areas = AppUtil.findCityAreaCode(provCitys,
                                        bdLocation.getProvince(), bdLocation.getCity());
                                if (areas == null) {
                                    showSnackBar(merchantArea, "定位失败,请手动选择归属地");
                                } else {
                                    // The label shows province, city and district names, but only
                                    // province and city codes are found. countys repeats the
                                    // city's code and name so that next() has a city code to send.
                                    merchantArea.setText(bdLocation.getProvince() + bdLocation.getCity() + bdLocation.getDistrict());
                                    province = new SelItem();
                                    province.setKey(areas[0]);
                                    province.setValue(bdLocation.getProvince());
                                    city = new SelItem();
                                    city.setKey(areas[1]);
                                    city.setValue(bdLocation.getCity());
                                    countys = new SelItem();
                                    countys.setKey(areas[1]);
                                    countys.setValue(bdLocation.getCity());
                                    merchantAddress.setText(bdLocation.getAddrStr());
                                }
                            } else {
                                if (isSecondLocation) {
                                    stopLocation();
                                    merchantArea.setText("请选择");
                                } else {
                                    isSecondLocation = true;
                                    NewImportActivity newImportActivity = ((NewImportActivity) getAppActivity());
                                    if (newImportActivity != null) {
                                        bdLocation = newImportActivity.getLocation();
                                    }
                                }
                            }
                        }
                    }
                }
            }, 2500);
        }
    }

    /**
     * 营业执照
     */
    @OnClick(R.id.lincencePhoto)
    public void lincencePhoto() {
        // In read-only mode, the large-image URL and a title go into the app cache under
        // photo_view_image_url and photo_view_image_title before PhotoViewActivity opens. In
        // editable mode, a two-item dialog appears: item 0 takes a photo and any other item picks
        // one, both tagged with LINCENCE_CODE.
        if (!isEditable) {
            getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getBusLtcImg()));
            getApp().saveCache("photo_view_image_title", "营业执照");
            forward(PhotoViewActivity.class);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title("图片上传")
                    .items("拍照", "选择照片")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.dismiss();
                            if (which == 0) {
                                takePhoto(lincencePhoto, LINCENCE_CODE);
                            } else {
                                choicePhoto(lincencePhoto, LINCENCE_CODE);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 门头照
     */
    @OnClick(R.id.shopPhoto)
    public void shopPhoto() {
        // Same viewer-or-upload pattern as the licence button, using the saved door-head image and
        // SHOP_CODE.
        if (!isEditable) {
            getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getDoorHeadImg()));
            getApp().saveCache("photo_view_image_title", "店铺门头");
            forward(PhotoViewActivity.class);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title("图片上传")
                    .items("拍照", "选择照片")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.dismiss();
                            if (which == 0) {
                                takePhoto(shopPhoto, SHOP_CODE);
                            } else {
                                choicePhoto(shopPhoto, SHOP_CODE);
                            }
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.shopInner)
    public void shopInner() {
        // Same pattern for the in-store photo, using SHOP_INNER_CODE.
        if (!isEditable) {
            getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getInStoreImg()));
            getApp().saveCache("photo_view_image_title", "店内照片");
            forward(PhotoViewActivity.class);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title("图片上传")
                    .items("拍照", "选择照片")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.dismiss();
                            if (which == 0) {
                                takePhoto(shopInner, SHOP_INNER_CODE);
                            } else {
                                choicePhoto(shopInner, SHOP_INNER_CODE);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 收银台照
     */
    @OnClick(R.id.casherPhoto)
    public void casherPhoto() {
        // Same pattern for the cashier photo, using SHOP_CASHER_CODE.
        if (!isEditable) {
            getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getCashierImg()));
            getApp().saveCache("photo_view_image_title", "收银台照");
            forward(PhotoViewActivity.class);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title("图片上传")
                    .items("拍照", "选择照片")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.dismiss();
                            if (which == 0) {
                                takePhoto(casherPhoto, SHOP_CASHER_CODE);
                            } else {
                                choicePhoto(casherPhoto, SHOP_CASHER_CODE);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 三联单
     */
    @OnClick(R.id.threePartsBillImg)
    public void threePartsBillImg() {
        // Same pattern for the three-part bill photo, using SHOP_THREEPARTSBILLIMG_CODE.
        if (!isEditable) {
            getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getThreePartsBillImg()));
            getApp().saveCache("photo_view_image_title", "三联单");
            forward(PhotoViewActivity.class);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title("图片上传")
                    .items("拍照", "选择照片")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.dismiss();
                            if (which == 0) {
                                takePhoto(threePartsBillImg, SHOP_THREEPARTSBILLIMG_CODE);
                            } else {
                                choicePhoto(threePartsBillImg, SHOP_THREEPARTSBILLIMG_CODE);
                            }
                        }
                    })
                    .show();
        }
    }

    //**************************证件有效期限*******************************//
    private DateTime nowDate;
    /**
     * Click counter for ValidityOfIdCard. Odd values open the start picker and even values the end
     * picker, and it starts at 1. Example: clicks one, two and three open start, end, start.
     */
    private int selectCount = 1;

    @OnClick(R.id.select_idcard_date)
    public void ValidityOfIdCard() {
        // DateTime months run from 1 to 12, but the picker expects zero-based months, hence the
        // minus one; onDateSet adds one back. The fragment tag given to show() is what onDateSet
        // reads to decide which label to fill.
        DatePickerDialog timePickerDialog = DatePickerDialog.newInstance(this, nowDate.getYear(), nowDate.getMonth() - 1,
                nowDate.getDay());
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        if (selectCount % 2 != 0) {
            timePickerDialog.show(getActivity().getFragmentManager(), "StartDate");
            selectCount++;
        } else {
            timePickerDialog.show(getActivity().getFragmentManager(), "EndDate");
            selectCount++;
        }
    }

    @OnClick(R.id.tv_select_id_start_time)
    public void selectIdStartTime() {
        // Always opens the start picker, tagged "StartDate", independent of selectCount.
        DatePickerDialog timePickerDialog = DatePickerDialog.newInstance(this, nowDate.getYear(), nowDate.getMonth() - 1, nowDate.getDay());
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        timePickerDialog.show(getActivity().getFragmentManager(), "StartDate");
    }

    @OnClick(R.id.tv_select_id_end_time)
    public void selectIdEndTime() {
        // The end date either comes from a picker tagged "EndDate" (item 0) or is set to the
        // long-term text (item 1). In the long-term case, that text is what next() appends after
        // "|" and checkInput sees as filled.
        final DatePickerDialog timePickerDialog = DatePickerDialog.newInstance(this, nowDate.getYear(),
                nowDate.getMonth() - 1, nowDate.getDay());
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        new MaterialDialog.Builder(getContext())
                .title("身份证有效期结束时间")
                .items("普通", "长期")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:    //普通
                                timePickerDialog.show(getActivity().getFragmentManager(), "EndDate");
                                break;
                            case 1:    //长期
                                tv_select_Id_endTime.setText("长期");
                                break;
                        }
                    }
                })
                .show();
    }


    /**
     * 身份证号正面照
     */
    @OnClick(R.id.Id_card_head)
    public void cardHead() {
        if (!isEditable) {
            getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getIdCardFrontImg()));
            getApp().saveCache("photo_view_image_title", "身份证正面照");
            forward(PhotoViewActivity.class);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title("图片上传")
                    .items("拍照", "选择照片")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.dismiss();
                            if (which == 0) {
                                takePhoto(Id_card_head, ID_HEAD_CODE);
                            } else {
                                choicePhoto(Id_card_head, ID_HEAD_CODE);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 身份证号反面照
     */
    @OnClick(R.id.Id_card_opposite)
    public void cardOpposite() {
        if (!isEditable) {
            getApp().saveCache("photo_view_image_url", HttpService.getInstance().getBigImageLoadUrl(basic.getIdCardOppositeImg()));
            getApp().saveCache("photo_view_image_title", "身份证反面照");
            forward(PhotoViewActivity.class);
        } else {
            new MaterialDialog.Builder(getContext())
                    .title("图片上传")
                    .items("拍照", "选择照片")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.dismiss();
                            if (which == 0) {
                                takePhoto(Id_card_opposite, ID_OPPOSITE_CODE);
                            } else {
                                choicePhoto(Id_card_opposite, ID_OPPOSITE_CODE);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * 行业选择
     */
    @OnClick(R.id.tx_select_industry)
    public void industryType() {
        // The list is empty until queryMerchantCategory succeeds, so an early or failed query
        // shows a toast instead of a dialog. The selection index maps straight into industrys
        // because the dialog shows the same list.
        if (industrys.isEmpty()) {
            ToastUtils.showToast(getActivity(), "无行业可选择！");
        } else {
            new MaterialDialog.Builder(getContext())
                    .title("行业选择")
                    .items(industrys)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                                       @Override
                                       public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                           dialog.dismiss();
                                           tx_select_industry.setText(industrys.get(which));
                                       }
                                   }
                    ).show();
        }
    }

    /**
     * 商户归属地选择
     */
    @OnClick(R.id.merchantArea)
    public void merchantArea() {
        // Ignored when not editable. Location is stopped before the picker opens, and an empty
        // label gets the placeholder text. A later pick then replaces the label and the three
        // SelItems.
        if (isEditable) {
            stopLocation();
            if (TextUtils.isEmpty(merchantArea.getText())) {
                merchantArea.setText("请选择");
            }
            branchDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Builds the city list from the "citys" array of the given province JSON. Each SelItem keeps
     * its own JSON, so the chosen city can open its county list through queryCountys.
     */
    @Deprecated
    private void choseCity(JSONObject json) {
        if (json != null) {
            JSONArray citysJson = json.getJSONArray("citys");
            List<SelItem> cityItems = new ArrayList<>();
            JSONObject provinceJson;
            for (int i = 0; i < citysJson.size(); i++) {
                provinceJson = citysJson.getJSONObject(i);
                SelItem selItem = new SelItem(provinceJson.getString("code"), provinceJson.getString("name"));
                selItem.setJsonObject(provinceJson);
                cityItems.add(selItem);
            }
            Collections.sort(cityItems, new Comparator<SelItem>() {
                @Override
                public int compare(SelItem lhs, SelItem rhs) {
                    // Codes are compared as strings. Equal-length codes therefore sort
                    // numerically, for example "110100" before "120100", while codes of different
                    // lengths sort by character.
                    return lhs.getKey().compareTo(rhs.getKey());
                }
            });
            SelAdapter citysAdapter = new SelAdapter(cityItems, "选择商户归属地");
            SelDialog selDialog = new SelDialog(getContext(), citysAdapter);
            selDialog.setOnItemClickListener(new SelDialog.OnItemClickListener() {
                @Override
                public void onItemClick(SelDialog dialog, int position, SelItem selItem) {
                    dialog.dismiss();
                    city = selItem;
                    if (selItem.getJsonObject() != null) {
                        queryCountys(selItem.getJsonObject());
                    }
                }
            });
            selDialog.show();
        }
    }

    /**
     * Shows the "countys" array of the chosen city, sorted by code. A selection sets countys and
     * labels the area as city name plus county name. A missing array shows nothing.
     */
    @Deprecated
    private void queryCountys(JSONObject json) {
        //下级地址
        JSONArray citysJson = json.getJSONArray("countys");
        if (citysJson != null) {
            List<SelItem> countysItems = new ArrayList<>();
            JSONObject provinceJson;
            for (int i = 0; i < citysJson.size(); i++) {
                provinceJson = citysJson.getJSONObject(i);
                SelItem selItem = new SelItem(provinceJson.getString("code"), provinceJson.getString("name"));
                selItem.setJsonObject(provinceJson);
                countysItems.add(selItem);
            }
            Collections.sort(countysItems, new Comparator<SelItem>() {
                @Override
                public int compare(SelItem lhs, SelItem rhs) {
                    return lhs.getKey().compareTo(rhs.getKey());
                }
            });
            SelAdapter citysAdapter = new SelAdapter(countysItems, "选择商户归属地");
            SelDialog selDialog = new SelDialog(getContext(), citysAdapter);
            selDialog.setOnItemClickListener(new SelDialog.OnItemClickListener() {
                @Override
                public void onItemClick(SelDialog dialog, int position, SelItem selItem) {
                    dialog.dismiss();
                    countys = selItem;
                    TextHelper.setText(merchantArea, city.getValue() + countys.getValue());
                }
            });
            selDialog.show();
        }
    }

    /**
     * Returns false at the first failed check, after showing a snackbar on the related view. The
     * merchant name is always required. With an empty licence path, non-merchants fail, and
     * merchants pass with every other check skipped. The photo, region, address and legal-person
     * checks run only when a licence path exists.
     */
    private boolean checkInput() {
        boolean canPost = false;
        if (TextUtils.isEmpty(merchantName.getText())) {
            showSnackBar(merchantName, "请输入正确的商户名");
        } else {
            if (TextUtils.isEmpty(lincencePhotoFilePath)) {
                if (!isMerchant) {
                    showSnackBar(lincencePhoto, "请输入正确的营业执照");
                    return canPost;
                }
            } else {
                if (TextUtils.isEmpty(shortName.getText())) {
                    showSnackBar(shopPhoto, "请输入正确的店铺门头");
                    return canPost;
                }
                if (TextUtils.isEmpty(shopPhotoFilePath)) {
                    showSnackBar(shopPhoto, "请输入正确的店铺门头");
                    return canPost;
                }
                if (TextUtils.isEmpty(casherPhotoFilePath)) {
                    showSnackBar(casherPhoto, "请输入正确的收银台照片");
                    return canPost;
                }
                if (TextUtils.isEmpty(shopInnerFilePath)) {
                    showSnackBar(shopInner, "请输入正确的店内照片");
                    return canPost;
                }
                if (TextUtils.isEmpty(threePartsBillImgFilePath)) {
                    showSnackBar(threePartsBillImg, "请输入正确的三联单照片");
                    return canPost;
                }
                if (province == null || countys == null) {
                    showSnackBar(merchantArea, "请选择正确的所属区域");
                    return canPost;
                }
                if (TextUtils.isEmpty(merchantAddress.getText())) {
                    showSnackBar(merchantAddress, "请输入正确的营业地址");
                    return canPost;
                }
                // With an empty licence number, non-merchants fail and merchants skip the
                // legal-person, ID-photo, industry and validity checks below. A filled number
                // makes those checks apply to both kinds.
                if (TextUtils.isEmpty(yyNum.getText())) {
                    if (!isMerchant) {
                        showSnackBar(yyNum, "请输入正确的营业执照号");
                        return canPost;
                    }
                } else {
                    if (TextUtils.isEmpty(frName.getText())) {
                        showSnackBar(frName, "请输入法人姓名");
                        return canPost;
                    }
                    if (TextUtils.isEmpty(frPhoneNum.getText())) {
                        showSnackBar(frPhoneNum, "请输入法人身份证号");
                        return canPost;
                    }
                    if (TextUtils.isEmpty(phoneNum.getText()) && phoneNum.getText().length() != 11) {
                        showSnackBar(phoneNum, "请输入正确的联系电话");
                        return canPost;
                    }
                    if (TextUtils.isEmpty(idCardFrontImgPath)) {
                        showSnackBar(Id_card_head, "请输入正确的身份证正面照片");
                        return canPost;
                    }
                    if (TextUtils.isEmpty(idCardOppositeImgPath)) {
                        showSnackBar(Id_card_opposite, "请输入正确的身份证反面照片");
                        return canPost;
                    }
                    if (TextUtils.isEmpty(tx_select_industry.getText())) {
                        showSnackBar(Id_card_head, "请选择行业类型");
                        return canPost;
                    }
                    if (TextUtils.isEmpty(tv_select_id_startTime.getText().toString())) {
                        showSnackBar(tv_select_id_startTime, "请选择身份证有效期开始时间");
                        return canPost;
                    }
                    if (TextUtils.isEmpty(tv_select_Id_endTime.getText().toString())) {
                        showSnackBar(tv_select_Id_endTime, "请选择身份证有效期结束时间");
                        return canPost;
                    }
                }
            }
            canPost = true;
        }
        return canPost;
    }

    /**
     * Opens the barcode-payment agreement page in AnyPayHtmlActivity, passing the URL and page
     * title in the bundle.
     */
    @OnClick(R.id.base_protocol)
    public void lookAgreementPager() {
        String registerAgreementUrl = HttpService.getInstance().getKayouScanAgreementUrl();
        Bundle bundle = new Bundle();
        bundle.putString("url", registerAgreementUrl);
        bundle.putString("title", "微联宝特约商户条码支付受理协议书");
        forward(AnyPayHtmlActivity.class, bundle);
    }

    /**
     * 提交
     */
    @OnClick(R.id.next)
    public void next() {
        // The analytics event is sent before any checks, so it also counts attempts that fail
        // validation.
        MobclickAgent.onEvent(getContext(), "BasicDataNext");
        Session session = Session.load();
        Operators operators = session.getDefaultSettle();

        // A merchant under review (state "2") is read-only, so the button only moves to the next
        // page, with no validation or upload.
        if (operators != null && "2".equals(operators.getState())) {
            nextPage();
        } else {
            if (checkInput()) {
                if (basic == null) {
                    basic = new Basic();
                }
                // Each slot gets an UploadFile only for a non-empty local path. Its param key
                // (uploadFile1 to uploadFile7) is the key that the callbacks later read from the
                // upload response. The licence slot is considered only for non-merchants.
                UploadFile lincenceUploadFile = null;
                //营业执照
                if (!isMerchant) {
                    if (!TextUtils.isEmpty(lincencePhotoFilePath) && !lincencePhotoFilePath.startsWith("http")) {
                        lincenceUploadFile = new UploadFile();
                        File file = new File(lincencePhotoFilePath);
                        lincenceUploadFile.setParamKey("uploadFile1");
                        lincenceUploadFile.setFileName(file.getName());
                        lincenceUploadFile.setUploadFile(file);
                    }
                }
                //门头照片
                UploadFile shopUploadFile = null;
                if (!TextUtils.isEmpty(shopPhotoFilePath) && !shopPhotoFilePath.startsWith("http")) {
                    shopUploadFile = new UploadFile();
                    File file = new File(shopPhotoFilePath);
                    shopUploadFile.setParamKey("uploadFile2");
                    shopUploadFile.setFileName(file.getName());
                    shopUploadFile.setUploadFile(file);
                }
                //店内照片
                UploadFile shopInnerUploadFile = null;
                if (!TextUtils.isEmpty(shopInnerFilePath) && !shopInnerFilePath.startsWith("http")) {
                    shopInnerUploadFile = new UploadFile();
                    File file = new File(shopInnerFilePath);
                    shopInnerUploadFile.setParamKey("uploadFile3");
                    shopInnerUploadFile.setFileName(file.getName());
                    shopInnerUploadFile.setUploadFile(file);
                }
                //收银台照片
                UploadFile shopCasherUploadFile = null;
                if (!TextUtils.isEmpty(casherPhotoFilePath) && !casherPhotoFilePath.startsWith("http")) {
                    shopCasherUploadFile = new UploadFile();
                    File file = new File(casherPhotoFilePath);
                    shopCasherUploadFile.setParamKey("uploadFile4");
                    shopCasherUploadFile.setFileName(file.getName());
                    shopCasherUploadFile.setUploadFile(file);
                }
                //三联单
                UploadFile threePartsBillImgUploadFile = null;
                if (!TextUtils.isEmpty(threePartsBillImgFilePath) && !threePartsBillImgFilePath.startsWith("http")) {
                    threePartsBillImgUploadFile = new UploadFile();
                    File file = new File(threePartsBillImgFilePath);
                    threePartsBillImgUploadFile.setParamKey("uploadFile5");
                    threePartsBillImgUploadFile.setFileName(file.getName());
                    threePartsBillImgUploadFile.setUploadFile(file);
                }
                //身份证正面
                UploadFile idCardFrontImgUploadFile = null;
                if (!TextUtils.isEmpty(idCardFrontImgPath) && !idCardFrontImgPath.startsWith("http")) {
                    idCardFrontImgUploadFile = new UploadFile();
                    File file = new File(idCardFrontImgPath);
                    idCardFrontImgUploadFile.setParamKey("uploadFile6");
                    idCardFrontImgUploadFile.setFileName(file.getName());
                    idCardFrontImgUploadFile.setUploadFile(file);
                }
                //身份证反面
                UploadFile idCardOppositeImgUploadFile = null;
                if (!TextUtils.isEmpty(idCardOppositeImgPath) && !idCardOppositeImgPath.startsWith("http")) {
                    idCardOppositeImgUploadFile = new UploadFile();
                    File file = new File(idCardOppositeImgPath);
                    idCardOppositeImgUploadFile.setParamKey("uploadFile7");
                    idCardOppositeImgUploadFile.setFileName(file.getName());
                    idCardOppositeImgUploadFile.setUploadFile(file);
                }

                Map<String, UploadFile> uploadFileMap = new HashMap<>();
                List<UploadFile> tempUploadFiles = new ArrayList<>();
                // For each new file, the old image name in Basic is cleared and the file is added
                // to the upload list. The callbacks then fill in the new name. Slots without a new
                // file keep their saved name.
                if (null != lincenceUploadFile) {
                    //上传过图片把之前地址去掉
                    basic.setBusLtcImg("");
                    tempUploadFiles.add(lincenceUploadFile);
                    uploadFileMap.put(lincenceUploadFile.getParamKey(), lincenceUploadFile);
                }
                if (null != shopUploadFile) {
                    basic.setDoorHeadImg("");
                    tempUploadFiles.add(shopUploadFile);
                    uploadFileMap.put(shopUploadFile.getParamKey(), shopUploadFile);
                }
                if (null != shopInnerUploadFile) {
                    basic.setInStoreImg("");
                    tempUploadFiles.add(shopInnerUploadFile);
                    uploadFileMap.put(shopInnerUploadFile.getParamKey(), shopInnerUploadFile);
                }
                if (null != shopCasherUploadFile) {
                    basic.setCashierImg("");
                    tempUploadFiles.add(shopCasherUploadFile);
                    uploadFileMap.put(shopCasherUploadFile.getParamKey(), shopCasherUploadFile);
                }
                if (null != threePartsBillImgUploadFile) {
                    basic.setThreePartsBillImg("");
                    tempUploadFiles.add(threePartsBillImgUploadFile);
                    uploadFileMap.put(threePartsBillImgUploadFile.getParamKey(), threePartsBillImgUploadFile);
                }
                if (null != idCardFrontImgUploadFile) {
                    basic.setIdCardFrontImg("");
                    tempUploadFiles.add(idCardFrontImgUploadFile);
                    uploadFileMap.put(idCardFrontImgUploadFile.getParamKey(), idCardFrontImgUploadFile);
                }
                if (null != idCardOppositeImgUploadFile) {
                    basic.setIdCardOppositeImg("");
                    tempUploadFiles.add(idCardOppositeImgUploadFile);
                    uploadFileMap.put(idCardOppositeImgUploadFile.getParamKey(), idCardOppositeImgUploadFile);
                }
                // The array is sized to the list so that toArray fills and returns it. The upload
                // task is created only when a new file exists among the slots checked for this
                // merchant kind. Non-merchants check licence, shop, inside and cashier; merchants
                // check shop, inside, cashier and both ID sides.
                UploadFile[] uploadFiles = new UploadFile[tempUploadFiles.size()];
                if (!isMerchant) {
                    if (null != lincenceUploadFile || null != shopUploadFile
                            || null != shopInnerUploadFile || null != shopCasherUploadFile) {
                        uploadPic = HttpService.getInstance().uploadMerchantPic(getContext(), tempUploadFiles.toArray(uploadFiles));
                    }
                } else {
                    if (null != shopUploadFile || null != shopInnerUploadFile || null != shopCasherUploadFile
                            || null != idCardFrontImgUploadFile || null != idCardOppositeImgUploadFile) {
                        uploadPic = HttpService.getInstance().uploadMerchantPic(getContext(), tempUploadFiles.toArray(uploadFiles));
                    }
                }

                if (basic == null) {
                    basic = new Basic();
                }
                if (!TextUtils.isEmpty(merchantName.getText())) {
                    //商户名称
                    basic.setName(merchantName.getText().toString());
                }
                if (!TextUtils.isEmpty(shortName.getText())) {
                    //商户简称
                    basic.setShortName(shortName.getText().toString());
                }
                // Province name and code come from province; city name and code come from countys.
                // Empty values leave the previous Basic value in place instead of blanking it.
                if (!TextUtils.isEmpty(province.getValue())) {
                    //省份名称
                    basic.setProvName(province.getValue());
                }
                if (!TextUtils.isEmpty(province.getKey())) {
                    //省份编码
                    basic.setProvCode(province.getKey());
                }
                if (!TextUtils.isEmpty(countys.getValue())) {
                    //城市名称
                    basic.setCityName(countys.getValue());
                }
                if (!TextUtils.isEmpty(countys.getKey())) {
                    //城市编码
                    basic.setCityCode(countys.getKey());
                }
                if (!TextUtils.isEmpty(merchantAddress.getText())) {
                    //营业地址
                    basic.setBizAddr(merchantAddress.getText().toString());
                }
                if (!TextUtils.isEmpty(phoneNum.getText())) {
                    //联系电话
                    basic.setContactPhone(phoneNum.getText().toString());
                }
                if (!TextUtils.isEmpty(accManagerPhone.getText())) {
                    //客户经理电话
                    basic.setAccManagerPhone(accManagerPhone.getText().toString());
                }
                if (!TextUtils.isEmpty(yyNum.getText())) {
                    //营业执照号
                    basic.setBizLicenseID(yyNum.getText().toString());
                }
                if (!TextUtils.isEmpty(frName.getText())) {
                    //法人
                    basic.setCorporate(frName.getText().toString());
                }
                if (!TextUtils.isEmpty(frPhoneNum.getText())) {
                    //法人身份证号
                    basic.setCorporateID(frPhoneNum.getText().toString());
                }
                if (!TextUtils.isEmpty(tx_select_industry.getText())) {
                    //行业
                    basic.setCategory(tx_select_industry.getText().toString());
                }
                // Joins the dates as "start|end". Example: start "2020-01-01" and end "2040-01-01"
                // give "2020-01-01|2040-01-01"; end only gives "|2040-01-01"; start only gives
                // "2020-01-01". The field is left unchanged when both labels are empty.
                if (!TextUtils.isEmpty(tv_select_id_startTime.getText().toString()) || !TextUtils.isEmpty(tv_select_Id_endTime.getText().toString())) {
                    String starttimes = tv_select_id_startTime.getText().toString();
                    String endtimes = tv_select_Id_endTime.getText().toString();
                    if (TextUtils.isEmpty(starttimes)) {
                        starttimes = "";
                    }
                    if (TextUtils.isEmpty(endtimes)) {
                        endtimes = "";
                    } else {
                        endtimes = "|" + endtimes;
                    }
                    basic.setValidityOfIdCard(starttimes + endtimes);
                }//证件有效期开始时间|结束时间
                SharedPrefUtil prefUtil = SharedPrefUtil.getInstance();
                // The QR code saved in preferences under "QCCode" is attached to Basic as qr.
                String qcCode = prefUtil.load("QCCode");
                // Merchants are flagged littleMerchant "0" with the licence number emptied;
                // everyone else is flagged "1".
                if (isMerchant) {
                    basic.setLittleMerchant("0");
                    basic.setBizLicenseID("");
                } else {
                    basic.setLittleMerchant("1");
                }
                Log.d("TAG", "qcCode " + qcCode);
                basic.setQr(qcCode);
                String runningNo = "";
                if (merchant != null) {
                    runningNo = merchant.getRunningNo();
                }
                // The merchant task is created now but runs either immediately or from
                // postPicCallBack. That callback first writes the uploaded image names into this
                // same basic object.
                postMerchant = HttpService.getInstance().postMerchants(runningNo, basic);
                merchant.setBasic(basic);
                // The edited merchant is cached before any request runs, so the form contents
                // survive a failed submission and are reloaded by loadViewData.
                getApp().saveCache("newImportMerchant", merchant);
                getApp().saveCache("baseinfo_cityitem", city.getValue());
                // Without a new upload the merchant is posted directly; otherwise the picture
                // upload runs first and its callback triggers the merchant post.
                if (uploadPic == null) {
                    NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(getContext()), postMerchant);
                } else {
                    NetTools.excute(postPicCallBack, new LoadingDialog(getContext()), uploadPic);
                }
            }
        }
    }

    /**
     * 图片上传回调
     */
    private NetTools.CallBack postPicCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            next.setEnabled(true);
            if (taskResult.isTaskResult(uploadPic) && taskResult.isSuccess()) {
                String result = (String) taskResult.getResult();
                JSONObject j = JSON.parseObject(result);
                if (j != null) {
                    JSONObject picresult = j.getJSONObject("result");
                    if (picresult != null) {
                        String uploadFile1 = picresult.getString("uploadFile1");
                        String uploadFile2 = picresult.getString("uploadFile2");
                        String uploadFile3 = picresult.getString("uploadFile3");
                        String uploadFile4 = picresult.getString("uploadFile4");
                        String uploadFile5 = picresult.getString("uploadFile5");
                        String uploadFile6 = picresult.getString("uploadFile6");
                        String uploadFile7 = picresult.getString("uploadFile7");

                        if (!TextUtils.isEmpty(uploadFile1)) {
                            //营业执照
                            basic.setBusLtcImg(uploadFile1);
                        } else {
                            if (!isMerchant) {
                                if (TextUtils.isEmpty(lincencePhotoFilePath) || !lincencePhotoFilePath.startsWith("http")) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("营业执照上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(merchantName, taskResult);
                                    return;
                                }
                            }

                        }

                        if (!TextUtils.isEmpty(uploadFile2)) {
                            //门头照片
                            basic.setDoorHeadImg(uploadFile2);
                        } else {
                            if (TextUtils.isEmpty(shopPhotoFilePath) || !shopPhotoFilePath.startsWith("http")) {
                                taskResult.setStatus(TaskStatus.Failure);
                                taskResult.setError("店铺门头照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, taskResult);
                                return;
                            }
                        }


                        if (!TextUtils.isEmpty(uploadFile3)) {
                            //店内照片
                            basic.setInStoreImg(uploadFile3);
                        } else {
                            if (TextUtils.isEmpty(shopInnerFilePath) || !shopInnerFilePath.startsWith("http")) {
                                taskResult.setStatus(TaskStatus.Failure);
                                taskResult.setError("店内照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, taskResult);
                                return;
                            }
                        }

                        if (!TextUtils.isEmpty(uploadFile4)) {
                            //收银台照片
                            basic.setCashierImg(uploadFile4);
                        } else {
                            if (TextUtils.isEmpty(casherPhotoFilePath) || !casherPhotoFilePath.startsWith("http")) {
                                taskResult.setStatus(TaskStatus.Failure);
                                taskResult.setError("收银台照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, taskResult);
                                return;
                            }
                        }

                        if (!TextUtils.isEmpty(uploadFile5)) {
                            //三联单照片
                            basic.setThreePartsBillImg(uploadFile5);
                        } else {
                            if (TextUtils.isEmpty(threePartsBillImgFilePath) || !threePartsBillImgFilePath.startsWith("http")) {
                                taskResult.setStatus(TaskStatus.Failure);
                                taskResult.setError("三联单照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, taskResult);
                                return;
                            }
                        }

                        if (!TextUtils.isEmpty(uploadFile6)) {
                            //身份证正面照片
                            basic.setIdCardFrontImg(uploadFile6);
                        } else {
                            if (TextUtils.isEmpty(idCardFrontImgPath) || !idCardFrontImgPath.startsWith("http")) {
                                taskResult.setStatus(TaskStatus.Failure);
                                taskResult.setError("身份证正面照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, taskResult);
                            }
                        }

                        if (!TextUtils.isEmpty(uploadFile7)) {
                            //身份证反面照片
                            basic.setIdCardOppositeImg(uploadFile7);
                        } else {
                            if (TextUtils.isEmpty(idCardOppositeImgPath) || !idCardOppositeImgPath.startsWith("http")) {
                                taskResult.setStatus(TaskStatus.Failure);
                                taskResult.setError("身份证反面照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, taskResult);
                            }
                        }
                    }
                    // Runs only when the response parsed as JSON, after every image name has been
                    // copied into basic.
                    NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(getContext()), postMerchant);
                }
            } else {
                RequestFailedHandler.handleFailed(merchantName, taskResult);
            }
            RequestFailedHandler.handleFailed(merchantName, taskResult);
        }
    };
    /**
     * 新增商户回调
     */
    private NetTools.CallBack postMerchantInfoCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            next.setEnabled(true);
            if (taskResult.isTaskResult(uploadPic)) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject j = JSON.parseObject(result);
                    if (j != null) {
                        JSONObject picresult = j.getJSONObject("result");
                        if (picresult != null) {
                            String uploadFile1 = picresult.getString("uploadFile1");
                            String uploadFile2 = picresult.getString("uploadFile2");
                            String uploadFile3 = picresult.getString("uploadFile3");
                            String uploadFile4 = picresult.getString("uploadFile4");
                            String uploadFile5 = picresult.getString("uploadFile5");
                            String uploadFile6 = picresult.getString("uploadFile6");
                            String uploadFile7 = picresult.getString("uploadFile7");

                            if (!TextUtils.isEmpty(uploadFile1)) {
                                //营业执照
                                basic.setBusLtcImg(uploadFile1);
                            } else {
                                if (TextUtils.isEmpty(lincencePhotoFilePath) || !lincencePhotoFilePath.startsWith("http")) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("营业执照上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(merchantName, taskResult);
                                    return;
                                }
                            }

                            if (!TextUtils.isEmpty(uploadFile2)) {
                                //门头照片
                                basic.setDoorHeadImg(uploadFile2);
                            } else {
                                if (TextUtils.isEmpty(shopPhotoFilePath) || !shopPhotoFilePath.startsWith("http")) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("店铺门头照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(merchantName, taskResult);
                                    return;
                                }
                            }


                            if (!TextUtils.isEmpty(uploadFile3)) {
                                //店内照片
                                basic.setInStoreImg(uploadFile3);
                            } else {
                                if (TextUtils.isEmpty(shopInnerFilePath) || !shopInnerFilePath.startsWith("http")) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("店内照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(merchantName, taskResult);
                                    return;
                                }
                            }

                            if (!TextUtils.isEmpty(uploadFile4)) {
                                //收银台照片
                                basic.setCashierImg(uploadFile4);
                            } else {
                                if (TextUtils.isEmpty(casherPhotoFilePath) || !casherPhotoFilePath.startsWith("http")) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("收银台照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(merchantName, taskResult);
                                    return;
                                }
                            }

                            if (!TextUtils.isEmpty(uploadFile5)) {
                                //三联单照片
                                basic.setThreePartsBillImg(uploadFile5);
                            } else {
                                if (TextUtils.isEmpty(threePartsBillImgFilePath) || !threePartsBillImgFilePath.startsWith("http")) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("三联单照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(merchantName, taskResult);
                                    return;
                                }
                            }

                            if (!TextUtils.isEmpty(uploadFile6)) {
                                //身份证正面照片
                                basic.setIdCardFrontImg(uploadFile6);
                            } else {
                                if (TextUtils.isEmpty(idCardFrontImgPath) || !idCardFrontImgPath.startsWith("http")) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("身份证正面照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(merchantName, taskResult);
                                }
                            }

                            if (!TextUtils.isEmpty(uploadFile7)) {
                                //身份证反面照片
                                basic.setIdCardOppositeImg(uploadFile7);
                            } else {
                                if (TextUtils.isEmpty(idCardOppositeImgPath) || !idCardOppositeImgPath.startsWith("http")) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("身份证反面照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(merchantName, taskResult);
                                }
                            }
                        }
                    }
                }
            }
            if (taskResult.isSuccess()) {
                if (taskResult.isTaskResult(postMerchant)) {
                    String result = (String) taskResult.getResult();
                    JSONObject j = JSON.parseObject(result);
                    Log.d("TAG", "jsonObject " + j.toString());
                    // runningNo from the response is stored on the merchant; next() sends it back
                    // with postMerchants on the following submission.
                    String runningNo = j.getString("runningNo");
                    merchant.setRunningNo(runningNo);
                    getApp().saveCache("newImportMerchant", merchant);
                    Session.load().setSettle(merchant).save();
                    nextPage();
                }
            } else {
                // A failed picture-upload result is reported with a generic upload message instead
                // of the task's own error.
                if (taskResult.isTaskResult(uploadPic)) {
                    taskResult.setStatus(TaskStatus.Failure);
                    taskResult.setError("图片上传失败，请稍后重试");
                }
                RequestFailedHandler.handleFailed(merchantName, taskResult);
            }
        }
    };


    /*
        复制图片上传对象
        * */
    private UploadFile newUploadFile(UploadFile uploadFile) {
        UploadFile newUploadFile = new UploadFile();
        if (uploadFile != null) {
            newUploadFile.setFileName(uploadFile.getFileName());
            newUploadFile.setUploadFile(uploadFile.getUploadFile());
            newUploadFile.setMineType(uploadFile.getMineType());
            newUploadFile.setParamKey(uploadFile.getParamKey());
        }
        return newUploadFile;
    }

    /**
     * Copies every entry, compresses each source image into the external cache dir with maximum
     * size 600 and quality 60, then posts all files as multipart fields named "uploadFiles" to a
     * fixed upload endpoint. The progress dialog is dismissed on error and on response.
     */
    private void upLoadPicturesFile(Map<String, UploadFile> uploadFileMap) {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "请稍后", "");
        Set<String> keySet = uploadFileMap.keySet();
        String[] keys = new String[keySet.size()];
        keySet.toArray(keys);
        final List<UploadFile> uploadFileList = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            UploadFile uploadFile = uploadFileMap.get(keys[i]);
            LogUtils.e("uploadMerchantPic doTask " + uploadFile.toString());
            UploadFile forUploadFile = newUploadFile(uploadFile);//图片对象拷贝
            File originFile = forUploadFile.getUploadFile();
            LogUtils.e("originFile " + originFile.length());
            Date date = new Date();
            // The cache file name is the param key, then the current millisecond time, then the
            // original name; "uploadFile2", 1700000000000 and "a.jpg" give
            // "uploadFile21700000000000a.jpg". The timestamp keeps repeated uploads of the same
            // file from colliding.
            File newFile = new File(getActivity().getExternalCacheDir(),
                    forUploadFile.getParamKey() + date.getTime() + originFile.getName());
            try {
                newFile.deleteOnExit();
                // The compressed file replaces the source only when createNewFile succeeds.
                // Otherwise the copy keeps the original file, and it is still added to the list.
                if (newFile.createNewFile()) {
                    int maxSize = 600;
                    int quality = 60;
                    File newUploadFile = BitmapUtils.compress(originFile.getAbsolutePath(), newFile.getAbsolutePath(), maxSize, quality);
                    newUploadFile.length();
                    LogUtils.e("newUploadFile " + newUploadFile.length());
                    forUploadFile.setUploadFile(newUploadFile);
                    forUploadFile.setFileName(newUploadFile.getName());
                }
                uploadFileList.add(forUploadFile);
            } catch (IOException e) {
                Logger.e(e, e.getMessage());
                progressDialog.dismiss();
                new NetError("图片处理失败,请重新选择图片");
            }
        }
        String uploadFileUrl = "http://203.0.113.10:8080/file/uploads?type=1";
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (int i = 0; i < uploadFileList.size(); i++) {
            UploadFile uploadFile = uploadFileList.get(i);
            postFormBuilder.addFile("uploadFiles", uploadFile.getFileName(), uploadFile.getUploadFile());
        }
        postFormBuilder.url(uploadFileUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("upLoadPicturesFile " + e.getMessage());

                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("upLoadPicturesFile response " + response);

                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * Idempotent. It sets the stopped flag, hides the spinner and shows the placeholder when the
     * area is empty. The null checks cover calls made after the views are unbound, such as from
     * the delayed location runnable.
     */
    public void stopLocation() {
        isStopLocation = true;
        if (loadPosition != null && merchantArea != null) {
            loadPosition.setVisibility(View.GONE);
            if (TextUtils.isEmpty(merchantArea.getText())) {
                merchantArea.setText("请选择");
            }
        }
    }

    /**
     * Public setters for the seven image slots, used to hand in the path of a newly chosen image.
     * A path not starting with "http" is uploaded by next() and replaces the saved image name.
     */
    public void setLincencePhotoFilePath(String lincencePhotoFilePath) {
        this.lincencePhotoFilePath = lincencePhotoFilePath;
    }

    public void setShopPhotoFilePath(String shopPhotoFilePath) {
        this.shopPhotoFilePath = shopPhotoFilePath;
    }

    public void setShopInnerFilePath(String shopInnerFilePath) {
        this.shopInnerFilePath = shopInnerFilePath;
    }

    public void setShopCasherCodeFilePath(String casherPhotoFilePath) {
        this.casherPhotoFilePath = casherPhotoFilePath;
    }

    public void setThreePartsBillImgFilePath(String threePartsBillImgFilePath) {
        this.threePartsBillImgFilePath = threePartsBillImgFilePath;
    }

    public void setIdCardFrontImgPath(String idCardFrontImgPath) {
        this.idCardFrontImgPath = idCardFrontImgPath;
    }

    public void setIdCardOppositeImgPath(String idCardOppositeImgPath) {
        this.idCardOppositeImgPath = idCardOppositeImgPath;
    }

    /**
     * Opens the merchant agreement page in AnyPayHtmlActivity, passing only the URL in the bundle.
     */
    @OnClick(R.id.protocol1)
    public void protocol1() {
        String registerAgreementUrl = HttpService.getInstance().getMerchantAgreementUrl();
        Bundle bundle = new Bundle();
        bundle.putString("url", registerAgreementUrl);
        forward(AnyPayHtmlActivity.class, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding here fills every @BindView field and
        // connects the @OnClick handlers before init touches the views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Unbinding runs after the superclass has torn down the view; code that can run later, such as
     * stopLocation and the delayed location check, tests its views for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Last formatted start and end dates; next() reads the label texts rather than these fields.
     */
    private String startTimeStr,
            endTimeStr;

    /**
     * The picker's zero-based month is shifted back, and the dialog's tag picks the label.
     * Example: year 2030, monthOfYear 0, day 5 gives 2030-01-05, which formats as "2030-01-05".
     * Tags other than "StartDate" and "EndDate" leave both labels unchanged.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        DateTime mAlarmTicksTime = DateTime.forDateOnly(year, monthOfYear + 1, dayOfMonth);
        if ("StartDate".equals(view.getTag())) {
            mAlarmTicksTime.format("YYYY-MM-DD");
            startTimeStr = mAlarmTicksTime.format("YYYY-MM-DD");
            tv_select_id_startTime.setText(startTimeStr);
        } else if ("EndDate".equals(view.getTag())) {
            endTimeStr = mAlarmTicksTime.format("YYYY-MM-DD");
            tv_select_Id_endTime.setText(endTimeStr);
        }
    }
}
