/*
 * Dialog fragment that shows a given message with a single confirm button. The button runs the
 * listener passed to the constructor.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

@SuppressLint("ValidFragment")
public class ExitFragment extends DialogFragment{

    private String message;
    private DialogInterface.OnClickListener positiveListener;

    /**
     * The values are held in fields rather than arguments; the ValidFragment lint check is
     * suppressed for this constructor.
     */
    public ExitFragment(String message, DialogInterface.OnClickListener positiveListener) {
        this.message = message;
        this.positiveListener = positiveListener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // There is no negative button, so dismissing by other means does not call
        // positiveListener.
        builder.setMessage(message)
                .setPositiveButton("确定",positiveListener);
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
