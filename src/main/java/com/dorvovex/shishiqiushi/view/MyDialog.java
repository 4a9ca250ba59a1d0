/*
 * A two-button confirm dialog. The constructor stores the title and button texts, and when the
 * dialog is created initViews inflates dialog_confirm, fills in the texts, wires both buttons and
 * sizes the window to 80% of the screen width and 30% of its height. One click class dispatches on
 * the clicked view's id to onConfirm or onCancel of the listener given through setClickListener.
 */
package com.dorvovex.shishiqiushi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

public class MyDialog extends Dialog {

    /**
     * These texts are held until onCreate, since the views do not exist before then.
     */
    private String titleText,confirmText,cancelText;
    private ClickListenerInterface clickListener;
    private Context context;
    public MyDialog(Context context,String titleText,String confirmText,String cancelText) {
        super(context,R.style.MyDialog);
        this.context=context;
        this.titleText=titleText;
        this.confirmText=confirmText;
        this.cancelText=cancelText;
    }

    public interface ClickListenerInterface {

        void onConfirm();
        void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    /**
     * The window is sized after setContentView; a 1080 × 1920 display gives 864 × 576 px.
     */
    public void initViews() {

        final View view= LayoutInflater.from(context).inflate(R.layout.dialog_confirm,null);
        setContentView(view);
        TextView tv_title=(TextView)view.findViewById(R.id.title);
        TextView tv_confirm=(TextView)view.findViewById(R.id.confirm);
        TextView tv_cancel=(TextView)view.findViewById(R.id.cancel);

        tv_title.setText(titleText);
        tv_confirm.setText(confirmText);
        tv_cancel.setText(cancelText);

        tv_confirm.setOnClickListener(new clickListener());
        tv_cancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        lp.width=(int)(d.widthPixels*0.8);
        lp.height=(int)(d.heightPixels*0.3);
        dialogWindow.setAttributes(lp);
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    private class clickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The listener field is read at click time, so it has to be set before a button is
            // pressed, and a listener set after show still takes effect.
            switch (v.getId()) {
                case R.id.confirm:
                    clickListener.onConfirm();
                    break;
                case R.id.cancel:
                    clickListener.onCancel();
            }
        }
    }
}
