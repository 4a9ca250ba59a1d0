/*
 * Screen for the ranking rules, opened from the expert search's more label. It only binds its
 * title bar and sets the title text.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;
import com.dorvovex_common.extendedview.TitleBarView;

public class ExplainActivity  extends BasicActivity {
    @BindView(R.id.tbv)
    TitleBarView tbv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
          ButterKnife.bind(this);
        // The title must be set after ButterKnife.bind, which assigns tbv.
        tbv.setTitle("排名规则");

    }


}
