/*
 * Shows a merchant's finance summary. The balance appears in moneyText, which the eye icon can
 * mask. Yesterday's gains, total gains, today's trade amount and the balance again appear in the
 * other four text fields. init reads the saved eye setting, draws the balance from the app cache
 * and then requests fresh assets. queryAccount stores a usable reply in that cache, and every
 * figure is then read back from the cache rather than from the reply. The eye toggle persists its
 * state under "isFinanceEyeOpen", and the money-tools entry opens
 * ManagerMoneyAppreciationActivity, loading assets first when none are cached.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.finance.ManagerMoneyAppreciationActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.SharedPrefUtil;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;

import java.text.DecimalFormat;

@Layout(layoutId = R.layout.fragment_finance_index)
public class FinanceIndexFragment extends AnyPayFragment {
 /**
  * Groups thousands and keeps two decimals; for example 1234567.5 formats as "1,234,567.50" and 0
  * as "0.00".
  */
 private DecimalFormat format=new DecimalFormat("###,###,##0.00");
 @BindView(R.id.moneyText)
 TextView moneyText;
 @BindView(R.id.yestodayProfit)
 TextView yestodayProfit;//昨日收益
 @BindView(R.id.totalProfit)
 TextView totalProfit;
 @BindView(R.id.totalTradeAmount)
 TextView totalTradeAmount;//今日交易总额
 @BindView(R.id.img_visible)
 ImageView eyeImageview;//眼睛
 @BindView(R.id.text_charge)
 TextView textCharge;

 /**
  * Kept in a field so the close and next listeners created in showDialog can dismiss this same
  * instance.
  */
 private Dialog dialog;
 private boolean isVisible=false;
 /**
  * The default true is replaced in init by the saved value, which itself defaults to true when
  * nothing was saved.
  */
 private boolean isOpenEye=true;
 /**
  * Assigned in init, so visibleProfit relies on init having run first.
  */
 private SharedPrefUtil sharedPref;
 @Override
 public void init() {
  sharedPref =SharedPrefUtil.getInstance();
  isOpenEye=sharedPref.load("isFinanceEyeOpen",true);
  // Draws the balance from any earlier cached assets right away, before the network reply arrives.
  showProfit(isOpenEye);
  //查询首页数据
  queryAccount(false);
 }

 //查询账户余额
 private void queryAccount(final boolean froMoneyManger) {
  HttpTask httpTask = HttpService.getInstance().getAssets(Session.load().getAccount());
  NetTools.excute(httpTask, new LoadingDialog(getContext()), new NetTools.CallBack() {
   @Override
   public void onComplete(TaskResult taskResult) {
    if (taskResult.isSuccess()) {
     Assets assets = JSON.parseObject((String) taskResult.getResult(), Assets.class);
     // A reply is cached only when it parsed and carries a finance overview; otherwise the
     // previous cache stays and is what gets displayed below.
     if (assets!=null&&assets.getFinanceOverview()!=null){
      getApp().saveCache(assets);
     }
     // Reading back from the cache means a reply without an overview still shows the last good
     // figures.
     Assets assets1 = getApp().getCache(Assets.class);
     // Refreshes moneyText from the updated cache; when the eye is closed it stays masked.
     showProfit(isOpenEye);
     // With nothing cached, the four detail fields keep their current text and no forward happens,
     // even when froMoneyManger is true.
     if (assets1==null){
      return;
     }
     TextHelper.setText(yestodayProfit, format.format(assets1.getGainsYesterday()));
     TextHelper.setText(totalProfit, format.format(assets1.getGainsTotal()));
     TextHelper.setText(totalTradeAmount, format.format(assets1.getTradeAmountToday()));
     TextHelper.setText(textCharge, format.format(assets1.getBalanceAmount()));
     if (froMoneyManger){
      forward(ManagerMoneyAppreciationActivity.class);
     }
    } else {
     // On failure the cache and the views are left as they were; only the error is shown.
     showSnackBar(taskResult.getError());
    }
   }
  });
 }
 //显示弹出框
 private void showDialog() {
  LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_manager_money_logo, null);
  dialog = new AlertDialog.Builder(getActivity()).create();
  // The dialog is shown before its window content is replaced, because an AlertDialog installs its
  // own content when first shown and would overwrite an earlier setContentView.
  dialog.show();
  Window window = dialog.getWindow();
  window.setContentView(layout);
  dialog.setCancelable(true);
  ImageView imageClose= (ImageView) layout.findViewById(R.id.imageClose);
  Button btnNext = (Button)layout.findViewById(R.id.btn_next);
  TextView textView1= (TextView) layout.findViewById(R.id.text_agreement_one);
  TextView textView2= (TextView) layout.findViewById(R.id.text_agreement_two);
  imageClose.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    dialog.dismiss();
   }
  });
  // Both the close icon and the next button only dismiss the dialog.
  btnNext.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    dialog.dismiss();
   }
  });
 }

 /**
  * Only moneyText is masked; the four detail fields keep their amounts either way. With an open
  * eye and no cache it shows "0.00".
  */
 private void showProfit(boolean b) {
  if (b) {
   Assets assets = getApp().getCache(Assets.class);
   TextHelper.setText(moneyText, assets==null?"0.00":format.format(assets.getBalanceAmount()));
   eyeImageview.setImageResource(R.drawable.icon_eye_open);
  } else {
   moneyText.setText("* * * *");
   eyeImageview.setImageResource(R.drawable.icon_eye_close);
  }
 }

 /**
  * Flips the eye state, saves it so the next init restores it, and redraws the balance.
  */
 @OnClick(R.id.img_visible)
 public void visibleProfit() {
  if(isOpenEye){
   isOpenEye=false;
   sharedPref.save("isFinanceEyeOpen",false);
  }else{
   isOpenEye=true;
   sharedPref.save("isFinanceEyeOpen",true);
  }
  showProfit(isOpenEye);
 }

 /**
  * Forwards at once when assets are cached; otherwise it loads them with the forward flag set, so
  * navigation happens only after a reply has filled the cache.
  */
 @OnClick(R.id.moneyTools)
 public void moneyTools(){
  Assets assets = getApp().getCache(Assets.class);
  if(assets==null){
   queryAccount(true);
  }else{
   forward(ManagerMoneyAppreciationActivity.class);
  }
 }
 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View rootView = super.onCreateView(inflater, container, savedInstanceState);
  // Fills the @BindView fields and click handlers; showProfit touches moneyText and eyeImageview,
  // so binding must happen before init runs.
  ButterKnife.bind(this,rootView);
  return rootView;
 }

 @Override
 public void onDestroyView() {
  super.onDestroyView();
  mUnbinder.unbind();
 }
}
