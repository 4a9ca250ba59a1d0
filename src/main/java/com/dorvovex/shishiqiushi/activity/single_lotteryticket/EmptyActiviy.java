/*
 * Shows a screen with only a toolbar title, read from the "title" intent extra and rendered as
 * HTML. The return button closes the screen.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BasicActivity;

/**
 * 只要标题的界面,其它都是空的
 */
public class EmptyActiviy extends BasicActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title_return)
    Button btnTitleReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_activiy);
        ButterKnife.bind(this);

        // The caller must put a "title" string extra; Html.fromHtml lets that title carry simple
        // markup.
        toolbarTitle.setText(Html.fromHtml(getIntent().getStringExtra("title")));

        btnTitleReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the return button registers this listener, so any click here just closes the
        // activity.
        finish();
    }
}
