/*
 * Shows the merchant profile menu: it fills the name and description header from the stored
 * operator and session, hides the entries the operator may not use, and routes each menu tap to an
 * activity. Taps arrive through the ButterKnife binding made in onCreateView, and init writes to
 * the bound views, so it relies on that binding being in place. The finance-card entry checks a
 * cached Assets object first. It fetches fresh assets over the network only when the cache cannot
 * confirm an opened account, and writes the fetched result back to the cache. The assets and
 * getAssets fields carry the state shared between a tap and its network callback.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.SetActivity;
import com.zenvito.anypay.merchant.ui.activity.msgcenter.MsgCenterActivity;
import com.zenvito.anypay.merchant.ui.activity.safecard.SafeCardActivity;
import com.zenvito.anypay.merchant.ui.activity.term.TermManagerActivity;
import com.zenvito.anypay.merchant.ui.activity.transfer.BindDeviceActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.IndexDialogUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.MenuItemView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.text.MessageFormat;

/**
 * 我的
 */
@Layout(layoutId = R.layout.fragment_mine)
public class MineFragment extends PermissionCheckerDelegate {
    /*商家头像*/
    @BindView(R.id.merchantPic)
    CircularImageView merchantPic;
    /*商家名称*/
    @BindView(R.id.merchantName)
    TextView merchantName;
    /*商家描述*/
    @BindView(R.id.merchantDesc)
    TextView merchantDesc;

	/*中心管理*/
    @BindView(R.id.posManager)
    MenuItemView posManager;
	
	/*设置*/
    @BindView(R.id.setItem)
    MenuItemView setItem;
	
	/*客服电话*/
    @BindView(R.id.customPhone)
    MenuItemView customPhone;
     /*财务中心*/
    @BindView(R.id.safeCard)
    MenuItemView safeCard;

    /*消息中心*/
    @BindView(R.id.msgCenter)
    MenuItemView msgCenter;
    /*设备绑定*/
    @BindView(R.id.deviceBind)
    MenuItemView deviceBind;

	
    /**
     * Picks the header text from the operator's state and role. With state "3", a role id matching
     * one of three fixed strings shows that role's label, two spaces, then the account; for
     * example, the second id gives the second label plus the account. With state "3" and any other
     * role id, the account set just below stays. Any other state shows the account as the name and
     * hides the management entry. No stored operator also hides the finance-card entry.
     */
    @Override
    public void init() {
        // The settings row is wired here because the generated binding attaches no click listener
        // to it.
        setItem.setOnClickListener(v -> forward(SetActivity.class));
        Session session = Session.load();
        Operators operators = Operators.load();
        if (operators != null) {
            Log.d("TAG","operators " +operators.toString());
            TextHelper.setText(merchantName,operators.getName());
            // These defaults are written first, so an unmatched role id in the branch below still
            // leaves a description on screen.
            TextHelper.setText(merchantDesc,session.getAccount());
            if("3".equals(operators.getState())){
                TextHelper.setText(merchantName,operators.getName());
                if("1474424723719".equals(operators.getUserRoleId())){
                    TextHelper.setText(merchantDesc,MessageFormat.format("经营者  {0}",session.getAccount()));
                }
                else  if("1474424723720".equals(operators.getUserRoleId())){
                    TextHelper.setText(merchantDesc,MessageFormat.format("店长  {0}",session.getAccount()));
                }
                else if("1474424723721".equals(operators.getUserRoleId())){
                    TextHelper.setText(merchantDesc,MessageFormat.format("店小二  {0}",session.getAccount()));
                }
            }
            else {
                //未商家认证 ，隐藏掉中心管理
                TextHelper.setText(merchantName,session.getAccount());
                TextHelper.setText(merchantDesc,"未商家认证");
                posManager.setVisibility(View.GONE);
            }
        } else {
            TextHelper.setText(merchantName,session.getAccount());
            TextHelper.setText(merchantDesc,"未商家认证");
            posManager.setVisibility(View.GONE);
            safeCard.setVisibility(View.GONE);
        }
    }


