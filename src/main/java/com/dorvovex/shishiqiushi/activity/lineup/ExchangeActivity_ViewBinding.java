/*
 * Assigns ExchangeActivity's title bar, the et_exchange input and the btn_exchange button from the
 * root view. No click listener is set here, so the button's handling lies in the activity, and
 * unbind only nulls the three fields.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;

    public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
        this.target = target;

        target.titlebarview = Utils.findRequiredViewAsType(source, R.id.titlebarview, "field 'titlebarview'", TitleBarView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_exchange, "field 'editText'", EditText.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        ExchangeActivity target = this.target;
        // target is read into a local before being cleared, so the fields can still be nulled
        // after this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarview = null;
        target.editText = null;
        target.button = null;
    }
}
