package com.zenvito.anypay.merchant.ui.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvito.anypay.merchant.R;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.base.BaseActivity;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen. The layout comes from the class's @Layout annotation and its views are
 * bound by ButterKnife before the subclass's onCreate goes on. The bindings stay for the
 * activity's life, so an answer that arrives after the screen closed still finds its views.
 */
public class AnyPayActivity extends BaseActivity {

    private static final int REQUEST_STORAGE = 0x101;
    private static final int REQUEST_CAMERA = 0x102;
    private static final int REQUEST_LOCATION = 0x103;

    private Toolbar mToolbar;
    /**
     * When false (the default) a storage grant is also handed to the attached AnyPayFragments,
     * which requested it for their own photo flows.
     */
    private boolean openFragmentPermissionGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null && layout.layoutId() != -1) {
            setContentView(layout.layoutId());
            ButterKnife.bind(this);
        }
    }

    public AnyPayApplication getApp() {
        return (AnyPayApplication) getApplication();
    }

    /**
     * Uses the toolbar as action bar with a back arrow. A toolbar holding its own title view
     * (R.id.title) keeps that view as the title.
     */
    public void initToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (toolbar.findViewById(R.id.title) instanceof TextView) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    public void setActTitle(String title) {
        View titleView = mToolbar == null ? null : mToolbar.findViewById(R.id.title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        } else {
            setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    //------------------------------------ 跳转 ------------------------------------//

    public void forward(Class<?> cls) {
        forward(cls, null);
    }

    public void forward(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void forwardForResult(Class<?> cls, int requestCode) {
        forwardForResult(cls, null, requestCode);
    }

    public void forwardForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    //------------------------------------ 提示 ------------------------------------//

    public void showSnackBar(String msg) {
        showSnackBar(getRootView(), msg);
    }

    public void showSnackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * One "确定" button; the dialog cannot be dismissed any other way.
     */
    public void showTipsDialog(String content, MaterialDialog.SingleButtonCallback onPositive) {
        showTipsDialog(content, null, null, "确定", onPositive, false, null);
    }

    /**
     * A button is shown only when its text is given.
     */
    public void showTipsDialog(String content, String negativeText, String neutralText, String positiveText,
                               MaterialDialog.SingleButtonCallback onPositive, boolean cancelable,
                               MaterialDialog.SingleButtonCallback onNegative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("提示")
                .content(content)
                .cancelable(cancelable);
        if (negativeText != null) {
            builder.negativeText(negativeText);
        }
        if (neutralText != null) {
            builder.neutralText(neutralText);
        }
        if (positiveText != null) {
            builder.positiveText(positiveText);
        }
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        builder.show();
    }

    //------------------------------------ 权限 ------------------------------------//

    /**
     * True when the permission is already held; otherwise it is requested and the answer comes
     * through onStorageGranted or onStorageDenied.
     */
    public boolean requestStoragePermission() {
        return checkOrRequest(REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks for the camera together with storage, because a photo is written to a file. A grant
     * arrives as onStorageGranted, where the photo flows resume.
     */
    public boolean requestCamraPermission() {
        return checkOrRequest(REQUEST_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean requestLocationPermission() {
        return checkOrRequest(REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean checkOrRequest(int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    public void setOpenFragmentPermissionGranted(boolean openFragmentPermissionGranted) {
        this.openFragmentPermissionGranted = openFragmentPermissionGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        switch (requestCode) {
            case REQUEST_STORAGE:
            case REQUEST_CAMERA:
                if (granted) {
                    onStorageGranted();
                    if (!openFragmentPermissionGranted) {
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        if (fragments != null) {
                            for (Fragment fragment : fragments) {
                                if (fragment instanceof AnyPayFragment && fragment.isAdded()) {
                                    ((AnyPayFragment) fragment).onStorageGranted();
                                }
                            }
                        }
                    }
                } else {
                    onStorageDenied();
                }
                break;
            case REQUEST_LOCATION:
                if (granted) {
                    onLocationGranted();
                } else {
                    onLocationDenied();
                }
                break;
        }
    }

    public void onStorageGranted() {
    }

    public void onStorageDenied() {
    }

    public void onLocationGranted() {
    }

    public void onLocationDenied() {
    }
}
