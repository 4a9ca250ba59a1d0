/*
 * A dialog with a title and one confirm button, sized to 80% of the screen width and 30% of its
 * height. The view is built in onCreate, so the title and confirm text must be given to the
 * constructor. A confirm tap calls the current ClickListenerInterface, which by default just
 * dismisses the dialog.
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

/**
 * 单个按钮 dialog
 */
public class SingleButtonDialog extends Dialog {

    public TextView confirmView;
    public TextView titleView;
    public String title;
    private String confirmText;
    private Context context;
    private ClickListenerInterface clickListener;

    public SingleButtonDialog(Context context, String title, String confirmText) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.confirmText = confirmText;
        // The default listener dismisses on confirm; setClickListener can replace it with a
        // subclass that overrides onConfirm.
        setClickListener(new ClickListenerInterface());
    }

    /**
     * Called from onCreate; titleView and confirmView stay null until the dialog is first shown.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_confirm_single, null);
        setContentView(view);
        titleView = (TextView) view.findViewById(R.id.title);
        confirmView = (TextView) view.findViewById(R.id.confirm);
        titleView.setText(title);
        confirmView.setText(confirmText);
        // 定义按钮点击监听
        confirmView.setOnClickListener(new clickListener());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸等
        // Sizes come from the whole display: for example, a 1080×1920 screen gives a 864×576
        // dialog, with the height from the next line.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕80%
        lp.height = (int) (d.heightPixels * 0.3);
        dialogWindow.setAttributes(lp);
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * A class, not an interface; subclass it and override onConfirm to act on confirm, and call
     * dismiss yourself if the dialog should still close.
     */
    public class ClickListenerInterface{
        public void onConfirm() {
            SingleButtonDialog.this.dismiss();
        }
    }

    private class clickListener implements View.OnClickListener{
        public void onClick(View v) {
            // Only the confirm view's id is handled; any other id does nothing.
            switch (v.getId()) {
                case R.id.confirm:
                    clickListener.onConfirm();
                    break;
                default:
                    break;
            }
        }
    }
}
