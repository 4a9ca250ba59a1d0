/*
 * Wraps a loading layout in an AlertDialog that outside touches do not close, and shows or hides
 * it through a FragmentManager kept in a field. showLoading uses the manager given to the
 * constructor, while showDialog stores the given manager first. Both skip the show when this
 * instance is already added, so repeated calls leave one dialog.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.dorvovex.shishiqiushi.R;

public class LoadingDialogFragment  extends DialogFragment {

    /**
     * Null after the no-argument constructor, so showLoading then needs showDialog or a direct
     * assignment first.
     */
    public FragmentManager fragmentManager;

    public LoadingDialogFragment() {

    }

    @SuppressLint("ValidFragment")
    public LoadingDialogFragment(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(getActivity().getLayoutInflater().inflate(R.layout.loadview_fragment, null)).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void showLoading() {
        if (!this.isAdded())
            show(fragmentManager, "LoadingDialogFragment");
    }

    public void dismissLoading() {
        // Dismisses only when a dialog exists and is showing, so a call before showing or a second
        // call does nothing.
        if (this != null && getDialog() != null && this.getDialog().isShowing())
            dismiss();
    }

    /** Names that callers use: show on the given manager, dismiss as above. */
    public void showDialog(FragmentManager manager, String tag) {
        fragmentManager = manager;
        if (!this.isAdded())
            show(manager, tag);
    }

    public void dismissDialog() {
        dismissLoading();
    }

}
