/*
 * Collects a merchant's basic onboarding data and submits it in two network steps: names, area,
 * address, contact and legal-representative details, industry, ID-card validity dates and up to
 * seven photos. On init, loadViewData restores the merchant from the app cache or the session,
 * fills the form from its Basic record, and may start a delayed location lookup that fills in the
 * area, while queryMerchantCategory fetches the industry list. Each photo button records a static
 * slot number and target view, opens the camera, and registers callbacks that compress the chosen
 * image into an UploadFile for that slot. next validates with checkInput, then builds the
 * photo-upload and merchant-post tasks. When new photos exist it runs the upload first, and
 * postPicCallBack copies the returned file codes into basic before starting the merchant post; the
 * post's callback stores the runningNo and moves the host activity to its next page.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayHtmlActivity;
import com.zenvito.anypay.merchant.ui.bean.db.City;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.util.AppUtil;
import com.zenvito.anypay.merchant.util.GlideUtils;
import com.zenvito.anypay.merchant.util.PhotoFileUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.anypay.merchant.util.callback.CallbackManager;
import com.zenvito.anypay.merchant.util.callback.CallbackType;
import com.zenvito.anypay.merchant.util.callback.IGlobalCallback;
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
import com.zenvito.component.utils.ImageUtils;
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
 * 上传商户资料
 */
@Layout(layoutId = R.layout.fragment_import_base_info)
public class importbaseFragment extends PermissionCheckerDelegate implements DatePickerDialog.OnDateSetListener {

