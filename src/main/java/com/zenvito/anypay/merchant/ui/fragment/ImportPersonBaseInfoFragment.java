/*
 * Runs the first step of a merchant import flow. It collects the merchant's base details (name,
 * area, address, phones, legal-person name and ID, and licence, shop-front and in-store photos),
 * prefilled from the app cache or session, with the area optionally filled from the device
 * location. init loads the merchant and its Basic, fills the form, and starts a delayed location
 * check. On submit, next() validates the form, copies the inputs into the shared Basic, and builds
 * an upload task for new local photos and a post task for the merchant. When photos are pending,
 * postPicCallBack uploads them first and then starts the post; otherwise the post runs directly,
 * and its callback stores the returned running number and moves to the next page.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.zenvito.anypay.merchant.ui.base.AnyPayHtmlActivity;
import com.zenvito.anypay.merchant.ui.bean.db.City;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.util.AppUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.SelAdapter;
import com.zenvito.anypay.merchant.widget.SelDialog;
import com.zenvito.anypay.merchant.widget.SelItem;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.net.impl.UploadFile;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

@Layout(layoutId = R.layout.fragment_import_person_base_info)
public class ImportPersonBaseInfoFragment extends BaseImportFragment {

    /**
     * Request codes passed to takePhoto/choicePhoto so the returned image can be matched to its
     * slot; the five values 101–105 are distinct, and only the first three are used in this class.
     */
    public static final int LINCENCE_CODE = 101;
    public static final int SHOP_CODE = 102;
    public static final int SHOP_INNER_CODE = 103;
    public static final int SHOP_CASHER_CODE = 104;
    public static final int SHOP_THREEPARTSBILLIMG_CODE=105;
    @BindView(R.id.applyProgress)
    ImageView applyProgress;
    @BindView(R.id.merchantName)
    EditText merchantName;

    @BindView(R.id.merchantAddress)
    EditText merchantAddress;
    @BindView(R.id.merchantArea)
    TextView merchantArea;
    @BindView(R.id.loadPosition)
    ProgressBar loadPosition;
    @BindView(R.id.lincencePhoto)
    ImageButton lincencePhoto;
    @BindView(R.id.linenceLabel)
    TextView linenceLabel;
    @BindView(R.id.shopPhoto)
    ImageButton shopPhoto;
    @BindView(R.id.shopInner)
    ImageButton shopInner;

    @BindView(R.id.tx_select_industry)
    TextView tx_select_industry;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.accManagerPhone)
    EditText accManagerPhone;
    @BindView(R.id.proctl)
    CheckBox proctl;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.errorMsg)
    TextView errorMsg;
    @BindView(R.id.fr_name)
    EditText frName;
    @BindView(R.id.fr_phoneNum)
    EditText frPhoneNum;
    @BindView(R.id.Id_card_head)
    ImageButton Id_card_head;
    @BindView(R.id.Id_card_opposite)
    ImageButton Id_card_opposite;
    @BindView(R.id.protocol1)
    TextView protocol1;
    @BindView(R.id.textView4)
    TextView textView4;

    private boolean isMerchant;
    /**
     * Form data sent to the server; stays null when the loaded merchant has no Basic yet, in which
     * case next() creates it.
     */
    private Basic basic;
    private Merchant merchant;
    private BDLocation bdLocation;
    /**
     * Set by stopLocation; once true, getLocation will not start a new delayed location check.
     */
    private boolean isStopLocation = false;
    /**
     * Marks that one location read has already come back empty, so the next miss ends locating and
     * shows the placeholder.
     */
    private boolean isSecondLocation = false;
    private ProvinceCityPickerDialog branchDialog;
    /**
     * Current area selection, set by the picker, by initImportBaseInfo or by the location result;
     * checkInput requires province and countys to be non-null, and next() sends countys as the
     * city name and code.
     */
    private SelItem province;
    private SelItem city;
    private SelItem countys;
    /**
     * Province/city table used to map names to codes and back; it stays null if the asset cannot
     * be read.
     */
    private JSONArray provCitys;
    /**
     * Each photo path holds either a local file path for a newly chosen image or a loaded URL;
     * next() uploads a path only when it does not start with "http".
     */
    private String lincencePhotoFilePath;
    private String shopPhotoFilePath;
    private String shopInnerFilePath;
    private String casherPhotoFilePath;
    private String threePartsBillImgFilePath;
    /**
     * False when the operator state is "2"; that disables the inputs and makes photo clicks open a
     * viewer instead of the picker.
     */
    private boolean isEditable = true;
    /**
     * Assigned only when at least one photo needs uploading; whether it is null decides which
     * request next() runs first.
     */
    private HttpTask uploadPic;
    private HttpTask postMerchant;

    @Override
    public void init() {
        // Must run before the picker is built, since it sets merchant, basic, provCitys and
        // isEditable, which the rest of the fragment reads.
        loadViewData();
        NewImportActivity activity = (NewImportActivity) getAppActivity();
        isMerchant = activity.isMerchant;
        // The picker callback replaces all three SelItems with the chosen codes and names, but
        // shows only the city and county names in the area field.
        branchDialog = ProvinceCityPickerDialog.newInstance();
        branchDialog.setPickerListener(new PickerCallBack() {
            @Override
            public void onWhellFinish(PickerProvince pickerProvince, PickerCity pickerCity, PickerCountys pickerCountys) {
                province = new SelItem(pickerProvince.getCode(), pickerProvince.getName());
                city = new SelItem(pickerCity.getCode(), pickerCity.getName());
                countys = new SelItem(pickerCountys.getCode(), pickerCountys.getName());
                TextHelper.setText(merchantArea, city.getValue() + countys.getValue());
                // Hands the chosen province, city and county back to the dialog.
                branchDialog.setAddress(pickerProvince, pickerCity, pickerCountys);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: started here and ended in onPause with the same page name.
        MobclickAgent.onPageStart("BasicDataPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BasicDataPage");
    }

    /**
     * Picks the merchant by precedence: a cached "newImportMerchant" wins. Otherwise the session's
     * settle merchant is used, but only when an operator exists with a non-empty state. Otherwise
     * a new Merchant is created. The result is then written back to both cache and session so they
     * hold the same object.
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
        // For example, with operator state "1" the session merchant is chosen first, but a cached
        // merchant from an earlier visit still replaces it here.
        Merchant tempMerchant = getApp().getCache("newImportMerchant", Merchant.class);
        if (tempMerchant != null) {
            merchant = tempMerchant;
        }
        getApp().saveCache("newImportMerchant", merchant);
        session.setSettle(merchant);
        basic = merchant.getBasic();
        // The parsed table is kept in the app cache, so the asset is parsed only when the cache
        // lacks it.
        Object obj = getApp().getCache("provs_citys_1.json");
        if (obj == null) {
            loadCitysData();
        } else {
            provCitys = ((JSONObject) obj).getJSONArray("provCitys");
        }
        // Runs before initImportBaseInfo, so its empty-area check sees the field before saved data
        // fills it in.
        getLocation();
        Log.d("TAG", "operators " + (operators != null ? operators.getState() : null));
        // State "2" is read-only with its own progress image, and "4" shows the failed image. An
        // empty state or "1" shows the first-step image, and any other state leaves the image
        // unchanged.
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
     * Reads the asset as UTF-8 through Okio; try-with-resources closes the stream. On IOException
     * nothing is cached and provCitys stays null, so the next load tries again.
     */
    private void loadCitysData() {
        try (BufferedSource source = Okio.buffer(Okio.source(getContext().getAssets().open("provs_citys_1.json")))) {
            String json = source.readUtf8();
            JSONObject jsonObject = JSON.parseObject(json);
            getApp().saveCache("provs_citys_1.json", jsonObject);
            provCitys = jsonObject.getJSONArray("provCitys");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no saved Basic, only the error banner is hidden and the form stays empty for input or
     * location.
     */
    private void initImportBaseInfo() {
        if (basic == null) {
            errorMsg.setVisibility(View.GONE);
        } else {
            Log.d("TAG", "initImportBaseInfo " + basic.toString());
            // Saved data supplies the area, so the location spinner is hidden and no new location
            // check starts.
            stopLocation();
            TextHelper.setText(merchantName, basic.getName());
            TextHelper.setText(merchantAddress, basic.getBizAddr());
            TextHelper.setText(phoneNum, basic.getContactPhone());
            TextHelper.setText(accManagerPhone, basic.getAccManagerPhone());

            TextHelper.setText(frName, basic.getCorporate());
            TextHelper.setText(frPhoneNum, basic.getCorporateID());
            // A two-element result is read as [0] province name and [1] city name. Any other
            // result falls back to the names stored in Basic, and the SelItem values are then left
            // unset.
            String[] areas = AppUtil.findCityAreaName(provCitys, basic.getProvCode(), basic.getCityCode());
            province = new SelItem();
            province.setKey(basic.getProvCode());
            city = new City();
            city.setKey(basic.getCityCode());
            // The county slot reuses the city code, matching how next() and the location path
            // store the area at city level.
            countys = new SelItem();
            countys.setKey(basic.getCityCode());
            if (areas != null && areas.length == 2) {
                TextHelper.setText(merchantArea, areas[0] + areas[1]);
                province.setValue(areas[0]);
                city.setValue(areas[1]);
                countys.setValue(areas[1]);
            } else {
                TextHelper.setText(merchantArea, basic.getProvName() + basic.getCityName());
            }

            HttpService service = HttpService.getInstance();
            // Zero padding lets the loaded image fill the whole button.
            lincencePhoto.setPadding(0, 0, 0, 0);
            shopPhoto.setPadding(0, 0, 0, 0);
            shopInner.setPadding(0, 0, 0, 0);
            // The paths now hold what getImageLoadUrl returns for the stored images; next()
            // re-uploads a slot only if its path does not start with "http".
            lincencePhotoFilePath = service.getImageLoadUrl(basic.getBusLtcImg());
            shopPhotoFilePath = service.getImageLoadUrl(basic.getDoorHeadImg());
            shopInnerFilePath = service.getImageLoadUrl(basic.getInStoreImg());
            casherPhotoFilePath = service.getImageLoadUrl(basic.getCashierImg());
            threePartsBillImgFilePath=service.getImageLoadUrl(basic.getThreePartsBillImg());
            Glide.with(this).load(lincencePhotoFilePath).fitCenter().crossFade().into(lincencePhoto);
            Glide.with(this).load(shopPhotoFilePath).fitCenter().crossFade().into(shopPhoto);
            Glide.with(this).load(shopInnerFilePath).fitCenter().crossFade().into(shopInner);
            // In read-only mode every text input and the area field stop accepting changes.
            merchantName.setEnabled(isEditable);
            merchantAddress.setEnabled(isEditable);
            phoneNum.setEnabled(isEditable);
            merchantArea.setEnabled(isEditable);
            accManagerPhone.setEnabled(isEditable);
            frName.setEnabled(isEditable);
            frPhoneNum.setEnabled(isEditable);

            // Non-empty audit trail text from the server is shown as the error banner; otherwise
            // the banner is hidden.
            if (!TextUtils.isEmpty(basic.getAuditTrails())){
                errorMsg.setText(basic.getAuditTrails());
                errorMsg.setVisibility(View.VISIBLE);
            } else {
                errorMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts only when the form is editable, locating has not been stopped and the area is empty.
     * It shows the spinner and, after 2500 ms on the main-thread Handler, reads the activity's
     * last location once.
     */
    public void getLocation() {
        if (isEditable && !isStopLocation && TextUtils.isEmpty(merchantArea.getText())) {
            loadPosition.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Bound views are null after ButterKnife unbinds them, so a check firing after
                    // the view is destroyed does nothing.
                    if (merchantAddress != null) {
                        // An address the user has already typed is kept; locating just stops.
                        if (!TextUtils.isEmpty(merchantAddress.getText())) {
                            stopLocation();
                        } else {
                            bdLocation = ((NewImportActivity) getAppActivity()).getLocation();
                            if (bdLocation != null) {
                                stopLocation();
                                // Maps the located province and city names to codes, read as [0]
                                // and [1]; a null result means no match in the table, so the user
                                // is asked to pick the area by hand.
                                String[] areas = AppUtil.findCityAreaCode(provCitys, bdLocation.getProvince(), bdLocation.getCity());
                                if (areas == null) {
                                    showSnackBar(merchantArea, "定位失败,请手动选择归属地");
                                } else {
                                    merchantArea.setText(bdLocation.getProvince() + bdLocation.getCity() + bdLocation.getDistrict());
                                    province = new SelItem();
                                    province.setKey(areas[0]);
                                    province.setValue(bdLocation.getProvince());
                                    city = new SelItem();
                                    city.setKey(areas[1]);
                                    city.setValue(bdLocation.getCity());
                                    countys = new SelItem();
                                    // Location gives no county code, so the county slot takes the
                                    // city code and name, as in initImportBaseInfo.
                                    countys.setKey(areas[1]);
                                    countys.setValue(bdLocation.getCity());

                                    merchantAddress.setText(bdLocation.getAddrStr());
                                }
                            } else {
                                //定位失败
                                if (isSecondLocation) {
                                    // A miss after an earlier miss ends locating and puts the
                                    // placeholder text in the area field.
                                    stopLocation();
                                    merchantArea.setText("请选择");
                                } else {
                                    // The first miss only marks the flag and reads the activity's
                                    // location again into bdLocation; this runnable does not fill
                                    // the form from that read.
                                    isSecondLocation = true;
                                    NewImportActivity activity = (NewImportActivity) getAppActivity();
                                    if (activity != null) {
                                        bdLocation = activity.getLocation();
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
     * In read-only mode, the big-image URL and title go into app cache keys before the viewer
     * opens. Otherwise a two-item dialog is shown, where index 0 takes a photo and any other index
     * picks one from the gallery, both tagged with LINCENCE_CODE.
     */
    @OnClick(R.id.lincencePhoto)
    public void lincencePhoto() {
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
                    }).show();
        }
    }




    /**
     * Same flow as lincencePhoto, for the shop-front image, using SHOP_CODE.
     */
    @OnClick(R.id.shopPhoto)
    public void shopPhoto() {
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
                    }).show();
        }
    }

    /**
     * Same flow as lincencePhoto, for the in-store image, using SHOP_INNER_CODE.
     */
    @OnClick(R.id.shopInner)
    public void shopInner() {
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
                    }).show();
        }
    }

    /**
     * Has no click binding here. In the editable branch, selecting either dialog item only closes
     * the dialog.
     */
    public void threePartsBillImg(){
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
                        }
                    }).show();
        }
    }

    /**
     * Opening the picker stops locating and fills an empty field with the placeholder, so a later
     * getLocation call will not start.
     */
    @OnClick(R.id.merchantArea)
    public void merchantArea() {
        if (isEditable) {
            stopLocation();
            if (TextUtils.isEmpty(merchantArea.getText())) {
                merchantArea.setText("请选择");
            }
            branchDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Builds a city list from the "citys" array, sorted by code as strings (for example "110100"
     * before "120100"). Picking a city stores it and cascades to queryCountys when the item
     * carries its JSON.
     */
    @Deprecated
    private void choseCity(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray citysJson = jsonObject.getJSONArray("citys");
            List<SelItem> cityItems = new ArrayList<SelItem>();
            for (int i = 0; i < citysJson.size(); i++) {
                JSONObject jsonObject1 = citysJson.getJSONObject(i);
                SelItem selItem = new SelItem(jsonObject1.getString("code"), jsonObject1.getString("name"));
                selItem.setJsonObject(jsonObject1);
                cityItems.add(selItem);
            }
            Collections.sort(cityItems, new Comparator<SelItem>() {
                @Override
                public int compare(SelItem lhs, SelItem rhs) {
                    return lhs.getKey().compareTo(rhs.getKey());
                }
            });
            SelAdapter adapter = new SelAdapter(cityItems, "选择商户归属地");
            SelDialog dialog = new SelDialog(getContext(), adapter);
            dialog.setOnItemClickListener(new SelDialog.OnItemClickListener() {
                @Override
                public void onItemClick(SelDialog dialog, int position, SelItem selItem) {
                    dialog.dismiss();
                    city = selItem;
                    if (selItem.getJsonObject() != null) {
                        queryCountys(selItem.getJsonObject());
                    }
                }
            });
            dialog.show();
        }
    }

    @Deprecated
    private void queryCountys(JSONObject jsonObject) {
        JSONArray citysJson = jsonObject.getJSONArray("countys");
        if (citysJson != null) {
            List<SelItem> countysItems = new ArrayList<SelItem>();
            for (int i = 0; i < citysJson.size(); i++) {
                JSONObject jsonObject1 = citysJson.getJSONObject(i);
                SelItem selItem = new SelItem(jsonObject1.getString("code"), jsonObject1.getString("name"));
                selItem.setJsonObject(jsonObject1);
                countysItems.add(selItem);
            }
            Collections.sort(countysItems, new Comparator<SelItem>() {
                @Override
                public int compare(SelItem lhs, SelItem rhs) {
                    return lhs.getKey().compareTo(rhs.getKey());
                }
            });
            SelAdapter adapter = new SelAdapter(countysItems, "选择商户归属地");
            SelDialog dialog = new SelDialog(getContext(), adapter);
            dialog.setOnItemClickListener(new SelDialog.OnItemClickListener() {
                @Override
                public void onItemClick(SelDialog dialog, int position, SelItem selItem) {
                    dialog.dismiss();
                    countys = selItem;
                    TextHelper.setText(merchantArea, city.getValue() + countys.getValue());
                }
            });
            dialog.show();
        }
    }

    /**
     * Checks fields in a fixed order and shows a snackbar on the first failing view, so only one
     * message appears per call. A photo path passes whether it is a local path or a URL. The
     * contact phone must be exactly 11 characters, so a 10-digit number fails; frPhoneNum holds
     * the legal person's ID number.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(merchantName.getText())) {
            showSnackBar(merchantName, "请输入正确的商户名");
        } else if (TextUtils.isEmpty(lincencePhotoFilePath)) {
            showSnackBar(lincencePhoto, "请输入正确的营业执照");
        } else if (TextUtils.isEmpty(shopPhotoFilePath)) {
            showSnackBar(shopPhoto, "请输入正确的店铺门头");
        } else if (TextUtils.isEmpty(shopInnerFilePath)) {
            showSnackBar(shopInner, "请输入正确的店内照片");
        } else if (province == null || countys == null) {
            showSnackBar(merchantArea, "请选择正确的所属区域");
        } else if (TextUtils.isEmpty(merchantAddress.getText())) {
            showSnackBar(merchantAddress, "请输入正确的营业地址");
        } else if (TextUtils.isEmpty(frName.getText())) {
            showSnackBar(frName, "请输入法人姓名");
        } else if (TextUtils.isEmpty(frPhoneNum.getText())) {
            showSnackBar(frPhoneNum, "请输入法人身份证号");
        }else if (TextUtils.isEmpty(phoneNum.getText()) || phoneNum.getText().length() != 11) {
            showSnackBar(phoneNum, "请输入正确的联系电话");
        } else if (!proctl.isChecked()) {
            showSnackBar(proctl, "请勾选协议");
        } else {
            return true;
        }
        return false;
    }


    /**
     * For operator state "2", the form is read-only, so validation and network calls are skipped
     * and the flow goes straight to the next page.
     */
    @OnClick(R.id.next)
    public void next() {
        MobclickAgent.onEvent(getContext(), "BasicDataNext");
        Operators operators = Session.load().getDefaultSettle();
        if (operators != null && "2".equals(operators.getState())) {
            nextPage();
        } else if (checkInput()) {
            if (basic == null) {
                basic = new Basic();
            }
            // Only local paths become upload parts. The keys uploadFile1–3 are the same keys
            // postPicCallBack reads back from the response.
            UploadFile lincenceUploadFile = null;
            if (!TextUtils.isEmpty(lincencePhotoFilePath) && !lincencePhotoFilePath.startsWith("http")) {
                lincenceUploadFile = new UploadFile();
                File file = new File(lincencePhotoFilePath);
                lincenceUploadFile.setParamKey("uploadFile1");
                lincenceUploadFile.setFileName(file.getName());
                lincenceUploadFile.setUploadFile(file);
            }
            UploadFile shopUploadFile = null;
            if (!TextUtils.isEmpty(shopPhotoFilePath) && !shopPhotoFilePath.startsWith("http")) {
                shopUploadFile = new UploadFile();
                File file = new File(shopPhotoFilePath);
                shopUploadFile.setParamKey("uploadFile2");
                shopUploadFile.setFileName(file.getName());
                shopUploadFile.setUploadFile(file);
            }
            UploadFile shopInnerUploadFile = null;
            if (!TextUtils.isEmpty(shopInnerFilePath) && !shopInnerFilePath.startsWith("http")) {
                shopInnerUploadFile = new UploadFile();
                File file = new File(shopInnerFilePath);
                shopInnerUploadFile.setParamKey("uploadFile3");
                shopInnerUploadFile.setFileName(file.getName());
                shopInnerUploadFile.setUploadFile(file);
            }

            // A slot being replaced has its stored image cleared, so Basic holds no stale image;
            // postPicCallBack fills in the new URL.
            List<UploadFile> tempUploadFiles = new ArrayList<>();
            if (lincenceUploadFile != null) {
                basic.setBusLtcImg("");
                tempUploadFiles.add(lincenceUploadFile);
            }
            if (shopUploadFile != null) {
                basic.setDoorHeadImg("");
                tempUploadFiles.add(shopUploadFile);
            }
            if (shopInnerUploadFile != null) {
                basic.setInStoreImg("");
                tempUploadFiles.add(shopInnerUploadFile);
            }
            // The array is sized to the list and filled by toArray. For example, if only the shop
            // photo is new, it holds one part keyed uploadFile2.
            UploadFile[] uploadFiles = new UploadFile[tempUploadFiles.size()];
            if (lincenceUploadFile != null || shopUploadFile != null || shopInnerUploadFile != null) {
                uploadPic = HttpService.getInstance().uploadMerchantPic(getContext(), tempUploadFiles.toArray(uploadFiles));
            }
            if (basic == null) {
                basic = new Basic();
            }
            if (!TextUtils.isEmpty(merchantName.getText())) {
                basic.setName(merchantName.getText().toString());
            }
            // checkInput has already ensured province and countys are non-null; empty keys or
            // values leave the stored Basic fields unchanged.
            if (!TextUtils.isEmpty(province.getValue())) {
                basic.setProvName(province.getValue());
            }
            if (!TextUtils.isEmpty(province.getKey())) {
                basic.setProvCode(province.getKey());
            }
            // The county slot is sent as the city name and code.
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
            if (!TextUtils.isEmpty(frName.getText())) {
                basic.setCorporate(frName.getText().toString());
            }
            if (!TextUtils.isEmpty(frPhoneNum.getText())) {
                basic.setCorporateID(frPhoneNum.getText().toString());
            }
            // The merchant type is always sent as "0" from this form.
            basic.setMerchantType("0");
            // An empty running number is sent when there is no merchant. Once a post succeeds, the
            // stored running number is reused on later submits.
            String runingNo = "";
            if (merchant != null) {
                runingNo = merchant.getRunningNo();
            }
            // postPicCallBack writes the uploaded URLs into this same basic object before this
            // task is run.
            postMerchant = HttpService.getInstance().postMerchants(runingNo,basic);
            merchant.setBasic(basic);
            //缓存商户
            getApp().saveCache("newImportMerchant", merchant);
            // Stores the city display name under its own cache key, next to the cached merchant.
            getApp().saveCache("baseinfo_cityitem", city.getValue());
            // Disabled to block a double submit; each callback re-enables it first.
            next.setEnabled(false);
            if (uploadPic == null) {
                NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(getContext()), postMerchant);
            } else {
                NetTools.excute(postPicCallBack, new LoadingDialog(getContext()), uploadPic);
            }
        }
    }

    /**
     * Handles the upload result. For each of uploadFile1–3, a returned URL goes into Basic. A
     * missing key is an error only if that slot's path was local (not "http"), which stops the
     * flow before the post. For example, an existing "http" licence URL with no uploadFile1
     * passes. If the response has no "result", the post starts without checks; if the body does
     * not parse to an object, nothing further runs.
     */
    private NetTools.CallBack postPicCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult result) {
            next.setEnabled(true);
            if (result.isTaskResult(uploadPic) && result.isSuccess()) {
                String resultStr = (String) result.getResult();
                JSONObject jsonObject = JSON.parseObject(resultStr);
                if (jsonObject != null) {
                    JSONObject resultJson = jsonObject.getJSONObject("result");
                    if (resultJson != null) {
                        String lincenceUrl = resultJson.getString("uploadFile1");
                        String shopPhotoUrl = resultJson.getString("uploadFile2");
                        String shopInnerUrl = resultJson.getString("uploadFile3");
                        if (!TextUtils.isEmpty(lincenceUrl)) {
                            basic.setBusLtcImg(lincenceUrl);
                        } else {
                            if (TextUtils.isEmpty(lincencePhotoFilePath) || !lincencePhotoFilePath.startsWith("http")) {
                                result.setStatus(TaskStatus.Failure);
                                result.setError("营业执照上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, result);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(shopPhotoUrl)) {
                            basic.setDoorHeadImg(shopPhotoUrl);
                        } else {
                            if (TextUtils.isEmpty(shopPhotoFilePath) || !shopPhotoFilePath.startsWith("http")) {
                                result.setStatus(TaskStatus.Failure);
                                result.setError("店铺门头照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, result);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(shopInnerUrl)) {
                            basic.setInStoreImg(shopInnerUrl);
                        } else {
                            if (TextUtils.isEmpty(shopInnerFilePath) || !shopInnerFilePath.startsWith("http")) {
                                result.setStatus(TaskStatus.Failure);
                                result.setError("店内照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, result);
                                return;
                            }
                        }
                    }
                    //发起下一个请求
                    NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(getContext()), postMerchant);
                }
            } else {
                RequestFailedHandler.handleFailed(merchantName, result);
            }
        }
    };

    /**
     * Handles the post result. The first block applies only to a result from uploadPic and checks
     * five keys, including cashier (uploadFile4) and three-part bill (uploadFile5), with the same
     * local-versus-"http" rule as postPicCallBack.
     */
    private NetTools.CallBack postMerchantInfoCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult result) {
            next.setEnabled(true);
            if (result.isTaskResult(uploadPic) && result.isSuccess()) {
                String resultStr = (String) result.getResult();
                JSONObject jsonObject = JSON.parseObject(resultStr);
                if (jsonObject != null) {
                    JSONObject resultJson = jsonObject.getJSONObject("result");
                    if (resultJson != null) {
                        String lincenceUrl = resultJson.getString("uploadFile1");
                        String shopPhotoUrl = resultJson.getString("uploadFile2");
                        String shopInnerUrl = resultJson.getString("uploadFile3");
                        String shopCashierUrl = resultJson.getString("uploadFile4");
                        String threePartsBillUrl = resultJson.getString("uploadFile5");
                        if (!TextUtils.isEmpty(lincenceUrl)) {
                            basic.setBusLtcImg(lincenceUrl);
                        } else {
                            if (TextUtils.isEmpty(lincencePhotoFilePath) || !lincencePhotoFilePath.startsWith("http")) {
                                result.setStatus(TaskStatus.Failure);
                                result.setError("营业执照上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, result);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(shopPhotoUrl)) {
                            basic.setDoorHeadImg(shopPhotoUrl);
                        } else {
                            if (TextUtils.isEmpty(shopPhotoFilePath) || !shopPhotoFilePath.startsWith("http")) {
                                result.setStatus(TaskStatus.Failure);
                                result.setError("店铺门头照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, result);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(shopInnerUrl)) {
                            basic.setInStoreImg(shopInnerUrl);
                        } else {
                            if (TextUtils.isEmpty(shopInnerFilePath) || !shopInnerFilePath.startsWith("http")) {
                                result.setStatus(TaskStatus.Failure);
                                result.setError("店内照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, result);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(shopCashierUrl)) {
                            basic.setCashierImg(shopCashierUrl);
                        } else {
                            // An empty cashier path counts as local, so a missing uploadFile4
                            // fails here unless the path was filled with an "http" value.
                            if (TextUtils.isEmpty(casherPhotoFilePath) || !casherPhotoFilePath.startsWith("http")) {
                                result.setStatus(TaskStatus.Failure);
                                result.setError("收银台照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, result);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(threePartsBillUrl)) {
                            basic.setThreePartsBillImg(threePartsBillUrl);
                        } else {
                            if (TextUtils.isEmpty(threePartsBillImgFilePath) || !threePartsBillImgFilePath.startsWith("http")) {
                                result.setStatus(TaskStatus.Failure);
                                result.setError("三联单照片上传失败，请稍后重试");
                                RequestFailedHandler.handleFailed(merchantName, result);
                                return;
                            }
                        }
                    }
                }
            }
            // After a successful post, only a result from postMerchant is acted on; a failure from
            // uploadPic gets a generic upload message instead of its own.
            if (result.isSuccess()) {
                if (result.isTaskResult(postMerchant)) {
                    String resultStr = (String) result.getResult();
                    JSONObject jsonObject = JSON.parseObject(resultStr);
                    Log.d("TAG", "jsonObject " + jsonObject.toString());
                    // The returned running number is kept on the merchant so the next submit sends
                    // it to postMerchants.
                    String runningNo = jsonObject.getString("runningNo");
                    merchant.setRunningNo(runningNo);
                    getApp().saveCache("newImportMerchant", merchant);
                    // The merchant is saved to the cache and the session before navigating, so the
                    // following steps and a later reload see the same running number.
                    Session.load().setSettle(merchant).save();
                    //跳转到下个界面
                    nextPage();
                }
            } else {
                if (result.isTaskResult(uploadPic)) {
                    result.setStatus(TaskStatus.Failure);
                    result.setError("图片上传失败，请稍后重试");
                }
                RequestFailedHandler.handleFailed(merchantName, result);
            }
        }
    };


    /**
     * The flag is set even when the views are already unbound. The placeholder makes the area
     * non-empty, which also keeps getLocation from starting again.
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
     * Stores a chosen licence photo path; checkInput and next() read it.
     */
    public void setLincencePhotoFilePath(String lincencePhotoFilePath) {
        this.lincencePhotoFilePath = lincencePhotoFilePath;
    }

    /**
     * Stores a chosen shop-front photo path; checkInput and next() read it.
     */
    public void setShopPhotoFilePath(String shopPhotoFilePath) {
        this.shopPhotoFilePath = shopPhotoFilePath;
    }

    /**
     * Stores a chosen in-store photo path; checkInput and next() read it.
     */
    public void setShopInnerFilePath(String shopInnerFilePath) {
        this.shopInnerFilePath = shopInnerFilePath;
    }
    /**
     * Stores the cashier photo path that postMerchantInfoCallBack checks when uploadFile4 is
     * missing.
     */
    public void setShopCasherCodeFilePath(String casherPhotoFilePath) {
        this.casherPhotoFilePath=casherPhotoFilePath;
    }
    /**
     * Stores the three-part bill path that postMerchantInfoCallBack checks when uploadFile5 is
     * missing.
     */
    public void setThreePartsBillImgFilePath(String threePartsBillImgFilePath) {
        this.threePartsBillImgFilePath=threePartsBillImgFilePath;
    }

    /**
     * Opens the merchant agreement in the HTML activity, passing its URL under the "url" bundle
     * key.
     */
    @OnClick(R.id.protocol1)
    public void protocol1() {
        String  url = HttpService.getInstance().getMerchantAgreementUrl();
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        forward(AnyPayHtmlActivity.class,bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding sets the bound fields to null, which is why the delayed location check and
     * stopLocation test views for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

}
