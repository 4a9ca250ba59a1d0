/*
 * Base for ListView adapters backed by a List that callers can replace through the public items
 * field. Subclasses supply getView.
 */
package com.dorvovex.shishiqiushi.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BasicAdapter<T> extends BaseAdapter{
    public Context context;
    public List<T> items;

    public BasicAdapter(Context context,List<T> items){
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no null check; the list only calls this for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's position is used as its id, so ids are not stable when the list changes.
        return position;
    }

}
