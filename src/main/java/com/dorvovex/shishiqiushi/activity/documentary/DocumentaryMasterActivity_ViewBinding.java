/*
 * Binds views from the activity's layout into fields of the target activity by resource id, and
 * routes clicks on six of them to a single target.onViewClicked(View). The constructor does all
 * lookups and listener wiring at once, while unbind reverses it by nulling every bound field and
 * detaching the six listeners. A lookup whose id is missing from source fails immediately rather
 * than leaving a null field. unbind may run only once per binding, because the target reference is
 * its guard.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class DocumentaryMasterActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings were already cleared.
   */
  private DocumentaryMasterActivity target;

  /**
   * The clickable views are also kept here, separate from the target's fields, so unbind can still
   * reach them to remove listeners after those fields are nulled.
   */
  private View btnTitleReturnView;

  private View tvSettingView;

  private View tvGendanView;

  private View ivJianView;

  private View ivAddView;

  private View tvMoreView;

  /**
   * source must be the inflated root that contains every id below; the quoted descriptions only
   * feed the error message if a view is absent or of the wrong type.
   */
  public DocumentaryMasterActivity_ViewBinding(final DocumentaryMasterActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Clickable views are looked up once as a plain View and then cast, so the same reference
    // serves the typed field, the stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.btn_title_return, "field 'btnTitleReturn' and method 'onViewClicked'");
    target.btnTitleReturn = Utils.castView(view, R.id.btn_title_return, "field 'btnTitleReturn'", TextView.class);
    btnTitleReturnView = view;
    // All six listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id; the debouncing listener keeps a rapid double tap from arriving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOutputmoney = Utils.findRequiredViewAsType(source, R.id.tv_outputmoney, "field 'tvOutputmoney'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvInputmoney = Utils.findRequiredViewAsType(source, R.id.tv_inputmoney, "field 'tvInputmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gendan, "field 'tvGendan' and method 'onViewClicked'");
    target.tvGendan = Utils.castView(view, R.id.tv_gendan, "field 'tvGendan'", TextView.class);
    tvGendanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in one call, and no reference is
    // kept for unbind beyond the target field.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.tb1 = Utils.findRequiredViewAsType(source, R.id.tb1, "field 'tb1'", RadioButton.class);
    target.tb2 = Utils.findRequiredViewAsType(source, R.id.tb2, "field 'tb2'", RadioButton.class);
    target.tb3 = Utils.findRequiredViewAsType(source, R.id.tb3, "field 'tb3'", RadioButton.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the second unbind call fail with IllegalStateException,
    // while the first still clears the target's fields.
    DocumentaryMasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnTitleReturn = null;
    target.tvSetting = null;
    target.tvOutputmoney = null;
    target.tvText1 = null;
    target.tvInputmoney = null;
    target.tvGendan = null;
    target.ivJian = null;
    target.ivAdd = null;
    target.etValue = null;
    target.rg1 = null;
    target.iRecyclerView = null;
    target.tb1 = null;
    target.tb2 = null;
    target.tb3 = null;
    target.frameLayout = null;
    target.rl = null;
    target.ll = null;
    target.tvMore = null;
    target.rl2 = null;
    target.checkbox = null;
    target.tvTitle = null;

    // Listeners are removed through the stored references so the views no longer hold the
    // anonymous classes, which capture the activity.
    btnTitleReturnView.setOnClickListener(null);
    btnTitleReturnView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvGendanView.setOnClickListener(null);
    tvGendanView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
