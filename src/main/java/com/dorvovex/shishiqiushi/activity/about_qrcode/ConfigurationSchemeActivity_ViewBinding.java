/*
 * Assigns ConfigurationSchemeActivity's view fields from a layout and connects iv1 and iv2 to its
 * onClick, passing the tapped view so the handler can tell the two apart. Every lookup is
 * required, so a layout missing any listed id fails here with a message naming the field. unbind
 * clears the fields and both listeners, and it may be called only once.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class ConfigurationSchemeActivity_ViewBinding implements Unbinder {
  private ConfigurationSchemeActivity target;

  /**
   * The two clickable views are kept apart from the fields so unbind can still remove their
   * listeners after the fields are nulled.
   */
  private View iv1View;

  private View iv2View;

  public ConfigurationSchemeActivity_ViewBinding(final ConfigurationSchemeActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // findRequiredView followed by castView keeps the raw view for the listener and also gives the
    // typed field. The description text appears in the error if the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the clicked view, whose id onClick switches on.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv3 to iv5, ll0 and tv1 are bound without listeners, so taps on them are not routed anywhere
    // by this class.
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll0, "field 'll0'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.programnumber1 = Utils.findRequiredViewAsType(source, R.id.programnumber1, "field 'programnumber1'", TextView.class);
    target.tvEndtime1 = Utils.findRequiredViewAsType(source, R.id.tv_endtime1, "field 'tvEndtime1'", TextView.class);
    target.programnumber2 = Utils.findRequiredViewAsType(source, R.id.programnumber2, "field 'programnumber2'", TextView.class);
    target.tvEndtime2 = Utils.findRequiredViewAsType(source, R.id.tv_endtime2, "field 'tvEndtime2'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfigurationSchemeActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.tv = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.ll0 = null;
    target.tv1 = null;
    target.programnumber1 = null;
    target.tvEndtime1 = null;
    target.programnumber2 = null;
    target.tvEndtime2 = null;

    // Detaching both listeners stops stray taps from reaching the activity after unbinding.
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
  }
}
