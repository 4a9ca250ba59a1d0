/*
 * Wires a fragment to its layout by looking up fifteen views by id and storing them in the
 * fragment's fields. Four of them (tvSelect, rll, etContent, ivWh) also get debounced click
 * listeners that all forward to the fragment's single onViewClicked, which receives the clicked
 * view as its argument. Those four views are also kept in this object's own fields, so unbind can
 * detach their listeners after the fragment's fields are cleared. Bind once in the constructor and
 * unbind at most once; a second unbind throws.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class MainSaveMoneyFragment_ViewBinding implements Unbinder {
  private MainSaveMoneyFragment target;

  /**
   * These hold the clickable views separately from the fragment's fields, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View tvSelectView;
  private View rllView;
  private View etContentView;
  private View ivWhView;

  /**
   * The target is final so the anonymous listeners can capture it; each listener keeps the
   * fragment reachable from its view until unbind removes it.
   */
  public MainSaveMoneyFragment_ViewBinding(final MainSaveMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.rb01 = Utils.findRequiredViewAsType(source, R.id.rb01, "field 'rb01'", RadioButton.class);
    target.rb02 = Utils.findRequiredViewAsType(source, R.id.rb02, "field 'rb02'", RadioButton.class);
    // The untyped lookup comes first so the same View can be cast into the field, kept in
    // tvSelectView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rg0 = Utils.findRequiredViewAsType(source, R.id.rg0, "field 'rg0'", RadioGroup.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll, "field 'rll' and method 'onViewClicked'");
    target.rll = Utils.castView(view, R.id.rll, "field 'rll'", RelativeLayout.class);
    rllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name and the layout id differ here, so renaming either one means updating this
    // line to match.
    target.tv_fusi = Utils.findRequiredViewAsType(source, R.id.tv_fushi, "field 'tv_fusi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tvMoney'", TextView.class);
    target.tvDqqh = Utils.findRequiredViewAsType(source, R.id.tv_dqqh, "field 'tvDqqh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wh, "field 'ivWh' and method 'onViewClicked'");
    target.ivWh = Utils.castView(view, R.id.iv_wh, "field 'ivWh'", ImageView.class);
    ivWhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    target.tvZqh = Utils.findRequiredViewAsType(source, R.id.tv_zqh, "field 'tvZqh'", TextView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    MainSaveMoneyFragment target = this.target;
    // Throwing here stops a second unbind from setting listeners on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb01 = null;
    target.rb02 = null;
    target.tvSelect = null;
    target.rg0 = null;
    target.tv = null;
    target.rll = null;
    target.tv_fusi = null;
    target.etContent = null;
    target.tvMoney = null;
    target.tvDqqh = null;
    target.ivWh = null;
    target.rl_loading = null;
    target.iv_anim = null;
    target.tvZqh = null;
    target.iRecyclerView = null;

    // These view fields were all set in the constructor, so they are non-null on the first unbind;
    // removing the listeners drops their references to the fragment.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    rllView.setOnClickListener(null);
    rllView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    ivWhView.setOnClickListener(null);
    ivWhView = null;
  }
}
