/*
 * Wires the views of a LookProgrammer screen into its fields and sends clicks on two of them to
 * its onClick handler. The constructor must run against the inflated layout before the target uses
 * these fields. unbind nulls every field the constructor set and detaches both click listeners, so
 * the target no longer holds views after teardown.
 */
package com.dorvovex.shishiqiushi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class LookProgrammer_ViewBinding implements Unbinder {
  private LookProgrammer target;

  private View btnBackView;

  private View qqServerView;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * so a layout missing any of these eight ids fails here rather than at first use.
   */
  public LookProgrammer_ViewBinding(final LookProgrammer target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    // The raw view is kept so unbind can remove its listener after the target field is cleared.
    btnBackView = view;
    // Debouncing drops repeat clicks that arrive in quick succession; this listener and the
    // qq_server one call the same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.home_name_pro = Utils.findRequiredViewAsType(source, R.id.home_name_pro, "field 'home_name_pro'", TextView.class);
    target.guest_name_pro = Utils.findRequiredViewAsType(source, R.id.guest_name_pro, "field 'guest_name_pro'", TextView.class);
    target.match_date_pro = Utils.findRequiredViewAsType(source, R.id.match_date_pro, "field 'match_date_pro'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qq_server, "field 'qqServer' and method 'onClick'");
    target.qqServer = Utils.castView(view, R.id.qq_server, "field 'qqServer'", TextView.class);
    qqServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LookProgrammer target = this.target;
    // Because target was nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.matchTitle = null;
    target.lv = null;
    target.home_name_pro = null;
    target.guest_name_pro = null;
    target.match_date_pro = null;
    target.ivMsg = null;
    target.qqServer = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    qqServerView.setOnClickListener(null);
    qqServerView = null;
  }
}
