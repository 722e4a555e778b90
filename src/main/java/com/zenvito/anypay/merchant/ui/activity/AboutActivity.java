/*
 * Shows the about screen with the installed version name, share and navigation entries, and an
 * in-app update flow. On Android O and later, checkVersion first checks that the app may install
 * packages and sends the user to settings if not. onActivityResult resumes the check once
 * permission is granted. The check's callback parses a CheckVer and offers an update dialog. Its
 * button downloads the APK behind a progress view, then installs it through a FileProvider URI or
 * a plain file URI, depending on the API level.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.DownLoadView;
import com.zenvito.anypay.merchant.net.DownloadTask;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils.ToastUtils;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.setting.CheckVer;
import com.zenvito.anypay.merchant.ui.bean.setting.VerContent;
import com.zenvito.anypay.merchant.util.callback.CallbackManager;
import com.zenvito.anypay.merchant.util.callback.CallbackType;
import com.zenvito.anypay.merchant.util.callback.IGlobalCallback;
import com.zenvito.anypay.merchant.widget.MenuItemView;
import com.zenvito.anypay.merchant.widget.ShareDialog;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.ThreadPoolTool;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.component.utils.TextHelper;

import java.io.File;
import java.util.Date;

@Layout(layoutId = R.layout.activity_about)
public class AboutActivity extends AnyPayActivity {

    /**
     * AboutActivity_ViewBinding assigns the views below, so they hold values only while bound and
     * are set back to null on unbind.
     */
    @BindView(R.id.versionCode)
    TextView versionCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.share_wechant)
    MenuItemView share_wechant;

    @BindView(R.id.sign_wechant)
    MenuItemView sign_wechant;
    @BindView(R.id.merchant_corporate)
    MenuItemView merchant_corporate;

    /**
     * The latest version-check task, kept so the callback can match results by tag and
     * onActivityResult can run it again.
     */
    HttpTask task;
    CheckVer checkVer;
    /**
     * Both are filled in by the version-check callback; the update dialog's button reads
     * verContent's URL and force-install flag, so they must be set before it fires.
     */
    VerContent verContent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        TextHelper.setText(versionCode, "版本号：%s", getVerName());
    }

    @OnClick(R.id.share_wechant)
    public void share_wechant() {
        // The share choice comes back through the global SHARE callback as an index: 0 and 1 each
        // show their own toast, and any other value does nothing. String.valueOf turns any
        // argument into text first, so a non-numeric value makes parseInt throw
        // NumberFormatException.
        CallbackManager.getInstance().addCallback(CallbackType.SHARE, new IGlobalCallback() {
            @Override
            public void executeCallback(@Nullable Object args) {
                int index = Integer.parseInt(String.valueOf(args));
                switch (index) {
                    case 0:
                        ToastUtils.showToast(AboutActivity.this, "分享微信");
                        break;
                    case 1:
                        ToastUtils.showToast(AboutActivity.this, "分享朋友圈");
                        break;
                    default:
                        break;
                }
            }
        });
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show();
    }


    @OnClick(R.id.sign_wechant)
    public void setSign_wechant() {
        forward(SignWechantActivity.class);
    }

    @OnClick(R.id.merchant_corporate)
    public void merchant_corporate() {
        forward(MerchantCorporateActivity.class);
    }

    @OnClick(R.id.checkVersion)
    public void checkVersion() {
        // A new task is created on every click and replaces the earlier one, so only results
        // carrying this task's tag are acted on.
        task = HttpService.getInstance().CheckVerVnionPay(getVerName(), getVerCode());
        // From Android O, installing the downloaded APK needs the unknown-sources permission.
        // Without it, the check is held back until the settings screen returns; below O the check
        // runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                ToastUtils.showToast(this, "请允许微联宝安装未知来源应用");
                startInstallPermissionSettingActivity();
            } else {
                NetTools.excute(task, Icallback);
            }
        } else {
            NetTools.excute(task, Icallback);
        }
    }

    private NetTools.CallBack Icallback = new NetTools.CallBack() {
        @Override
        public void onComplete(TaskResult taskResult) {
            // Results from other tasks are ignored by comparing tags, as is any result that
            // arrives while no task exists.
            if (task != null && task.getTAG().equals(taskResult.getTag())) {
                if (taskResult.isSuccess()) {
                    checkVer = JSON.parseObject(taskResult.getResult().toString(), CheckVer.class);
                    // A forced update offers only the confirm button, while an optional one also
                    // offers cancel. Having no new version, or a failed request, gives an
                    // information dialog with no update action.
                    if (checkVer.isFindNew()) {
                        verContent = checkVer.getContent();
                        if (verContent.isForceInstall()) {
                            showTipsDialog("检查到新版本强制更新", null, null, "确定", update, false, null);
                        } else {
                            showTipsDialog("检查到新版本是否进行更新", "取消", null, "确定", update, false, null);
                        }
                    } else {
                        showTipsDialog("版本是最新的", "确定", null, null, null, false, null);
                    }
                } else {
                    showTipsDialog("网络不给力，请重试", "确定", null, null, null, false, null);
                }
            }
        }
    };

    /**
     * Returns the installed versionName, or an empty string if the package lookup fails.
     */
    public String getVerName() {
        String verName = "";
        try {
            verName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("msg", e.getMessage());
        }
        return verName;
    }

    /**
     * Returns the installed versionCode, or -1 if the lookup fails; checkVersion sends this and
     * the version name to the server.
     */
    public int getVerCode() {
        int verCode = -1;
        try {
            verCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("msg", e.getMessage());
        }
        return verCode;
    }

    private MaterialDialog.SingleButtonCallback update = new MaterialDialog.SingleButtonCallback() {
        // The name is taken from the current millisecond time when this callback object is
        // created, so every download started from it reuses the same file name.
        String fileName = new Date().getTime() + ".apk";

        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            String url = verContent.getUrl();
            // The APK is downloaded into a "kayou/" directory under the name above; on cancel or
            // failure the task's file is deleted, so no partial APK is left.
            final HttpTask download = HttpService.getInstance().download("kayou/", url, fileName);

            // Cancelling the progress view stops the task through the thread pool, deletes any
            // partly written file and shows a snackbar.
            DownLoadView progressDownLoadView = new DownLoadView(AboutActivity.this, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    ThreadPoolTool.getInstance().cancel(download);
                    File file = ((DownloadTask) download).getFile();
                    if (file != null) {
                        file.delete();
                    }
                    showSnackBar("取消下载");

                }
            });
            // Back presses and outside taps cannot dismiss the progress view, so its cancel button
            // is the only way to stop the download.
            progressDownLoadView.setCancelable(false);
            NetTools.excute(download, progressDownLoadView, new NetTools.CallBack() {

                @Override
                public void onComplete(TaskResult taskResult) {
                    if (taskResult.isSuccess()) {
                        installApk((File) taskResult.getResult());
                        // For a forced update the app exits right after the installer is launched,
                        // so the old version does not keep running.
                        if (verContent.isForceInstall()) {
                            getApp().exitApp();
                        }
                    } else {
                        File file = ((DownloadTask) download).getFile();
                        if (file != null) {
                            file.delete();
                        }
                    }
                }
            });

        }
    };

    private void installApk(File apkfile) {
        // A missing file is only logged, and nothing is installed.
        if (!apkfile.exists()) {
            Log.i("DownLoadReceive", "文件不存在");
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            //兼容7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N, file URIs cannot be handed to other apps, so the APK is exposed
                // through the FileProvider authority and the installer is granted read access.
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this, "com.zenvito.anypay.merchant.provider", apkfile);
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The installer starts only if some activity can handle the intent; otherwise nothing
            // happens.
            if (getPackageManager().queryIntentActivities(i, 0).size() > 0) {

                startActivityForResult(i, 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Request code 3 links the return from this settings screen to onActivityResult.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 3);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 3, the install-permission screen, is handled. The stored version check
        // runs if permission is now granted; otherwise it is dropped until the next click.
        switch (requestCode) {
            case 3:
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    NetTools.excute(task, Icallback);
                }
                break;
        }
    }

}
