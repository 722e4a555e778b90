/*
 * Runs the screen for changing a merchant's settlement bank account. On create it asks the server
 * for the change status, and displayProgress decides whether the form is filled from the session's
 * stored settlement or from the statement JSON the server returned. It also decides whether the
 * inputs are editable and whether the submit button shows. Bank address, bank and branch come from
 * picker activities whose choices arrive through the app cache in onActivityResult. Photo buttons
 * register camera and gallery callbacks that compress the image and queue it in tempUploadFiles.
 * Submitting copies the form into statements, uploads any queued photos first and stores the
 * returned image ids, then sends updateSettleInfo; success closes the screen.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.BankBranchPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.BankPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.bankpicker.model.BankInfo;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.CityPickerActivity;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.model.City;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.bean.common.Bank;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.merchant.Merchant;
import com.zenvito.anypay.merchant.ui.bean.merchant.Picture;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.anypay.merchant.util.AddrUtil;
import com.zenvito.anypay.merchant.util.GlideUtils;
import com.zenvito.anypay.merchant.util.ImagePathUtil;
import com.zenvito.anypay.merchant.util.PhotoFileUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.util.callback.CallbackManager;
import com.zenvito.anypay.merchant.util.callback.CallbackType;
import com.zenvito.anypay.merchant.util.callback.IGlobalCallback;
import com.zenvito.anypay.merchant.util.queryBankNameUtil;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * 变更账户
 */
