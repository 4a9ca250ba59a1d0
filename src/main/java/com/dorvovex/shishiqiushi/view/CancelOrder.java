/*
 * Confirmation dialog with a yes and a no button that reports the choice through a
 * ClickListenerInterface. The constructor sets up a window with no title and a transparent
 * background. The content view and window size are built in onCreate, which runs when the dialog
 * is first shown. setClickListener has to be called before a button is pressed, because the click
 * handler calls the listener without a null check.
 */
package com.dorvovex.shishiqiushi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

/**
 * 取消订单提示框
 */
public class CancelOrder extends Dialog {

    private ClickListenerInterface clickListenerInterface;

    private Context context;

    public interface ClickListenerInterface {

        public void onYes();

        public void onNo();

    }

    public CancelOrder(Context context) {
        super(context, R.style.MyDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        setOwnerActivity((Activity) context);
    }

    private void initViews() {
        // this.context is set in onCreate just before initViews runs, so it is already non-null
        // here.
        View view = LayoutInflater.from(this.context).inflate(R.layout.cancel_order_dialog, null);
        setContentView(view);

        TextView tv_yes = (TextView) view.findViewById(R.id.yes_cancel);
        TextView tv_no = (TextView) view.findViewById(R.id.no_cancel);


        tv_yes.setOnClickListener(new clickListener());
        tv_no.setOnClickListener(new clickListener());

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is 80% of the screen width and 30% of its height. With top gravity, params.y
        // moves it down by 30% of the height. On a 1080x1920 screen that gives 864x576 with the
        // top edge at y 576.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        params.width = (int) (d.widthPixels * 0.8);
        params.height = (int) (d.heightPixels * 0.3);
        params.y = (int) (d.heightPixels * 0.3);

        window.setAttributes(params);
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each button only calls its callback; nothing here dismisses the dialog, so that is
            // left to the listener.
            switch (v.getId()) {

                case R.id.yes_cancel:

                    clickListenerInterface.onYes();

                    break;

                case R.id.no_cancel:

                    clickListenerInterface.onNo();

                    break;

                default:
                    break;

            }
        }

    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        initViews();
    }

}
