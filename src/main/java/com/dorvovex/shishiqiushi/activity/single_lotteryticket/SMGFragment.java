/*
 * Fragment page that builds a single TextView in code, labelled with this fragment's simple class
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
 * 综合评估
 */
public class SMGFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // No layout resource id is supplied; the view is created in onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // getClass gives the runtime class, so the label is "SMGFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
