/*
 * Fills a list with a fixed ten rows of static layouts. The first row is a header whose circular
 * image is loaded from a bundled drawable, and the rest are plain rows. Nothing is bound from
 * data.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomeRankAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new view is inflated on every call and the recycled view is ignored. This keeps the
        // header layout from being reused for a normal row, or the reverse.
        if (i == 0) {
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_rank_income_header, null);
            CircleImageView imageView = view.findViewById(R.id.civ_rank_income_header);
            Glide.with(BaseApplication.getInstance()).load(R.drawable.personal).into(imageView);
        } else {
            view = View.inflate(BaseApplication.getInstance(), R.layout.item_rank_income_normal, null);
        }
        return view;
    }
}
