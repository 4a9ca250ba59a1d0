/*
 * Fragment page whose whole view is one TextView made in code and labelled with this class's
 * simple name.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BasicFragment;

/**
 * 伤停情况
 */
public class InjuryFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        // No layout resource is used; onCreateView creates the view directly.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(context);
        // The text is the runtime simple name, here "InjuryFragment".
        textView.setText(getClass().getSimpleName());
        return textView;
    }
}
