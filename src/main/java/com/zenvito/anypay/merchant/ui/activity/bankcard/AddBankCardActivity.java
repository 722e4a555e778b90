/*
 * Runs the add-bank-card flow as three fragments shown one at a time in R.id.container.
 * showFragment moves forward and records the shown fragment's tag in currentTag. popBack reads
 * that tag to step back one stage, third to second to first. From the first stage it finishes the
 * activity. Both the system back key and the toolbar home button route through popBack, so the
 * framework back stack is not what decides the previous stage. Each step uses slide animations
 * that mirror the forward ones.
 */
package com.zenvito.anypay.merchant.ui.activity.bankcard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.fragment.AddCardFirstFragment;
import com.zenvito.anypay.merchant.ui.fragment.AddCardSecondFragment;
import com.zenvito.anypay.merchant.ui.fragment.AddCardThirdFragment;
import com.zenvito.component.annotation.Layout;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增银行卡
 */
@Layout(layoutId = R.layout.activity_add_bank_card)
public class AddBankCardActivity extends AnyPayActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    /**
     * Tag of the fragment last put in the container, set by both showFragment and popBack; popBack
     * relies on it to know which stage is showing.
     */
    String currentTag;

    private AddCardFirstFragment firstFragment = null;
    private AddCardSecondFragment secondFragment = null;
    private AddCardThirdFragment thirdFragment = null;
    private FragmentManager manager = getSupportFragmentManager();

    /**
     * Maps each fragment's tag to its instance so popBack can turn currentTag back into a fragment
     * and test its type.
     */
    private Map<String, AnyPayFragment> fragmentMap = new HashMap<String, AnyPayFragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        toolbar.setBackgroundColor(Color.WHITE);
        title.setTextColor(getResources().getColor(R.color.alpha_70_black));

        firstFragment = new AddCardFirstFragment();
        secondFragment = new AddCardSecondFragment();
        thirdFragment = new AddCardThirdFragment();


        // All three fragments are registered before the first is shown, so every tag popBack may
        // meet is already in the map.
        fragmentMap.put(secondFragment.getTAG(), secondFragment);
        fragmentMap.put(firstFragment.getTAG(), firstFragment);
        fragmentMap.put(thirdFragment.getTAG(), thirdFragment);
        showFragment(firstFragment);
    }

    //用于切换fragment
    public void showFragment(AnyPayFragment anyPayFragment) {

        FragmentTransaction transition = manager.beginTransaction();

        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transition.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        transition.replace(R.id.container, anyPayFragment, anyPayFragment.getTAG());
        // The transaction joins the back stack, but onBackPressed is overridden, so back
        // navigation goes through popBack instead of popping this stack.
        transition.addToBackStack(null);
        transition.commit();
        // Recorded after commit; commit only schedules the transaction, so the tag reflects the
        // requested fragment, not one already on screen.
        currentTag = anyPayFragment.getTAG();

    }

    /**
     * 返回上一级fragment
     */
    public void popBack() {

        // Chooses the previous stage by the current fragment's class: second returns to first,
        // third returns to second.
        AnyPayFragment anyPayFragment = fragmentMap.get(currentTag);
        if (anyPayFragment instanceof AddCardFirstFragment) {
            finish();
        } else if (anyPayFragment instanceof AddCardSecondFragment) {
            anyPayFragment = firstFragment;
        } else if (anyPayFragment instanceof AddCardThirdFragment) {
            anyPayFragment = secondFragment;
        }
        currentTag = anyPayFragment.getTAG();
        FragmentTransaction transition = manager.beginTransaction();
        transition.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Animations run opposite to showFragment (in from the left, out to the right), and this
        // transaction is not added to the back stack.
        transition.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
        transition.replace(R.id.container, anyPayFragment, anyPayFragment.getTAG());
        transition.commit();

    }

    /**
     * 监听back 键，点击事件
     */
    @Override
    public void onBackPressed() {
        popBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                popBack();
                break;
        }
        // Returns true for every item, so no menu selection is passed on to the superclass.
        return true;
    }

    public void showSecondFragment() {
        showFragment(secondFragment);
    }

    public void showFirstFragment() {
        showFragment(firstFragment);
    }

    public void showThirdFragment() {
        showFragment(thirdFragment);
    }


}
