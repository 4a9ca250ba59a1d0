/*
 * One lineup slot view: it inflates a layout with an icon, a name and a price, and exposes calls
 * to fill it. The fragment sets the position background once, calls bindPlayer after every pick or
 * recommendation, and uses isEmpty, which checks the name text, to tell filled slots.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.utils.PhoneStatusUtils;

public class TeamSelect_FragmentItemView extends RelativeLayout {
    private ImageView icon;
    private TextView priceText;
    private  TextView nameText;
    public TeamSelect_FragmentItemView(Context context) {
        super(context);
        initViews(context);
    }

    public TeamSelect_FragmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TeamSelect_FragmentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setIconResource(Activity activity, int resId) {
        icon.setBackgroundResource(resId);
    }
    /**
     * Loads the image into the icon resized to 25×35 dp in pixels; a price of 0 shows as blank, so
     * placeholders look empty.
     */
    public void bindPlayer(Context context,String player_name,String player_imagUrl,float player_price){
        nameText.setText(player_name);
        Glide.with(context).load(player_imagUrl).override(PhoneStatusUtils.dip2px(context,25),PhoneStatusUtils.dip2px(context,35)).into(icon);
        priceText.setText(player_price==0?"":player_price+"");
    }
    public boolean isEmpty(){
        return TextUtils.isEmpty(nameText.getText());
    }

    /**
     * Every constructor calls this, so the three fields are set however the view is created; the
     * layout is attached to this view.
     */
    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.teamselect_fragmentitemview, this);
        icon = (ImageView) view.findViewById(R.id.iv);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        nameText= (TextView) view.findViewById(R.id.tv_name);
    }
}
