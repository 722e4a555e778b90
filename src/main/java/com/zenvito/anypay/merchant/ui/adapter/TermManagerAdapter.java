package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.bean.enums.PosType;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TermManagerAdapter extends RecyclerArrayAdapter<TermManagerAdapter.PosList> {

    public TermManagerAdapter(Context context){
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new TermManagerHolder(parent);
    }

    private void refres(){

    }

    private void loadMore(){

    }



   /**
    * Static nested holder, so it keeps no reference to the adapter. Its package-visible fields are
    * filled when ButterKnife.bind runs in the constructor.
    */
   static public class TermManagerHolder extends BaseViewHolder<PosList> {
        @BindView(R.id.termBrand)
        TextView termBrand;

        @BindView(R.id.termState)
        TextView termState;

        @BindView(R.id.termType)
        TextView termType;

        @BindView(R.id.termNo)
        TextView termNo;

        @BindView(R.id.termSN)
        TextView termSN;


        public TermManagerHolder(ViewGroup parent) {
            super(parent, R.layout.layout_item_termmanager_view);
            // Binding must come after super, because itemView only exists once the base holder has
            // inflated layout_item_termmanager_view.
            ButterKnife.bind(this, itemView);
        }

        // Converts yyyyMMdd to yyyy-MM-dd; returns the input unchanged if it can't be parsed
        private String dateFormater(String currenDate) {
            // Both formatters are created on each call with the default locale. Because parsing is
            // lenient by default, out-of-range month or day digits roll over into a valid date
            // instead of reaching the catch block.
            String pat1 = "yyyyMMdd";
            String pat2 = "yyyy-MM-dd";
            SimpleDateFormat sdf1 = new SimpleDateFormat(pat1);
            SimpleDateFormat sdf2 = new SimpleDateFormat(pat2);
            String s;
            try {
                s = sdf2.format(sdf1.parse(currenDate));
            } catch (ParseException e) {
                e.printStackTrace();
                s = currenDate;
            }
            return s;
        }

        @Override
        public void setData(PosList data) {
            // The base class keeps the item before the views are filled from it.
            super.setData(data);

            // Vendor and model names are joined with two spaces into a single brand line.
            TextHelper.setText(termBrand, data.getVendorName()+ "  " + data.getModeName());
            TextHelper.setText(termNo, data.getTerminalNo());

            // Only the exact string "Y" counts as active. Any other value, such as "y", "N" or an
            // empty string, gets the "停用" (stopped) label and the pause background, while "Y" gets
            // "正常" (normal).
            if(data.getTerminalState().equals("Y")){
                TextHelper.setText(termState, "正常");
                termState.setBackgroundResource(R.drawable.selector_term_normal_state);
            }else{
                TextHelper.setText(termState, "停用");
                termState.setBackgroundResource(R.drawable.selector_term_pause_state);
            }

            // epTyp is resolved through PosType.Default.getPosType, and the description of the
            // returned PosType is what appears as the terminal type.
            PosType posType = PosType.Default.getPosType(data.getEpTyp());
            TextHelper.setText(termType, posType.getDesc());

            TextHelper.setText(termSN, data.getSerialNo());
        }
    }

    /**
     * Record for one terminal. Dates and codes are kept as strings, and Serializable lets
     * instances be written with Java serialization.
     */
    static public class PosList implements Serializable {
        /**
         * The only numeric field, and it decides the type label shown in a row.
         */
        private int epTyp;
        private String batchNo;
        private String cityCode;
        private String cityName;
        private String createDate;
        private String modeName;
        private String modeNo;
        private String provCode;
        private String provName;
        private String serialNo;
        private String terminalNo;
        /**
         * Compared against "Y" in setData to pick the state label and background.
         */
        private String terminalState;
        private String terminalType;
        private String updateDate;
        private String vendorName;
        private String vendorNo;

        public int getEpTyp() {
            return epTyp;
        }

        public void setEpTyp(int epTyp) {
            this.epTyp = epTyp;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public String getModeNo() {
            return modeNo;
        }

        public void setModeNo(String modeNo) {
            this.modeNo = modeNo;
        }

        public String getProvCode() {
            return provCode;
        }

        public void setProvCode(String provCode) {
            this.provCode = provCode;
        }

        public String getProvName() {
            return provName;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getTerminalNo() {
            return terminalNo;
        }

        public void setTerminalNo(String terminalNo) {
            this.terminalNo = terminalNo;
        }

        public String getTerminalState() {
            return terminalState;
        }

        public void setTerminalState(String terminalState) {
            this.terminalState = terminalState;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getVendorNo() {
            return vendorNo;
        }

        public void setVendorNo(String vendorNo) {
            this.vendorNo = vendorNo;
        }
    }
}
