/*
 * Wires the views of DocumentaryStatusActivity's layout into the activity's fields and sends
 * clicks to one handler. The constructor finds each required view in the source view and casts it
 * to its field's type. For seven of these views it also keeps a reference and sets a debounced
 * listener that calls onViewClicked with the clicked view. unbind clears the fields and listeners
 * and drops the kept references; calling it a second time throws.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

/**
 * Created with the activity and the root view to search; the activity's fields are valid only
 * between this constructor and unbind.
 */
public class DocumentaryStatusActivity_ViewBinding implements Unbinder {
  private DocumentaryStatusActivity target;
  /**
   * References to the clickable views are kept here because unbind nulls the activity's fields
   * before it clears the listeners, so it needs its own handle on each view.
   */
  private View qqView;
  private View weChatView;
  private View phoneView;
  private View selectStatusView;
  private View backView;
  private View aliPayView;
  private View wechatPayView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type. The quoted
   * string names the field, and the method where there is one, so the error message points at the
   * binding that failed.
   */
  public DocumentaryStatusActivity_ViewBinding(final DocumentaryStatusActivity target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    // One local is reused for every clickable view. The assignment inside castView captures the
    // raw View so that it can be stored and given a listener.
    View view;
    target.tvContactQq = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_contact_qq, "field 'tvContactQq' and method 'onViewClicked'"), R.id.tv_contact_qq, "field 'tvContactQq'", TextView.class);
    qqView = view;
    // Every button routes to the same onViewClicked, so the activity has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContactWeChat = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_contact_weChat, "field 'tvContactWeChat' and method 'onViewClicked'"), R.id.tv_contact_weChat, "field 'tvContactWeChat'", TextView.class);
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContactPhone = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onViewClicked'"), R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelectStatus = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_selectStatus, "field 'ivSelectStatus' and method 'onViewClicked'"), R.id.iv_selectStatus, "field 'ivSelectStatus'", ImageView.class);
    selectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only display values, so they get no listener and no kept reference.
    target.tvInputmoney = Utils.findRequiredViewAsType(source, R.id.tv_inputmoney, "field 'tvInputmoney'", TextView.class);
    target.tvOutputmoney = Utils.findRequiredViewAsType(source, R.id.tv_outputmoney, "field 'tvOutputmoney'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.aliPay = Utils.castView(view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'"), R.id.ali_pay, "field 'aliPay'", TextView.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wechatPay = Utils.castView(view = Utils.findRequiredView(source, R.id.wechat_pay, "field 'wechatPay' and method 'onViewClicked'"), R.id.wechat_pay, "field 'wechatPay'", TextView.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeated unbind fails at once
    // with this exception instead of touching views that were already cleared.
    DocumentaryStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.tvContactQq = null;
    target.tvContactWeChat = null;
    target.tvContactPhone = null;
    target.ivSelectStatus = null;
    target.ivBack = null;
    target.tvInputmoney = null;
    target.tvOutputmoney = null;
    target.tvStoreName = null;
    target.aliPay = null;
    target.wechatPay = null;

    // Listeners are removed through the kept views because the activity's fields are already null.
    // This detaches the anonymous listeners, which hold a reference to the activity.
    qqView.setOnClickListener(null);
    qqView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    selectStatusView.setOnClickListener(null);
    selectStatusView = null;
    backView.setOnClickListener(null);
    backView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
  }
}
