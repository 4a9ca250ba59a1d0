/*
 * Wires the shopkeeper-manager screen's views into a ShopkeeperManagerActivity. The constructor
 * looks up the title bar and six OrderNumberDetailItemView rows in the given root view and stores
 * them in the activity's fields. A click on any of the six rows goes to the single
 * target.onViewClicked(View), which must tell them apart by view id. Each clickable row is also
 * kept in a private field so unbind() can detach its listener later. The constructor must run
 * after the layout is inflated, and unbind() works only once per instance; a second call throws
 * IllegalStateException.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.documentary.OrderNumberDetailItemView;
import com.dorvovex_common.extendedview.TitleBarView;

public class ShopkeeperManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ShopkeeperManagerActivity target;

  /**
   * The row views are held here rather than read back from the activity, because unbind() nulls
   * the activity's fields before it clears the listeners.
   */
  private View viewSelectcaidian1;

  private View viewSelectcaidian2;

  private View viewSelectcaidian3;

  private View viewSelectcaidian4;

  private View viewSelectcaidian5;

  private View viewSelectcaidian6;

  public ShopkeeperManagerActivity_ViewBinding(final ShopkeeperManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming 'tbv' if the layout lacks R.id.tbv or the view
    // is not a TitleBarView, so a layout mismatch shows up at bind time rather than as a later
    // null.
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    // The row is looked up once as a plain View so the same reference can be cast into the
    // activity field, kept for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.ondi_selectcaidian1, "field 'ondiSelectcaidian1' and method 'onViewClicked'");
    target.ondiSelectcaidian1 = Utils.castView(view, R.id.ondi_selectcaidian1, "field 'ondiSelectcaidian1'", OrderNumberDetailItemView.class);
    viewSelectcaidian1 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows 2 to 6 repeat row 1's steps with their own ids, and all of them share the one handler
    // method.
    view = Utils.findRequiredView(source, R.id.ondi_selectcaidian2, "field 'ondiSelectcaidian2' and method 'onViewClicked'");
    target.ondiSelectcaidian2 = Utils.castView(view, R.id.ondi_selectcaidian2, "field 'ondiSelectcaidian2'", OrderNumberDetailItemView.class);
    viewSelectcaidian2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ondi_selectcaidian3, "field 'ondiSelectcaidian3' and method 'onViewClicked'");
    target.ondiSelectcaidian3 = Utils.castView(view, R.id.ondi_selectcaidian3, "field 'ondiSelectcaidian3'", OrderNumberDetailItemView.class);
    viewSelectcaidian3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ondi_selectcaidian4, "field 'ondiSelectcaidian4' and method 'onViewClicked'");
    target.ondiSelectcaidian4 = Utils.castView(view, R.id.ondi_selectcaidian4, "field 'ondiSelectcaidian4'", OrderNumberDetailItemView.class);
    viewSelectcaidian4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ondi_selectcaidian5, "field 'ondiSelectcaidian5' and method 'onViewClicked'");
    target.ondiSelectcaidian5 = Utils.castView(view, R.id.ondi_selectcaidian5, "field 'ondiSelectcaidian5'", OrderNumberDetailItemView.class);
    viewSelectcaidian5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ondi_selectcaidian6, "field 'ondiSelectcaidian6' and method 'onViewClicked'");
    target.ondiSelectcaidian6 = Utils.castView(view, R.id.ondi_selectcaidian6, "field 'ondiSelectcaidian6'", OrderNumberDetailItemView.class);
    viewSelectcaidian6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopkeeperManagerActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first, so the activity holds no views once unbind returns.
    target.tbv = null;
    target.ondiSelectcaidian1 = null;
    target.ondiSelectcaidian2 = null;
    target.ondiSelectcaidian3 = null;
    target.ondiSelectcaidian4 = null;
    target.ondiSelectcaidian5 = null;
    target.ondiSelectcaidian6 = null;

    // Detaching the listeners drops the anonymous listeners' reference to target, so a row view
    // that outlives the activity does not keep it reachable.
    viewSelectcaidian1.setOnClickListener(null);
    viewSelectcaidian1 = null;
    viewSelectcaidian2.setOnClickListener(null);
    viewSelectcaidian2 = null;
    viewSelectcaidian3.setOnClickListener(null);
    viewSelectcaidian3 = null;
    viewSelectcaidian4.setOnClickListener(null);
    viewSelectcaidian4 = null;
    viewSelectcaidian5.setOnClickListener(null);
    viewSelectcaidian5 = null;
    viewSelectcaidian6.setOnClickListener(null);
    viewSelectcaidian6 = null;
  }
}
