/*
 * Shows a plan's betting rationale: three string extras from the launching Intent fill three text
 * views under a fixed title.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class BettingMentalityActivity extends AppCompatActivity {

 @BindView(R.id.tbv)
    TitleBarView tbv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betting_mentality);
        ButterKnife.bind(this);
        tbv.setTitle("投注思路");

        // The keys are literal Chinese labels, so the sender must use these exact strings;
        // getStringExtra returns null for any extra that is absent.
        String s1=getIntent().getStringExtra("方案概述");
        String s2=getIntent().getStringExtra("计划优势");
        String s3=getIntent().getStringExtra("适合人群");
        tv1.setText(s1);
        tv2.setText(s2);
        tv3.setText(s3);
    }
}
