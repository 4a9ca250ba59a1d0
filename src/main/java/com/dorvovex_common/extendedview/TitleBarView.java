package com.dorvovex_common.extendedview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a return button on the left that finishes the host activity, the title in the
 * middle, and a home button on the right (hidden until given a picture or shown) that reports to
 * the OnCallbackClickListener.
 */
public class TitleBarView extends RelativeLayout {

    public interface OnCallbackClickListener {
        void onBackClick();
    }

    private TextView returnButton;
    private TextView titleText;
    private ImageView homeButton;
    private OnCallbackClickListener onCallbackClickListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#4686C3"));
        }

        returnButton = new TextView(context);
        returnButton.setText("返回");
        returnButton.setTextColor(Color.WHITE);
        returnButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        returnButton.setGravity(Gravity.CENTER);
        returnButton.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        // Not MATCH_PARENT: under a wrap_content bar that would stretch the bar over all the room it is offered.
        LayoutParams returnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        returnParams.addRule(ALIGN_PARENT_LEFT);
        returnParams.addRule(CENTER_VERTICAL);
        addView(returnButton, returnParams);

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        homeButton = new ImageView(context);
        homeButton.setVisibility(GONE);
        int homeSize = (int) (28 * density);
        LayoutParams homeParams = new LayoutParams(homeSize, homeSize);
        homeParams.addRule(ALIGN_PARENT_RIGHT);
        homeParams.addRule(CENTER_VERTICAL);
        homeParams.rightMargin = (int) (12 * density);
        addView(homeButton, homeParams);
        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallbackClickListener != null) {
                    onCallbackClickListener.onBackClick();
                }
            }
        });

        init();
    }

    /** Back to the plain bar: return button shown and finishing the activity, home button hidden. */
    public void init() {
        returnButton.setVisibility(VISIBLE);
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        homeButton.setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** Title size in sp. */
    public void setTextSize(float size) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setReturnVis(boolean visible) {
        returnButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showHomeButton() {
        homeButton.setVisibility(VISIBLE);
    }

    /** Gives the home button its picture and shows it. */
    public void setBtn_title_homeBackGround(int resId) {
        homeButton.setBackgroundResource(resId);
        homeButton.setVisibility(VISIBLE);
    }

    public void setOnCallbackClickListener(OnCallbackClickListener listener) {
        onCallbackClickListener = listener;
    }
}
