/*
 * Title bar layout that inflates title_home_bar into itself when it is built. It keeps references
 * to the layout's return button and title text. setTitle later updates the title text and shows or
 * hides the return button.
 */
package com.dorvovex.shishiqiushi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

public class TitleBarHomeView extends RelativeLayout {

    private View rootView;
    private Button returnButton;
    private TextView titleText;

    public TitleBarHomeView(Context context) {
        super(context);
        initView(context);
    }

    public TitleBarHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBarHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){

        // The attachToRoot form adds the inflated layout as children of this RelativeLayout, so
        // the returned root is this view.
        rootView  =  inflate(context, R.layout.title_home_bar,this);
        returnButton =  (Button) rootView.findViewById(R.id.btn_title_return);
        titleText = (TextView) rootView.findViewById(R.id.toolbar_title);
    }

    public void setTitle(String title, boolean falgReturn){

        titleText.setText(title);

        // The flag is inverted: true hides the return button and false shows it.
        returnButton.setVisibility(falgReturn? GONE:VISIBLE);
    }
}