@Layout(layoutId = R.layout.activity_change_account_card)
public class ChangeAcountCardActivity extends PermissionCheckerActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;//头
    @BindView(R.id.accountTypeLayout)
    LinearLayout accountTypeLayout;//帐户类型
    @BindView(R.id.accountType)
    TextView accountType;//帐户类型

    @BindView(R.id.bankAddrLayout)
    LinearLayout bankAddrLayout;//开户行所在地
    @BindView(R.id.bankAddr)
    TextView bankAddr;//开户行所在地

    @BindView(R.id.bankAccount)
    EditText bankAccount;//银行帐号
    @BindView(R.id.bankNameLayout)
    LinearLayout bankNameLayout;//开户银行名称
    @BindView(R.id.bankName)
    TextView bankName;//开户银行名称

    @BindView(R.id.bankBranchLayout)
    LinearLayout bankBranchLayout;//开户银行支行
    @BindView(R.id.bankBranchName)
    TextView bankBranchName;//开户银行支行

    @BindView(R.id.bankAccountName)
    EditText bankAccountName;//开户名

    @BindView(R.id.legalPersonId)
    EditText legalPersonId;//法人证件号
    @BindView(R.id.lincencePhoto)
    ImageButton lincencePhoto;//营业执照扫描件
    @BindView(R.id.debit_card_head)
    ImageButton debit_card_head;//银行借记卡正面
    @BindView(R.id.debit_card_opposite)
    ImageButton debit_card_opposite;//银行借记卡反面
    @BindView(R.id.id_card_head)
    ImageButton id_card_head;//身份证正面
    @BindView(R.id.id_card_opposite)
    ImageButton id_card_opposite;//身份证反面

    @BindView(R.id.tv_personId)
    TextView tv_personId;//个经法人手持身份证照
    @BindView(R.id.layout_personId)
    LinearLayout layout_personId;//个经法人手持身份证照

    @BindView(R.id.layout_legal_debit)
    LinearLayout layout_legal_debit;//法人银行借记卡 布局

    @BindView(R.id.debit_opposite_layout)
    LinearLayout debit_opposite_layout;//银行借记卡反面 布局
    @BindView(R.id.debit_head_layout)
    LinearLayout debit_head_layout;//银行借记卡正面 布局

    @BindView(R.id.private_no_legal)
    LinearLayout private_no_legal;//对私非法人 其他布局

    /**
     * This activity is the switch's listener, registered in onCreate: checking it hides
     * private_no_legal and unchecking it shows that group.
     */
    @BindView(R.id.switch_legal)
    Switch switch_legal;//是否是法人 switch

    @BindView(R.id.principalImg)
    ImageButton principalImg;//对公结算 清算负责人身份证正面
    @BindView(R.id.principalByHandImg)
    ImageButton principalByHandImg;//对公结算 清算负责人身份证反面
    @BindView(R.id.personIDPic)
    ImageButton personIDPic;//个体经营店标 单位负责人身份证照
    @BindView(R.id.forPublic)
    LinearLayout forPublic;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * merchant comes from the session's settle data. basic is taken from it in initStatement and
     * read again by the account type dialog; both stay null until a statement is loaded.
     */
    private Basic basic;
    private Merchant merchant;


    /**
     * The keys match the bank account type codes in Statements: "0" is a public account and "1" a
     * private one.
     */
    private SelItem[] typeItems = new SelItem[]{
            new SelItem("0", "对公"),
            new SelItem("1", "对私"),
    };

    private SelAdapter accountTypeAdapter;//账户类型

    /**
     * Defaults to private. Only initStatement or the account type dialog replace it, and
     * btn_submit reads its key to set the account type.
     */
    private SelItem accountTypeItem = typeItems[1];


    /**
     * Filled only by loadCitysData from the bundled province and city asset.
     */
    JSONArray provCitys;
    /**
     * Set from basic through AddrUtil in initStatement, or from the city picker. The branch picker
     * and submit both need these to be non-null.
     */
    private SelItem province;
    private SelItem city;
    /**
     * Set either by the card-number lookup in the text watcher or by the bank picker. The branch
     * picker refuses to open while this is null or has an empty key.
     */
    private SelItem bankItem;
    private SelItem bankBranchItem;

    /**
     * Request codes that tell the three picker results apart in onActivityResult.
     */
    private static final int REQUESTCODE_CHOOSE_BANKCITY = 211;
    private static final int REQUESTCODE_CHOOSE_BANKNAME = 213;
    private static final int REQUESTCODE_CHOOSE_BANKBRANCH = 215;

    /**
     * The image button that the next photo callback draws into. Each photo click handler sets it
     * before the callbacks are registered, and the callbacks read it only when they fire.
     */
    private static ImageButton default_image;

    /**
     * Static queue of compressed photos waiting for upload. onCreate clears it so a new screen
     * starts empty. Every pick appends, so picking the same slot twice queues two entries under
     * the same param key.
     */
    private static List<UploadFile> tempUploadFiles=new ArrayList<>();


    //upload
    private static int status = 1;

    private String[] titles1 = new String[]{"提交申请", "审核中", "申请成功"};

    private String[] titles2 = new String[]{"提交申请", "审核中", "申请失败"};

    /**
     * Starts as an empty object so submit still has something to fill when status "0" loads no
     * statement. Loading replaces it; the pickers and submit then change it in place.
     */
    private Statements statements = new Statements();

    /**
     * displayProgress sets this before it calls initStatement, and initStatement applies it to
     * every input. It is false only for status "2".
     */
    private boolean isEditable = true;

    /**
     * Directory under the public Pictures folder where BitmapUtils.compress writes the compressed
     * photos.
     */
    private static String download = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/download");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the upload queue is cleared before anything can add to it, and the switch
        // listener is attached before the status query can set the switch.
        super.onCreate(savedInstanceState);
        tempUploadFiles.clear();
        initToolbar(mToolbar);
        switch_legal.setOnCheckedChangeListener(this);
        queryChangeSettleStatus();
        initListener();
    }

    /**
     * The status request runs asynchronously. On success the body is parsed as JSON, and its
     * "status" and "statement" strings are handed to displayProgress unchanged; on failure the
     * error is only shown as a toast.
     */
    private void queryChangeSettleStatus() {
        HttpService service = HttpService.getInstance();
        HttpTask task = service.queryChangeSettleStatus();
        NetTools.excute(task, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                Log.d("TAG", "onComplete: " + taskResult.toString());
                if (taskResult.isSuccess()){
                    String result = (String) taskResult.getResult();
                    JSONObject jsonObject = JSON.parseObject(result);
                    String status = jsonObject.getString("status");
                    String jsonStr = jsonObject.getString("statement");
                    displayProgress(status,jsonStr,service);
                }else {
                    ToastUtils.showToast(ChangeAcountCardActivity.this,taskResult.getError());
                }
            }
        });
    }

    /**
     * 用会话中的结算信息初始化
     * @param service
     */
    private void initStatementInfo1(HttpService service){
        // For statuses "1" and "4". If the session has no settle merchant, nothing is filled and
        // statements keeps its previous value.
        Session session = Session.load();
         merchant = session.getSettle();
        if (merchant != null) {
            statements = merchant.getStatements();
            initStatement(service);
        }
    }

    /**
     * 用接口返回的结算信息初始化
     * @param service
     */
    private void initStatementInfo2(HttpService service,String jsonStr){
        // For statuses "2" and "3". statements is replaced by the server's statement JSON, while
        // merchant still comes from the session so that basic can drive the layout.
        Session session = Session.load();
        merchant = session.getSettle();
        statements = JSONObject.parseObject(jsonStr,Statements.class);
        initStatement(service);
    }

    private void initStatement(HttpService service){
        // Everything below is skipped when statements is null, and the inputs then keep their
        // default enabled state.
        if (statements != null) {
            TextHelper.setText(bankName, statements.getBankName());
            TextHelper.setText(legalPersonId, statements.getLegalPersonId());

            // accType must be non-null here. "0" selects the public item and any other value
            // selects the private one.
            String accType = statements.getBankAccType();
            TextHelper.setText(accountType, (accType.equals("0")) ? "对公" : "对私");
            accountTypeItem = accType.equals("0") ? typeItems[0] : typeItems[1];

            // The two debit-card images are resolved with getImageLoadUrl, while every other image
            // uses getBigImageLoadUrl.
            String settleCardFrontImgPath = service.getImageLoadUrl(statements.getSettleCardFrontImg());
            GlideUtils.loadImageView(this, settleCardFrontImgPath, debit_card_head);

            String settleCardImgOppositePath = service.getImageLoadUrl(statements.getSettleCardOppositeImg());
            GlideUtils.loadImageView(this, settleCardImgOppositePath, debit_card_opposite);

            String crpAboveImgPath = service.getBigImageLoadUrl(statements.getCrpAboveImg());
            GlideUtils.loadImageView(this, crpAboveImgPath,  personIDPic);

            String idCardHeadPath = service.getBigImageLoadUrl(statements.getPrincipalIdCardFrontImg());
            GlideUtils.loadImageView(this, idCardHeadPath, id_card_head);

            String idCardOppositePath = service.getBigImageLoadUrl(statements.getPrincipalIdCardOppositeImg());
            GlideUtils.loadImageView(this, idCardOppositePath,  id_card_opposite);

            String principalImgPath = service.getBigImageLoadUrl(statements.getPrincipalImg());
            GlideUtils.loadImageView(this,principalImgPath,principalImg);


            String principalByHandImgPath = service.getBigImageLoadUrl(statements.getPrincipalByHandImg());
            GlideUtils.loadImageView(this, principalByHandImgPath,  principalByHandImg);

            String licenseImgPath = service.getBigImageLoadUrl(statements.getAccOpeningImg());
            GlideUtils.loadImageView(this, licenseImgPath, lincencePhoto);

            TextHelper.setText(bankAccount, statements.getBankAcc());
            TextHelper.setText(bankAccountName, statements.getBankAccName());

            // The layout choices and the address need basic. Without it, the visibility groups
            // stay as the layout file declares them and bankAddr stays unset.
            basic = merchant != null ? merchant.getBasic() : null;
            if (basic != null) {
                // A public account hides every private-only group: the non-legal fields, both
                // debit-card layouts and the legal-person debit layout.
                if (accType.equals("0")) {//对公
                    private_no_legal.setVisibility(View.GONE);
                    debit_head_layout.setVisibility(View.GONE);
                    debit_opposite_layout.setVisibility(View.GONE);

                    layout_legal_debit.setVisibility(View.GONE);
                } else {
                    forPublic.setVisibility(View.GONE);
                    // For a private account, littleMerchant "0" shows the handheld ID photo
                    // section. Otherwise the switch is turned on only when the corporate name
                    // equals the statement's account name. For example, a corporate name equal to
                    // the account name selects the legal-person layout; a different name leaves
                    // the layout unchanged.
                    if (basic.getLittleMerchant().equals("0")) {//对私非法人
                        layout_legal_debit.setVisibility(View.GONE);//隐藏法人银行借记卡
                        private_no_legal.setVisibility(View.GONE);
                        tv_personId.setVisibility(View.VISIBLE);
                        layout_personId.setVisibility(View.VISIBLE);//单位法人手持身份证照
                    } else {//对私法人
                        if (basic.getCorporate().equals(statements.getBankAccName())) {//法人：法人和银行借记卡
                            private_no_legal.setVisibility(View.GONE);
                            debit_head_layout.setVisibility(View.VISIBLE);
                            debit_opposite_layout.setVisibility(View.VISIBLE);
                            // If the switch actually changes state, onCheckedChanged also runs and
                            // hides private_no_legal, which agrees with the line above.
                            switch_legal.setChecked(true);
                        }
                    }
                }


                // A city name cached under "baseinfo_cityitem" takes precedence over basic's city
                // name, while the province name always comes from basic.
                String tempCityName = (String) getApp().getCache("baseinfo_cityitem");

                if (TextUtils.isEmpty(tempCityName)) {
                    tempCityName = basic.getCityName();
                }
                Logger.d("tempCityName==>" + tempCityName);
                // The do/while(false) lets the break skip the assignments when AddrUtil finds no
                // match. items[0] is the province and items[1] the city, and both names must be
                // non-empty before the lookup runs.
                if (!(TextUtils.isEmpty(tempCityName) || TextUtils.isEmpty(basic.getProvName())))
                    do {
                        SelItem[] items = AddrUtil.findCityOrProvince(basic.getProvName(), tempCityName);
                        if (items == null) break;
                        province = items[0];
                        city = items[1];
                        TextHelper.setText(bankAddr, province.getValue() + city.getValue());
                    } while (false);
            }
            TextHelper.setText(bankBranchName, statements.getSubbranchName());

            // Applies isEditable to every input and picker layout, so status "2" shows the
            // statement read-only.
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

    private void initListener() {
        bankAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The literal is never empty, so only the branch label decides. Any edit to the
                // account number then clears the chosen branch in statements and resets the label.
                // Because the reset label is itself non-empty, every later keystroke clears the
                // branch again.
                if (!TextUtils.isEmpty(bankBranchName.getText()) && !TextUtils.isEmpty(("请选择")))//有有效值时清除
                {
                    statements.setSubbranchNo("");
                    statements.setSubbranchName("");
                    bankBranchItem = null;
                    bankBranchName.setText("请选择");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                do {//根据银行卡信息填充银行名称
                    // The lookup runs only when the text is exactly 16 or 19 characters long. For
                    // example, a 19-digit number triggers it and an 18-digit one does not. A found
                    // bank updates the label and bankItem; statements is updated only when
                    // btn_submit copies bankItem.
                    if (s.length() != 16 && s.length() != 19) break;
                    Bank bank = queryBankNameUtil.getBankName(bankAccount.getText().toString());
                    if (bank == null)
                        break;
                    TextHelper.setText(bankName, bank.getName());
                    bankItem = new SelItem(bank.getCode(),bank.getName());
                } while (false);
            }
        });
    }


    /**
     * "0" only shows submit, leaving the form empty. "1" and "4" fill from the session, "3" fills
     * from the server statement, and all three stay editable. "2" fills from the server statement,
     * locks the form, hides submit and shows a notice. Any other status changes nothing.
     */
    private void displayProgress(String merchantStatus, String jsonStr, HttpService service) {
        switch (merchantStatus) {
            case "0":
                btn_submit.setVisibility(View.VISIBLE);
                break;
            case "1":
                // isEditable is assigned before initStatement in each case because initStatement
                // reads it.
                isEditable = true;
                initStatementInfo1(service);
                btn_submit.setVisibility(View.VISIBLE);
                break;
            case "2"://审核中
                isEditable = false;
                initStatementInfo2(service,jsonStr);
                btn_submit.setVisibility(View.GONE);
                showTipsDialog("审核中,一至三个工作日内返回审核结果", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                break;
            case "3":
                isEditable = true;
                initStatementInfo2(service,jsonStr);
                btn_submit.setVisibility(View.VISIBLE);
                break;
            case "4":
                isEditable = true;
                initStatementInfo1(service);
                btn_submit.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick(R.id.accountTypeLayout)
    public void accountTypeLayout() {
        // A new adapter and dialog are built on every click from the fixed typeItems.
        accountTypeAdapter = new SelAdapter(Arrays.asList(typeItems), "选择帐户类型");
        SelDialog selDialog = new SelDialog(this, accountTypeAdapter);
        selDialog.setOnItemClickListener(new SelDialog.OnItemClickListener() {
            @Override
            public void onItemClick(SelDialog dialog, int position, SelItem item) {
                dialog.dismiss();
                accountTypeItem = item;
                // Choosing public shows forPublic and hides every private-only group, including
                // the handheld ID section.
                if ("0".equals(item.getKey())) {
                    forPublic.setVisibility(View.VISIBLE);
                    private_no_legal.setVisibility(View.GONE);
                    debit_head_layout.setVisibility(View.GONE);
                    debit_opposite_layout.setVisibility(View.GONE);
                    layout_legal_debit.setVisibility(View.GONE);

                    layout_personId.setVisibility(View.GONE);//个经法人手持身份证照
                    tv_personId.setVisibility(View.GONE);//个经法人手持身份证照
                } else {
                    // Without basic loaded by initStatement, the legal-person layout with the switch
                    // off is shown. Otherwise, for the private branch, the same rules
                    // apply as when a statement is first displayed.
                    if (basic != null && basic.getLittleMerchant().equals("0")) {//对私非法人
                        layout_legal_debit.setVisibility(View.GONE);//隐藏法人银行借记卡
                        private_no_legal.setVisibility(View.GONE);
                        layout_personId.setVisibility(View.VISIBLE);//单位法人手持身份证照
                        tv_personId.setVisibility(View.VISIBLE);//单位法人手持身份证照

                    } else {//对私法人
                        layout_legal_debit.setVisibility(View.VISIBLE);//显示法人银行借记卡
                        forPublic.setVisibility(View.GONE);
                        layout_personId.setVisibility(View.GONE);//个经法人手持身份证照
                        tv_personId.setVisibility(View.GONE);//个经法人手持身份证照
                        // This compares against the account name in the loaded statements, not the
                        // text currently typed in bankAccountName.
                        if (basic != null && basic.getCorporate().equals(statements.getBankAccName())) {//法人：法人和银行借记卡
                            switch_legal.setChecked(true);
                            private_no_legal.setVisibility(View.GONE);
                        } else {//非法人，填写银行借记卡
                            switch_legal.setChecked(false);
                            private_no_legal.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The label is updated after the visibility changes. accountTypeItem, which submit
                // reads, was already set at the top of this callback.
                accountType.setText(item.getValue());
            }
        });
        selDialog.show();
    }


    /**
     * Each photo handler sets a slot number from 1 to 8 in status and the target button before
     * registering callbacks. upload reads status only when the photo arrives and builds the key
     * "uploadfile"+status, and postPicCallback maps the same key back to a statement image field.
     * For example, this slot is 1, giving uploadfile1, which fills settleCardFrontImg.
     */
    @OnClick(R.id.debit_card_head)
    public void debit_card_head() {
        status = 1;
        default_image = debit_card_head;
        PhotoFileUtil.photoName = "debit_card_head";
       startCameraWithCheck();
       handleUri(debitCardHeadFile);
    }

    @OnClick(R.id.debit_card_opposite)
    public void debit_card_opposite() {
        status = 2;
        default_image = debit_card_opposite;
        PhotoFileUtil.photoName = "debit_card_opposite";
        startCameraWithCheck();
        handleUri(debitCardOppositeFile);
    }

    @OnClick(R.id.id_card_head)
    public void id_card_head() {
        // Slot 3 becomes uploadfile3, which postPicCallback stores as principalIdCardFrontImg.
        status = 3;
        default_image = id_card_head;
        PhotoFileUtil.photoName = "id_card_head";
        startCameraWithCheck();
        handleUri(idCardHeadFile);
    }

    @OnClick(R.id.id_card_opposite)
    public void id_card_opposite() {
        status = 4;
        default_image = id_card_opposite;
        PhotoFileUtil.photoName = "id_card_opposite";
        startCameraWithCheck();
        handleUri(idCardOppositeFile);
    }


    @OnClick(R.id.personIDPic)
    public void personIDPic() {
        // Slot 5 becomes uploadfile5, which fills crpAboveImg.
        status = 5;
        default_image = personIDPic;
        PhotoFileUtil.photoName = "personIDPic";
        startCameraWithCheck();
        handleUri(personIdPicFile);
    }

    @OnClick(R.id.principalImg)
    public void principalImg() {
        status = 6;
        default_image = principalImg;
        PhotoFileUtil.photoName = "principalImg";
        startCameraWithCheck();
        handleUri(principalImgFile);
    }

    @OnClick(R.id.principalByHandImg)
    public void principalByHandImg() {
        status = 7;
        default_image = principalByHandImg;
        PhotoFileUtil.photoName = "principalByHandImg";
        startCameraWithCheck();
        handleUri(principalByHandImgFile);
    }

    @OnClick(R.id.lincencePhoto)
    public void lincencePhoto() {
        // Slot 8 becomes uploadfile8, which fills accOpeningImg.
        status = 8;
        default_image = lincencePhoto;
        PhotoFileUtil.photoName = "lincencePhoto";
        startCameraWithCheck();
        handleUri(lincencePhotoFile);
    }

    /**
     * Registers one callback for a camera result and one for a gallery result with the shared
     * CallbackManager. Whichever fires turns the Uri into a file path, queues a compressed copy
     * and shows the picture in default_image.
     */
    private void handleUri(UploadFile file) {
        CallbackManager.getInstance()
                .addCallback(CallbackType.TAKE_PHOTO, new IGlobalCallback() {
                    @Override
                    public void executeCallback(@Nullable Object args) {
                        String path = null;
                        Uri takePath = (Uri) args;
                        if (takePath != null) {
                            // On API 24 and later the path is resolved through ImagePathUtil, and
                            // on older versions through Picture.getRealFilePath. With a null Uri
                            // the path stays null.
                            if (Build.VERSION.SDK_INT >= 24) {
                                path = ImagePathUtil.ObtainPath(ChangeAcountCardActivity.this, takePath);
                            } else {
                                path = Picture.getRealFilePath(ChangeAcountCardActivity.this, takePath);
                            }
                        }
                        upload(file, path, PhotoFileUtil.getPhotoName(".jpg"));
                        ImageUtils.imageViewSetPic(ChangeAcountCardActivity.this, default_image, path);
                    }
                });
        CallbackManager
                .getInstance()
                .addCallback(CallbackType.PICK_PHOTO, new IGlobalCallback() {
                    @Override
                    public void executeCallback(@Nullable Object args) {
                        Uri pickPath = (Uri) args;
                        if (pickPath != null) {
                            // For a gallery pick, the file path is read from the MediaStore DATA
                            // column of the first row the content resolver returns.
                            final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            // Get the cursor
                            Cursor cursor = getContentResolver().query(pickPath,
                                    filePathColumn, null, null, null);
                            // Move to first row
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            String picturePath = cursor.getString(columnIndex);
                            cursor.close();
                            upload(file, picturePath, PhotoFileUtil.getPhotoName(".jpg"));
                            ImageUtils.imageViewSetPic(ChangeAcountCardActivity.this, default_image, picturePath);
                        }
                    }
                });
    }

    /**
     * These fields are passed to handleUri, which forwards them to upload.
     */
    private UploadFile debitCardHeadFile,debitCardOppositeFile;//银行借记卡 正反面

    private UploadFile idCardHeadFile,idCardOppositeFile;//身份证  正反面

    private UploadFile personIdPicFile;//单位负责人身份证照

    private UploadFile principalImgFile,principalByHandImgFile;//对公不是法人 法人/负责人身份证正反面

    private UploadFile lincencePhotoFile;//营业执照扫描件

    /**
     * 压缩图片并加入待上传列表
     *
     * @param path      绝对路径
     * @param paramBody 文件名
     */
    private void upload(UploadFile file, String path, String paramBody) {
        // Compresses the picture into the download directory under the given name. The queued
        // entry's key uses the current slot number, so a camera result arriving after another slot
        // was tapped is queued under the newer slot. On IOException nothing is queued, but the
        // caller still shows the picture.
        try {
            File smallFile = BitmapUtils.compress(path, download, 400, 100, paramBody);
            UploadFile uploadFile = new UploadFile();
            uploadFile.setFileName(paramBody);
            uploadFile.setParamKey("uploadfile"+status);
            uploadFile.setUploadFile(smallFile);
            tempUploadFiles.add(uploadFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changing the address also clears the branch in statements, because the branch picker is
     * filtered by province and city codes.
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
     * Stores the picked branch both as bankBranchItem and as the statement's branch number and
     * name.
     */
    private void initBankBranchData(BankInfo bankInfo) {
        bankBranchItem = new SelItem(bankInfo.getCode(), bankInfo.getName());
        statements.setSubbranchNo(bankBranchItem.getKey());
        statements.setSubbranchName(bankBranchItem.getValue());
    }

    /**
     * Changing the bank drops bankBranchItem and clears the branch in statements, since branches
     * belong to one bank.
     */
    private void initBankNameData(BankInfo bankInfo) {
        bankItem = new SelItem(bankInfo.getCode(), bankInfo.getName());
        bankBranchItem = null;
        statements.setBankID(bankItem.getKey());
        statements.setBankName(bankItem.getValue());
        statements.setSubbranchNo("");
        statements.setSubbranchName("");
    }

    //开户银行支行
    @OnClick(R.id.bankBranchLayout)
    public void bankBranchLayout() {
        // The branch picker needs a bank with a non-empty code and both province and city. The
        // first missing one is reported in a snackbar, and break skips opening the picker.
        do {

            if (bankItem == null || TextUtils.isEmpty(bankItem.getKey())) {
                showSnackBar(bankBranchName, "请先选择银行名称");
                break;
            }
            if (province == null || city == null) {
                showSnackBar(bankBranchName, "请先选择开户行所在地");
                break;
            }
            Bundle bundle = new Bundle();
            bundle.putString("bankCode", bankItem.getKey());
            bundle.putString("bankName", bankItem.getValue());
            bundle.putString("provinceCode", province.getKey());
            bundle.putString("cityCode", city.getKey());
            forwardForResult(BankBranchPickerActivity.class, bundle, REQUESTCODE_CHOOSE_BANKBRANCH);
        } while (false);
    }

    //开户行名称
    @OnClick(R.id.bankNameLayout)
    public void bankNameLayout() {
        forwardForResult(BankPickerActivity.class, REQUESTCODE_CHOOSE_BANKNAME);
    }

    //开户行所在地
    @OnClick(R.id.bankAddrLayout)
    public void bankAddrLayout() {
        forwardForResult(CityPickerActivity.class, REQUESTCODE_CHOOSE_BANKCITY);
    }


    /**
     * 提交结算账户变更信息
     **/
    @OnClick(R.id.btn_submit)
    public void btn_submit() {
        do {
            // The submitted type comes from accountTypeItem. It defaults to private, and only the
            // account type dialog or loading a statement changes it.
            if ("0".equals(accountTypeItem.getKey())) {//对公账户
                statements.setBankAccType("0");
                break;
            } else {
                statements.setBankAccType("1");
            }
        } while (false);
        // The three text inputs are copied as typed, so empty text is submitted as an empty
        // string.
        statements.setBankAcc(bankAccount.getText().toString());
        statements.setBankAccName(bankAccountName.getText().toString());
        statements.setLegalPersonId(legalPersonId.getText().toString());
        // A bank from the lookup or the picker overrides the statement's bank name and ID; without
        // one, the loaded values stay.
        if (bankItem != null) {
            statements.setBankName(bankItem.getValue());
            statements.setBankID(bankItem.getKey());
        }
        // Without a province nothing is sent; only a toast asks for the missing base data. city is
        // read unguarded in the other branch, as every path that sets province also sets city.
        if (province == null) {//老商户无入网资料地址
            ToastUtils.showToast(ChangeAcountCardActivity.this,"老商户入网资料不齐全，请补充完成后再重新提交");
        } else {
            statements.setProvCode(province.getKey());
            statements.setProvName(province.getValue());
            statements.setCityCode(city.getKey());
            statements.setCityName(city.getValue());
            statements.setCrpBelowImg("111111");

            // The bank name is normalised before sending. Exactly "中国银行" is kept, and any other
            // name starting with "中国" has every occurrence of that text removed, so "中国工商银行"
            // becomes "工商银行". With no bankItem the existing name is kept.
            String bankValue = bankItem != null ? bankItem.getValue() : null;
            if (bankValue == null) {
                statements.setBankName(statements.getBankName());
            } else {
                if ("中国银行".equals(bankValue)) {
                    statements.setBankName(bankValue);
                } else if (bankValue.startsWith("中国")) {
                    String replaceName = bankValue.replace("中国", "");
                    LogUtils.d("replaceName " + replaceName);
                    statements.setBankName(replaceName);
                } else {
                    statements.setBankName(bankValue);
                }
            }

            // The update task is built first so that httpTask is non-null. With photos queued, the
            // upload runs first and postPicCallback rebuilds the update once image ids are stored;
            // otherwise the update is sent directly.
            HttpService service = HttpService.getInstance();
            httpTask = service.updateSettleInfo(statements);
            // The array is sized exactly to the queue, so toArray fills it with every queued file.
            UploadFile[] files = new UploadFile[tempUploadFiles.size()];
            HttpTask uploadTask = HttpService.getInstance().uploadMerchantPic(this, tempUploadFiles.toArray(files));
            if(tempUploadFiles.size() != 0){
                NetTools.excute(postPicCallback,new LoadingDialog(ChangeAcountCardActivity.this),uploadTask);
            }else if (httpTask != null){
                NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(this), httpTask);
            }

        }


    }

    private boolean checkInput() {
        return false;
    }

    /**
     * httpTask is shared with postPicCallback, which sends the update only when a task was already
     * built here.
     */
    private HttpTask httpTask;
    private HttpTask uploadPhotoTask;
    /**
     * Handles the photo upload response: the "result" object holds one id per uploaded key, and
     * each non-empty id overwrites the matching statement image field. Keys that were not uploaded
     * leave the loaded image ids unchanged.
     */
    private NetTools.CallBack postPicCallback = new NetTools.CallBack(){
        @Override
        public void onComplete(TaskResult taskResult) {
            Log.d("TAG", "changeAcount-u" + taskResult.toString());
            if (taskResult.isSuccess()){
               String result = (String) taskResult.getResult();
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject != null){
                    JSONObject obj = jsonObject.getJSONObject("result");
                    if (obj != null){
                        String uploadfile1 = obj.getString("uploadfile1");
                        String uploadfile2 = obj.getString("uploadfile2");
                        String uploadfile3 = obj.getString("uploadfile3");
                        String uploadfile4 = obj.getString("uploadfile4");
                        String uploadfile5 = obj.getString("uploadfile5");
                        String uploadfile6 = obj.getString("uploadfile6");
                        String uploadfile7 = obj.getString("uploadfile7");
                        String uploadfile8 = obj.getString("uploadfile8");
                        if (!TextUtils.isEmpty(uploadfile1)){
                            statements.setSettleCardFrontImg(uploadfile1);
                        }
                        if (!TextUtils.isEmpty(uploadfile2)){
                            statements.setSettleCardOppositeImg(uploadfile2);
                        }
                        if (!TextUtils.isEmpty(uploadfile3)){
                            statements.setPrincipalIdCardFrontImg(uploadfile3);
                        }
                        if (!TextUtils.isEmpty(uploadfile4)){
                            statements.setPrincipalIdCardOppositeImg(uploadfile4);
                        }
                        if (!TextUtils.isEmpty(uploadfile5)){
                            statements.setCrpAboveImg(uploadfile5);
                        }else if (TextUtils.isEmpty(statements.getCrpAboveImg())) {
                            statements.setCrpAboveImg("123456");
                        }
                        if (!TextUtils.isEmpty(uploadfile6)){
                            statements.setPrincipalImg(uploadfile6);
                        }
                        if (!TextUtils.isEmpty(uploadfile7)){
                            statements.setPrincipalByHandImg(uploadfile7);
                        }
                        if (!TextUtils.isEmpty(uploadfile8)){
                            statements.setAccOpeningImg(uploadfile8);
                        }
                        // The update task is rebuilt so that it carries the image ids just written
                        // into statements.
                        if (httpTask != null){
                            httpTask = HttpService.getInstance().updateSettleInfo(statements);
                            NetTools.excute(postMerchantInfoCallBack, new LoadingDialog(ChangeAcountCardActivity.this), httpTask);
                        }
                    }
                }
            }else {
                // On a failed upload only the error is shown and the account update is not sent;
                // the queue keeps its files for the next submit.
                ToastUtils.showToast(ChangeAcountCardActivity.this, taskResult.getError());
            }
        }
    };
    /**
     * On success the server's result string is shown and the screen closes. On failure
     * RequestFailedHandler gets a view from this screen along with the result, and the error is
     * shown as a toast.
     */
    private NetTools.CallBack postMerchantInfoCallBack = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult result) {
            Log.d("TAG", "changeAcount" + result.toString());
            if (result.isSuccess()) {
                ToastUtils.showToast(ChangeAcountCardActivity.this,(String)result.getResult());
                finish();
            } else {
                RequestFailedHandler.handleFailed(accountTypeLayout, result);
                ToastUtils.showToast(ChangeAcountCardActivity.this, result.getError());
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are read from the app cache with getCacheClear whatever the resultCode
        // is, so a null cache entry is the only case that is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //选择省市
        if (requestCode == REQUESTCODE_CHOOSE_BANKCITY) {
            City cacheCity = getApp().getCacheClear(City.class);
            Logger.d("cacheCity==>%s", cacheCity);
            if (cacheCity != null) {
                initBankAddrData(cacheCity);
                // Resetting the label matches initBankAddrData, which has just cleared the branch
                // in statements.
                bankBranchName.setText("请选择");//重置有效值
                TextHelper.setText(bankAddr, province.getValue() + city.getValue());
            }
        }
        //选择银行
        else if (requestCode == REQUESTCODE_CHOOSE_BANKNAME) {
            BankInfo bankInfo = getApp().getCacheClear(BankInfo.class);
            Logger.d("cacheCity==>%s", bankInfo);
            if (bankInfo != null) {
                initBankNameData(bankInfo);
                // bankItem is non-null here because initBankNameData has just set it.
                TextHelper.setText(bankName, bankItem.getValue());
                bankBranchName.setText("请选择");//重置有效值
            }
        }
        //选择支行
        else if (requestCode == REQUESTCODE_CHOOSE_BANKBRANCH) {
            BankInfo bankInfo = getApp().getCacheClear(BankInfo.class);
            Logger.d("cacheCity==>%s", bankInfo);
            if (bankInfo != null) {
                initBankBranchData(bankInfo);
                // bankBranchItem is non-null here because initBankBranchData has just set it.
                TextHelper.setText(bankBranchName, bankBranchItem.getValue());
            }
        }
    }


    /**
     * Reads the bundled province and city JSON as UTF-8, saves the parsed object in the app cache
     * under the file name and keeps its "provCitys" array. On IOException the error is only logged
     * and provCitys keeps its previous value.
     */
    private void loadCitysData() {
        do {
            try {
                BufferedSource bufferedSource = Okio.buffer(Okio.source(getAssets().open("provs_citys_1.json")));
                String cache = bufferedSource.readUtf8();
                bufferedSource.close();
                JSONObject jsonObject = JSON.parseObject(cache);
                getApp().saveCache("provs_citys_1.json", jsonObject);
                provCitys = jsonObject.getJSONArray("provCitys");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } while (false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means the account holder is the legal person, so the extra non-legal fields are
        // hidden; unchecked shows them.
        if (isChecked) {
            private_no_legal.setVisibility(View.GONE);
        } else {
            private_no_legal.setVisibility(View.VISIBLE);
        }
    }
}
