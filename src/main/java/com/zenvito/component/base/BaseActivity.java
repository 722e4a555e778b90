package com.zenvito.component.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.UUID;

/**
 * Registers itself with AppActManager while alive. The tag names this one instance, so a second
 * copy of the same screen gets its own entry.
 */
public class BaseActivity extends AppCompatActivity {

    private final String TAG = getClass().getSimpleName() + "_" + UUID.randomUUID().toString();

    public String getTAG() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        AppActManager.getInstance().remove(this);
        super.onDestroy();
    }
}
