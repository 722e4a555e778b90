/*
 * Serves the elements of a generic array to the wheel text adapter base. getItemText and
 * getIndexItem both map an index to its element, pass CharSequence elements through unchanged,
 * convert any other element with toString, and return null for an index outside the array;
 * getItemsCount reports the array length.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker.wheel.adapters;

import android.content.Context;

/**
 * The simple Array wheel adapter
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    // items
    private T items[];

    /**
     * Constructor
     *
     * @param context the current context
     * @param items   the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // A null element inside the range reaches toString and throws, so the array is expected to
        // hold no nulls.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    protected Object getIndexItem(int index) {
        if (index >= 0 && index < items.length) {
            Object item = items[index];
            if (!(item instanceof CharSequence)) {
                return item.toString();
            }
            return item;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

}
