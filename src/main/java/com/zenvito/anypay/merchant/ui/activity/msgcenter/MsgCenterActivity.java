package com.zenvito.anypay.merchant.ui.activity.msgcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;
import com.dinuscxj.itemdecoration.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：商户收到的推送消息
 */
@Layout(layoutId = R.layout.activity_msg_center)
public class MsgCenterActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.msg_list)
    RecyclerView msgList;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private List<AppMessage> messages = new ArrayList<>();
    private MsgAdapter adapter = new MsgAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        msgList.setLayoutManager(new LinearLayoutManager(this));
        msgList.addItemDecoration(new LinearDividerItemDecoration(this, 1));
        msgList.setAdapter(adapter);
        queryMessages();
    }

    private void queryMessages() {
        HttpTask getMessages = HttpService.getInstance().getAppMessages();
        NetTools.excute(getMessages, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    messages = JSON.parseArray((String) taskResult.getResult(), AppMessage.class);
                    adapter.notifyDataSetChanged();
                } else if (taskResult.isEmptyData()) {
                    loadingView.setEmptyText("暂无消息");
                } else {
                    RequestFailedHandler.handleFailed(loadingView, taskResult);
                }
            }
        });
    }

    class MsgAdapter extends RecyclerView.Adapter<MsgHolder> {

        @Override
        public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MsgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_message, parent, false));
        }

        @Override
        public void onBindViewHolder(MsgHolder holder, int position) {
            AppMessage message = messages.get(position);
            TextHelper.setText(holder.title, message.getTitle());
            TextHelper.setText(holder.content, message.getContent());
            TextHelper.setText(holder.time, message.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    static class MsgHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;

        MsgHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.msg_title);
            content = (TextView) itemView.findViewById(R.id.msg_content);
            time = (TextView) itemView.findViewById(R.id.msg_time);
        }
    }
}
