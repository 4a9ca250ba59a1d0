/*
 * Makes a label-and-input row by inflating its layout into itself, so every constructor, whether
 * the view is created in code or from XML, ends with leftText and rightText set. The setters fill
 * the label, the hint and the value, and getTitleValue reads the text back. All of them depend on
 * initView having found both child views.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

/**
 * One input row of the shop certification form (ShopInformationActivity), inflated from
 * shopinformationitemview: a label on the left and an editable value on the right.
 */
public class ShopInformationItemView extends RelativeLayout {
    /**
     * Found in the inflated layout by tv_left and et_right. They are not checked for null, so both
     * ids must exist in the layout.
     */
    private TextView leftText;
    private EditText rightText;

    public ShopInformationItemView(Context context) {
        super(context);
        initView(context);
    }

    public ShopInformationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopInformationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this as the root, the inflated children are attached to this layout and the
        // returned view is the layout itself, so the lookups search its new children.
        View view = View.inflate(context, R.layout.shopinformationitemview, this);
        leftText = (TextView) view.findViewById(R.id.tv_left);
        rightText = (EditText) view.findViewById(R.id.et_right);
    }

    /**
     * A required label ends in "(必填)"; those last four characters are coloured red, as in
     * OrderNumberDetailItemView.setTv1Color.
     */
    public void setTvLeftValue(String title, boolean required) {
        if (required) {
            SpannableStringBuilder content = new SpannableStringBuilder(title);
            // With the title "店名(必填)" (length 6) the span runs from index 2 to 6, which covers
            // "(必填)". A required title shorter than four characters gives a negative start, and
            // setSpan throws.
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#ed5b4f")), title.length() - 4, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            leftText.setText(content);
        } else {
            // Without the flag the title is shown as plain text with no colour span.
            leftText.setText(title);
        }
    }

    public void setTvRigHintValue(String hint) {
        // The hint shows only while the field is empty.
        rightText.setHint(hint);
    }

    /**
     * Shows a loaded value in the given text colour; a locked row can't be edited.
     */
    public void setTvRightValue(String value, boolean locked, String color) {
        rightText.setText(value);
        // color must be in a form Color.parseColor accepts, such as "#333333". Anything else
        // throws IllegalArgumentException.
        rightText.setTextColor(Color.parseColor(color));
        // A locked row still shows its value, and getTitleValue still reads it. Only typing is
        // blocked.
        rightText.setEnabled(!locked);
    }

    /**
     * The value as typed or loaded, sent by submitShopInfo.
     */
    public String getTitleValue() {
        // Returns the current text, which is empty rather than null when nothing was typed or
        // loaded.
        return rightText.getText().toString();
    }
}
