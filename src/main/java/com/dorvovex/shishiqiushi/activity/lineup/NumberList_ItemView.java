/*
 * Compound list-row view that inflates item_numberlist into itself and shows a race's title,
 * round, people, ticket, screenings and money texts. Each constructor calls initView after super,
 * so every field is bound before a setter runs. setData fills the texts and can also set a status
 * badge and tint the background. setDrawable puts an icon before the title, and hideExtraInfo
 * hides the round text and two info blocks.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

public class NumberList_ItemView extends RelativeLayout{
    private TextView titleView;
    private ImageView iconView;
    private ImageView statusIconView;
    private TextView roundView;
    private TextView peopleView;
    private TextView ticketView;
    private TextView screeningsView;
    private TextView moneyView;
    private LinearLayout backgroundLayout;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private LinearLayout layout4;

    public NumberList_ItemView(Context context) {
        super(context);
        initView(context);
    }

    public NumberList_ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberList_ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View mView = View.inflate(context,R.layout.item_numberlist,this);
        titleView = (TextView) mView.findViewById(R.id.tv_title);
        iconView = (ImageView) mView.findViewById(R.id.iv);
        statusIconView = (ImageView) mView.findViewById(R.id.iv_status);
        roundView = (TextView) mView.findViewById(R.id.tv_round);
        peopleView = (TextView) mView.findViewById(R.id.tv_people);
        ticketView = (TextView) mView.findViewById(R.id.tv_ticket);
        screeningsView = (TextView) mView.findViewById(R.id.tv_screenings);
        moneyView = (TextView) mView.findViewById(R.id.tv_money);
        // mView is this view, because inflating with this as root returns the root, so these
        // lookups on this find the same inflated children.
        backgroundLayout = (LinearLayout) findViewById(R.id.ll);
        layout1 = (LinearLayout) findViewById(R.id.ll1);
        layout2 = (LinearLayout) findViewById(R.id.ll2);
        layout3 = (LinearLayout) findViewById(R.id.ll3);
        layout4 = (LinearLayout) findViewById(R.id.ll4);
    }

    public void setData(String title,String round,String people,String ticket,String screenings,String money,String status,boolean extra){
        titleView.setText(title);
        roundView.setText(round);
        peopleView.setText(people);
        ticketView.setText(ticket);
        screeningsView.setText(screenings);
        moneyView.setText(money);

        // status must be non-null. Its case is ignored, so "S" and "s" pick the single badge and
        // "M" and "m" the other; any other value leaves the badge background as it was.
        if ("s".equals(status.toLowerCase())) {
            statusIconView.setBackgroundResource(R.drawable.matches_jion_single);
        } else if("m".equals(status.toLowerCase())) {
            statusIconView.setBackgroundResource(R.drawable.matches_join_more);
        }
        // Only a true flag changes the background; false leaves whatever background the row
        // already has.
        if (extra) {
            backgroundLayout.setBackgroundColor(Color.parseColor("#4C0C1C37"));
        }
    }

    public void setDrawable(Drawable drawable){
        // The drawable goes at the left of the title at its intrinsic size, and the other three
        // sides are cleared.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }


    public void hideExtraInfo() {
        // INVISIBLE keeps the hidden views' space, so the row keeps its size and alignment.
        roundView.setVisibility(INVISIBLE);
        layout2.setVisibility(INVISIBLE);
        layout3.setVisibility(INVISIBLE);
    }
}
