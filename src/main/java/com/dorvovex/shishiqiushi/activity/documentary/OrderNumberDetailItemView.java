/*
 * Custom row view that inflates a two-text layout into itself. It exposes setters for the left
 * text and for the right text's content, color, size, hint and side icon, and each setter writes
 * straight to one of the two TextViews found at construction.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

public class OrderNumberDetailItemView extends RelativeLayout {
   private TextView firstText;
   private TextView secondText;
    public OrderNumberDetailItemView(Context context) {
        super(context);
        initView(context);
    }

    public OrderNumberDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderNumberDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so firstText and secondText are set before any setter can
     * run. Inflating with this view as root attaches the layout's children to this RelativeLayout.
     */
    private void initView(Context context) {

        View view = View.inflate(context, R.layout.ordernumber_deailview,this);
        firstText = (TextView) view.findViewById(R.id.tv1);
        secondText = (TextView) view.findViewById(R.id.tv2);
    }

    /**
     * Each call replaces all four compound drawables, so setting a left icon clears any right one,
     * and setContextRight clears the left one.
     */
    public void setContextLeft(Drawable leftdrawable){
        secondText.setCompoundDrawablesWithIntrinsicBounds(leftdrawable, null, null, null);
    }
    public void setContextRight(Drawable rightdrawable){
        secondText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightdrawable, null);
        // The 12 is in pixels, the unit setCompoundDrawablePadding takes.
        secondText.setCompoundDrawablePadding(12);
    }

    public void setTv1(String tv1) {
       firstText.setText(tv1);
    }

    /**
     * Colors only the last four characters: for "abcdefgh" the span runs from index 4 to 8,
     * covering "efgh". The text needs at least four characters, or the start index goes negative
     * and setSpan throws.
     */
    public void setTv1Color(String tv1) {
        SpannableStringBuilder content = new SpannableStringBuilder(tv1);
        ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#ed5b4f"));
        content.setSpan(red,tv1.length()-4,tv1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        firstText.setText(content);
    }

    public void setTv2(String tv2) {
        secondText.setText(tv2);
    }

    public void setTv2Color(int color) {
        secondText.setTextColor(color);
    }
    public void setTv2Size(float size){
        // The size is read in scaled pixels (sp), the unit TextView.setTextSize(float) uses.
        secondText.setTextSize(size);
    }
    public void setTv2setHint(String hint){
        secondText.setHint(hint);
    }


}
