/*
 * Binds TaomallFragment's webView to the BridgeWebView with id webView in the given view, and
 * clears it again on unbind.
 */
package com.dorvovex.shishiqiushi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class TaomallFragment_ViewBinding implements Unbinder {
    private TaomallFragment target;

    public TaomallFragment_ViewBinding(TaomallFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        TaomallFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
