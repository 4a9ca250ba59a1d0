/*
 * Shows a dialog with a title, a message and a tap-to-dismiss text, built from a custom layout
 * through AlertDialog.Builder. The two-argument constructor sets title and message, and
 * onCreateDialog reads them; the no-argument constructor leaves both null. onCreate applies a
 * full-screen, no-title theme, onCreateView paints the window white, and onStart sizes the window.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.R;

@SuppressLint("ValidFragment")
public class IKnowDialogFragment extends DialogFragment {
    /**
     * Public and read only when the dialog is created, so changes after that do not reach the
     * visible text.
     */
    public String title;
    public String message;

    public IKnowDialogFragment() {

    }

    public IKnowDialogFragment(String title, String message) {
        this.title = title;
        this.message = message;

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.mainsavemoneydialogfragment, null);
        TextView textView = (TextView) view.findViewById(R.id.tv1);
        TextView textView1 = (TextView) view.findViewById(R.id.tv2);
        textView.setText(title);
        textView1.setText(message);
        // The tv3 text acts as the confirm button and dismisses the dialog.
        TextView iknow = (TextView) view.findViewById(R.id.tv3);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Dialog dialog = builder.setView(view).create();
        // Tapping outside the dialog also closes it, in addition to the tv3 text.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);//FULLSCREEN
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));  //设置背景颜色
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog can be null, so the size is applied only when a dialog exists.
        if (dialog != null)
        {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 75% of the screen, truncated: a 1080-pixel screen gives 810 pixels. Height
            // wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels*0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
