/*
 * Collects the settlement-account step of a merchant onboarding flow: account type, bank, bank
 * city and branch, account number, holder name, ID number and up to eight document photos. init
 * restores a draft Merchant from the app cache and fills the form. Bank, city and branch come back
 * from picker activities through the app cache. Each photo is compressed and queued in a static
 * upload list under a key from uploadfile1 to uploadfile8. On Next, checkInput validates the form
 * and the Statements object is filled. Queued photos are then uploaded, the image ids the server
 * returns are written back, the statements are posted and the host activity moves to the next
 * step.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.BankBranchPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.BankPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;
import com.zenvito.anypay.merchant.ui.activity.merchant.NewImportActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.CityPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.model.City;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.bean.common.Bank;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Picture;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.GlideUtils;
import com.zenvito.anypay.merchant.util.ImagePathUtil;
import com.zenvito.anypay.merchant.util.PhotoFileUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.anypay.merchant.util.callback.CallbackManager;
import com.zenvito.anypay.merchant.util.callback.CallbackType;
import com.zenvito.anypay.merchant.util.callback.IGlobalCallback;
import com.zenvito.anypay.merchant.widget.SelAdapter;
import com.zenvito.anypay.merchant.widget.SelDialog;
import com.zenvito.anypay.merchant.widget.SelItem;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.net.impl.UploadFile;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.BitmapUtils;
import com.zenvito.component.utils.ImageUtils;
import com.zenvito.component.utils.LogUtils;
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

@Layout(layoutId = R.layout.fragment_import_account_info)
public class ImportAccountFragment extends PermissionCheckerDelegate implements CompoundButton.OnCheckedChangeListener {

    /**
     * Shows the province name and city name joined with no separator, e.g. province value "A" and
     * city value "B" display as "AB".
     */
    @BindView(R.id.bankAddr)
    TextView bankAddr;

    @BindView(R.id.bankAddrLayout)
    LinearLayout bankAddrLayout;

    @BindView(R.id.bankBranchLayout)
    LinearLayout bankBranchLayout;

    @BindView(R.id.bankBranchName)
    TextView bankBranchName;

    @BindView(R.id.bankName)
    TextView bankName;

    @BindView(R.id.bankNameLayout)
    LinearLayout bankNameLayout;

    /**
     * Built in init from typeItems and shown by accountTypeLayout(); picking an entry replaces
     * accountTypeItem.
     */
    private SelAdapter accountTypeAdapter;
    /**
     * Key is the bank code and value the bank name. It is set from the bank picker, from the
     * card-prefix lookup in getBankName or from saved statements, and both checkInput and the
     * branch picker require it.
     */
    private SelItem bankItem;
    /**
     * Null means no branch is chosen. It is cleared when a new bank is picked and when the account
     * number is edited while the branch label has text, and checkInput rejects the form while it
     * is null.
     */
    private SelItem bankBranchItem;

    /**
     * Key "0" is the public account (对公) and key "1" the private one (对私); everywhere below only
     * "0" is tested, so any other key takes the private path.
     */
    private SelItem[] typeItems = {
            new SelItem("0", "对公"),
            new SelItem("1", "对私"),};
    /**
     * New drafts start as a private account.
     */
    private SelItem accountTypeItem = typeItems[1];
    /**
     * Key is the region code and value its name; both province and city must be set before the
     * branch picker can open or checkInput can pass.
     */
    private SelItem province;
    private SelItem city;

    @BindView(R.id.accountType)
    TextView accountType;

    @BindView(R.id.bankAccountName)
    EditText bankAccountName;

    @BindView(R.id.bankAccount)
    EditText bankAccount;

    @BindView(R.id.legalPersonId)
    EditText legalPersonId;

    @BindView(R.id.lincencePhoto)
    ImageButton lincencePhoto;
    @BindView(R.id.debit_card_head)
    ImageButton debit_card_head;
    @BindView(R.id.debit_card_opposite)
    ImageButton debit_card_opposite;
    @BindView(R.id.id_card_head)
    ImageButton id_card_head;
    @BindView(R.id.id_card_opposite)
    ImageButton id_card_opposite;
    @BindView(R.id.principalImg)
    ImageButton principalImg;
    @BindView(R.id.principalByHandImg)
    ImageButton principalByHandImg;
    @BindView(R.id.personIDPic)
    ImageButton personIDPic;

    @BindView(R.id.forPublic)
    LinearLayout forPublic;
    @BindView(R.id.forPrivate)
    LinearLayout forPrivate;
    @BindView(R.id.debit_head_layout)
    LinearLayout debit_head_layout;
    @BindView(R.id.debit_opposite_layout)
    LinearLayout debit_opposite_layout;

    @BindView(R.id.accountTypeLayout)
    LinearLayout accountTypeLayout;

    @BindView(R.id.applyProgress)
    ImageView applyProgress;

    @BindView(R.id.private_no_legal)
    LinearLayout private_no_legal;

    @BindView(R.id.layout_personId)
    LinearLayout layout_personId;

    @BindView(R.id.layout_legal_debit)
    LinearLayout layout_legal_debit;

    @BindView(R.id.switch_legal)
    Switch switch_legal;

    @BindView(R.id.nextLayout)
    FrameLayout nextLayout;

    /**
     * Each UploadFile slot is non-null only after a photo for that slot was compressed in upload()
     * or a local path was wrapped in next(). checkInput accepts either this or the matching path
     * field as proof the photo exists.
     */
    private UploadFile idCardHeadFile;
    private UploadFile idCardOppositeFile;
    /**
     * Static, so it outlives this fragment instance and keeps photos across re-creation of the
     * page. Entries only accumulate; init clears it only when it has to create a fresh Merchant,
     * and next() removes duplicate paramKeys before the upload.
     */
    private static List<UploadFile> tempUploadFiles = new ArrayList<>();

    private UploadFile debitCardHeadFile;
    private UploadFile debitCardOppositeFile;
    private UploadFile personIdPicFile;
    private UploadFile principalImgFile;
    private UploadFile principalByHandImgFile;
    private UploadFile lincencePhotoFile;

    // 首次进入加载图片
    private String idCardHeadPath;
    /**
     * These path fields are filled only by initStatementInfo from the saved statements. A non-null
     * value lets checkInput accept that photo without a new pick. next() wraps a value as a local
     * file only when it is non-empty and does not start with "http".
     */
    private String idCardOppositePath;
    private String settleCardFrontImgPath;
    private String settleCardImgOppositePath;
    private String principalImgPath;
    private String principalByHandImgPath;
    private String licenseImgPath;
    private String crpAboveImgPath;
    /**
     * Reset to null at the start of every next() call. When it is non-null, next() runs the upload
     * instead of going straight to the next page, and postPicCallback uses it to recognise its own
     * result.
     */
    private HttpTask uploadPhotoTask;

    /**
     * Set to false in init when the settlement operator state is "2". The pickers and the
     * account-type dialog then do nothing, and initStatementInfo disables every input with this
     * value.
     */
    private boolean isEditable = true;
    /**
     * These codes only tell onActivityResult which picker returned; the chosen values arrive
     * through getApp().getCacheClear, not through the result Intent.
     */
    private static final int REQUESTCODE_CHOOSE_BANKCITY = 208;
    private static final int REQUESTCODE_CHOOSE_BANKNAME = 209;
    private static final int REQUESTCODE_CHOOSE_BANKBRANCH = 210;
    private static final String BANKNAMES_CACHES = "bankNames_caches";

    /**
     * The draft is shared through the app cache under "newImportMerchant"; the same object is
     * edited here and written back in postPicCallback.
     */
    private Merchant merchant;
    private Statements statements;
    /**
     * Static slot number from 1 to 8 naming the photo being taken. Each click handler sets it and
     * also passes the same number to handleUri, and the registered callback uses that captured
     * copy.
     */
    private static int status = 1;
    /**
     * Static preview target, read when the photo callback fires, so it always points at the button
     * clicked last.
     */
    private static ImageButton default_image;
    private Basic basic;

    private static final String BANKBRANCH_CACHES = "bankBranch_caches";


    /**
     * initStatementInfo fills the form from saved statements only while this is non-null.
     */
    private HttpService httpService = HttpService.getInstance();

    /**
     * First built in next(); after a successful upload postPicCallback rebuilds it from the
     * updated statements and executes it.
     */
    private HttpTask postManchantInfo;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The switch is checked when the saved account name equals the corporate name (see
        // initStatementInfo). Checked hides the private_no_legal section; unchecked shows it, and
        // checkInput then asks for the authorization and both ID card photos. init attaches this
        // listener only when basic is non-null.
        if (isChecked) {
            private_no_legal.setVisibility(View.GONE);
        } else {
            private_no_legal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking; the name must match the onPageEnd call in onPause for the page time
        // to be paired.
        MobclickAgent.onPageStart("SettlementDataPage"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettlementDataPage");
    }

    @Override
    public void init() {

        // The draft survives between steps in the app cache. When none exists, a new one is cached
        // and the static upload list is cleared, so photos from an earlier draft are not sent with
        // this one.
        merchant = (Merchant) getApp().getCache("newImportMerchant");
        if (merchant == null) {
            merchant = new Merchant();
            getApp().saveCache("newImportMerchant", merchant);
            tempUploadFiles.clear();
        }
        // basic may be null. In that case region lookup, holder-name prefill and attaching the
        // switch listener are all skipped.
        basic = merchant.getBasic();

        if (basic != null) {
            // A city name cached by the basic-info step is used before the city stored in basic.
            String tempCityName = (String) getApp().getCache("baseinfo_cityitem");
            if (TextUtils.isEmpty(tempCityName)) {
                tempCityName = basic.getCityName();
            }
            Logger.d("tempCityName==>" + tempCityName);
            if (!TextUtils.isEmpty(tempCityName) && !TextUtils.isEmpty(basic.getProvName())) {
                // Resolves names to codes from the bundled region table. A null result (province
                // not found, or city not in the matched province) leaves province and city unset
                // and the address label unchanged.
                SelItem[] selItems = findCityOrProvince(basic.getProvName(), tempCityName);
                if (selItems != null) {
                    province = selItems[0];
                    city = selItems[1];
                    TextHelper.setText(bankAddr, province.getValue() + city.getValue());
                }
            }
            // The account holder name defaults to the merchant's corporate name.
            String corporate = basic.getCorporate();
            TextHelper.setText(bankAccountName, corporate);

            switch_legal.setOnCheckedChangeListener(this);
        }

        statements = merchant.getStatements();
        accountTypeAdapter = new SelAdapter(Arrays.asList(typeItems), "选择帐户类型");
        // The state of the default settlement operator picks the progress icon and whether the
        // form is editable.
        Operators operators = Session.load().getDefaultSettle();
        if (operators != null) {
            if ("2".equals(operators.getState())) {
                // State "2" makes the whole page read-only and hides the Next area, so nothing can
                // be resubmitted. This runs before initStatementInfo, which relies on isEditable
                // already being final.
                isEditable = false;
                nextLayout.setVisibility(View.GONE);
                applyProgress.setImageResource(R.drawable.icon_import_04_type);
            } else if ("4".equals(operators.getState())) {
                applyProgress.setImageResource(R.drawable.icon_import_failed);
            } else if (TextUtils.isEmpty(operators.getState()) || "1".equals(operators.getState())) {
                // An empty state or "1" shows the in-progress icon; any other state keeps the icon
                // set in the layout.
                applyProgress.setImageResource(R.drawable.icon_import_02);
            }
        }
        if (statements != null) {
            // Existing statements are restored before the TextWatcher below is attached, so
            // filling the account number here does not clear the saved branch.
            initStatementInfo();
        } else {
            // A fresh Statements starts as a private account with the switch checked and the extra
            // section hidden.
            statements = new Statements();
            forPublic.setVisibility(View.GONE);
            forPrivate.setVisibility(View.VISIBLE);
            switch_legal.setChecked(true);
            // Hidden explicitly as well, because the switch listener is not attached when basic is
            // null.
            private_no_legal.setVisibility(View.GONE);
            accountTypeItem = typeItems[1];
            TextHelper.setText(accountType, accountTypeItem.getValue());
            // The account type is stored at once so a new Statements always carries one; a later
            // dialog choice is written only in next().
            statements.setBankAccType(accountTypeItem.getKey());
        }


        bankAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any edit to the account number resets the branch selection in both the label and
                // statements while the label has text. A new number can mean a new bank, and
                // checkInput then rejects the form until a branch is picked again.
                if (!TextUtils.isEmpty(bankBranchName.getText()) && !TextUtils.isEmpty("请选择")) {
                    statements.setSubbranchNo("");
                    statements.setSubbranchName("");
                    bankBranchItem = null;
                    bankBranchName.setText("请选择");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The card-prefix lookup runs only at exactly 16 or 19 characters, e.g. typing the
                // 16th digit triggers it and the 17th does not. When nothing is found, the bank
                // name and bankItem keep their earlier values.
                if (s.length() == 16 || s.length() == 19) {
                    Bank bank = getBankName(bankAccount.getText().toString());
                    if (bank != null) {
                        TextHelper.setText(bankName, bank.getName());
                        bankItem = new SelItem(bank.getCode(), bank.getName());
                    }
                }
            }
        });
    }

    private void initStatementInfo() {
        // statements is dereferenced here, before the null check below, so callers must pass
        // non-null statements; init only calls this method when that holds.
        Log.d("TAG", "initImporacountInfo " + statements.toString());
        if (statements != null) {
            // Selections are rebuilt only from non-empty codes, so a missing code keeps its item
            // null and checkInput still rejects it.
            if (!TextUtils.isEmpty(statements.getBankID())) {
                bankItem = new SelItem(statements.getBankID(), statements.getBankName());
            }
            if (!TextUtils.isEmpty(statements.getSubbranchNo())) {
                bankBranchItem = new SelItem(statements.getSubbranchNo(), statements.getSubbranchName());
            }
            if (!TextUtils.isEmpty(statements.getProvCode())) {
                province = new SelItem(statements.getProvCode(), statements.getProvName());
            }
            if (!TextUtils.isEmpty(statements.getCityCode())) {
                city = new SelItem(statements.getCityCode(), statements.getCityName());
            }


            if (httpService != null) {
                TextHelper.setText(bankName, statements.getBankName());
                TextHelper.setText(legalPersonId, statements.getLegalPersonId());
                String accType = statements.getBankAccType();
                // Any saved account type other than "0", including a missing one, is shown as
                // private.
                accountTypeItem = "0".equals(accType) ? typeItems[0] : typeItems[1];
                TextHelper.setText(accountType, accType.equals("0") ? "对公" : "对私");
                TextHelper.setText(bankAccount, statements.getBankAcc());

                // Settlement-card images are resolved with getImageLoadUrl and every other image
                // with getBigImageLoadUrl. The results are kept in the path fields so checkInput
                // can treat them as already provided.
                settleCardFrontImgPath = httpService.getImageLoadUrl(statements.getSettleCardFrontImg());
                GlideUtils.loadImageView(settleCardFrontImgPath, debit_card_head);
                settleCardImgOppositePath = httpService.getImageLoadUrl(statements.getSettleCardOppositeImg());
                GlideUtils.loadImageView(settleCardImgOppositePath, debit_card_opposite);
                crpAboveImgPath = httpService.getBigImageLoadUrl(statements.getCrpAboveImg());
                GlideUtils.loadImageView(crpAboveImgPath, personIDPic);
                idCardHeadPath = httpService.getBigImageLoadUrl(statements.getPrincipalIdCardFrontImg());
                GlideUtils.loadImageView(idCardHeadPath, id_card_head);
                idCardOppositePath = httpService.getBigImageLoadUrl(statements.getPrincipalIdCardOppositeImg());
                GlideUtils.loadImageView(idCardOppositePath, id_card_opposite);
                principalImgPath = httpService.getBigImageLoadUrl(statements.getPrincipalImg());
                GlideUtils.loadImageView(principalImgPath, principalImg);
                principalByHandImgPath = httpService.getBigImageLoadUrl(statements.getPrincipalByHandImg());
                GlideUtils.loadImageView(principalByHandImgPath, principalByHandImg);
                licenseImgPath = httpService.getBigImageLoadUrl(statements.getAccOpeningImg());
                GlideUtils.loadImageView(licenseImgPath, lincencePhoto);
                // The visibility rules below depend on basic, so without it the layout keeps
                // whatever init set.
                basic = merchant.getBasic();
                if (basic != null) {
                    // A public account needs only the licence photo, so all private-account
                    // sections are hidden.
                    if (accType.equals("0")) {
                        private_no_legal.setVisibility(View.GONE);
                        forPublic.setVisibility(View.VISIBLE);
                        forPrivate.setVisibility(View.GONE);
                        debit_head_layout.setVisibility(View.GONE);
                        debit_opposite_layout.setVisibility(View.GONE);
                    } else {
                        forPublic.setVisibility(View.GONE);
                        forPrivate.setVisibility(View.VISIBLE);
                        // When littleMerchant is "0", only the personal ID photo section is shown
                        // and the account type is locked, matching the littleMerchant branch in
                        // checkInput.
                        if (basic.getLittleMerchant().equals("0")) {
                            private_no_legal.setVisibility(View.GONE);
                            layout_legal_debit.setVisibility(View.GONE);
                            layout_personId.setVisibility(View.VISIBLE);
                            accountTypeLayout.setEnabled(false);
                        } else {
                            // Otherwise the switch records whether the saved account name equals
                            // the corporate name. If they match, the debit-card sections are shown
                            // with the extra section hidden; if not, the switch is unchecked,
                            // which shows the authorization and ID section through the listener.
                            if (basic.getCorporate().equals(statements.getBankAccName())) {
                                debit_head_layout.setVisibility(View.VISIBLE);
                                debit_opposite_layout.setVisibility(View.VISIBLE);
                                private_no_legal.setVisibility(View.GONE);
                                switch_legal.setChecked(true);
                            } else {
                                switch_legal.setChecked(false);
                            }
                        }
                    }
                    // Repeats the region lookup from init. When it succeeds, its province and city
                    // replace the ones just rebuilt from statements.
                    String tempCityName = (String) getApp().getCache("baseinfo_cityitem");
                    if (TextUtils.isEmpty(tempCityName)) {
                        tempCityName = basic.getCityName();
                    }
                    Logger.d("tempCityName==>" + tempCityName);
                    if (!TextUtils.isEmpty(tempCityName) && !TextUtils.isEmpty(basic.getProvName())) {
                        SelItem[] selItems = findCityOrProvince(basic.getProvName(), tempCityName);
                        if (selItems != null) {
                            province = selItems[0];
                            city = selItems[1];
                            TextHelper.setText(bankAddr, province.getValue() + city.getValue());
                        }
                    }
                }
                TextHelper.setText(bankBranchName, statements.getSubbranchName());

                // Applies the read-only state decided in init to every input and picker row,
                // including the switch and the photo buttons.
                bankName.setEnabled(isEditable);
                legalPersonId.setEnabled(isEditable);
                accountType.setEnabled(isEditable);
                bankAccount.setEnabled(isEditable);
                bankAccountName.setEnabled(isEditable);
                legalPersonId.setEnabled(isEditable);
                debit_card_head.setEnabled(isEditable);
                debit_card_opposite.setEnabled(isEditable);
                debit_opposite_layout.setEnabled(isEditable);
                debit_head_layout.setEnabled(isEditable);
                id_card_head.setEnabled(isEditable);
                id_card_opposite.setEnabled(isEditable);
                accountTypeLayout.setEnabled(isEditable);
                switch_legal.setEnabled(isEditable);
                principalImg.setEnabled(isEditable);
                principalByHandImg.setEnabled(isEditable);
                personIDPic.setEnabled(isEditable);
                bankNameLayout.setEnabled(isEditable);
                bankAddrLayout.setEnabled(isEditable);
                bankBranchLayout.setEnabled(isEditable);
            }
        }
    }

    @OnClick(R.id.accountTypeLayout)
    public void accountTypeLayout() {
        // Only accountTypeItem and visibility change here; statements receives the chosen type in
        // next().
        if (isEditable) {
            SelDialog selDialog = new SelDialog(getContext(), accountTypeAdapter);
            selDialog.setOnItemClickListener(new SelDialog.OnItemClickListener() {
                @Override
                public void onItemClick(SelDialog selDialog, int position, SelItem item) {
                    selDialog.dismiss();
                    accountTypeItem = item;
                    if ("0".equals(item.getKey())) {
                        forPublic.setVisibility(View.VISIBLE);
                        forPrivate.setVisibility(View.GONE);
                    } else {
                        forPublic.setVisibility(View.GONE);
                        forPrivate.setVisibility(View.VISIBLE);

                        // Choosing private always returns to the not-legal-person state: both
                        // debit-card sections and the extra section are shown and the switch is
                        // unchecked, so the user must turn it on again if the holder matches.
                        debit_head_layout.setVisibility(View.VISIBLE);
                        debit_opposite_layout.setVisibility(View.VISIBLE);

                        private_no_legal.setVisibility(View.VISIBLE);
                        switch_legal.setChecked(false);
                    }
                    accountType.setText(item.getValue());
                }
            });
            selDialog.show();
        }
    }

    @OnClick(R.id.bankNameLayout)
    public void bankNameLayout(View view) {
        if (isEditable) {
            // The picked bank comes back through the app cache and is handled in onActivityResult
            // under REQUESTCODE_CHOOSE_BANKNAME.
            forwardForResult(BankPickerActivity.class, REQUESTCODE_CHOOSE_BANKNAME);
        }
    }

    @OnClick(R.id.bankAddrLayout)
    public void bankAddrLayout(View view) {
        if (isEditable) {
            // The picked city is handled in onActivityResult, which also resets the branch label.
            forwardForResult(CityPickerActivity.class, REQUESTCODE_CHOOSE_BANKCITY);
        }
    }

    @OnClick(R.id.bankBranchLayout)
    public void bankBranchLayout(View view) {
        if (isEditable) {
            // A branch list is only meaningful for a chosen bank in a chosen city, so both are
            // required first and the user is told which one is missing.
            if (bankItem == null || TextUtils.isEmpty(bankItem.getKey())) {
                showSnackBar(bankBranchName, "请先选择银行名称");
                return;
            }
            if (province == null || city == null) {
                showSnackBar(bankBranchName, "请先选择开户行所在地");
                return;
            }
            Bundle bundle = new Bundle();
            // The branch picker receives the bank code and name and the province and city codes
            // under these bundle keys.
            bundle.putString("bankCode", bankItem.getKey());
            bundle.putString("bankName", bankItem.getValue());
            bundle.putString("provinceCode", province.getKey());
            bundle.putString("cityCode", city.getKey());
            forwardForResult(BankBranchPickerActivity.class, bundle, REQUESTCODE_CHOOSE_BANKBRANCH);
        }
    }

    @OnClick(R.id.debit_card_head)
    public void debit_card_head() {
        // Slot 1 is the settlement card front. Every photo handler follows this order: set the
        // static slot and preview target, name the photo, start the permission-checked camera,
        // then register callbacks that upload into the same slot.
        status = 1;
        default_image = debit_card_head;
        // The static photo name is set before the camera starts; upload later names the file
        // through PhotoFileUtil.getPhotoName(".jpg").
        PhotoFileUtil.photoName = "debit_card_head";
        startCameraWithCheck();
        handleUri(getActivity(), 1);
    }

    @OnClick(R.id.debit_card_opposite)
    public void debit_card_opposite() {
        // Slot 2, settlement card back; its server key becomes uploadfile2.
        status = 2;
        default_image = debit_card_opposite;
        PhotoFileUtil.photoName = "debit_card_opposite";
        startCameraWithCheck();
        handleUri(getActivity(), 2);
    }

    @OnClick(R.id.id_card_head)
    public void id_card_head() {
        // Slot 3, ID card front, required for private accounts when the switch is off.
        status = 3;
        default_image = id_card_head;
        PhotoFileUtil.photoName = "id_card_head";
        startCameraWithCheck();
        handleUri(getActivity(), 3);
    }

    @OnClick(R.id.id_card_opposite)
    public void id_card_opposite() {
        // Slot 4, ID card back, required in the same case as slot 3.
        status = 4;
        default_image = id_card_opposite;
        PhotoFileUtil.photoName = "id_card_opposite";
        startCameraWithCheck();
        handleUri(getActivity(), 4);
    }

    @OnClick(R.id.personIDPic)
    public void personIDPic() {
        // Slot 5 feeds crpAboveImg and is the only photo checkInput requires for little merchants.
        status = 5;
        default_image = personIDPic;
        PhotoFileUtil.photoName = "personIDPic";
        startCameraWithCheck();
        handleUri(getActivity(), 5);
    }

    @OnClick(R.id.principalImg)
    public void principalImg() {
        // Slot 6 feeds principalImg, which checkInput reports as the authorization photo.
        status = 6;
        default_image = principalImg;
        PhotoFileUtil.photoName = "principalImg";
        startCameraWithCheck();
        handleUri(getActivity(), 6);
    }

    @OnClick(R.id.principalByHandImg)
    public void principalByHandImg() {
        // Slot 7 feeds principalByHandImg; checkInput never requires it.
        status = 7;
        default_image = principalByHandImg;
        PhotoFileUtil.photoName = "principalByHandImg";
        startCameraWithCheck();
        handleUri(getActivity(), 7);
    }

    @OnClick(R.id.lincencePhoto)
    public void lincencePhoto() {
        // Slot 8 feeds accOpeningImg and is the only photo required for a public account.
        status = 8;
        default_image = lincencePhoto;
        PhotoFileUtil.photoName = "lincencePhoto";
        startCameraWithCheck();
        handleUri(getActivity(), 8);
    }

    @BindView(R.id.small_img)
    ImageView small_img;

    // 用drawable中的示例图片生成全屏显示的ImageView
    @Override
    public ImageView getView() {
        // Because this overrides Fragment.getView(), any call to getView() on this fragment
        // returns a new full-screen ImageView of the sample picture rather than the inflated
        // layout.
        ImageView img_view = new ImageView(getActivity());
        img_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The sample is decoded from the raw resource stream of the principle_img mipmap.
        Drawable drawable = BitmapDrawable.createFromStream(getResources().openRawResource(R.mipmap.principle_img), null);
        img_view.setImageDrawable(drawable);
        return img_view;
    }

    @OnClick(R.id.small_img)
    public void display_image() {
        // Shows the sample picture full screen; tapping the picture closes the dialog.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView img_view = getView();
        dialog.setContentView(img_view);
        dialog.show();
        img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void handleUri(final Context context, final int status) {
        // Registers both the camera and the gallery callback on each photo click, each capturing
        // this click's slot number. The shared preview target is read only when a callback fires.
        CallbackManager.getInstance().addCallback(CallbackType.TAKE_PHOTO, new IGlobalCallback() {
            @Override
            public void executeCallback(@Nullable Object args) {
                Uri takePath = (Uri) args;
                String path = null;
                if (takePath != null) {
                    // From API level 24 the camera Uri is resolved through ImagePathUtil, and on
                    // older levels through Picture.getRealFilePath. A null Uri passes a null path
                    // on to upload.
                    if (Build.VERSION.SDK_INT >= 24) {
                        path = ImagePathUtil.ObtainPath(getContext(), takePath);
                    } else {
                        path = Picture.getRealFilePath(getContext(), takePath);
                    }
                }
                // The photo is compressed and queued first, then shown in the preview button.
                upload(status, path, PhotoFileUtil.getPhotoName(".jpg"));
                ImageUtils.imageViewSetPic(getActivity(), default_image, path);
            }
        });
        CallbackManager.getInstance().addCallback(CallbackType.PICK_PHOTO, new IGlobalCallback() {
            @Override
            public void executeCallback(@Nullable Object args) {
                Uri pickPath = (Uri) args;
                if (pickPath != null) {
                    // A gallery Uri is turned into a file path by reading the MediaStore DATA
                    // column of its first row.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(pickPath, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picPath = cursor.getString(columnIndex);
                    cursor.close();
                    upload(status, picPath, PhotoFileUtil.getPhotoName(".jpg"));
                    ImageUtils.imageViewSetPic(getActivity(), default_image, picPath);
                }
            }
        });
    }


    /**
     * Compressed copies are written to a download folder inside the public Pictures directory.
     */
    private static String download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/download";

    private void upload(int status, String path, String name) {
        try {
            // The original is compressed into the download folder with these arguments passed
            // straight to BitmapUtils. If it throws IOException, no slot is touched and the user
            // is asked to pick again.
            File file = BitmapUtils.compress(path, download, 400, 100, name);
            switch (status) {
                case 1: {
                    debitCardHeadFile = null;
                    debitCardHeadFile = new UploadFile();
                    debitCardHeadFile.setFileName(name);
                    // The param key is "uploadfile" plus the slot, e.g. slot 3 gives
                    // "uploadfile3". postPicCallback reads the server's result under the same key.
                    debitCardHeadFile.setParamKey("uploadfile" + status);
                    debitCardHeadFile.setUploadFile(file);
                    // Every pick appends, so retaking slot 1 twice leaves two "uploadfile1"
                    // entries; removeDuplicate keeps only the last before uploading.
                    tempUploadFiles.add(debitCardHeadFile);
                    break;
                }
                case 2: {
                    debitCardOppositeFile = null;
                    debitCardOppositeFile = new UploadFile();
                    debitCardOppositeFile.setFileName(name);
                    debitCardOppositeFile.setParamKey("uploadfile" + status);
                    debitCardOppositeFile.setUploadFile(file);
                    tempUploadFiles.add(debitCardOppositeFile);
                    break;
                }
                case 3: {
                    idCardHeadFile = null;
                    idCardHeadFile = new UploadFile();
                    idCardHeadFile.setFileName(name);
                    idCardHeadFile.setParamKey("uploadfile" + status);
                    idCardHeadFile.setUploadFile(file);
                    tempUploadFiles.add(idCardHeadFile);
                    break;
                }
                case 4: {
                    idCardOppositeFile = null;
                    idCardOppositeFile = new UploadFile();
                    idCardOppositeFile.setFileName(name);
                    idCardOppositeFile.setParamKey("uploadfile" + status);
                    idCardOppositeFile.setUploadFile(file);
                    tempUploadFiles.add(idCardOppositeFile);
                    break;
                }
                case 5: {
                    personIdPicFile = null;
                    personIdPicFile = new UploadFile();
                    personIdPicFile.setFileName(name);
                    personIdPicFile.setParamKey("uploadfile" + status);
                    personIdPicFile.setUploadFile(file);
                    tempUploadFiles.add(personIdPicFile);
                    break;
                }
                case 6: {
                    principalImgFile = null;
                    principalImgFile = new UploadFile();
                    principalImgFile.setFileName(name);
                    principalImgFile.setParamKey("uploadfile" + status);
                    principalImgFile.setUploadFile(file);
                    tempUploadFiles.add(principalImgFile);
                    break;
                }
                case 7: {
                    principalByHandImgFile = null;
                    principalByHandImgFile = new UploadFile();
                    principalByHandImgFile.setFileName(name);
                    principalByHandImgFile.setParamKey("uploadfile" + status);
                    principalByHandImgFile.setUploadFile(file);
                    tempUploadFiles.add(principalByHandImgFile);
                    break;
                }
                case 8: {
                    lincencePhotoFile = null;
                    lincencePhotoFile = new UploadFile();
                    lincencePhotoFile.setFileName(name);
                    lincencePhotoFile.setParamKey("uploadfile" + status);
                    lincencePhotoFile.setUploadFile(file);
                    tempUploadFiles.add(lincencePhotoFile);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(getActivity(), "图片处理失败，请重新选择");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. The picker's choice is read and removed from the app cache,
        // and a null value (nothing chosen) leaves the form as it was.
        if (requestCode == REQUESTCODE_CHOOSE_BANKCITY) {
            City cacheCity = getApp().getCacheClear(City.class);
            Logger.d("cacheCity==>%s", cacheCity);
            if (cacheCity != null) {
                initBankAddrData(cacheCity);
                bankBranchName.setText("请选择");
                // initBankAddrData has just set province and city, so both are non-null here.
                TextHelper.setText(bankAddr, province.getValue() + city.getValue());
            }
        } else if (requestCode == REQUESTCODE_CHOOSE_BANKNAME) {
            BankInfo bankInfo = getApp().getCacheClear(BankInfo.class);
            Logger.d("cacheCity==>%s", bankInfo);
            if (bankInfo != null) {
                initBankNameData(bankInfo);
                // A new bank invalidates the branch, so its label is reset along with the
                // statements fields cleared in initBankNameData.
                TextHelper.setText(bankName, bankItem.getValue());
                bankBranchName.setText("请选择");
            }
        } else if (requestCode == REQUESTCODE_CHOOSE_BANKBRANCH) {
            BankInfo bankInfo = getApp().getCacheClear(BankInfo.class);
            Logger.d("cacheCity==>%s", bankInfo);
            if (bankInfo != null) {
                initBankBranchData(bankInfo);
                // bankBranchItem was set by initBankBranchData just before.
                TextHelper.setText(bankBranchName, bankBranchItem.getValue());
            }
        }
    }


    private void initBankAddrData(City cacheCity) {
        // Writes the picked region into both the selection fields and statements. It clears the
        // branch number and name in statements, so checkInput fails on the branch until one is
        // picked again.
        province = new SelItem(cacheCity.getProvCode(), cacheCity.getProvName());
        statements.setProvCode(province.getKey());
        statements.setProvName(province.getValue());
        city = new SelItem(cacheCity.getCityCode(), cacheCity.getCityName());
        statements.setCityCode(city.getKey());
        statements.setCityName(city.getValue());
        statements.setSubbranchNo("");
        statements.setSubbranchName("");
    }

    private void initBankNameData(BankInfo bankInfo) {
        // A new bank clears the branch selection and the branch fields in statements.
        bankItem = new SelItem(bankInfo.getCode(), bankInfo.getName());
        bankBranchItem = null;
        statements.setBankID(bankItem.getKey());
        statements.setBankName(bankItem.getValue());
        statements.setSubbranchNo("");
        statements.setSubbranchName("");
    }

    private void initBankBranchData(BankInfo bankInfo) {
        // Stores the branch code and name where checkInput looks for them: bankBranchItem and
        // statements' subbranch number.
        bankBranchItem = new SelItem(bankInfo.getCode(), bankInfo.getName());
        statements.setSubbranchNo(bankBranchItem.getKey());
        statements.setSubbranchName(bankBranchItem.getValue());
    }

    private boolean checkInput() {
        // Checks run in a fixed order and only the first failure shows a snackbar; the result is
        // true only when a branch reaches an assignment of true.
        boolean retVal = false;
        if (TextUtils.isEmpty(bankAccount.getText())) {
            showSnackBar(bankAccount, "请输入正确的银行账号");
        } else if (TextUtils.isEmpty(legalPersonId.getText())) {
            showSnackBar(legalPersonId, "请输入正确的结算人身份证号");
        } else if (bankItem == null) {
            showSnackBar(bankName, "请选择正确的银行名称");
        } else if (province == null || city == null) {
            showSnackBar(bankName, "请选择正确的开户行所在地");
        } else if (TextUtils.isEmpty(bankAccountName.getText())) {
            showSnackBar(bankAccountName, "请输入正确的账户名称");
        } else if (bankBranchItem == null || TextUtils.isEmpty(statements.getSubbranchNo())) {
            showSnackBar(bankBranchName, "请选择正确的银行开户支行");
        } else if (accountTypeItem.getKey().equals("0")) {   // 对公
            if (lincencePhotoFile == null && licenseImgPath == null) {
                showSnackBar(lincencePhoto, "请选择正确的开户许可证照片");
            } else {
                retVal = true;
            }
        } else {

            // For a private account, both settlement-card sides are required, each as a new file
            // or a saved image path.
            if (debitCardHeadFile == null && settleCardFrontImgPath == null) {
                showSnackBar(debit_card_head, "请选择结算卡正面照片");
            } else if (debitCardOppositeFile == null && settleCardImgOppositePath == null) {
                showSnackBar(debit_card_opposite, "请选择结算卡反面照片");
            } else if (!TextUtils.isEmpty(basic.getLittleMerchant()) && "0".equals(basic.getLittleMerchant())) {
                if (personIdPicFile == null && crpAboveImgPath == null) {
                    showSnackBar(personIDPic, "请选择正确的法人手持身份证照片");
                } else {
                    retVal = true;
                }
            } else {       // 对私
                // With the switch off, the authorization photo and both ID card sides are
                // required, in that order.
                if (!switch_legal.isChecked()) {
                    if (principalImgFile == null && principalImgPath == null) {
                        showSnackBar(personIDPic, "请选择正确的授权书照片");
                    } else if (idCardHeadFile == null && idCardHeadPath == null) {
                        showSnackBar(personIDPic, "请选择正确的身份证正面照片");
                    } else if (idCardOppositeFile == null && idCardOppositePath == null) {
                        showSnackBar(personIDPic, "请选择正确的身份证反面照片");
                    } else {
                        retVal = true;
                    }
                } else {
                    // With the switch on, the card photos above are enough.
                    retVal = true;
                }
            }
        }
        return retVal;
    }

    // 避免同个paramKey被多次添加
    public void removeDuplicate(List<UploadFile> list) {
        // Compares each entry with every later one. When a later entry has the same paramKey, the
        // earlier one is removed and i is stepped back so the shifted element is checked too. For
        // keys [k1, k2, k1], index 0 is removed, giving [k2, k1], so the most recent file per key
        // survives.
        if (list.size() > 0) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = list.size() - 1; j > i; j--) {
                    if (list.get(j).getParamKey().equals(list.get(i).getParamKey())) {
                        list.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
    }

    @OnClick(R.id.next)
    public void next() {
        MobclickAgent.onEvent(getContext(), "SettlementDataNext");
        // Cleared so that only an upload prepared in this call is executed or matched by
        // postPicCallback.
        uploadPhotoTask = null;
        if (checkInput()) {
            // Both payment flags are always sent as "Y".
            statements.setAlipayFlg("Y");
            statements.setWxpayFlg("Y");
            statements.setBankID(bankItem.getKey());
            statements.setProvName(province.getValue());
            statements.setCityCode(city.getKey());
            statements.setCityName(city.getValue());
            statements.setLegalPersonId(legalPersonId.getText().toString());
            statements.setBankAcc(bankAccount.getText().toString());
            statements.setBankAccName(bankAccountName.getText().toString());

            statements.setLegalPersonId(legalPersonId.getText().toString());
            statements.setBankName(bankItem.getValue());
            statements.setBankID(bankItem.getKey());

            // A saved image path that is non-empty and does not start with "http" is treated as a
            // local file and queued under its slot key, e.g. settleCardFrontImgPath goes under
            // "uploadfile1".
            if (!TextUtils.isEmpty(settleCardFrontImgPath) && !settleCardFrontImgPath.startsWith("http")) {
                debitCardHeadFile = new UploadFile();
                File debitCardHeadFilefile = new File(settleCardFrontImgPath);
                debitCardHeadFile.setFileName(debitCardHeadFilefile.getName());
                debitCardHeadFile.setParamKey("uploadfile1");
                debitCardHeadFile.setUploadFile(debitCardHeadFilefile);
                tempUploadFiles.add(debitCardHeadFile);
            }
            if (!TextUtils.isEmpty(settleCardImgOppositePath) && !settleCardImgOppositePath.startsWith("http")) {
                debitCardOppositeFile = new UploadFile();
                File settleCardImgOppositefile = new File(settleCardImgOppositePath);
                debitCardOppositeFile.setFileName(settleCardImgOppositefile.getName());
                debitCardOppositeFile.setParamKey("uploadfile2");
                debitCardOppositeFile.setUploadFile(settleCardImgOppositefile);
                tempUploadFiles.add(debitCardOppositeFile);
            }
            if (!TextUtils.isEmpty(idCardHeadPath) && !idCardHeadPath.startsWith("http")) {
                idCardHeadFile = new UploadFile();
                File idCardHeadFilefile = new File(idCardHeadPath);
                idCardHeadFile.setFileName(idCardHeadFilefile.getName());
                idCardHeadFile.setParamKey("uploadfile3");
                idCardHeadFile.setUploadFile(idCardHeadFilefile);
                tempUploadFiles.add(idCardHeadFile);
            }
            if (!TextUtils.isEmpty(idCardOppositePath) && !idCardOppositePath.startsWith("http")) {
                idCardOppositeFile = new UploadFile();
                File idCardOppositePathfile = new File(idCardOppositePath);
                idCardOppositeFile.setFileName(idCardOppositePathfile.getName());
                idCardOppositeFile.setParamKey("uploadfile4");
                idCardOppositeFile.setUploadFile(idCardOppositePathfile);
                tempUploadFiles.add(idCardOppositeFile);
            }
            if (!TextUtils.isEmpty(crpAboveImgPath) && !crpAboveImgPath.startsWith("http")) {
                personIdPicFile = new UploadFile();
                File crpAboveImgPathfile = new File(crpAboveImgPath);
                personIdPicFile.setFileName(crpAboveImgPathfile.getName());
                personIdPicFile.setParamKey("uploadfile5");
                personIdPicFile.setUploadFile(crpAboveImgPathfile);
                tempUploadFiles.add(personIdPicFile);
            }
            if (!TextUtils.isEmpty(principalImgPath) && !principalImgPath.startsWith("http")) {
                principalImgFile = new UploadFile();
                File principalImgPathfile = new File(principalImgPath);
                principalImgFile.setFileName(principalImgPathfile.getName());
                principalImgFile.setParamKey("uploadfile6");
                principalImgFile.setUploadFile(principalImgPathfile);
                tempUploadFiles.add(principalImgFile);
            }
            if (!TextUtils.isEmpty(principalByHandImgPath) && !principalByHandImgPath.startsWith("http")) {
                principalByHandImgFile = new UploadFile();
                File principalByHandPathFile = new File(principalByHandImgPath);
                principalByHandImgFile.setFileName(principalByHandPathFile.getName());
                principalByHandImgFile.setParamKey("uploadfile7");
                principalByHandImgFile.setUploadFile(principalByHandPathFile);
                tempUploadFiles.add(principalByHandImgFile);
            }
            if (!TextUtils.isEmpty(licenseImgPath) && !licenseImgPath.startsWith("http")) {
                lincencePhotoFile = new UploadFile();
                File licenseImgPathfile = new File(licenseImgPath);
                lincencePhotoFile.setFileName(licenseImgPathfile.getName());
                lincencePhotoFile.setParamKey("uploadfile8");
                lincencePhotoFile.setUploadFile(licenseImgPathfile);
                tempUploadFiles.add(lincencePhotoFile);
            }

            // Only key "0" is sent as a public account; every other choice is sent as "1".
            String accType = accountTypeItem.getKey();
            if ("0".equals(accType)) {
                statements.setBankAccType("0");
            } else {
                statements.setBankAccType("1");
            }

            if (debitCardHeadFile != null || debit_card_opposite != null) {
                // Duplicates are removed first so each uploadfileN key is sent once, using the
                // latest file.
                removeDuplicate(tempUploadFiles);
                UploadFile[] uploadFiles = new UploadFile[tempUploadFiles.size()];
                uploadPhotoTask = HttpService.getInstance().uploadMerchantPic(getContext(), tempUploadFiles.toArray(uploadFiles));
            }

            // Without a province, the data is reported as incomplete and nothing is saved or sent.
            if (province == null) {
                ToastUtils.showToast(getActivity(), "老商户入网资料不齐全，请补充完整后再重新提交");
            } else {
                statements.setProvCode(province.getKey());
                statements.setCrpBelowImg("111111");
                // The bank name is normalised before sending. A null name keeps the stored one and
                // "中国银行" is sent unchanged. Any other name starting with "中国" has every occurrence
                // of "中国" removed, e.g. "中国X银行" becomes "X银行".
                String bankName = bankItem.getValue();
                if (bankName == null) {
                    statements.setBankName(statements.getBankName());
                } else if ("中国银行".equals(bankName)) {
                    statements.setBankName(bankName);
                } else if (bankName.startsWith("中国")) {
                    String replaceName = bankName.replace("中国", "");
                    LogUtils.d("replaceName " + replaceName);
                    statements.setBankName(replaceName);
                } else {
                    statements.setBankName(bankName);
                }
                // The operator account from the session and the stored QC code are attached to the
                // submission.
                statements.setUsrOprMbl(Session.load().getAccount());

                String qcCode = SharedPrefUtil.getInstance().load("QCCode");
                Log.d("TAG", "qcCode " + qcCode);
                statements.setQc(qcCode);

                merchant.setStatements(statements);
                // The draft is saved before any network call, so the entered data persists even if
                // the requests fail.
                merchant.save();
                postManchantInfo = HttpService.getInstance().postMerchants(merchant.getRunningNo(), merchant.getStatements());
                // When an upload is prepared, it runs behind a loading dialog and the success
                // toast appears as soon as it starts; postPicCallback then posts the statements.
                // Without an upload, the page advances at once.
                if (uploadPhotoTask != null) {
                    NetTools.excute(postPicCallback, new LoadingDialog(getContext()), uploadPhotoTask);
                    ToastUtils.showToast(getContext(), "提交成功");
                } else {
                    nextPage();
                }
            }
        }

    }

    private NetTools.CallBack postPicCallback = new NetTools.CallBack() {

        @Override
        public void onComplete(TaskResult taskResult) {
            // Results for other tasks are ignored; only the upload started in next() is handled
            // here.
            if (taskResult.isTaskResult(uploadPhotoTask)) {
                if (taskResult.isSuccess()) {
                    String string = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(string);

                    if (jsonObject != null) {
                        // The server returns image ids in a "result" object under the same
                        // uploadfileN keys used when sending. Each non-empty id is written into
                        // the matching statements field, and saved ids stay for slots not uploaded
                        // this time.
                        JSONObject result = jsonObject.getJSONObject("result");
                        if (result != null) {
                            String uploadfile1 = result.getString("uploadfile1");
                            String uploadfile2 = result.getString("uploadfile2");
                            String uploadfile3 = result.getString("uploadfile3");
                            String uploadfile4 = result.getString("uploadfile4");
                            String uploadfile5 = result.getString("uploadfile5");
                            String uploadfile6 = result.getString("uploadfile6");
                            String uploadfile7 = result.getString("uploadfile7");
                            String uploadfile8 = result.getString("uploadfile8");
                            if (!TextUtils.isEmpty(uploadfile1)) {
                                statements.setSettleCardFrontImg(uploadfile1); //结算卡正面照片
                            }
                            if (!TextUtils.isEmpty(uploadfile2)) {
                                statements.setSettleCardOppositeImg(uploadfile2);
                            }
                            if (!TextUtils.isEmpty(uploadfile3)) {
                                statements.setPrincipalIdCardFrontImg(uploadfile3);  //法人身份证照片
                            }
                            if (!TextUtils.isEmpty(uploadfile4)) {
                                statements.setPrincipalIdCardOppositeImg(uploadfile4);
                            }
                            if (!TextUtils.isEmpty(uploadfile5)) {
                                statements.setCrpAboveImg(uploadfile5);
                            } else {
                                // When slot 5 returns nothing, crpAboveImg is given this fixed
                                // value instead of staying empty.
                                statements.setCrpAboveImg("123456");
                            }
                            if (!TextUtils.isEmpty(uploadfile6)) {
                                statements.setPrincipalImg(uploadfile6);    //授权书照片
                            }
                            if (!TextUtils.isEmpty(uploadfile7)) {
                                statements.setPrincipalByHandImg(uploadfile7);  //法人手持身份证照片
                            }
                            if (!TextUtils.isEmpty(uploadfile8)) {
                                statements.setAccOpeningImg(uploadfile8);  //开户许可证照片
                            }
                        }
                    }

                    // The updated statements are written to the cached draft and to the session's
                    // settlement data before the post.
                    merchant.setStatements(statements);
                    getApp().saveCache("newImportMerchant", merchant);
                    Session.load().setSettle(merchant).save();

                    if (postManchantInfo != null) {
                        // The post task is rebuilt so it is created from the statements that now
                        // carry the uploaded image ids, then executed behind a loading dialog.
                        postManchantInfo = HttpService.getInstance().postMerchants(merchant.getRunningNo(), merchant.getStatements());
                        NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(getContext()), postManchantInfo);
                    } else {
                        nextPage();
                    }
                } else {
                    // Upload failures are passed to the shared handler, anchored on the
                    // account-type row.
                    RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
                }
            }
        }
    };

    private NetTools.CallBack postMerchantInfoCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            if (taskResult.isSuccess()) {
                Log.d("TAG", "taskResult " + taskResult.toString());
                // Accepts the result of either the post or the upload task before reading the
                // response.
                if (taskResult.isTaskResult(postManchantInfo) || taskResult.isTaskResult(uploadPhotoTask)) {
                    String string = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(string);
                    // When the response carries an agreement URL, it is stored for later screens
                    // under this preference key.
                    if (jsonObject.containsKey("agreementUrl")) {
                        String agreementUrl = jsonObject.getString("agreementUrl");
                        SharedPrefUtil.getInstance().save("sp_android_merchant_agreement", agreementUrl);
                    }
                    // Tells the host import activity that step 2 is reached, then moves to the
                    // next page.
                    NewImportActivity activity = (NewImportActivity) getActivity();
                    activity.setPosition(2);
                    nextPage();
                }
            } else {
                RequestFailedHandler.handleFailed(accountTypeLayout, taskResult);
            }
        }
    };

    public Bank getBankName(String bankAcc) {
        // Looks up a card prefix in a bank table and keeps the longest prefix found, trying 6,
        // then 8, then 9 digits. For "1234567890123456", "123456" must match first; then
        // "12345678" and "123456789" replace it if present. The result is null if the 6-digit
        // lookup fails or code or name is empty.
        Bank retVal = null;
        if (!TextUtils.isEmpty(bankAcc)) {
            // The parsed table is cached under "bankNames.json", while the data is read from the
            // cardbin_2.json asset, so the asset is parsed at most once per cache lifetime.
            JSONObject jsonObject = (JSONObject) getApp().getCache("bankNames.json");
            if (jsonObject == null) {
                try {
                    BufferedSource bufferedSource = Okio.buffer(Okio.source(getContext().getAssets().open("cardbin_2.json")));
                    try {
                        jsonObject = (JSONObject) JSON.parseObject(bufferedSource.readString(Charset.forName("utf-8")));
                    } finally {
                        bufferedSource.close();
                    }
                    getApp().saveCache("bankNames.json", jsonObject);
                } catch (IOException e) {
                    Logger.e(e, e.getMessage());
                }
            }
            // The 6-digit prefix is tried only for numbers longer than 6 characters, and the
            // longer prefixes only after an earlier match.
            if (bankAcc.length() > 6) {
                JSONObject bankItemJsonObject = jsonObject.getJSONObject(bankAcc.substring(0, 6));
                if (bankItemJsonObject != null) {
                    retVal = new Bank();
                    retVal.setCode(bankItemJsonObject.getString("code"));
                    retVal.setName(bankItemJsonObject.getString("name"));
                }
            }
            if (retVal != null && bankAcc.length() > 8) {
                JSONObject bankItemJsonObject = jsonObject.getJSONObject(bankAcc.substring(0, 8));
                if (bankItemJsonObject != null) {
                    retVal = new Bank();
                    retVal.setCode(bankItemJsonObject.getString("code"));
                    retVal.setName(bankItemJsonObject.getString("name"));
                }
            }
            if (retVal != null && bankAcc.length() > 9) {
                JSONObject bankItemJsonObject = jsonObject.getJSONObject(bankAcc.substring(0, 9));
                if (bankItemJsonObject != null) {
                    retVal = new Bank();
                    retVal.setCode(bankItemJsonObject.getString("code"));
                    retVal.setName(bankItemJsonObject.getString("name"));
                }
            }
        }
        if (retVal != null) {
            // A matching entry that lacks a code or a name counts as no match.
            if (TextUtils.isEmpty(retVal.getCode()) || TextUtils.isEmpty(retVal.getName())) {
                retVal = null;
            }
        }
        return retVal;
    }

    private SelItem[] findCityOrProvince(String provName, String cityName) {
        // Returns {province, city} only when both resolve to non-empty codes, and null otherwise.
        // The region table is loaded from the app cache or, on first use, parsed from the bundled
        // asset and cached.
        SelItem[] retVal = new SelItem[2];
        JSONObject jsonObject = (JSONObject) getApp().getCache("new_provs_citys.json");
        if (jsonObject == null) {
            try {
                BufferedSource bufferedSource = Okio.buffer(Okio.source(getContext().getAssets().open("new_provs_citys.json")));
                jsonObject = (JSONObject) JSON.parseObject(bufferedSource.readString(Charset.forName("utf-8")));
                bufferedSource.close();
                getApp().saveCache("new_provs_citys.json", jsonObject);
            } catch (IOException e) {
                Logger.e(e, e.getMessage());
            }
        }
        JSONArray provCitys = jsonObject.getJSONArray("provCitys");
        if (provCitys != null) {
            for (int i = 0; i < provCitys.size(); i++) {
                JSONObject provCity = provCitys.getJSONObject(i);
                SelItem item = new SelItem(provCity.getString("code"), provCity.getString("name"));
                // A province matches when provName contains the table name, e.g. table name "P"
                // matches provName "P Province". The first match in table order wins.
                if (!TextUtils.isEmpty(item.getValue()) && provName.contains(item.getValue())) {
                    item.setJsonObject(provCity);
                    retVal[0] = item;
                    retVal[1] = findCity(provCity, cityName);
                    if (!TextUtils.isEmpty(retVal[0].getKey()) && retVal[1] != null && !TextUtils.isEmpty(retVal[1].getKey())) {
                        return retVal;
                    }
                    // The search stops at the first matching province even when its city is not
                    // found, so no later province is tried.
                    return null;
                }
            }
        }
        return null;
    }

    private SelItem findCity(JSONObject province, String cityName) {
        // Returns the first city in the province whose table name is contained in cityName, or
        // null when cityName is empty or none matches.
        SelItem retVal = null;
        JSONArray citys = province.getJSONArray("citys");
        for (int i = 0; i < citys.size(); i++) {
            JSONObject city = citys.getJSONObject(i);
            SelItem item = new SelItem(city.getString("code"), city.getString("name"));
            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(item.getValue()) && cityName.contains(item.getValue())) {
                item.setJsonObject(city);
                retVal = item;
                break;
            }
        }
        return retVal;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound to the inflated root here, so bound views exist only after this call
        // and before onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void nextPage() {
        // Assumes the host is NewImportActivity and asks it to show the following step.
        NewImportActivity activity = (NewImportActivity) getActivity();
        activity.newImportNext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds through the inherited mUnbinder after the view is gone, so bound fields must not
        // be used after this point.
        mUnbinder.unbind();

    }
}