    /**
     * 安全卡
     */
    @OnClick(R.id.safeCard)
    public void safeCard() {
    	// Only an operator whose default settlement record has state "3" may go on; anyone else
    	// gets the dialog from IndexDialogUtil, and no request is made.
    	Operators operators = Session.load().getDefaultSettle();
		if(operators == null || !"3".equals(operators.getState())){
			IndexDialogUtil.showDialog(getContext(),Session.load());
			return;
		}
        //不复用上一次点击的请求
        getAssets = null;
        //判断是否开通财务账户
        //获取资产
        assets = AnyPayApplication.getAppContext().getCache(Assets.class);
        // getAssets was cleared just above, so a task from an earlier tap is never run again. A
        // cached state of "1" opens the card screen at once and leaves getAssets null, so no
        // request runs. A missing cache, a missing overview or any other state sets up a fresh
        // assets request for the session account.
        if (assets != null) {
            if (assets.getFinanceOverview() != null) {
                String secondAccState = assets.getFinanceOverview().getSecondAccState();
                if ("1".equals(secondAccState)) {
                    forward(SafeCardActivity.class);

                } else {
                    getAssets = HttpService.getInstance().getAssets(Session.load().getAccount());
                }
            } else {
                getAssets = HttpService.getInstance().getAssets(Session.load().getAccount());
            }
        }else {
            getAssets = HttpService.getInstance().getAssets(Session.load().getAccount());
        }
        // Runs the request behind a loading dialog; the callback arrives later and replaces the
        // shared assets field.
        if(getAssets!=null) {
            NetTools.excute(getAssets, new LoadingDialog(getContext()), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult result) {
                    if (result.isSuccess()) {
                        String pars = (String) result.getResult();
                        assets = JSON.parseObject(pars, Assets.class);
                        // The parsed result overwrites the cache, so the next tap can skip the
                        // network once the state is "1".
                        AnyPayApplication.getAppContext().saveCache(assets);
                        // A null parse or a missing overview ends here with nothing shown.
                        // Otherwise "1" opens the card screen, "0" offers to create the finance
                        // account, "-1" shows a short query-failed snackbar, and any other value
                        // shows nothing.
                        if (assets != null && assets.getFinanceOverview() != null) {
                            String secondAccState = assets.getFinanceOverview().getSecondAccState();
                            //1成功，0未开通，-1查询失败
                            if ("1".equals(secondAccState)) {
                                forward(SafeCardActivity.class);
                            } else if ("0".equals(secondAccState)) {
                                IndexDialogUtil.showCreateFinanceDialog(getContext());
                            } else if ("-1".equals(secondAccState)) {
                                Snackbar.make(safeCard, "查询失败", Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Failed requests are reported through RequestFailedHandler, anchored on
                        // the finance-card view.
                        RequestFailedHandler.handleFailed(safeCard, result);
                    }
                }
            });
        }
    }

    /**
     * 消息中心
     */
    @OnClick(R.id.msgCenter)
    public void msgCenter() {
		// Uses the same state "3" gate as the finance-card entry, with no network check after it.
		Operators operators = Session.load().getDefaultSettle();
		if(operators == null || !"3".equals(operators.getState())){
			IndexDialogUtil.showDialog(getContext(),Session.load());
			return;
		}
        forward(MsgCenterActivity.class);
    }

    /**
     * 客服电话
     */
    @OnClick(R.id.customPhone)
    public void customPhone() {
        // ACTION_DIAL only fills in the dialer; the user still places the call. The NEW_TASK flag
        // starts the dialer in a task of its own.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 选择头像
     */
    @OnClick(R.id.merchantPic)
    public void selectAvatar() {
    	
	}
    /**
     * 设备绑定
     */
    @OnClick(R.id.deviceBind)
    public void deviceBind() {
        forward(BindDeviceActivity.class);
    }


    /**
     * Last assets seen by the finance-card flow, shared between the tap handler and its network
     * callback.
     */
    private Assets assets;
    /**
     * Request for the current tap; null means the cached state already decided the outcome.
     */
    private HttpTask getAssets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind creates MineFragment_ViewBinding, which fills the @BindView fields and
        // attaches the @OnClick handlers using this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

      /*中心管理*/
     @OnClick(R.id.posManager)
     public void onClick() {
         // init hides this entry unless a stored operator has state "3", so only such operators
         // reach this handler.
         forward(TermManagerActivity.class);
    }
}
