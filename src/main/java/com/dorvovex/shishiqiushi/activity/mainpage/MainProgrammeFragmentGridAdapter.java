/*
 * Turns an array of result strings into a row of icons for a grid. getCount sizes the grid from
 * the array, and getView chooses each icon by comparing the entry at that position with "1".
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorvovex.shishiqiushi.R;

/**
 * The expert's recent results in a programme card of the MainProgrammeFragment pages: one icon per
 * entry, "1" shows the success icon and any other value the lose icon. A null array shows none.
 */
public class MainProgrammeFragmentGridAdapter extends BaseAdapter {
    /**
     * Used only to inflate item_allone in getView.
     */
    public Context context;
    public String[] results;

    public MainProgrammeFragmentGridAdapter(Context context, String[] results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        // A null array counts as zero items, so the grid asks for no views and getView never
        // indexes a null array.
        return results != null ? results.length : 0;
    }

    @Override
    public Object getItem(int i) {
        return results[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A fresh row is inflated only when the grid has no recycled one to hand back. A
            // reused row just has its icon swapped below.
            view = View.inflate(context, R.layout.item_allone, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        // Comparing on the constant keeps a null entry from throwing. A null, "0" or "2" all take
        // the lose icon.
        if ("1".equals(results[i])) {
            imageView.setImageResource(R.drawable.img_details_sucess);
        } else {
            imageView.setImageResource(R.drawable.img_details_lose);
        }
        return view;
    }
}
