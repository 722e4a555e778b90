/*
 * Lets the user pick a POS brand and then one of that brand's types, and hands both back to the
 * calling screen. onCreate requests the brand list; when it arrives the first brand becomes the
 * selection and its types are requested. Tapping a brand starts a new type request, and a type
 * response is used only if it is for the brand selected at that moment. Tapping a type puts the
 * selected brand and that type into the result and finishes. The selected row index lives in a
 * static field on PosBrandAdapter, so every adapter instance shares it.
 */
package com.zenvito.anypay.merchant.ui.activity.posactivation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.adapter.PosBrandAdapter;
import com.zenvito.anypay.merchant.ui.adapter.PosTypeAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.machine.PosBrand;
import com.zenvito.anypay.merchant.ui.bean.machine.PosType;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

import java.util.ArrayList;

@Layout(layoutId = R.layout.activity_pos_model)
public class PosModelActivity extends AnyPayActivity {
    /**
     * Result code passed to setResult when a type is tapped, so the caller sees 102 as resultCode.
     */
    public static final int RESULT_CODE = 102;
    public static final String CHOICE_MODEL = "choice_model";
    /**
     * Brands in the order the server returned them; the adapter gets this list, so a list-view
     * position indexes straight into it.
     */
    private ArrayList<PosBrand> modelList;
    /**
     * Swapped for a new list on each accepted type response, so positions in the type list view
     * index into the latest one.
     */
    private ArrayList<PosType> typeList;
    private String choiceModel;
    /**
     * The selected brand: type responses are checked against its code, and it is put into the
     * result intent.
     */
    private PosBrand posBrand;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.brandList)
    ListView brandListview;

    @BindView(R.id.typeList)
    ListView typeListview;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.loadingViewLeft)
    LoadingView loadingViewLeft;

    private PosBrandAdapter posBrandAdapter;
    private PosTypeAdapter posTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both lists are created before the adapters are set up and the brand request starts,
        // because the network callbacks add to them.
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        modelList = new ArrayList<>();
        typeList = new ArrayList<>();
        setupView();
        queryPosBrand();
    }

    private void setupView() {
        title.setText("POS 型号");
        posBrandAdapter = new PosBrandAdapter(this);
        posTypeAdapter = new PosTypeAdapter(this);
        brandListview.setAdapter(posBrandAdapter);
        brandListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The static index is set before notifyDataSetChanged so the redraw uses the new
                // position; being static, it is shared by every PosBrandAdapter.
                PosBrandAdapter.index = position;
                posBrandAdapter.notifyDataSetChanged();
                // posBrand is set before the request so that this request's callback passes the
                // brand check and any older request still in flight is ignored.
                posBrand = modelList.get(position);
                queryPosType(posBrand.getCode());
            }
        });

        typeListview.setAdapter(posTypeAdapter);
        typeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The brand in the result is whatever posBrand holds at tap time, and the type
                // comes from the latest accepted typeList.
                Intent intent = new Intent();
                intent.putExtra("brand",posBrand);
                intent.putExtra("type",typeList.get(position));
                setResult(RESULT_CODE,intent);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the shared index back to 0, the position the brand callback selects by
        // default; on first start this runs before the brand response arrives.
        PosBrandAdapter.index = 0;
    }

    private void queryPosBrand() {
        // Brand request, with the left-hand loading view; the body is a JSON array whose objects
        // carry mfrNo as the code and mfrNm as the name.
        HttpTask httpTask = HttpService.getInstance().getPosBrands();
        NetTools.excute(httpTask, loadingViewLeft, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    JSONArray ja1 = JSON.parseArray(result);
                    for (int i = 0; i < ja1.size(); i++) {
                        JSONObject jsonObject = ja1.getJSONObject(i);
                        PosBrand posBrand = new PosBrand();
                        posBrand.setCode(jsonObject.getString("mfrNo"));
                        posBrand.setName(jsonObject.getString("mfrNm"));
                        // Entries are appended, and onCreate is the only caller of this request.
                        modelList.add(posBrand);
                    }
                    posBrandAdapter.setList(modelList);
                    // 默认加载第一个品牌的型号
                    if (!modelList.isEmpty()) {
                        posBrand = modelList.get(0);
                        queryPosType(posBrand.getCode());
                    }
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }

    private void queryPosType(final String brand) {
        // Type request for one brand code, shown with the right-hand loading view; several may be
        // in flight while the user changes brands.
        HttpTask httpTask = HttpService.getInstance().getPosTypes(brand);
        NetTools.excute(httpTask, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                // Only the response for the currently selected brand updates the model list.
                if (posBrand == null || !TextUtils.equals(brand, posBrand.getCode())) {
                    // E.g. tap brand A, then B: when A's reply comes in, "A" differs from
                    // posBrand's code "B", so it is dropped, and a failed reply for A shows no
                    // error either.
                    return;
                }
                if (taskResult.isSuccess()) {
                    // A new list is built for each response and handed to the adapter, and the
                    // type click listener reads this same typeList.
                    typeList = new ArrayList<>();
                    String result = (String) taskResult.getResult();
                    JSONArray ja1 = JSON.parseArray(result);
                    for (int i = 0; i < ja1.size(); i++) {
                        JSONObject jsonObject = ja1.getJSONObject(i);
                        PosType posType = new PosType();
                        posType.setCode(jsonObject.getString("modNo"));
                        posType.setName(jsonObject.getString("modNm"));
                        // epTyp is read as an integer only when its string is non-empty; if it is
                        // absent or "", PosType keeps whatever epType it already had.
                        if (!TextUtils.isEmpty(jsonObject.getString("epTyp"))) {
                            posType.setEpType(jsonObject.getInteger("epTyp"));
                        }
                        typeList.add(posType);
                    }
                    posTypeAdapter.setList(typeList);
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }
}
