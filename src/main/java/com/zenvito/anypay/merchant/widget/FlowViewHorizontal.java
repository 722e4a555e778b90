/*
 * Builds a horizontal row of equally weighted text nodes, one per step, numbered from 1 with their
 * titles. The first progress nodes are marked selected and coloured as reached. setProgress and
 * setKeyColor each store their input and rebuild the whole row through refresh, so they can be
 * called in either order. The row always has total nodes, however many titles are given.
 */
package com.zenvito.anypay.merchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvito.anypay.merchant.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 横向的进度节点: 每个节点一个标题, 已到达的节点 (第 1 到第 progress 个) 为选中状态并高亮,
 * setKeyColor 可为指定标题设置颜色 (如 "申请失败" 为红色)
 */
public class FlowViewHorizontal extends LinearLayout {

    private static final int COLOR_DONE = 0xff1e88e5;
    private static final int COLOR_TODO = 0xff999999;

    private int progress;
    private int total;
    private String[] titles = new String[0];
    private Map<String, String> keyColor = new HashMap<>();

    public FlowViewHorizontal(Context context) {
        this(context, null);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * @param progress 当前节点, 从 1 开始
     * @param total    节点总数
     * @param titles   节点标题
     */
    public void setProgress(int progress, int total, String[] titles) {
        this.progress = progress;
        this.total = total;
        this.titles = titles == null ? new String[0] : titles;
        refresh();
    }

    /**
     * 标题 -> 颜色 (如 "#ff0000")
     */
    public void setKeyColor(Map<String, String> keyColor) {
        this.keyColor = keyColor == null ? new HashMap<String, String>() : keyColor;
        refresh();
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < total; i++) {
            // Missing titles become empty; with total 4 and two titles, nodes 3 and 4 get an empty
            // title.
            String title = i < titles.length ? titles[i] : "";
            // progress counts from 1, so progress 2 reaches indexes 0 and 1, and a progress of 0
            // or less reaches none.
            boolean reached = i < progress;
            TextView node = new TextView(getContext());
            node.setGravity(Gravity.CENTER);
            node.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            node.setText(getContext().getString(R.string.collect_flow_node, i + 1, title));
            node.setSelected(reached);
            int color = reached ? COLOR_DONE : COLOR_TODO;
            // A key colour applies only to reached nodes whose title matches exactly.
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            if (reached && keyColor.containsKey(title)) {
                color = Color.parseColor(keyColor.get(title));
            }
            node.setTextColor(color);
            addView(node, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
