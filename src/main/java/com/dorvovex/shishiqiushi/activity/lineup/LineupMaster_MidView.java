/*
 * Compound view that inflates lineupmaster_midview into itself and exposes two setters for its
 * number and status texts. Each constructor calls initView after super, so both text fields are
 * bound before any setter can run.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

public class LineupMaster_MidView extends RelativeLayout{
    private TextView numberView;
    private TextView statusView;

    public LineupMaster_MidView(Context context) {
        super(context);
        initView(context);
    }

    public LineupMaster_MidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
       // Passing this as the root attaches the inflated children to this RelativeLayout and
       // returns this, so the lookups search those children.
       View mView = View.inflate(context,R.layout.lineupmaster_midview,this);
        numberView = (TextView) mView.findViewById(R.id.tv_number);
        statusView = (TextView) mView.findViewById(R.id.tv_status);
    }


    public LineupMaster_MidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setNumnber(String number){
        numberView.setText(number);
    }

    public void setStatus(String status){
        statusView.setText(status);
    }
}
