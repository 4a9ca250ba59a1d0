/*
 * Renders one race-type entry: a title, a description, and either a race count or an image in its
 * place. All three constructors inflate the same layout through initViews, so the child views
 * exist before setData or showNumber is called.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

/**
 * 联赛中竞赛的item
 */
public class LeagueMatch_View extends LinearLayout {

    private TextView tv_number;
    private ImageView iv_number;
    private TextView tv_title;
    private TextView tv_describe;


    public LeagueMatch_View(Context context) {
        super(context);

        initViews(context);
    }

    private void initViews(Context context) {

        // Passing this as the root attaches the inflated layout to this LinearLayout and returns
        // this view, so the lookups search its new children.
        View itemView = View.inflate(context, R.layout.leaguematch_view, this);
        tv_number = ((TextView) itemView.findViewById(R.id.tv_number));
        iv_number = ((ImageView) itemView.findViewById(R.id.iv_number));
        tv_title = ((TextView) itemView.findViewById(R.id.tv_title));
        tv_describe = ((TextView) itemView.findViewById(R.id.tv_describe));
    }

    /**
     * view中所需要的所有数据
     * @param title
     * @param describe
     * @param number
     */
    public void setData(String title, String describe, String number){
        tv_title.setText(title);
        tv_describe.setText(describe);
        // A null or empty count leaves the previous text unchanged instead of clearing it.
        if(!TextUtils.isEmpty(number)){
            tv_number.setText(number);
        }
    }

    /**
     * 是否显示赛局的数目
     * @param boo
     */
    public void showNumber(boolean boo){
        // Exactly one of the two is visible: true shows the count text, false shows the image.
        if(boo){
            tv_number.setVisibility(VISIBLE);
            iv_number.setVisibility(GONE);
        }else {
            tv_number.setVisibility(GONE);
            iv_number.setVisibility(VISIBLE);
        }
    }
    public LeagueMatch_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LeagueMatch_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