    public static final int LINCENCE_CODE = 101;
    public static final int SHOP_CODE = 102;
    public static final int SHOP_INNER_CODE = 103;
    public static final int SHOP_CASHER_CODE = 104;
    public static final int SHOP_THREEPARTSBILLIMG_CODE = 105;
    public static final int ID_HEAD_CODE = 106;
    public static final int ID_OPPOSITE_CODE = 107;
    /**
     * Slot of the photo being taken, 1 to 7, set by the most recent photo click. It is static, so
     * every instance of this fragment shares it.
     */
    private static int status = 1;
    @BindView(R.id.merchantName)
    EditText merchantName;
    @BindView(R.id.shortName)
    EditText shortName;
    @BindView(R.id.taxRegId)
    EditText taxRegId;
    @BindView(R.id.orgId)
    EditText orgId;
    @BindView(R.id.merchantArea)
    TextView merchantArea;
    @BindView(R.id.merchantAddress)
    EditText merchantAddress;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.accManagerPhone)
    EditText accManagerPhone;
    @BindView(R.id.fr_name)
    EditText frName;
    @BindView(R.id.fr_phoneNum)
    EditText frPhoneNum;
    @BindView(R.id.yy_num)
    EditText yyNum;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.protocol1)
    TextView protocol1;
    @BindView(R.id.proctl)
    CheckBox proctl;
    @BindView(R.id.lincencePhoto)
    ImageButton lincencePhoto;
    @BindView(R.id.shopPhoto)
    ImageButton shopPhoto;
    @BindView(R.id.casherPhoto)
    ImageButton casherPhoto;
    @BindView(R.id.shopInner)
    ImageButton shopInner;
    @BindView(R.id.threePartsBillImg)
    ImageButton threePartsBillImg;
    @BindView(R.id.applyProgress)
    ImageView applyProgress;
    @BindView(R.id.loadPosition)
    ProgressBar loadPosition;
    @BindView(R.id.errorMsg)
    TextView errorMsg;
    //    所属地区手动选择
    @BindView(R.id.merchantAreaLayout)
    FrameLayout merchantAreaLayout;

    /**
     * Copied from the host activity in init. When true, the license photo and license number are
     * not required, and next sends littleMerchant "1" with an empty license image code.
     */
    private boolean isMerchant;
    @BindView(R.id.linenceLabel)
    TextView linenceLabel;
    @BindView(R.id.newimport_cash_layout)
    LinearLayout newimportCashLayout;
    @BindView(R.id.newimport_three_list_layout)
    LinearLayout newimportThreeListLayout;

    /**
     * Last location fix read from the host activity by the delayed lookup in getLocation.
     */
    private BDLocation bdLocation;
    /**
     * Province and city tree, taken from the app cache or the bundled asset. AppUtil uses it to
     * map between area names and codes.
     */
    private JSONArray provCitys;
    /**
     * Merchant record shared with the app cache under "newImportMerchant" and with the session.
     * basic is its Basic part and stays null until next creates one.
     */
    private Merchant merchant;
    private Basic basic;
    /**
     * Stays null when no new photo was added, and next then posts the merchant data directly.
     * postMerchant is rebuilt on every submit.
     */
    private HttpTask uploadPic;
    private HttpTask postMerchant;
    @BindView(R.id.Id_card_head)
    ImageButton Id_card_head;
    @BindView(R.id.Id_card_opposite)
    ImageButton Id_card_opposite;
    @BindView(R.id.tv_select_id_start_time)
    TextView tv_select_id_startTime;
    @BindView(R.id.tv_select_id_end_time)
    TextView tv_select_Id_endTime;
    @BindView(R.id.select_idcard_date)
    MenuItemView selectIdCarddate;
    @BindView(R.id.tx_select_industry)
    TextView tx_select_industry;
    @BindView(R.id.base_cb_agree)
    CheckBox baseCbAgree;

    @BindView(R.id.textView4)
    TextView textView4;

    /**
     * Dates formatted by onDateSet in the "YYYY-MM-DD" pattern before they are shown in the start
     * and end fields.
     */
    private String startTimeStr;
    private String endTimeStr;
    /**
     * Three-level province, city and county picker, created once in init and reopened from
     * merchantArea().
     */
    private ProvinceCityPickerDialog branchDialog;


    /**
     * Selected area. next writes the province name and code from province, and the city name and
     * code from countys, not from city.
     */
    private SelItem province;
    private SelItem city;
    private SelItem countys;
    /**
     * Once isStopLocation is true, getLocation schedules no lookup. isSecondLocation marks that
     * one lookup has already returned no location.
     */
    private boolean isStopLocation = false;
    private boolean isSecondLocation = false;
    /**
     * Set to false when the operator state is "2". The form fields are then disabled, the area
     * picker and the location lookup are skipped, and next goes straight to the next page.
     */
    private boolean isEditable = true;

    /**
     * Each photo slot has a pair of fields. The UploadFile holds a new local image waiting for
     * upload. The path holds either a server URL built from a stored code or a local file path,
     * and next re-uploads only paths that do not start with "http".
     */
    private UploadFile licencePhotoFile;
    private String lincencePhotoFilePath;
    private UploadFile shopPhotoFile;
    private String shopPhotoFilePath;
    private UploadFile shopInnerFile;
    private String shopInnerFilePath;
    private UploadFile casherPhotoFile;
    private String casherPhotoFilePath;
    private UploadFile threePartsBillImgFile;
    private String threePartsBillImgFilePath;     //非必填字段
    private UploadFile idCardFrontImgFile;
    private String idCardFrontImgPath;     //必填字段
    private UploadFile idCardOppositeFile;
    private String idCardOppositeImgPath; //必填字段


    /**
     * Directory under the public pictures folder where upload() writes compressed images.
     */
    private static String download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/download";

    /**
     * View that receives the preview of the next captured or picked image. It is static and is
     * overwritten by each photo click.
     */
    private static ImageButton default_image;

    /**
     * Static list that upload() appends every compressed file to. next builds a separate local
     * list with the same name, which hides this field inside that method.
     */
    private static List<UploadFile> tempUploadFiles = new ArrayList<>();

    /**
     * Runs when the photo-upload task finishes. On success it copies the server's file codes into
     * basic and then starts the merchant post.
     */
    private NetTools.CallBack postPicCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            // The button is re-enabled on every completion, whether the upload succeeded or
            // failed.
            next.setEnabled(true);
            if (taskResult.isTaskResult(uploadPic)) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject != null) {
                        // The "result" object maps the keys uploadFile1 to uploadFile7 to server
                        // file codes. Only non-empty codes overwrite basic, so slots that were not
                        // uploaded keep their earlier codes.
                        JSONObject fileCode = jsonObject.getJSONObject("result");
                        if (fileCode != null) {
                            String file1 = fileCode.getString("uploadFile1");
                            String file2 = fileCode.getString("uploadFile2");
                            String file3 = fileCode.getString("uploadFile3");
                            String file4 = fileCode.getString("uploadFile4");
                            String file5 = fileCode.getString("uploadFile5");
                            String file6 = fileCode.getString("uploadFile6");
                            String file7 = fileCode.getString("uploadFile7");
                            if (!TextUtils.isEmpty(file1)) {
                                basic.setBusLtcImg(file1);
                            }
                            if (!TextUtils.isEmpty(file2)) {
                                basic.setDoorHeadImg(file2);
                            }
                            if (!TextUtils.isEmpty(file3)) {
                                basic.setInStoreImg(file3);
                            }
                            if (!TextUtils.isEmpty(file4)) {
                                basic.setCashierImg(file4);
                            }
                            if (!TextUtils.isEmpty(file5)) {
                                basic.setThreePartsBillImg(file5);
                            }
                            if (!TextUtils.isEmpty(file6)) {
                                basic.setIdCardFrontImg(file6);
                            }
                            if (!TextUtils.isEmpty(file7)) {
                                basic.setIdCardOppositeImg(file7);
                            }

                            // Starts the merchant post only after the photo codes are written into
                            // basic, the object already passed to postMerchants in next.
                            NetTools.excute(postMerchantInfoCallBack,
                                    new LoadingDialog(getContext()),
                                    postMerchant);
                        } else {
                            // A response without a "result" object is reported through the shared
                            // failure handler, with merchantName as the anchor view.
                            RequestFailedHandler.handleFailed(merchantName, taskResult);
                        }

                        RequestFailedHandler.handleFailed(merchantName, taskResult);

                    }
                }
            }

        }
    };
    /**
     * Handles completion of either task. A result from uploadPic has its codes copied into basic
     * again; a successful postMerchant result stores the runningNo and advances the page.
     */
    private NetTools.CallBack postMerchantInfoCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            next.setEnabled(true);
            if (taskResult.isTaskResult(uploadPic)) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject != null) {
                        JSONObject fileCode = jsonObject.getJSONObject("result");
                        if (fileCode != null) {
                            String file1 = fileCode.getString("uploadFile1");
                            String file2 = fileCode.getString("uploadFile2");
                            String file3 = fileCode.getString("uploadFile3");
                            String file4 = fileCode.getString("uploadFile4");
                            String file5 = fileCode.getString("uploadFile5");
                            String file6 = fileCode.getString("uploadFile6");
                            String file7 = fileCode.getString("uploadFile7");
                            if (!TextUtils.isEmpty(file1)) {
                                basic.setBusLtcImg(file1);
                            }
                            if (!TextUtils.isEmpty(file2)) {
                                basic.setDoorHeadImg(file2);
                            }
                            if (!TextUtils.isEmpty(file3)) {
                                basic.setInStoreImg(file3);
                            }
                            if (!TextUtils.isEmpty(file4)) {
                                basic.setCashierImg(file4);
                            }
                            if (!TextUtils.isEmpty(file5)) {
                                basic.setThreePartsBillImg(file5);
                            }
                            if (!TextUtils.isEmpty(file6)) {
                                basic.setIdCardFrontImg(file6);
                            }
                            if (!TextUtils.isEmpty(file7)) {
                                basic.setIdCardOppositeImg(file7);
                            }
                        }
                    }
                }
            }

            if (taskResult.isSuccess()) {
                if (taskResult.isTaskResult(postMerchant)) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    Log.d("TAG", "jsonObject " + jsonObject.toString());
                    // The runningNo is saved on the merchant, in the app cache and in the session.
                    // next passes merchant.getRunningNo() to postMerchants, so a later
                    // resubmission carries it.
                    String runningNo = jsonObject.getString("runningNo");
                    merchant.setRunningNo(runningNo);
                    getApp().saveCache("newImportMerchant", merchant);
                    Session.load().setSettle(merchant).save();
                    nextPage();
                }
            } else {
                // A failed photo upload is marked as failed and given a fixed retry message before
                // it goes to the failure handler.
                if (taskResult.isTaskResult(uploadPic)) {
                    taskResult.setStatus(TaskStatus.Failure);
                    taskResult.setError("图片上传失败，请稍后重试");
                }
                RequestFailedHandler.handleFailed(merchantName, taskResult);
            }

        }
    };

    /**
     * Industry names filled once by queryMerchantCategory and offered by industryType().
     */
    private List<String> industrys = new ArrayList<>();
    /**
     * Click counter for the combined validity row. Odd counts open the start-date picker and even
     * counts open the end-date picker.
     */
    private int selectCount= 1;

    /**
     * loadViewData must run first, because it creates merchant and basic and fills the bound
     * views. initViews sets nowDate, which every date picker reads. The host activity must be a
     * NewImportActivity for the cast to succeed.
     */
    @Override
    public void init() {
        loadViewData();
        initViews();
        NewImportActivity activity = (NewImportActivity) getAppActivity();
        queryMerchantCategory();

        isMerchant = activity.isMerchant;

        Log.d("TAG", "isMerchant " + isMerchant);

        // When the wheel finishes, all three levels are stored as SelItems and the city and county
        // names are shown together. The selection is handed back to the dialog so it reopens on
        // the same place.
        branchDialog = ProvinceCityPickerDialog.newInstance();
        branchDialog.setPickerListener(new PickerCallBack() {
            @Override
            public void onWhellFinish(PickerProvince pickerProvince, PickerCity pickerCity, PickerCountys pickerCountys) {
                province = new SelItem(pickerProvince.getCode(), pickerProvince.getName());
                city = new SelItem(pickerCity.getCode(), pickerCity.getName());
                countys = new SelItem(pickerCountys.getCode(), pickerCountys.getName());

                TextHelper.setText(merchantArea, city.getValue() + countys.getValue());
                branchDialog.setAddress(pickerProvince, pickerCity, pickerCountys);

            }
        });
    }


    /**
     * 所属行业
     */
    private void queryMerchantCategory() {
        // Fetches the industry list.
        HttpService httpService = HttpService.getInstance();
        HttpTask httpTask = httpService.getMerchantCategory();
        NetTools.excute(httpTask, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The "bussinesCategory" field holds a JSON array, and only its first element
                    // is read. That element is a bracketed comma list: for "[A, B]" the brackets
                    // are stripped to "A, B", which splits into "A" and " B" and is trimmed to "A"
                    // and "B".
                    String arr = jsonObject.getString("bussinesCategory");
                    JSONArray jsonArray = JSON.parseArray(arr);
                    String Str;
                    if (jsonArray.size() > 0) {
                        String str = String.valueOf(jsonArray.get(0));
                        str = str.replaceAll("[\\[\\]]", "");
                        String[] ints = str.split(",");
                        // Items are added only while the list is empty, so a repeated query never
                        // duplicates entries.
                        if (industrys.size() <= 0) {
                            for (String i : ints) {
                                Str = i;
                                industrys.add(Str.trim());
                            }
                        }
                    }
                } else {
                    // On failure the error text is shown as a toast, and the industry list stays
                    // empty.
                    ToastUtils.showToast(getActivity(), taskResult.getError());
                }
            }
        });

    }

    /**
     * nowDate is the current date in the device's default time zone. Every date picker opens on
     * it.
     */
    private void initViews() {
        nowDate = DateTime.now(TimeZone.getDefault());
    }

    private DateTime nowDate;

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each visible period is reported as one
        // page view.
        MobclickAgent.onPageStart("BasicDataPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BasicDataPage");
    }


    /**
     * Picks the merchant to edit. A new one is used when there is no default operator or its state
     * is empty; otherwise the session's settle merchant is used. A merchant cached under
     * "newImportMerchant" replaces either choice.
     */
    private void loadViewData() {
        Session session = Session.load();
        Operators operators = session.getDefaultSettle();

        if (operators != null) {
            if (TextUtils.isEmpty(operators.getState())) {
                merchant = new Merchant();
            } else {
                merchant = session.getSettle();
            }
        } else {
            merchant = new Merchant();
        }
        Merchant tempMerchant = getApp().getCache("newImportMerchant", Merchant.class);
        if (tempMerchant != null) {
            merchant = tempMerchant;
        }


        // Writes the chosen merchant back to the cache and the session, so the callbacks and later
        // screens work on the same object.
        getApp().saveCache("newImportMerchant", merchant);
        session.setSettle(merchant);
        basic = merchant.getBasic();

        // City data comes from the cache when present. Otherwise it is read from the asset, which
        // also caches it.
        Object o = getApp().getCache("provs_citys_1.json");
        if (o == null) {
            loadCitysData();
        } else {
            JSONObject jsonObject = (JSONObject) o;
            provCitys = jsonObject.getJSONArray("provCitys");
        }
        // getLocation runs before the form is filled. When basic exists, initImportBaseInfo calls
        // stopLocation, which blocks further scheduling but not a lookup already posted.
        getLocation();

        TextHelper.setText(phoneNum, session.getAccount());

        Log.d("TAG", "operators " + (operators != null ? operators.getState() : null));

        // Only state "2" changes behaviour, by disabling the form. States "4", "1" and empty only
        // choose the progress image.
        if (operators != null) {
            if ("2".equals(operators.getState())) {
                isEditable = false;
                applyProgress.setImageResource(R.drawable.icon_import_04_type);
            } else if ("4".equals(operators.getState())) {
                applyProgress.setImageResource(R.drawable.icon_import_failed);
            } else if (TextUtils.isEmpty(operators.getState()) || "1".equals(operators.getState())) {
                applyProgress.setImageResource(R.drawable.icon_import_01);
            }
        }

        initImportBaseInfo();
    }

    /**
     * 从 assets 读取省市数据并缓存
     */
    private void loadCitysData() {
        // Reads the bundled province and city JSON as UTF-8 and caches the parsed object, so later
        // opens skip the asset read. On an IOException provCitys stays null.
        try {
            BufferedSource bufferedSource = Okio.buffer(Okio.source(getContext().getAssets().open("provs_citys_1.json")));
            String json = bufferedSource.readUtf8();
            bufferedSource.close();
            JSONObject jsonObject = JSON.parseObject(json);
            getApp().saveCache("provs_citys_1.json", jsonObject);
            provCitys = jsonObject.getJSONArray("provCitys");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void initImportBaseInfo() {
        // With no saved basic record, the form stays empty and the audit error text is hidden.
        if (basic == null) {
            errorMsg.setVisibility(View.GONE);
        } else {
            Log.d("TAG", "initImportBaseInfo " + basic.toString());
            stopLocation();

            TextHelper.setText(merchantName, basic.getName());
            TextHelper.setText(shortName, basic.getShortName());
            TextHelper.setText(taxRegId, basic.getTaxRegID());
            TextHelper.setText(orgId, basic.getOrgID());

            TextHelper.setText(merchantAddress, basic.getBizAddr());
            TextHelper.setText(phoneNum, basic.getContactPhone());
            TextHelper.setText(accManagerPhone, basic.getAccManagerPhone());
            TextHelper.setText(frName, basic.getCorporate());
            TextHelper.setText(frPhoneNum, basic.getCorporateID());


            if (selectIdCarddate != null) {

                selectIdCarddate.setLabelText(basic.getValidityOfIdCard());
            }else {
                selectIdCarddate.setLabelText("");
            }

            // Validity is stored as "start|end". For "S|E", indexOf returns 1, so "S" goes to the
            // start field and "E" to the end field. With no "|", or with "|" at index 0, the whole
            // string goes to the end field; "|E" therefore shows as "|E".
            if (!TextUtils.isEmpty(basic.getValidityOfIdCard())){
                String validityOfIdCard = basic.getValidityOfIdCard();
                int indexOf = validityOfIdCard.indexOf("|");
                if (indexOf> 0){
                    String startTime = validityOfIdCard.substring(0, indexOf);
                    String endTime = validityOfIdCard.substring(indexOf + 1, validityOfIdCard.length());
                    tv_select_id_startTime.setText(startTime);
                    tv_select_Id_endTime.setText(endTime);
                }else {
                    tv_select_Id_endTime.setText(validityOfIdCard);
                }
            }

            TextHelper.setText(tx_select_industry,basic.getCategory());



            // 加载归属地
            basic.getLittleMerchant();
            // Area names are looked up from the stored province and city codes. The county item
            // gets the city code and city name, so countys mirrors city.
            String[] areas = AppUtil.findCityAreaName(provCitys, basic.getProvCode(), basic.getCityCode());


            province = new SelItem();
            province.setKey(basic.getProvCode());
            city = new City();
            city.setKey(basic.getCityCode());
            countys = new SelItem();
            countys.setKey(basic.getCityCode());

            // When the lookup does not return exactly two names, the stored province and city
            // names are shown instead. The item values are then left unset.
            if (areas != null && areas.length == 2) {
                TextHelper.setText(merchantArea, areas[0] + areas[1]);
                province.setValue(areas[0]);
                city.setValue(areas[1]);
                countys.setValue(areas[1]);
            } else {
                TextHelper.setText(merchantArea, basic.getProvName() + basic.getCityName());
            }

            HttpService httpService = HttpService.getInstance();
            // Padding is removed so the loaded images fill the buttons.
            lincencePhoto.setPadding(0, 0, 0, 0);
            shopPhoto.setPadding(0, 0, 0, 0);
            shopInner.setPadding(0, 0, 0, 0);
            casherPhoto.setPadding(0, 0, 0, 0);
            threePartsBillImg.setPadding(0, 0, 0, 0);
            // Stored codes become server URLs. Because these start with "http", next treats the
            // photos as already uploaded unless a new UploadFile replaces them. The ID back image
            // uses the large-image URL.
            lincencePhotoFilePath = httpService.getImageLoadUrl(basic.getBusLtcImg());
            shopPhotoFilePath = httpService.getImageLoadUrl(basic.getDoorHeadImg());
            shopInnerFilePath = httpService.getImageLoadUrl(basic.getInStoreImg());
            casherPhotoFilePath = httpService.getImageLoadUrl(basic.getCashierImg());
            idCardFrontImgPath = httpService.getImageLoadUrl(basic.getIdCardFrontImg());
            idCardOppositeImgPath = httpService.getBigImageLoadUrl(basic.getIdCardOppositeImg());
            threePartsBillImgFilePath = httpService.getImageLoadUrl(basic.getThreePartsBillImg());

            // The license number and license photo are filled only for merchants that are not
            // small merchants.
            if (!isMerchant) { //不是小微商户
                TextHelper.setText(yyNum, basic.getBizLicenseID());
                Glide.with(this).load(lincencePhotoFilePath).fitCenter().crossFade().into(lincencePhoto);
            }
            Glide.with(this).load(shopPhotoFilePath).fitCenter().crossFade().into(shopPhoto);
            Glide.with(this).load(shopInnerFilePath).fitCenter().crossFade().into(shopInner);
            Glide.with(this).load(casherPhotoFilePath).fitCenter().crossFade().into(casherPhoto);
            Glide.with(this).load(threePartsBillImgFilePath).fitCenter().crossFade().into(threePartsBillImg);
            GlideUtils.loadImageView(getActivity(), idCardFrontImgPath, Id_card_head);
            GlideUtils.loadImageView(getActivity(), idCardOppositeImgPath, Id_card_opposite);



            // Applies the read-only decision made in loadViewData to every input.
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
            baseCbAgree.setEnabled(isEditable);


            // Audit trail text from the server is shown as the error message. It is hidden when
            // empty.
            if (!TextUtils.isEmpty(basic.getAuditTrails())) {
                errorMsg.setText(basic.getAuditTrails());
                errorMsg.setVisibility(View.VISIBLE);
            } else {
                errorMsg.setVisibility(View.GONE);
            }


        }
    }

    /**
     * 定位
     */
    public void getLocation() {
        // Schedules a lookup only when the form is editable, locating has not been stopped, and no
        // area has been chosen. The loading spinner is shown while it waits 2.5 seconds.
        if ((isEditable) && !isStopLocation && TextUtils.isEmpty(merchantArea.getText())) {
            loadPosition.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable can fire after the views were unbound, which leaves the fields
                    // null. It then does nothing.
                    if (merchantAddress == null) {
                        return;
                    }
                    // If the user has already typed an address, locating stops and the fix is not
                    // applied.
                    if (!TextUtils.isEmpty(merchantAddress.getText())) {
                        stopLocation();
                    } else {
                        bdLocation = ((NewImportActivity) getAppActivity()).getLocation();
                        if (bdLocation != null) {
                            stopLocation();
                            // Location names are mapped to province and city codes. When no codes
                            // are found, the user is asked to pick the area by hand.
                            String[] areas = AppUtil.findCityAreaCode(provCitys, bdLocation.getProvince(), bdLocation.getCity());
                            if (areas == null) {
                                showSnackBar(merchantArea, "定位失败,请手动选择归属地");
                            } else {
                                // The area shows province, city and district. The county item
                                // copies the city code and name, matching what initImportBaseInfo
                                // does.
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
                                merchantAddress.setText(bdLocation.getAddrStr()); //回显所在商户地址
                            }
                        } else if (isSecondLocation) {
                            stopLocation();
                            merchantArea.setText("请选择");
                        } else {
                            // The first missing fix only sets the flag and reads the activity's
                            // location into bdLocation again.
                            isSecondLocation = true;
                            NewImportActivity activity = (NewImportActivity) getAppActivity();
                            if (activity != null) {
                                bdLocation = activity.getLocation();
                            }
                        }
                    }
                }
            }, 2500);
        }
    }

    /**
     * Every photo handler follows the same steps: record the slot number and preview view, set the
     * photo name, open the camera after the permission check, and register result callbacks for
     * that slot.
     */
    @OnClick(R.id.lincencePhoto)
    public void lincencePhoto() {
        status = 1;
        default_image = lincencePhoto;
        PhotoFileUtil.photoName = "lincencePhoto"; //营业执照拍照
        startCameraWithCheck();
        handleUri(status);
    }

    @OnClick(R.id.shopPhoto)
    public void shopPhoto() {
        status = 2;
        default_image = shopPhoto;
        PhotoFileUtil.photoName = "shopPhoto"; //店铺门头照
        startCameraWithCheck();
        handleUri(status);
    }

    @OnClick(R.id.shopInner)
    public void shopInner() {
        status = 3;
        default_image = shopInner;
        PhotoFileUtil.photoName = "shopInner"; //经营场所照片
        startCameraWithCheck();
        handleUri(status);
    }

    @OnClick(R.id.casherPhoto)
    public void casherPhoto() {
        status = 4;
        default_image = casherPhoto;
        PhotoFileUtil.photoName = "casherPhoto"; //收银台场所照片
        startCameraWithCheck();
        handleUri(status);
    }

    @OnClick(R.id.threePartsBillImg)
    public void threePartsBillImg() {
        status = 5;
        default_image = threePartsBillImg;
        PhotoFileUtil.photoName = "threePartsBillImg"; //三联单照片
        startCameraWithCheck();
        handleUri(status);
    }

    @OnClick(R.id.Id_card_head)
    public void cardHead() {
        status = 6;
        default_image = Id_card_head;
        PhotoFileUtil.photoName = "Id_card_head"; //身份证正面照片
        startCameraWithCheck();
        handleUri(status);

    }

    @OnClick(R.id.Id_card_opposite)
    public void cardOpposite() {
        status = 7;
        default_image = Id_card_opposite;
        PhotoFileUtil.photoName = "Id_card_opposite"; //身份证反面照片
        startCameraWithCheck();
        handleUri(status);
    }


    /**
     * 拍照或选图结果回调，处理上传及回显
     */
    private void handleUri(int photo) {

        // Copies the slot into a final local for the callbacks; the parameter hides the static
        // field of the same name.
        final int status = photo;

        // For a camera result, the Uri's path is used as the file path. The image is compressed
        // for upload and then previewed in default_image.
        CallbackManager.getInstance().addCallback(CallbackType.TAKE_PHOTO, new IGlobalCallback() {
            @Override
            public void executeCallback(@Nullable Object args) {
                Uri takePath = (Uri) args;
                upload(status, (takePath.getPath()), PhotoFileUtil.getPhotoName(".jpg"));
                // 图片回显
                ImageUtils.imageViewSetPic(getActivity(), default_image, takePath.getPath());
            }
        });
        // For a gallery pick, the content Uri is resolved to a file path through the "_data"
        // column. A null Uri is ignored.
        CallbackManager.getInstance().addCallback(CallbackType.PICK_PHOTO, new IGlobalCallback() {
            @Override
            public void executeCallback(@Nullable Object args) {
                Uri pickPath = (Uri) args;
                if (pickPath != null) {
                    String[] filePathColumn = {"_data"};
                    Cursor cursor = getActivity().getContentResolver().query(pickPath, filePathColumn, null, null, null);
                    // Only the first row of the query is read.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    upload(status, picturePath, PhotoFileUtil.getPhotoName(".jpg"));
                    ImageUtils.imageViewSetPic(getActivity(), default_image, picturePath);
                }
            }
        });
    }

    /**
     * 图像压缩并记录待上传文件
     */
    private void upload(int status, String originalFilePath, String name) {
        try {
            File newUploadFile = BitmapUtils.compress(originalFilePath, download, 400, 100, name);
            switch (status) {
                case 1:
                    licencePhotoFile = new UploadFile();
                    licencePhotoFile.setFileName(name);
                    licencePhotoFile.setParamKey("uploadFile" + status);
                    licencePhotoFile.setUploadFile(newUploadFile);
                    tempUploadFiles.add(licencePhotoFile);
                    break;
                case 2:
                    shopPhotoFile = new UploadFile();
                    shopPhotoFile.setFileName(name);
                    shopPhotoFile.setParamKey("uploadFile" + status);
                    shopPhotoFile.setUploadFile(newUploadFile);
                    tempUploadFiles.add(shopPhotoFile);
                    break;
                case 3:
                    shopInnerFile = new UploadFile();
                    shopInnerFile.setFileName(name);
                    shopInnerFile.setParamKey("uploadFile" + status);
                    shopInnerFile.setUploadFile(newUploadFile);
                    tempUploadFiles.add(shopInnerFile);
                    break;
                // A cashier photo also fills the bill slot: the same compressed file is recorded
                // as uploadFile5, so both slots upload one image.
                case 4:
                    casherPhotoFile = new UploadFile();
                    casherPhotoFile.setFileName(name);
                    casherPhotoFile.setParamKey("uploadFile" + status);
                    casherPhotoFile.setUploadFile(newUploadFile);

                    threePartsBillImgFile = new UploadFile();
                    threePartsBillImgFile.setFileName(name);
                    threePartsBillImgFile.setParamKey("uploadFile5");
                    threePartsBillImgFile.setUploadFile(newUploadFile);

                    tempUploadFiles.add(casherPhotoFile);
                    tempUploadFiles.add(threePartsBillImgFile);

                    break;
                case 5:
                    threePartsBillImgFile = new UploadFile();
                    threePartsBillImgFile.setFileName(name);
                    threePartsBillImgFile.setParamKey("uploadFile" + status);
                    threePartsBillImgFile.setUploadFile(newUploadFile);
                    tempUploadFiles.add(threePartsBillImgFile);
                    break;
                case 6:
                    idCardFrontImgFile = new UploadFile();
                    idCardFrontImgFile.setFileName(name);
                    idCardFrontImgFile.setParamKey("uploadFile" + status);
                    idCardFrontImgFile.setUploadFile(newUploadFile);
                    tempUploadFiles.add(idCardFrontImgFile);
                    break;
                case 7:
                    idCardOppositeFile = new UploadFile();
                    idCardOppositeFile.setFileName(name);
                    idCardOppositeFile.setParamKey("uploadFile" + status);
                    idCardOppositeFile.setUploadFile(newUploadFile);
                    tempUploadFiles.add(idCardOppositeFile);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 身份证有效期
     */

    @OnClick(R.id.select_idcard_date)
    public void ValidityOfIdCard(){
        // The picker opens on today's date.
        DatePickerDialog timePickerDialog = DatePickerDialog.newInstance(
                this,
                nowDate.getYear(),
                nowDate.getMonth(),
                nowDate.getDay()
        );
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));

        //奇数次点击选择开始时间，偶数次点击选择结束时间
        if (selectCount % 2 != 0) {
            // The dialog tag decides which field onDateSet fills. Starting from 1, the first click
            // opens the start picker and the count becomes 2, and the next click opens the end
            // picker.
            timePickerDialog.show(getActivity().getFragmentManager(), "StartDate");
            selectCount++;
        }else {
            timePickerDialog.show(getActivity().getFragmentManager(), "EndDate");
            selectCount++;
        }
    }

    @OnClick(R.id.tv_select_id_start_time)
    public void selectIdStartTime() {
        // Opens the start-date picker directly. It is tagged "StartDate" so that onDateSet fills
        // the start field.
        DatePickerDialog timePickerDialog = DatePickerDialog.newInstance(
                this,
                nowDate.getYear(),
                nowDate.getMonth(),
                nowDate.getDay()
        );
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        timePickerDialog.show(getActivity().getFragmentManager(), "StartDate");

    }

    @OnClick(R.id.tv_select_id_end_time)
    public void selectIdEndTime() {
        // The end-date picker is built here but shown only when the first option is chosen. The
        // second option writes the fixed long-term text into the end field instead of a date.
        DatePickerDialog timePickerDialog = DatePickerDialog.newInstance(
                this,
                nowDate.getYear(),
                nowDate.getMonth(),
                nowDate.getDay()
        );
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));

        new MaterialDialog.Builder(getContext())
                .title("身份证有效期结束时间")
                .items("普通", "长期")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();

                        switch (which) {
                            case 0://普通
                                timePickerDialog.show(getActivity().getFragmentManager(), "EndDate");
                                break;
                            case 1://长期
                                tv_select_Id_endTime.setText("长期");
                                break;
                        }

                    }
                })
                .show();
    }


    @OnClick(R.id.tx_select_industry)
    public void industryType(){
        // An empty list means the category query has not yet succeeded, so no dialog is opened.
        if (industrys.isEmpty()){
            ToastUtils.showToast(getActivity(),"无行业可选择！");
            return;
        }


        new MaterialDialog.Builder(getContext())
                .title("行业选择")
                .items(industrys)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();

                        // The chosen name is shown in the field. next later copies it into basic's
                        // category.
                        tx_select_industry.setText(industrys.get(which));

                    }
                })
                .show();

    }



    /**
     * 所属归属地选择
     */
    @OnClick(R.id.merchantArea)
    public void merchantArea() {
        // Choosing the area by hand stops the location lookup and fills an empty field with the
        // placeholder before the picker opens. In read-only mode nothing happens.
        if (isEditable) {
            stopLocation();
            if (TextUtils.isEmpty(merchantArea.getText())) {
                merchantArea.setText("请选择");
            }

            branchDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * 选择归属地
     */
    private void choseCity(JSONObject jsonObject) {
        // Builds city items from the "citys" array and sorts them by code as strings, so "110"
        // sorts before "12". Picking one sets city and opens the county list for it.
        if (jsonObject != null) {
            JSONArray citysJson = jsonObject.getJSONArray("citys");
            List<SelItem> cityItems = new ArrayList<>();
            for (int i = 0; i < citysJson.size(); i++) {
                JSONObject provinceJson = citysJson.getJSONObject(i);
                SelItem selItem = new SelItem(provinceJson.getString("code"),provinceJson.getString("name"));
                selItem.setJsonObject(provinceJson);
                cityItems.add(selItem);
            }

            //进行递增排序
            Collections.sort(cityItems, new Comparator<SelItem>() {
                @Override
                public int compare(SelItem lhs, SelItem rhs) {
                    return lhs.getKey().compareTo(rhs.getKey());
                }
            });
            SelAdapter citysAdapter = new SelAdapter(cityItems, "选择商户归属地");
            SelDialog selDialog = new SelDialog(getContext(), citysAdapter);
            selDialog.setOnItemClickListener(new SelDialog.OnItemClickListener() {
                @Override
                public void onItemClick(SelDialog selDialog, int position, SelItem selItem) {
                    selDialog.dismiss();
                    city = selItem;
                    // 选择下一级城市
                    if (selItem.getJsonObject() != null) {
                        queryCountys(selItem.getJsonObject());
                    }
                }
            });
            selDialog.show();
        }
    }

    /**
     * 查询区域
     */
    @Deprecated
    private void queryCountys(JSONObject jsonObject) {
        // With no "countys" array, no dialog is shown.
        JSONArray citysJson = jsonObject.getJSONArray("countys");
        if (citysJson != null) {
            List<SelItem> countysItems = new ArrayList<>();
            for (int i = 0; i < citysJson.size(); i++) {
                JSONObject provinceJson = citysJson.getJSONObject(i);
                SelItem selItem = new SelItem(provinceJson.getString("code"),provinceJson.getString("name"));
                selItem.setJsonObject(provinceJson);
                countysItems.add(selItem);
            }

            //进行递增排序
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
                public void onItemClick(SelDialog selDialog, int position, SelItem selItem) {
                    selDialog.dismiss();
                    countys = selItem;

                    // The area shows the city and county names together.
                    TextHelper.setText(merchantArea, city.getValue() + countys.getValue());
                }
            });
            selDialog.show();
        }
    }

    /**
     * Returns false at the first failed rule and shows a snackbar next to the field concerned. The
     * remaining rules are nested under the license branch.
     */
    private boolean checkInput() {

        if (TextUtils.isEmpty(merchantName.getText())) {
            showSnackBar(merchantName, "请输入正确的商户名");
            return false;
        }

        // With no license photo, non-small merchants fail. Small merchants pass at once and skip
        // every later rule.
        if (TextUtils.isEmpty(lincencePhotoFilePath) && licencePhotoFile == null) {
            if (!isMerchant) {
                showSnackBar(lincencePhoto, "请输入正确的营业执照");
                return false;
            }
        } else {

            if (TextUtils.isEmpty(shortName.getText())) {
                showSnackBar(shopPhoto, "请输入正确的商户简称");
                return false;
            }

            // These photo checks test for null rather than empty. Paths filled by
            // initImportBaseInfo are URLs, so they count as present.
            if (shopPhotoFilePath == null && shopPhotoFile == null) {
                showSnackBar(shopPhoto, "请输入正确的店铺门头");
                return false;
            }

            if (casherPhotoFilePath == null && casherPhotoFile == null) {
                showSnackBar(casherPhoto, "请输入正确的收银台照片");
                return false;
            }

            if (shopInnerFilePath == null && shopInnerFile == null) {
                showSnackBar(shopInner, "请输入正确的经营场所照片");
                return false;
            }

            if (province == null || countys == null) {
                showSnackBar(merchantArea, "请选择正确的所属区域");
                return false;
            }


            if (TextUtils.isEmpty(merchantAddress.getText())) {
                showSnackBar(merchantAddress, "请输入正确的营业地址");
                return false;
            }


            // With no license number, non-small merchants fail. Small merchants return true
            // without the legal-person, phone, agreement, ID-photo, industry and date checks.
            if (TextUtils.isEmpty(yyNum.getText())) {
                if (!isMerchant) {
                    showSnackBar(yyNum, "请输入正确的营业执照号");
                    return false;
                }
            } else {


                if (TextUtils.isEmpty(frName.getText())) {
                    showSnackBar(frName, "请输入法人姓名");
                    return false;
                }

                if (TextUtils.isEmpty(frPhoneNum.getText())) {
                    showSnackBar(frPhoneNum, "请输入法人身份证号");
                    return false;
                }


                // The contact phone must be exactly 11 characters long.
                if (TextUtils.isEmpty(phoneNum.getText()) || phoneNum.getText().length() != 11) {
                    showSnackBar(phoneNum, "请输入正确的联系电话");
                    return false;
                }




                if (!proctl.isChecked()) {
                    showSnackBar(proctl, "请勾选协议");
                    return false;
                }

                if ( !baseCbAgree.isChecked()){
                    showSnackBar(baseCbAgree, "请勾选卡友-特约商户条码支付受理协议");
                    return false;
                }

                if (TextUtils.isEmpty(idCardFrontImgPath) && idCardFrontImgFile == null){
                    showSnackBar(Id_card_head, "请输入正确的身份证正面照片");
                    return false;
                }

                if (TextUtils.isEmpty(idCardOppositeImgPath) && idCardOppositeFile == null){
                    showSnackBar(Id_card_opposite, "请输入正确的身份证反面照片");
                    return false;
                }


                if (TextUtils.isEmpty(tx_select_industry.getText())){
                    showSnackBar(Id_card_head, "请选择行业类型");
                    return false;
                }

                if (TextUtils.isEmpty(tv_select_id_startTime.getText().toString())){
                    showSnackBar(tv_select_id_startTime, "请选择身份证有效期开始时间");
                    return false;
                }
                if (TextUtils.isEmpty(tv_select_Id_endTime.getText().toString())){
                    showSnackBar(tv_select_Id_endTime,"请选择身份证有效期结束时间");
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Operator state "2" moves straight to the next page without submitting. Otherwise valid input
     * is turned into an optional photo upload plus a merchant post.
     */
    @OnClick(R.id.next)
    public void next() {
        MobclickAgent.onEvent(getContext(), "BasicDataNext");
        Operators operators = Session.load().getDefaultSettle();
        if (operators != null && "2".equals(operators.getState())) {
            nextPage();
        } else {
            if (checkInput()) {
                if (basic == null) {
                    basic = new Basic();
                }
                // A local license path, one not starting with "http", is turned into an UploadFile
                // under uploadFile1, and only for non-small merchants. Server URLs are skipped
                // because they are already uploaded.
                if (!isMerchant && !TextUtils.isEmpty(lincencePhotoFilePath) && !lincencePhotoFilePath.startsWith("http")) {
                    licencePhotoFile = new UploadFile();
                    File fileCorod = new File(lincencePhotoFilePath);
                    licencePhotoFile.setParamKey("uploadFile1");
                    licencePhotoFile.setFileName(fileCorod.getName());
                    licencePhotoFile.setUploadFile(fileCorod);
                }

                if (!TextUtils.isEmpty(shopPhotoFilePath) && !shopPhotoFilePath.startsWith("http")) {
                    shopPhotoFile = new UploadFile();
                    File fileCordo = new File(shopPhotoFilePath);
                    shopPhotoFile.setParamKey("uploadFile2");
                    shopPhotoFile.setFileName(fileCordo.getName());
                    shopPhotoFile.setUploadFile(fileCordo);
                }

                if (!TextUtils.isEmpty(shopInnerFilePath) && !shopInnerFilePath.startsWith("http")) {
                    shopInnerFile = new UploadFile();
                    File fileCardo1 = new File(shopInnerFilePath);
                    shopInnerFile.setParamKey("uploadFile3");
                    shopInnerFile.setFileName(fileCardo1.getName());
                    shopInnerFile.setUploadFile(fileCardo1);
                }

                // The bill path is set to the shop-inner path. A local shop-inner image is
                // therefore also sent under uploadFile5, and a URL one means the bill slot is not
                // re-uploaded from its path.
                threePartsBillImgFilePath = shopInnerFilePath;

                if (!TextUtils.isEmpty(casherPhotoFilePath) && !casherPhotoFilePath.startsWith("http")) {
                    casherPhotoFile = new UploadFile();
                    File fileCardo2 = new File(casherPhotoFilePath);
                    casherPhotoFile.setParamKey("uploadFile4");
                    casherPhotoFile.setFileName(fileCardo2.getName());
                    casherPhotoFile.setUploadFile(fileCardo2);
                }

                if (!TextUtils.isEmpty(threePartsBillImgFilePath) && !threePartsBillImgFilePath.startsWith("http")) {
                    threePartsBillImgFile = new UploadFile();
                    File fileCardo3 = new File(threePartsBillImgFilePath);
                    threePartsBillImgFile.setParamKey("uploadFile5");
                    threePartsBillImgFile.setFileName(fileCardo3.getName());
                    threePartsBillImgFile.setUploadFile(fileCardo3);
                }


                if (!TextUtils.isEmpty(idCardFrontImgPath) && !idCardFrontImgPath.startsWith("http")){
                    idCardFrontImgFile = new UploadFile();
                    File fileCardo3 = new File(idCardFrontImgPath);
                    idCardFrontImgFile.setParamKey("uploadFile6");
                    idCardFrontImgFile.setFileName(fileCardo3.getName());
                    idCardFrontImgFile.setUploadFile(fileCardo3);
                }

                if (!TextUtils.isEmpty(idCardOppositeImgPath) && !idCardOppositeImgPath.startsWith("http")){
                    idCardOppositeFile = new UploadFile();
                    File fileCardo3 = new File(idCardOppositeImgPath);
                    idCardOppositeFile.setParamKey("uploadFile7");
                    idCardOppositeFile.setFileName(fileCardo3.getName());
                    idCardOppositeFile.setUploadFile(fileCardo3);
                }



                // Each pending file is added to the upload list and mapped by its key. Its code in
                // basic is cleared, so the code returned by the upload fills the field.
                Map<String, UploadFile> uploadFileMap = new HashMap<>();

                // Local list for this submit only; it hides the static field of the same name.
                List<UploadFile> tempUploadFiles = new ArrayList<>();
                if (licencePhotoFile != null) {
                    basic.setBusLtcImg("");
                    tempUploadFiles.add(licencePhotoFile);
                    uploadFileMap.put(licencePhotoFile.getParamKey(), licencePhotoFile);
                }

                if (shopPhotoFile != null) {
                    basic.setDoorHeadImg("");
                    tempUploadFiles.add(shopPhotoFile);
                    uploadFileMap.put(shopPhotoFile.getParamKey(), shopPhotoFile);
                }

                if (shopInnerFile != null) {
                    basic.setInStoreImg("");
                    tempUploadFiles.add(shopInnerFile);
                    uploadFileMap.put(shopInnerFile.getParamKey(), shopInnerFile);
                }

                if (casherPhotoFile != null) {
                    basic.setCashierImg("");
                    tempUploadFiles.add(casherPhotoFile);
                    uploadFileMap.put(casherPhotoFile.getParamKey(), casherPhotoFile);
                }

                if (threePartsBillImgFile != null) {
                    basic.setThreePartsBillImg("");
                    tempUploadFiles.add(threePartsBillImgFile);
                    uploadFileMap.put(threePartsBillImgFile.getParamKey(), threePartsBillImgFile);
                }

                if (idCardFrontImgFile != null){
                    basic.setIdCardFrontImg("");
                    tempUploadFiles.add(idCardFrontImgFile);
                    uploadFileMap.put(idCardFrontImgFile.getParamKey(),idCardFrontImgFile);
                }

                if (idCardOppositeFile != null){
                    basic.setIdCardOppositeImg("");
                    tempUploadFiles.add(idCardOppositeFile);
                    uploadFileMap.put(idCardOppositeFile.getParamKey(),idCardOppositeFile);
                }

                // Array sized to the list so that toArray fills it exactly.
                UploadFile[] uploadFiles = new UploadFile[tempUploadFiles.size()];

                // The upload task is built only when one of the listed slots has a file. The bill
                // slot is sent only alongside them, and for non-small merchants so are the ID
                // photos.
                if (!isMerchant) {
                    if (licencePhotoFile != null || shopPhotoFile != null || shopInnerFile != null || casherPhotoFile != null) {
                        uploadPic = HttpService.getInstance().uploadMerchantPic(getContext(), tempUploadFiles.toArray(uploadFiles));
                    }
                } else {
                    if (shopPhotoFile != null || shopInnerFile != null || casherPhotoFile != null || idCardFrontImgFile != null || idCardOppositeFile!= null) {
                        uploadPic = HttpService.getInstance().uploadMerchantPic(getContext(), tempUploadFiles.toArray(uploadFiles));
                    }
                }

                // Only non-empty inputs overwrite basic, so an empty field keeps the value already
                // stored there.
                if (basic == null) {
                    basic = new Basic();
                }

                if (!TextUtils.isEmpty(merchantName.getText())) {
                    basic.setName(merchantName.getText().toString());
                }

                if (!TextUtils.isEmpty(shortName.getText())) {
                    basic.setShortName(shortName.getText().toString());
                }

                if (!TextUtils.isEmpty(province.getValue())) {
                    basic.setProvName(province.getValue());
                }

                if (!TextUtils.isEmpty(province.getKey())) {
                    basic.setProvCode(province.getKey());
                }

                // City name and code are taken from countys. After location or code-based restore,
                // countys holds the city's own code and name.
                if (!TextUtils.isEmpty(countys.getValue())) {
                    basic.setCityName(countys.getValue());
                }

                if (!TextUtils.isEmpty(countys.getKey())) {
                    basic.setCityCode(countys.getKey());
                }

                if (!TextUtils.isEmpty(merchantAddress.getText())) {
                    basic.setBizAddr(merchantAddress.getText().toString());
                }


                if (!TextUtils.isEmpty(phoneNum.getText())) {
                    basic.setContactPhone(phoneNum.getText().toString());
                }

                if (!TextUtils.isEmpty(accManagerPhone.getText())) {
                    basic.setAccManagerPhone(accManagerPhone.getText().toString());
                }

                if (!TextUtils.isEmpty(yyNum.getText())) {
                    basic.setBizLicenseID(yyNum.getText().toString());
                }

                if (!TextUtils.isEmpty(frName.getText())) {
                    basic.setCorporate(frName.getText().toString());
                }

                if (!TextUtils.isEmpty(frPhoneNum.getText())) {
                    basic.setCorporateID(frPhoneNum.getText().toString());
                }

                if (!TextUtils.isEmpty(tx_select_industry.getText())){
                    basic.setCategory(tx_select_industry.getText().toString());
                }

                // Validity is joined as start plus "|" plus end. "S" and "E" give "S|E", "S" alone
                // gives "S", and "E" alone gives "|E".
                if (!TextUtils.isEmpty(tv_select_id_startTime.getText().toString()) || !TextUtils.isEmpty(tv_select_Id_endTime.getText().toString())){
                    String starttimes = tv_select_id_startTime.getText().toString();
                    String endtimes = tv_select_Id_endTime.getText().toString();
                    basic.setValidityOfIdCard(""+ (TextUtils.isEmpty(starttimes) ? "" :  starttimes) + (TextUtils.isEmpty(endtimes) ? "" :  "|" + endtimes));
                }


                // The QR code saved in shared preferences under "QCCode" is attached to the
                // record.
                String qcCode = SharedPrefUtil.getInstance().load("QCCode");

                // Small merchants are marked "1" and their license image code is cleared; others
                // are marked "0".
                if (isMerchant) {
                    basic.setLittleMerchant("1");
                    basic.setBusLtcImg("");
                } else {
                    basic.setLittleMerchant("0");
                }
                Log.d("TAG", "qcCode " + qcCode);

                basic.setQr(qcCode);
                String runningNo = "";
                if (merchant != null) {
                    runningNo = merchant.getRunningNo();
                }
                // Builds the post with the current runningNo, or the empty default when merchant
                // is null. The merchant and the chosen city name are cached before sending, so a
                // reopened screen shows what was entered.
                postMerchant = HttpService.getInstance().postMerchants(runningNo, basic);
                merchant.setBasic(basic);
                getApp().saveCache("newImportMerchant", merchant);
                getApp().saveCache("baseinfo_cityitem", city.getValue());
                // Without new photos the merchant post runs at once. Otherwise the upload runs
                // first and its callback chains the post.
                if (uploadPic == null) {
                    NetTools.excute(postMerchantInfoCallBack,
                            new LoadingDialog(getContext()),
                            postMerchant);
                } else {
                    NetTools.excute(postPicCallBack,
                            new LoadingDialog(getContext()),
                            uploadPic);
                }
            }
        }
    }



    /**
     * Copies name, file, MIME type and key into a fresh UploadFile. A null argument yields an
     * empty one.
     */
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
     * Compresses each mapped file into the external cache directory, named by key, timestamp and
     * original name, using the arguments 600 and 60. It then posts them all as one multipart form
     * under "uploadFiles". Both callbacks only log and close the progress dialog.
     */
    private void upLoadPicturesFile(Map<String, UploadFile> uploadFileMap) {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "请稍后", "");

        Set<String> keySet = uploadFileMap.keySet();
        String[] keys = new String[keySet.size()];
        keySet.toArray(keys);

        List<UploadFile> uploadFileList = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            UploadFile uploadFile = uploadFileMap.get(keys[i]);
            LogUtils.e("uploadMerchantPic doTask " + uploadFile.toString());

            // 图片压缩
            UploadFile forUploadFile = newUploadFile(uploadFile);
            File originFile = forUploadFile.getUploadFile();

            LogUtils.e("originFile " + originFile.length());

            Date date = new Date();
            File newFile = new File(getActivity().getExternalCacheDir(), forUploadFile.getParamKey() + date.getTime() + originFile.getName());
            try {
                // Asks for the temporary file to be deleted when the process exits.
                newFile.deleteOnExit();
                // When createNewFile returns false the file already exists. The uncompressed
                // original is then kept in the copy and still uploaded.
                if (newFile.createNewFile()) {
                    File newUploadFile = BitmapUtils.compress(originFile.getAbsolutePath(), newFile.getAbsolutePath(), 600, 60);

                    newUploadFile.length();
                    LogUtils.e("newUploadFile " + newUploadFile.length());
                    forUploadFile.setUploadFile(newUploadFile);
                    forUploadFile.setFileName(newUploadFile.getName());
                }

                uploadFileList.add(forUploadFile);

            } catch (IOException e) {
                // A processing error closes the dialog, but the loop carries on with the remaining
                // files.
                Logger.e(e, e.getMessage());
                progressDialog.dismiss();
                new NetError("图片处理失败,请重新选择图片");
            }

        }

        // 进行上传
        String uploadFileUrl = "http://203.0.113.10:8080/file/uploads?type=1";

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (int i = 0; i < uploadFileList.size(); i++) {
            UploadFile uploadFile = uploadFileList.get(i);
            postFormBuilder.addFile("uploadFiles", uploadFile.getFileName(), uploadFile.getUploadFile());
        }

        postFormBuilder
                .url(uploadFileUrl)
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
     * 停止定位
     */
    public void stopLocation() {
        // The flag is set even if the views are gone. Filling an empty area with the placeholder
        // makes it non-empty, so getLocation will not schedule again.
        isStopLocation = true;
        if (loadPosition != null && merchantArea != null) {
            loadPosition.setVisibility(View.GONE);
            if (TextUtils.isEmpty(merchantArea.getText())) {
                merchantArea.setText("请选择");
            }

        }
    }

    /**
     * Opens the merchant agreement in the in-app HTML screen, passing its URL under the "url" key.
     */
    @OnClick(R.id.protocol1)
    public void protocol1() {
        HttpService httpService = HttpService.getInstance();
        String registerAgreementUrl = httpService.getMerchantAgreementUrl();
        Bundle bundle = new Bundle();
        bundle.putString("url", registerAgreementUrl);
        forward(AnyPayHtmlActivity.class, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every @BindView field to the root view created by the superclass. Any method that
        // touches the form needs this binding first.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void nextPage() {
        // The host activity must be a NewImportActivity; it decides which page comes next.
        NewImportActivity activity = (NewImportActivity) getActivity();
        activity.newImportNext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, which is why the delayed location runnable checks
        // merchantAddress for null.
        mUnbinder.unbind();

    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The picker's month is zero-based, so 1 is added: a picker value of 0 becomes month 1.
        DateTime dateTime = DateTime.forDateOnly(year, monthOfYear + 1, dayOfMonth);

        // The dialog's tag sends the formatted date to the start or the end field. It is set when
        // the dialog is shown.
        if ("StartDate".equals(view.getTag())) {
            dateTime.format("YYYY-MM-DD");
            startTimeStr = dateTime.format("YYYY-MM-DD");

            tv_select_id_startTime.setText(startTimeStr);
        } else if ("EndDate".equals(view.getTag())) {
            endTimeStr = dateTime.format("YYYY-MM-DD");
            tv_select_Id_endTime.setText(endTimeStr);
        }

    }
}
