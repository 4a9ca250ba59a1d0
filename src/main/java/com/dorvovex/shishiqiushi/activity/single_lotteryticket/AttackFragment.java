/*
 * Fragment page whose view is built in code as one TextView labelled with the fragment's own class
 * name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 球员状态-攻方
 */
public class AttackFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // Returns 0 because no layout resource is named here; the view comes from onCreateView
        // below.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView=new TextView(context);
        // getClass gives the runtime class, so the label reads "AttackFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
