package com.zenvito.component.base;

import android.support.v4.app.Fragment;

/**
 * The tag is the class name, so a FragmentManager can find the fragment again by it. The title is
 * what a pager shows on the fragment's tab.
 */
public class BaseFragment extends Fragment {

    private String TITLE;

    public String getTAG() {
        return getClass().getSimpleName();
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
}
