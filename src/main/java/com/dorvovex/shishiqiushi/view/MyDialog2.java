/*
 * A three-choice dialog about a name. onCreate inflates dialog_confirm_2, puts the name after one
 * of two fixed prefixes chosen by isSender, and wires the copy, open and cancel views. It also
 * sizes the window to 80% of the screen width and 60% of its height. Clicks go through one
 * listener class that dispatches by view id to the interface given through setClickListener.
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

public class MyDialog2 extends Dialog {

    private String name,secondText,thirdText;
    private ClickListenerInterface clickListener;
    /**
     * Picks which prefix goes before name in the header text.
     */
    private boolean isSender;
    private Context context;
    public MyDialog2(Context context,String name,String secondText,String thirdText,boolean isSender) {
        super(context,R.style.MyDialog);
        this.context=context;
        this.name=name;
        this.secondText=secondText;
        this.thirdText=thirdText;
        this.isSender=isSender;
    }

    public interface ClickListenerInterface {

        void onOpen();
        void onCopy();
        void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    public void initViews() {

        final View view= LayoutInflater.from(context).inflate(R.layout.dialog_confirm_2,null);
        setContentView(view);
        TextView tv_number=(TextView)view.findViewById(R.id.tv_number);
        TextView tv_copy=(TextView)view.findViewById(R.id.copy);
        TextView tv_open=(TextView)view.findViewById(R.id.open);
        TextView tv_cancel=(TextView)view.findViewById(R.id.cancel);

        if(isSender){
            tv_number.setText("发单人的"+name);
        }else {
            tv_number.setText("彩店店主的"+name);
        }

        tv_copy.setOnClickListener(new clickListener());
        tv_open.setOnClickListener(new clickListener());
        tv_cancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        // A 1080 × 1920 display gives a window of 864 × 1152 px.
        lp.width=(int)(d.widthPixels*0.8);
        lp.height=(int)(d.heightPixels*0.6);
        dialogWindow.setAttributes(lp);
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    private class clickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The listener field is read at click time, so setClickListener has to run before any
            // of the three views is clicked; ids not listed here are ignored.
            switch (v.getId()) {
                case R.id.copy:
                    clickListener.onCopy();
                    break;
                case R.id.open:
                    clickListener.onOpen();
                    break;
                case R.id.cancel:
                    clickListener.onCancel();
            }
        }
    }
}
