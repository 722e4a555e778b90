/*
 * Collects a merchant's settlement bank account and ID photos in one of two layouts, chosen by
 * account type key "0" or "1". init restores the shared Merchant from the app cache and prefills
 * location and account name from its Basic data and any saved Statements. Picker activities hand
 * bank, branch and city choices back through the app cache to onActivityResult, which copies them
 * into statements. next runs checkInput, uploads new photos, saves the merchant and, for type "0",
 * posts the statements; postPicCallback starts that post only after the upload succeeds. bankItem,
 * province, city and bankBranchItem are shared by both layouts.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.BankBranchPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.BankPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;
import com.zenvito.anypay.merchant.ui.activity.merchant.BaseImportFragment;
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.CityPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.model.City;
import com.zenvito.anypay.merchant.ui.bean.common.Bank;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Picture;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.ImagePathUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.AddPhotoView;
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
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * Fragment whose layout comes from the Layout annotation. It acts as the TextWatcher for
 * bankAccount2, while bankAccount gets its own anonymous watcher in init.
 */
@Layout(layoutId = R.layout.fragment_import_person_account_info)
public class ImportAccountPersonFragment extends BaseImportFragment implements
        View.OnFocusChangeListener, TextWatcher {
    /**
     * Views without a suffix belong to the type "0" layout (forPublic) and views ending in 2 to
     * the type "1" layout (forPrivate). bankAddr2 is also filled from Basic in init whatever the
     * saved type is.
     */
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankAddr)
    TextView bankAddr;
    @BindView(R.id.bankBranchName)
    TextView bankBranchName;
    @BindView(R.id.bankName2)
    TextView bankName2;
    @BindView(R.id.bankBranchName2)
    TextView bankBranchName2;
    @BindView(R.id.bankAddr2)
    TextView bankAddr2;
    @BindView(R.id.accountType)
    TextView accountType;
    @BindView(R.id.bankAccount)
    EditText bankAccount;
    @BindView(R.id.bankAccountName)
    EditText bankAccountName;
    @BindView(R.id.bankAccount2)
    EditText bankAccount2;
    @BindView(R.id.bankAccountName2)
    EditText bankAccountName2;
    /**
     * Progress image chosen in init from the default settle operator's state.
     */
    @BindView(R.id.applyProgress)
    ImageView applyProgress;
    /**
     * The first three photo views serve type "0" and the last two serve type "1". Each front/back
     * pair reads and writes the same CrpAboveImg and CrpBelowImg fields in statements.
     */
    @BindView(R.id.lincencePhoto)
    AddPhotoView lincencePhotoView;
    @BindView(R.id.personIDPic)
    AddPhotoView personIDPicView;
    @BindView(R.id.personID2Pic)
    AddPhotoView personID2PicView;
    @BindView(R.id.IDAndBankCard)
    AddPhotoView IDAndBankCardView;
    @BindView(R.id.IDAndBankCard2)
    AddPhotoView IDAndBankCard2View;
    @BindView(R.id.person_tv_entrust)
    TextView personTvEntrust;

    /**
     * Request codes handed to the photo views. They differ from the picker codes 211–216 that the
     * branches in this class's onActivityResult match; photo results are left to
     * super.onActivityResult.
     */
    private static final int LINCENCE_CODE = 201;
    private static final int PERSONID_CODE = 202;
    private static final int PERSONID2_CODE = 203;
    private static final int IDANDBANKCARD_CODE = 204;
    private static final int IDANDBANKCARD2VIEW_CODE = 205;

    @BindView(R.id.forPublic)
    LinearLayout forPublic;
    @BindView(R.id.forPrivate)
    LinearLayout forPrivate;
    @BindView(R.id.nextLayout)
    FrameLayout nextLayout;
    @BindView(R.id.accountTypeLayout)
    LinearLayout accountTypeLayout;

    private static final String BANKNAMES_CACHES = "bankNames_caches";
    private static final String BANKBRANCH_CACHES = "bankBranch_caches";
    //对公
    private static final int REQUESTCODE_CHOOSE_BANKCITY = 211;
    /**
     * Picker request codes: odd values update the type "0" views and even values update the type
     * "1" views. Both sets write into the same statements and selection fields.
     */
    private static final int REQUESTCODE_CHOOSE_BANKNAME = 213;
    private static final int REQUESTCODE_CHOOSE_BANKBRANCH = 215;

    //对私
    private static final int REQUESTCODE_CHOOSE_BANKCITY2 = 212;
    private static final int REQUESTCODE_CHOOSE_BANKNAME2 = 214;
    private static final int REQUESTCODE_CHOOSE_BANKBRANCH2 = 216;

    /**
     * The same instance that init stores under "newImportMerchant" in the app cache, so edits made
     * here change the cached object directly.
     */
    private Merchant merchant;
    /**
     * Settlement data edited by this fragment. It comes from merchant or is created empty in init,
     * picker results write into it, and next copies the form fields into it before saving.
     */
    private Statements statements;

    /**
     * Bank selection: key is the bank code and value the bank name. It is set by the bank picker,
     * by card-number lookup, or from saved statements, and both layouts use it.
     */
    private SelItem bankItem;
    /**
     * Selected branch. It is nulled when the bank or the account number changes. A city change
     * clears only the stored branch fields in statements, and checkInput rejects an empty
     * SubbranchNo in either case.
     */
    private SelItem bankBranchItem;
    private SelItem province;
    private SelItem city;
    /**
     * Selection choices for the account type. Code elsewhere picks entries by index (0 for key
     * "0", 1 for key "1"), so the order must stay as it is.
     */
    private SelItem[] typeItems = {
            new SelItem("0", "对公"),
            new SelItem("1", "对私"),
    };
    /**
     * Starts as type "1"; init or the type dialog may replace it, and checkInput and next branch
     * on its key.
     */
    private SelItem accountTypeItem = typeItems[1];
    private SelAdapter accountTypeAdapter;
    /**
     * Set to false in init when the operator state is "2". Every click handler, every photo view
     * and the enabled state of the text fields check it.
     */
    private boolean isEditable = true;

    @Override
    public void onResume() {
        super.onResume();
        // Start and end page events use the same page name so the analytics library can pair them.
        MobclickAgent.onPageStart("SettlementDataPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettlementDataPage");
    }

    @Override
    public void init() {
        // Reuse the merchant cached by the import flow. When none is cached, create one and cache
        // it so next and the callbacks update the cached object.
        merchant = (Merchant) getApp().getCache("newImportMerchant");
        if (merchant == null){
            merchant = new Merchant();
            getApp().saveCache("newImportMerchant", merchant);
        }
        Basic basic =  merchant.getBasic();

        if(basic != null ){
            // A city name cached under "baseinfo_cityitem" wins over Basic's city name. The
            // province name must also be present before the table lookup runs.
            String tempCityName = (String) getApp().getCache("baseinfo_cityitem");
            if(TextUtils.isEmpty(tempCityName)){
                tempCityName = basic.getCityName();
            }
            Logger.d("tempCityName==>" + tempCityName);
            if(!TextUtils.isEmpty(tempCityName) && !TextUtils.isEmpty(basic.getProvName())){
                // Returns null unless both a province and a city with codes match, so province and
                // city stay null on a partial match. For example, a Basic province "X Province"
                // matches a table entry named "X".
                SelItem[] selItems = findCityOrProvince(basic.getProvName(), tempCityName);
                if(selItems != null) {
                    province = selItems[0];
                    city = selItems[1];
                    TextHelper.setText(bankAddr2, province.getValue() + city.getValue());
                }

                // The account name is prefilled from the merchant name only inside this block,
                // that is, only when both the city and province names are non-empty.
                String merchantName = basic.getName();
                TextHelper.setText(bankAccountName, merchantName);
            }
        }


        // Read after the prefill, so initStatementInfo can overwrite bankAddr2 and province/city
        // with the saved values.
        statements =  merchant.getStatements();
        accountTypeAdapter = new SelAdapter(Arrays.asList(typeItems), "选择帐户类型");
        // Operator state "2" locks the form and hides the next button. "4", and "1" or empty,
        // choose other progress images; any other state keeps the layout's image.
        Operators operators = Session.load().getDefaultSettle();
        if(operators != null){
            if("2".equals(operators.getState())){
                isEditable = false;
                nextLayout.setVisibility(View.GONE);
                applyProgress.setImageResource(R.drawable.icon_import_04_type);
            } else if ("4".equals(operators.getState())) {
                applyProgress.setImageResource(R.drawable.icon_import_failed);
            } else if(TextUtils.isEmpty(operators.getState()) || "1".equals(operators.getState())){
                applyProgress.setImageResource(R.drawable.icon_import_02);
            }
        }
        // isEditable is already final at this point, which initStatementInfo relies on when it
        // enables or disables fields. Without saved statements the form starts in the type "1"
        // layout and records key "1".
        if(statements != null){
            initStatementInfo();
        }else{
            statements = new Statements();
            forPublic.setVisibility(View.GONE);
            forPrivate.setVisibility(View.VISIBLE);
            accountTypeItem = typeItems[1];
            TextHelper.setText(accountType, accountTypeItem.getValue());
            statements.setBankAccType(accountTypeItem.getKey());
            getClickableSpan(personTvEntrust.getText().toString());
        }

        // Each photo view gets its request code and display name, with this fragment as the
        // listener that receives the result.
        lincencePhotoView.setTakePhotoListener(LINCENCE_CODE, this);
        lincencePhotoView.setPhotoName("开户许可证");

        personIDPicView.setTakePhotoListener(PERSONID_CODE, this);
        personIDPicView.setPhotoName("法人身份证正面照片");

        personID2PicView.setTakePhotoListener(PERSONID2_CODE, this);
        personID2PicView.setPhotoName("法人身份证反面照片");

        IDAndBankCardView.setTakePhotoListener(IDANDBANKCARD_CODE, this);
        IDAndBankCardView.setPhotoName("法人身份证＋银行卡正面照片");

        IDAndBankCard2View.setTakePhotoListener(IDANDBANKCARD2VIEW_CODE, this);
        IDAndBankCard2View.setPhotoName("法人身份证＋银行卡反面照片");
        // Both layouts' front views load from CrpAboveImg and both back views from CrpBelowImg,
        // because the two account types store their ID photos in the same statements fields.
        HttpService httpService = HttpService.getInstance();
        lincencePhotoView.setChooseAble(isEditable, httpService.getBigImageLoadUrl(statements.getAccOpeningImg()));
        personIDPicView.setChooseAble(isEditable, httpService.getBigImageLoadUrl(statements.getCrpAboveImg()));
        personID2PicView.setChooseAble(isEditable, httpService.getBigImageLoadUrl(statements.getCrpBelowImg()));
        IDAndBankCardView.setChooseAble(isEditable, httpService.getBigImageLoadUrl(statements.getCrpAboveImg()));
        IDAndBankCard2View.setChooseAble(isEditable, httpService.getBigImageLoadUrl(statements.getCrpBelowImg()));

        // bankAccount2 uses this fragment's own TextWatcher methods. bankAccount gets an anonymous
        // watcher of the same shape that updates the type "0" views instead.
        bankAccount2.addTextChangedListener(this);
        bankAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the account number drops the chosen branch, both in statements and
                // on screen, because the branch depends on the bank, which can change with the
                // number.
                if(!TextUtils.isEmpty(bankBranchName.getText()) && !TextUtils.isEmpty("请选择")){
                    statements.setSubbranchNo("");
                    statements.setSubbranchName("");
                    bankBranchItem = null;
                    bankBranchName.setText("请选择");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lookup runs only when the length is exactly 16 or 19; typing the 16th digit
                // triggers it. A match replaces bankItem and the shown name, even if a bank was
                // picked by hand earlier.
                if(s.length() == 16 ||  s.length() == 19) {
                    Bank bank = getBankName(bankAccount.getText().toString());
                    if(bank != null) {
                        TextHelper.setText(bankName, bank.getName());
                        bankItem = new SelItem(bank.getCode(), bank.getName());
                    }
                }
            }
        });
    }

    /**
     * Wraps the whole text in a single Clickable span, from 0 to its length, whose listener only
     * logs the click. The span is returned and is not attached to any view here.
     */
    private SpannableString getClickableSpan(String text){

        //创建一个 SpannableString对象
        SpannableString spanableInfo = new SpannableString(text);
        //设置点击事件
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("devtag","click");
            }
        };
        spanableInfo.setSpan(new Clickable(clickListener), 0 , spanableInfo.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
    /**
     * ClickableSpan drawn blue and underlined on a white background. It forwards clicks to the
     * listener passed to its constructor; a null listener makes clicks do nothing.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.BLUE);
            ds.setUnderlineText(true); // 设置下划线
            ds.bgColor = Color.WHITE;
        }
        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onClick(v);
            }
        }
    }

    /**
     * Rebuilds the selection items from saved statements, creating each only when its code is
     * non-empty. It then fills the layout that matches BankAccType. A type other than "0" or "1"
     * fills neither layout and leaves visibility unchanged.
     */
    private void initStatementInfo() {
        if(statements != null){
            if(!TextUtils.isEmpty(statements.getBankID())){
                bankItem = new SelItem(statements.getBankID(), statements.getBankName());
            }
            if(!TextUtils.isEmpty(statements.getSubbranchNo())){
                bankBranchItem = new SelItem(statements.getSubbranchNo(), statements.getSubbranchName());
            }
            if(!TextUtils.isEmpty(statements.getProvCode())){
                province = new SelItem(statements.getProvCode(), statements.getProvName());
            }
            if(!TextUtils.isEmpty(statements.getCityCode())){
                city = new SelItem(statements.getCityCode(), statements.getCityName());
            }
            HttpService httpService = HttpService.getInstance();
            if("0".equals(statements.getBankAccType())){
                forPublic.setVisibility(View.VISIBLE);
                forPrivate.setVisibility(View.GONE);
                accountTypeItem = typeItems[0];
                TextHelper.setText(accountType, accountTypeItem.getValue());
                TextHelper.setText(bankAccount, statements.getBankAcc());
                TextHelper.setText(bankName, statements.getBankName());
                TextHelper.setText(bankAccountName, statements.getBankAccName());
                TextHelper.setText(bankBranchName, statements.getSubbranchName());
                // The saved location goes into both address views, so the type "1" layout also
                // shows it if the user later switches type.
                TextHelper.setText(bankAddr, statements.getProvName() + statements.getCityName());
                TextHelper.setText(bankAddr2, statements.getProvName() + statements.getCityName());

                lincencePhotoView.loadPhotoFileUri(httpService.getBigImageLoadUrl(statements.getAccOpeningImg()));

                personIDPicView.loadPhotoFileUri(httpService.getBigImageLoadUrl(statements.getCrpAboveImg()));
                personID2PicView.loadPhotoFileUri(httpService.getBigImageLoadUrl(statements.getCrpBelowImg()));

                // Fields are disabled when the operator state locked the form. The photo views are
                // locked separately through setChooseAble in init.
                bankAccount.setEnabled(isEditable);
                bankName.setEnabled(isEditable);
                bankAccountName.setEnabled(isEditable);
                bankBranchName.setEnabled(isEditable);
                bankAddr.setEnabled(isEditable);
                bankAddr2.setEnabled(isEditable);
            }else if("1".equals(statements.getBankAccType())){
                forPublic.setVisibility(View.GONE);
                forPrivate.setVisibility(View.VISIBLE);
                accountTypeItem = typeItems[1];
                TextHelper.setText(accountType, accountTypeItem.getValue());

                TextHelper.setText(bankAccount2, statements.getBankAcc());
                TextHelper.setText(bankName2, statements.getBankName());
                TextHelper.setText(bankAccountName2, statements.getBankAccName());
                TextHelper.setText(bankBranchName2, statements.getSubbranchName());
                TextHelper.setText(bankAddr2, statements.getProvName() + statements.getCityName());

                IDAndBankCardView.loadPhotoFileUri(httpService.getBigImageLoadUrl(statements.getCrpAboveImg()));
                IDAndBankCard2View.loadPhotoFileUri(httpService.getBigImageLoadUrl(statements.getCrpBelowImg()));

                bankAccount2.setEnabled(isEditable);
                bankName2.setEnabled(isEditable);
                bankAccountName2.setEnabled(isEditable);
                bankBranchName2.setEnabled(isEditable);
                bankAddr2.setEnabled(isEditable);
            }
        }
    }

    /**
     * Opens the account-type dialog. A choice swaps the visible layout and the label text;
     * BankAccType in statements is written only in next. postPicCallback compares this label text,
     * which is kept in step here through setText.
     */
    @OnClick(R.id.accountTypeLayout)
    public void accountTypeLayout(){
        if(isEditable) {
            SelDialog selDialog = new SelDialog(getContext(), accountTypeAdapter);
            selDialog.setOnItemClickListener(new SelDialog.OnItemClickListener() {
                @Override
                public void onItemClick(SelDialog gridDialog, int position, SelItem item) {
                    gridDialog.dismiss();
                    accountTypeItem = item;
                    if("0".equals(item.getKey())){
                        forPublic.setVisibility(View.VISIBLE);
                        forPrivate.setVisibility(View.GONE);
                    }else{
                        forPublic.setVisibility(View.GONE);
                        forPrivate.setVisibility(View.VISIBLE);
                    }
                    accountType.setText(item.getValue());
                }
            });
            selDialog.show();
        }
    }

    /**
     * Bank picker for the type "0" layout. The choice comes back through the app cache and is
     * handled in onActivityResult under the matching code.
     */
    @OnClick(R.id.bankNameLayout)
    public void bankNameLayout(View v){
        if(isEditable) {
            forwardForResult(BankPickerActivity.class, REQUESTCODE_CHOOSE_BANKNAME);
        }
    }

    @OnClick(R.id.bankName2Layout)
    public void bankName2Layout(View v){
        if(isEditable) {
            forwardForResult(BankPickerActivity.class, REQUESTCODE_CHOOSE_BANKNAME2);
        }
    }

    /**
     * City pickers for both layouts. Each picker's result replaces the shared province and city
     * items.
     */
    @OnClick(R.id.bankAddrLayout)
    public void bankAddrLayout(View v){
        if(isEditable) {
            forwardForResult(CityPickerActivity.class, REQUESTCODE_CHOOSE_BANKCITY);
        }
    }

    @OnClick(R.id.bankAddr2Layout)
    public void bankAddr2Layout(View v){
        if(isEditable) {
            forwardForResult(CityPickerActivity.class, REQUESTCODE_CHOOSE_BANKCITY2);
        }
    }

    /**
     * The branch picker needs a bank code and a chosen location, and receives the bank code and
     * name plus the province and city codes in the Bundle. Missing prerequisites show a hint
     * instead.
     */
    @OnClick(R.id.bankBranchLayout)
    public void bankBranchLayout(View v){
        if(isEditable) {
            if (bankItem == null || TextUtils.isEmpty(bankItem.getKey())) {
                showSnackBar(bankBranchName, "请先选择银行名称");
            } else if (province == null || city == null) {
                showSnackBar(bankBranchName, "请先选择开户行所在地");
            } else {
                Bundle b = new Bundle();
                b.putString("bankCode", bankItem.getKey());
                b.putString("bankName", bankItem.getValue());
                b.putString("provinceCode", province.getKey());
                b.putString("cityCode", city.getKey());
                forwardForResult(BankBranchPickerActivity.class, b, REQUESTCODE_CHOOSE_BANKBRANCH);
            }
        }
    }

    /**
     * Same as bankBranchLayout but for the type "1" layout. It tests bankItem's value rather than
     * its key before opening the picker.
     */
    @OnClick(R.id.bankBranchLayout2)
    public void bankBranchLayout2(View v){
        if(isEditable) {
            if (bankItem == null || TextUtils.isEmpty(bankItem.getValue())) {
                showSnackBar(bankBranchName, "请先选择银行名称");
            } else if (province == null || city == null) {
                showSnackBar(bankBranchName, "请先选择开户行所在地");
            } else {
                Bundle b = new Bundle();
                b.putString("bankCode", bankItem.getKey());
                b.putString("bankName", bankItem.getValue());
                b.putString("provinceCode", province.getKey());
                b.putString("cityCode", city.getKey());
                forwardForResult(BankBranchPickerActivity.class, b, REQUESTCODE_CHOOSE_BANKBRANCH2);
            }
        }
    }

    /**
     * Pickers leave their choice in the app cache; getCacheClear reads the object of the given
     * class. resultCode is not consulted: a null read means nothing was chosen, and that branch
     * then changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_CHOOSE_BANKCITY) {
            City cacheCity = getApp().getCacheClear(City.class);
            Logger.d("cacheCity==>%s", cacheCity);
            if (cacheCity != null) {
                // initBankAddrData already cleared the stored branch, so the label is reset to
                // match. It runs before province and city are read because it assigns them.
                initBankAddrData(cacheCity);
                bankBranchName.setText("请选择");
                TextHelper.setText(bankAddr, province.getValue() + city.getValue());
            }
        } else if (requestCode == REQUESTCODE_CHOOSE_BANKCITY2) {
            City cacheCity = getApp().getCacheClear(City.class);
            Logger.d("cacheCity==>%s", cacheCity);
            if (cacheCity != null) {
                initBankAddrData(cacheCity);
                bankBranchName2.setText("请选择");
                TextHelper.setText(bankAddr2, province.getValue() + city.getValue());
            }
        } else if (requestCode == REQUESTCODE_CHOOSE_BANKNAME) {
            BankInfo bankInfo = getApp().getCacheClear(BankInfo.class);
            Logger.d("cacheCity==>%s", bankInfo);

            if (bankInfo != null) {
                // initBankNameData must run first because it assigns bankItem, which the next line
                // reads.
                initBankNameData(bankInfo);
                TextHelper.setText(bankName, bankItem.getValue());
                bankBranchName.setText("请选择");
            }
        } else if (requestCode == REQUESTCODE_CHOOSE_BANKNAME2) {
            BankInfo bankInfo = getApp().getCacheClear(BankInfo.class);
            Logger.d("cacheCity==>%s", bankInfo);

            if (bankInfo != null) {
                initBankNameData(bankInfo);
                TextHelper.setText(bankName2, bankItem.getValue());
                bankBranchName2.setText("请选择");
            }
        } else if (requestCode == REQUESTCODE_CHOOSE_BANKBRANCH) {
            BankInfo bankInfo = getApp().getCacheClear(BankInfo.class);
            Logger.d("cacheCity==>%s", bankInfo);

            if (bankInfo != null) {
                // initBankBranchData assigns bankBranchItem before it is shown.
                initBankBranchData(bankInfo);
                TextHelper.setText(bankBranchName, bankBranchItem.getValue());
            }
        } else if (requestCode == REQUESTCODE_CHOOSE_BANKBRANCH2) {
            BankInfo bankInfo = getApp().getCacheClear(BankInfo.class);
            Logger.d("cacheCity==>%s", bankInfo);

            if (bankInfo != null) {
                initBankBranchData(bankInfo);
                TextHelper.setText(bankBranchName2, bankBranchItem.getValue());
            }
        }
    }

    /**
     * Copies the picked province and city into both the selection items and statements. It clears
     * the stored branch because branch codes depend on the city, but leaves bankBranchItem as it
     * was.
     */
    private void initBankAddrData(City cacheCity) {
        province = new SelItem(cacheCity.getProvCode(), cacheCity.getProvName());
        statements.setProvCode(province.getKey());
        statements.setProvName(province.getValue());

        city = new SelItem(cacheCity.getCityCode(), cacheCity.getCityName());
        statements.setCityCode(city.getKey());
        statements.setCityName(city.getValue());

        statements.setSubbranchNo("");
        statements.setSubbranchName("");
    }

    /**
     * A new bank invalidates any branch, so both the branch item and the stored branch fields are
     * cleared.
     */
    private void initBankNameData(BankInfo bankInfo) {
        bankItem = new SelItem(bankInfo.getCode(), bankInfo.getName());
        bankBranchItem = null;
        statements.setBankID(bankItem.getKey());
        statements.setBankName(bankItem.getValue());
        statements.setSubbranchNo("");
        statements.setSubbranchName("");
    }

    /**
     * Stores the picked branch's code and name; checkInput needs both bankBranchItem and
     * SubbranchNo.
     */
    private void initBankBranchData(BankInfo bankInfo) {
        bankBranchItem = new SelItem(bankInfo.getCode(), bankInfo.getName());
        statements.setSubbranchNo(bankBranchItem.getKey());
        statements.setSubbranchName(bankBranchItem.getValue());
    }

    /**
     * Checks the layout chosen by accountTypeItem and returns false at the first problem, after
     * showing a snackbar near the field at fault. A photo is checked on disk only when its stored
     * code is empty or starts with "http". For example, AccOpeningImg "abc" skips the check, while
     * "" requires an existing local file.
     */
    private boolean checkInput() {
        if("0".equals(accountTypeItem.getKey())){
            String lincenceUrl = statements.getAccOpeningImg();
            if(TextUtils.isEmpty(lincenceUrl) || lincenceUrl.startsWith("http")) {
                String lincencePhoto = Picture.getRealFilePath(getContext(),lincencePhotoView.getPhotoFileUri());
                if ( TextUtils.isEmpty(lincencePhoto) || !new File(lincencePhoto).exists()) {
                    showSnackBar(lincencePhotoView, "请选择正确的开户许可证照片");
                    return false;
                }
            }
            String personIdPicUrl = statements.getCrpAboveImg();
            if(TextUtils.isEmpty(personIdPicUrl) || personIdPicUrl.startsWith("http")) {
                String personIDPic;
                // On API 24 and later the front ID photo path is resolved through ImagePathUtil.
                // The licence and back photos in this layout always use Picture.getRealFilePath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0有一些不同
                    personIDPic = ImagePathUtil.ObtainPath(getContext(),personIDPicView.getPhotoFileUri());
                } else{
                    personIDPic = Picture.getRealFilePath(getContext(),personIDPicView.getPhotoFileUri());
                }

                if ( TextUtils.isEmpty(personIDPic) || !new File(personIDPic).exists()) {
                    showSnackBar(personIDPicView, "请选择正确的法人身份证正面照片");
                    return false;
                }
            }
            String personId2PicUrl = statements.getCrpBelowImg();
            if(TextUtils.isEmpty(personId2PicUrl) || personId2PicUrl.startsWith("http")) {
                String personID2Pic = Picture.getRealFilePath(getContext(),personID2PicView.getPhotoFileUri());
                if ( TextUtils.isEmpty(personID2Pic) || !new File(personID2Pic).exists()) {
                    showSnackBar(personID2PicView, "请选择正确的法人身份证反面照片");
                    return false;
                }
            }

            if (TextUtils.isEmpty(bankAccount.getText())) {
                showSnackBar(bankAccount, "请输入正确的银行账号");
                return false;
            }

            if (bankItem == null) {
                showSnackBar(bankName, "请选择正确的银行名称");
                return false;
            }

            if (province == null || city == null) {
                showSnackBar(bankName, "请选择正确的开户行所在地");
                return false;
            }

            if (TextUtils.isEmpty(bankAccountName.getText())) {
                showSnackBar(bankAccountName, "请输入正确的账户名称");
                return false;
            }

            // Both the item and the stored code are required. After a city change only the code is
            // empty, and this check catches it.
            if(bankBranchItem == null || TextUtils.isEmpty(statements.getSubbranchNo())) {
                showSnackBar(bankBranchName, "请选择正确的银行开户支行");
                return false;
            }
        } else{
            String idandBankUrl = statements.getCrpAboveImg();
            if(TextUtils.isEmpty(idandBankUrl) || idandBankUrl.startsWith("http")) {
                String IDAndBankCardFile ;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0有一些不同
                    IDAndBankCardFile = ImagePathUtil.ObtainPath(getContext(),IDAndBankCardView.getPhotoFileUri());
                } else{
                    IDAndBankCardFile = Picture.getRealFilePath(getContext(),IDAndBankCardView.getPhotoFileUri());
                }

                if ( TextUtils.isEmpty(IDAndBankCardFile) || !new File(IDAndBankCardFile).exists()) {
                    showSnackBar(IDAndBankCardView, "请选择正确的法人身份证＋银行卡正面照片");
                    return false;
                }
            }

            String idandBank2Url = statements.getCrpBelowImg();
            if(TextUtils.isEmpty(idandBank2Url) || idandBank2Url.startsWith("http")) {
                String IDAndBankCard2File;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0有一些不同
                    IDAndBankCard2File = ImagePathUtil.ObtainPath(getContext(),IDAndBankCard2View.getPhotoFileUri());
                } else{
                    IDAndBankCard2File = Picture.getRealFilePath(getContext(),IDAndBankCard2View.getPhotoFileUri());
                }
                if ( TextUtils.isEmpty(IDAndBankCard2File) || !new File(IDAndBankCard2File).exists()) {
                    showSnackBar(IDAndBankCard2View, "请选择正确的法人身份证＋银行卡反面照片");
                    return false;
                }
            }

            if (TextUtils.isEmpty(bankAccount2.getText())) {
                showSnackBar(bankAccount2, "请输入正确的银行账号");
                return false;
            }

            // Type "1" also requires visible bank name text, not only a non-null bankItem.
            if (bankItem == null || TextUtils.isEmpty(bankName2.getText())) {
                showSnackBar(bankName2, "请选择正确的银行名称");
                return false;
            }

            if (province == null || city == null) {
                showSnackBar(bankName2, "请选择正确的开户行所在地");
                return false;
            }

            if (TextUtils.isEmpty(bankAccountName2.getText())) {
                showSnackBar(bankAccountName2, "请输入正确的账户名称");
                return false;
            }

            if(bankBranchItem == null || TextUtils.isEmpty(statements.getSubbranchNo())) {
                showSnackBar(bankBranchName2, "请选择正确的银行开户支行");
                return false;
            }
        }
        return true;
    }

    /**
     * Upload task from the latest next call, reset to null at the start of each call.
     * postPicCallback ignores any result that does not belong to it.
     */
    private HttpTask uploadPhotoTask;
    @OnClick(R.id.next)
    public void next(){
        MobclickAgent.onEvent(getContext(), "SettlementDataNext");
        if(checkInput()){
            uploadPhotoTask = null;
            // Both payment flags are set to "Y" on every submit, whatever the type.
            statements.setAlipayFlg("Y");
            statements.setWxpayFlg("Y");
            if("0".equals(accountTypeItem.getKey())) {
                // Only views holding a photo file are uploaded. Each file goes under a fixed
                // parameter key, uploadFile1 to uploadFile5, that postPicCallback reads back from
                // the response.
                UploadFile lincencePhotoFile = null;
                if (lincencePhotoView.getPhotoFile() != null) {
                    lincencePhotoFile = new UploadFile();
                    lincencePhotoFile.setParamKey("uploadFile1");
                    lincencePhotoFile.setFileName(lincencePhotoView.getPhotoFile()
                            .getName());
                    lincencePhotoFile.setUploadFile(lincencePhotoView.getPhotoFile());
                }

                UploadFile personIDPicFile = null;
                if (personIDPicView.getPhotoFile() != null) {
                    personIDPicFile = new UploadFile();
                    personIDPicFile.setParamKey("uploadFile2");
                    personIDPicFile.setFileName(personIDPicView.getPhotoFile()
                            .getName());
                    personIDPicFile.setUploadFile(personIDPicView.getPhotoFile());
                }
                UploadFile personID2PicFile = null;
                if (personID2PicView.getPhotoFile() != null) {
                    personID2PicFile = new UploadFile();
                    personID2PicFile.setParamKey("uploadFile3");
                    personID2PicFile.setFileName(personID2PicView.getPhotoFile()
                            .getName());
                    personID2PicFile.setUploadFile(personID2PicView.getPhotoFile());
                }
                // A photo's stored code is emptied before it is uploaded. postPicCallback reports
                // a failure only when the response lacks the code and the stored code is empty, so
                // this is what marks the photo as required.
                List<UploadFile> tempUploadFiles = new ArrayList<UploadFile>();
                if (lincencePhotoFile != null) {
                    statements.setAccOpeningImg("");
                    tempUploadFiles.add(lincencePhotoFile);
                }
                if (personIDPicFile != null) {
                    statements.setCrpAboveImg("");
                    tempUploadFiles.add(personIDPicFile);
                }
                if (personID2PicFile != null) {
                    statements.setCrpBelowImg("");
                    tempUploadFiles.add(personID2PicFile);
                }
                // The array is sized from the list, and toArray fills it. A task is created only
                // when at least one file exists; otherwise uploadPhotoTask stays null.
                UploadFile[] uploadFiles = new UploadFile[tempUploadFiles.size()];
                if (lincencePhotoFile != null || personIDPicFile != null || personID2PicFile != null) {
                    uploadPhotoTask = HttpService.getInstance().uploadMerchantPic(
                            getContext(),
                            tempUploadFiles.toArray(uploadFiles));
                }
                // checkInput has already ensured that bankItem, province and city are non-null for
                // this layout.
                statements.setBankAccType("0");
                statements.setBankAcc(bankAccount.getText().toString());
                statements.setBankAccName(bankAccountName.getText().toString());
                statements.setBankName(bankItem.getValue());
                statements.setBankID(bankItem.getKey());


                statements.setProvCode(province.getKey());
                statements.setProvName(province.getValue());
                statements.setCityCode(city.getKey());
                statements.setCityName(city.getValue());

            }else{
                UploadFile idAndBankCardFile = null;
                if (IDAndBankCardView.getPhotoFile() != null) {
                    idAndBankCardFile = new UploadFile();
                    idAndBankCardFile.setParamKey("uploadFile4");
                    idAndBankCardFile.setFileName(IDAndBankCardView.getPhotoFile()
                            .getName());
                    idAndBankCardFile.setUploadFile(IDAndBankCardView.getPhotoFile());
                }

                UploadFile IDAndBankCard2File = null;
                if (IDAndBankCard2View.getPhotoFile() != null) {
                    IDAndBankCard2File = new UploadFile();
                    IDAndBankCard2File.setParamKey("uploadFile5");
                    IDAndBankCard2File.setFileName(IDAndBankCard2View.getPhotoFile()
                            .getName());
                    IDAndBankCard2File.setUploadFile(IDAndBankCard2View.getPhotoFile());
                }
                List<UploadFile> tempUploadFiles = new ArrayList<UploadFile>();
                if (idAndBankCardFile != null) {
                    statements.setCrpAboveImg("");
                    tempUploadFiles.add(idAndBankCardFile);
                }
                if (IDAndBankCard2File != null) {
                    statements.setCrpBelowImg("");
                    tempUploadFiles.add(IDAndBankCard2File);
                }
                UploadFile[] uploadFiles = new UploadFile[tempUploadFiles.size()];
                if (idAndBankCardFile != null || IDAndBankCard2File != null) {
                    uploadPhotoTask = HttpService.getInstance().uploadMerchantPic(
                            getContext(),
                            tempUploadFiles.toArray(uploadFiles));
                }
                statements.setBankAccType("1");
                statements.setBankAcc(bankAccount2.getText().toString());
                statements.setBankAccName(bankAccountName2.getText().toString());
                statements.setBankName(bankItem.getValue());
                statements.setBankID(bankItem.getKey());

                statements.setProvCode(province.getKey());
                statements.setProvName(province.getValue());
                statements.setCityCode(city.getKey());
                statements.setCityName(city.getValue());

            }
            // The operator mobile comes from the session account. The merchant is saved before any
            // request starts.
            statements.setUsrOprMbl(Session.load().getAccount());
            merchant.setStatements(statements);
            merchant.save();
            // Merchant info is posted only for account type "0". The field is reset in this
            // method first, so no task assigned earlier is kept.
            postManchantInfo = null;
            if("0".equals(statements.getBankAccType())) {
                postManchantInfo = HttpService.getInstance().postMerchants(merchant.getRunningNo(), merchant.getStatements());
            }
            // Upload goes first and its callback starts the merchant post. Without an upload, the
            // post runs directly; with neither, the page advances at once, as in type "1" with no
            // new photos.
            if(uploadPhotoTask != null) {
                NetTools.excute(postPicCallback, new LoadingDialog(getContext()), uploadPhotoTask);
            }else if(postManchantInfo != null){
                NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(getContext()), postManchantInfo);
            }else{
                nextPage();
            }
        }
    }
    /**
     * Post of statements keyed by the merchant's running number. It is non-null only when the
     * latest next call had type "0".
     */
    private HttpTask postManchantInfo;

    /**
     * Handles only the result of uploadPhotoTask; results of other tasks are ignored. Each
     * returned code is copied into statements. A missing code fails the step only when the
     * displayed account type label matches the photo's account type and that photo was uploaded
     * (its stored code was emptied before upload). A null body or a missing
     * "result" object skips every check and continues as a success.
     */
    private NetTools.CallBack postPicCallback = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            if(taskResult.isTaskResult(uploadPhotoTask)) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    if(jsonObject != null){
                        JSONObject jsonResult = jsonObject.getJSONObject("result");
                        if(jsonResult != null){

                            String lincenceCode = jsonResult.getString("uploadFile1");
                            String personIDPicCode = jsonResult.getString("uploadFile2");
                            String personID2PicCode = jsonResult.getString("uploadFile3");
                            String IDAndBankCardCode = jsonResult.getString("uploadFile4");
                            String IDAndBankCard2Code = jsonResult.getString("uploadFile5");

                            if(! TextUtils.isEmpty(lincenceCode)){
                                statements.setAccOpeningImg(lincenceCode);
                            }else{
                                if("对公".equals(accountType.getText().toString()) && TextUtils.isEmpty(statements.getAccOpeningImg())) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("对公时开户许可证上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
                                    return;
                                }
                            }
                            if(! TextUtils.isEmpty(personIDPicCode)){
                                statements.setCrpAboveImg(personIDPicCode);
                            }else{
                                if("对公".equals(accountType.getText().toString()) && TextUtils.isEmpty(statements.getCrpAboveImg())) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("正面照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
                                    return;
                                }
                            }
                            if(! TextUtils.isEmpty(personID2PicCode)){
                                statements.setCrpBelowImg(personID2PicCode);
                            }else{
                                if("对公".equals(accountType.getText().toString()) && TextUtils.isEmpty(statements.getCrpBelowImg())) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("反面照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
                                    return;
                                }
                            }
                            if(! TextUtils.isEmpty(IDAndBankCardCode)){
                                statements.setCrpAboveImg(IDAndBankCardCode);
                            }else{
                                if("对私".equals(accountType.getText().toString()) && TextUtils.isEmpty(statements.getCrpAboveImg())) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("正面照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
                                    return;
                                }
                            }
                            if(! TextUtils.isEmpty(IDAndBankCard2Code)){
                                statements.setCrpBelowImg(IDAndBankCard2Code);
                            }else{
                                if("对私".equals(accountType.getText().toString()) && TextUtils.isEmpty(statements.getCrpBelowImg())) {
                                    taskResult.setStatus(TaskStatus.Failure);
                                    taskResult.setError("反面照片上传失败，请稍后重试");
                                    RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
                                    return;
                                }
                            }
                        }
                    }
                    // Once the codes are merged, the cached merchant and the session's settle data
                    // are updated before the merchant post runs or the page advances.
                    merchant.setStatements(statements);
                    getApp().saveCache("newImportMerchant", merchant);
                    Session.load().setSettle(merchant).save();
                    if (postManchantInfo != null) {
                        NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(getContext()), postManchantInfo);
                    }else {
                        nextPage();
                    }
                } else {
                    RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
                }
            }
        }
    };

    /**
     * On success of the type "0" merchant post, it sets the host activity's position to 2 and
     * moves on; this cast requires the host to be NewImportActivity. Any failure goes to
     * RequestFailedHandler, anchored on accountTypeLayout.
     */
    private NetTools.CallBack postMerchantInfoCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            if (taskResult.isSuccess()){
                if("0".equals(accountTypeItem.getKey()) && taskResult.isTaskResult(postManchantInfo)) {
                    ((NewImportActivity) getActivity()).setPosition(2);
                    nextPage();
                } else if(taskResult.isTaskResult(uploadPhotoTask) && "1".equals(accountTypeItem.getKey())){
                    if (postManchantInfo != null) {
                        postManchantInfo.cancel();
                    }
                    nextPage();
                }
            } else {
                RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
            }
        }
    };

    /**
     * Runs on both gaining and losing focus. It fills the bank from the card number only when no
     * bank is chosen yet, so unlike afterTextChanged it never overrides an earlier choice.
     */
    @OnFocusChange(R.id.bankAccount2)
    public void bankAccount2(View view,boolean isFouse){
        Bank bank = getBankName(bankAccount2.getText().toString());
        if(bank != null && bankItem == null) {
            TextHelper.setText(bankName2, bank.getName());
            bankItem = new SelItem(bank.getCode(), bank.getName());
        }
    }

    /**
     * Loads the card-prefix table from the app cache, or parses the asset "cardbin_2.json" once
     * and caches it. Prefixes of 6, 8 and 9 characters are tried in turn; each longer one is tried
     * only after a match and replaces it when found. For example, "1234567" looks up only
     * "123456", since the length must exceed the prefix length.
     */
    public Bank getBankName(String cardNo) {
        Bank bank = null;
        if(!TextUtils.isEmpty(cardNo)) {
            JSONObject jsonBanks  = (JSONObject) getApp().getCache("bankNames.json");
            if(jsonBanks == null){
                BufferedSource source;
                try {
                    source = Okio.buffer(Okio.source(getContext().getAssets().open("cardbin_2.json")));
                    jsonBanks = JSON.parseObject(source.readString(Charset.forName("utf-8")));
                    source.close();
                    getApp().saveCache("bankNames.json", jsonBanks);
                } catch (IOException e) {
                    Logger.e(e, e.getMessage());
                }
            }
            if (cardNo.length() > 6) {
                String cardNumber6 = cardNo.substring(0, 6);
                JSONObject jsonBank = jsonBanks.getJSONObject(cardNumber6);
                if(jsonBank != null){
                    bank = new Bank();
                    bank.setCode(jsonBank.getString("code"));
                    bank.setName(jsonBank.getString("name"));
                }
            }
            if(bank != null && cardNo.length() > 8) {
                String cardNumber8 = cardNo.substring(0, 8);
                JSONObject jsonBank = jsonBanks.getJSONObject(cardNumber8);
                if (jsonBank != null) {
                    bank = new Bank();
                    bank.setCode(jsonBank.getString("code"));
                    bank.setName(jsonBank.getString("name"));
                }
            }
            if(bank != null && cardNo.length() > 9) {
                String cardNumber9 = cardNo.substring(0, 9);
                JSONObject jsonBank = jsonBanks.getJSONObject(cardNumber9);
                if (jsonBank != null) {
                    bank = new Bank();
                    bank.setCode(jsonBank.getString("code"));
                    bank.setName(jsonBank.getString("name"));
                }
            }

        }
        // An entry missing its code or name counts as no match, so callers never get a Bank with
        // an empty field.
        if(bank != null && (TextUtils.isEmpty(bank.getCode()) || TextUtils.isEmpty(bank.getName()) )){
            bank = null;
        }
        return bank;
    }

    /**
     * Required by View.OnFocusChangeListener. Focus on bankAccount2 is handled by the annotated
     * bankAccount2 method instead.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Required by TextWatcher; only onTextChanged and afterTextChanged act for bankAccount2.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each edit of the type "1" account number clears the stored branch and bankBranchItem, and
     * resets the type "1" branch label to its prompt.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!TextUtils.isEmpty(bankBranchName.getText()) && !TextUtils.isEmpty("请选择")){
            statements.setSubbranchNo("");
            statements.setSubbranchName("");
            bankBranchItem = null;
            bankBranchName2.setText("请选择");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Same exact-length rule as the type "0" watcher: at 16 or 19 characters a match replaces
        // bankItem and updates bankName2.
        if(s.length() == 16 ||  s.length() == 19) {
            Bank bank = getBankName(bankAccount2.getText().toString());
            if(bank != null) {
                TextHelper.setText(bankName2, bank.getName());
                bankItem = new SelItem(bank.getCode(), bank.getName());
            }
        }
    }

    /**
     * Loads the province/city table from the app cache, or from its asset once, and caches it. The
     * first province whose name is contained in provName decides the result. If its city lookup
     * fails or a code is empty, it returns null without trying later provinces, so an earlier,
     * shorter entry name wins.
     */
    private SelItem[] findCityOrProvince(String provName, String cityName) {

        SelItem[] selItems = new SelItem[2];
        JSONObject jsonObject  = (JSONObject) getApp().getCache("new_provs_citys.json");

        if(jsonObject == null){
            BufferedSource source;
            try {
                source = Okio.buffer(Okio.source(getContext().getAssets().open("new_provs_citys.json")));
                jsonObject = JSON.parseObject(source.readString(Charset.forName("utf-8")));
                source.close();
                getApp().saveCache("new_provs_citys.json", jsonObject);
            } catch (IOException e) {
                Logger.e(e, e.getMessage());
            }
        }
        JSONArray provCitys = jsonObject.getJSONArray("provCitys");
        if(provCitys != null) {
            for(int i = 0 ; i < provCitys.size();i++) {
                JSONObject jsonProv = provCitys.getJSONObject(i);
                SelItem provItem = new SelItem(jsonProv.getString("code"), jsonProv.getString("name"));
                if(!TextUtils.isEmpty(provItem.getValue()) && provName.contains(provItem.getValue())) {
                    provItem.setJsonObject(jsonProv);
                    selItems[0] = provItem;
                    SelItem selItem = findCity(jsonProv, cityName);
                    selItems[1] = selItem;
                    if(!TextUtils.isEmpty(selItems[0].getKey()) && selItems[1] != null && ! TextUtils.isEmpty(selItems[1].getKey())) {
                        return selItems;
                    }else{
                        return null;
                    }
                }
            }
        }else{
            return null;
        }

        return null;
    }

    /**
     * Returns the first city in the province's "citys" array whose name is contained in cityName.
     * It returns null when cityName is empty or nothing matches.
     */
    private SelItem findCity(JSONObject jsonObject ,String cityName) {
        JSONArray citys = jsonObject.getJSONArray("citys");
        for(int i = 0;i<citys.size();i++ ) {
            JSONObject jsonCity = citys.getJSONObject(i);
            SelItem cityItem = new SelItem(jsonCity.getString("code"), jsonCity.getString("name"));
            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityItem.getValue()) && cityName.contains(cityItem.getValue())) {
                cityItem.setJsonObject(jsonCity);
                return cityItem;
            }
        }
        return null;
    }

    /**
     * Binds the annotated views to the view created by the base class, so the bound fields are
     * usable only after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Releases the view bindings through the base class's mUnbinder once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
