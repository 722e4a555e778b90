/*
 * Shows a transfer contact list in which each TempHistory row is either a title row holding a
 * first letter or a contact row. getViewType reads the row's own type, OnCreateViewHolder turns
 * that into a holder class, and each holder's setData copies the row's strings into TextViews that
 * Butter Knife fills in the holder's constructor. Title rows are ordinary items, so the code
 * filling the list decides where each one appears.
 */
package com.zenvito.anypay.merchant.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.anypay.merchant.R;
import com.zenvito.component.utils.TextHelper;
import com.zenvito.uicomponet.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

/**
 * 转账联系人列表: type 1 为联系人, type 2 为首字母标题行
 */
public class TransferContactAdapter extends RecyclerArrayAdapter<TransferContactAdapter.TempHistory> {

    /**
     * 行数据来自 addAll
     */
    public TransferContactAdapter(Context context, ArrayList<TempHistory> list) {
        super(context);
    }

    /**
     * The view type is taken straight from the row, so an item built without setType reports 0.
     */
    @Override
    public int getViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * Only type 2 gets the title layout; any other value, including 0 or an unknown code, falls
     * through to the contact layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int type) {
        return type == 2 ? new TitleHolder(viewGroup) : new ContactHolder(viewGroup);
    }

    /**
     * One row of either kind: a title row uses only firstWord, while a contact row uses only
     * personName and telNumber.
     */
    public static class TempHistory {
        private int type;
        private String firstWord;
        private String personName;
        private String telNumber;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFirstWord() {
            return firstWord;
        }

        public void setFirstWord(String firstWord) {
            this.firstWord = firstWord;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getTelNumber() {
            return telNumber;
        }

        public void setTelNumber(String telNumber) {
            this.telNumber = telNumber;
        }
    }

    public static class TitleHolder extends BaseViewHolder<TempHistory> {

        @BindView(R.id.txt_first_word)
        TextView firstWord;

        /**
         * Binding runs against itemView, so it has to come after super has built that view; it
         * throws if the layout lacks txt_first_word.
         */
        public TitleHolder(ViewGroup parent) {
            super(parent, R.layout.layout_transfer_contact_title);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TempHistory data) {
            super.setData(data);
            TextHelper.setText(firstWord, data.getFirstWord());
        }
    }

    /**
     * The holder for every row whose type is not 2, for example a list of title "A" (type 2)
     * followed by two contacts (type 1) gives one TitleHolder and two ContactHolders.
     */
    public static class ContactHolder extends BaseViewHolder<TempHistory> {

        @BindView(R.id.txt_person_name)
        TextView personName;

        @BindView(R.id.txt_tel_number)
        TextView telNumber;

        public ContactHolder(ViewGroup parent) {
            super(parent, R.layout.layout_transfer_contact_item);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both strings are written on every call, so a reused holder never keeps text from the row
         * it showed before.
         */
        @Override
        public void setData(TempHistory data) {
            super.setData(data);
            TextHelper.setText(personName, data.getPersonName());
            TextHelper.setText(telNumber, data.getTelNumber());
        }
    }
}
