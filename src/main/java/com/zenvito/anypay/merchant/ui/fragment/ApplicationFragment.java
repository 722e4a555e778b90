/*
 * Shows a page whose title TextView receives a fixed text in init, once the views have been bound.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.component.annotation.Layout;

/**
 *
 * Description:活动
 *
 */
@Layout(layoutId = R.layout.fragment_application)
public class ApplicationFragment extends AnyPayFragment{
	@BindView(R.id.title)
	TextView title;
	@Override
	public void init() {
		title.setText("活动");
	}
}
