/*
 * Activity that only sets activity_second_dimensions_ as its content and adds no behaviour of its
 * own.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;

/**
 * 二维炫彩
 */
public class SecondDimensions_Activity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_dimensions_);
    }
}
