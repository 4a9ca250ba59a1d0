/*
 * Detail page that shows a fixed set of six images as a vertical list. An inline adapter draws one
 * image per row by position.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicFragment;

@SuppressLint("ValidFragment")
public class GoodDetails_Fragment2 extends BasicFragment {

    /**
     * Row order follows array order; getCount and getView index into this array.
     */
    private int[] imageIds = {R.drawable.details_001, R.drawable.details_02, R.drawable.details_03,
                              R.drawable.details_04, R.drawable.details_05, R.drawable.details_06};

    /**
     * Attaches an adapter whose rows come from imageIds; only contentView is used to find the
     * list.
     */
    public void initListView(Context context, View contentView) {
        ListView lv = (ListView) contentView.findViewById(R.id.fragment2_listview);

        lv.setAdapter(new BaseAdapter() {

            private LayoutInflater inflater;

            @Override
            public int getCount() {
                return imageIds == null ? 0 : imageIds.length;
            }

            @Override
            public Object getItem(int position) {
                // The item is just its position; rows are driven by imageIds[position].
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (inflater == null) {
                    // Created on the first getView call, when the fragment is attached to an
                    // activity.
                    inflater = LayoutInflater.from(getActivity());
                }

                // Recycled rows keep their inflated layout and only get a new background.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.fragment2_list_item, null);
                }

                ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
                iv.setBackgroundResource(imageIds[position]);
                return convertView;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then the list is filled immediately.
        View view = inflater.inflate(R.layout.gooddetails_fragment2, null);
        initListView(inflater.getContext(), view);
        return view;
    }
}
