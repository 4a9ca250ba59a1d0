/*
 * A list row that inflates item_numberlist2 into itself, binds its child views with ButterKnife,
 * and fills them from plain strings in setItemData. All three constructors go through initView, so
 * the fields are bound however the view is created. setItemData has to run after construction and
 * can run again on the same instance, since each call overwrites the texts, image and visibilities
 * it sets.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;

public class NumberList_ItemView2 extends RelativeLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.iv1)
    ImageView iv1;

    public NumberList_ItemView2(Context context) {
        super(context);
        initView(context);
    }

    public NumberList_ItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberList_ItemView2(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly under this
        // RelativeLayout, and the call returns that root, so v is this same view.
        View v = View.inflate(context, R.layout.item_numberlist2, this);
        // Because v is this view, binding against it fills the @BindView fields from this view's
        // own children.
        ButterKnife.bind(v, this);
    }


    public void setItemData(String top, String iconUrlString, String flag, String position, String teamNameString,
                            String midString, String gradeString, boolean isShow) {

        // The application context keeps the load from depending on a screen's lifecycle; the same
        // drawable shows while loading and when loading fails.
        Glide.with(BaseApplication.getContext()).load(iconUrlString)
                .placeholder(R.drawable.background2number)
                .error(R.drawable.background2number)
                .into(iv);

        // Only the exact string "1" shows iv1; any other value, null included, hides it.
        if ("1".equals(flag)) {
            iv1.setVisibility(View.VISIBLE);
        } else {
            iv1.setVisibility(View.GONE);
        }

        tvLeft.setText(teamNameString);
        // The match ignores case, so "S" and "s" both pick the single icon; for any other position
        // the icon background keeps whatever it had before.
        if ("s".equals(position.toLowerCase())) {
            ivIcon.setBackgroundResource(R.drawable.matches_join_sing);
        } else if ("m".equals(position.toLowerCase())) {
            ivIcon.setBackgroundResource(R.drawable.matches_jion_more);
        }
        // When isShow is false the top text is not updated, only hidden.
        if(isShow){
            tvTop.setText(top);
            tvTop.setVisibility(VISIBLE);
        }else{
            tvTop.setVisibility(GONE);
        }
        tvMid.setText(midString);
        tvRight.setText(gradeString);
    }

}
