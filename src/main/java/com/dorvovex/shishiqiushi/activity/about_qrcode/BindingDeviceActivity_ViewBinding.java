/*
 * Connects BindingDeviceActivity's view fields to the views in a given layout and routes clicks on
 * the bind button to its onClick; unbind reverses both. Each lookup is required, so a layout
 * lacking any of these ids fails at construction instead of leaving a null field.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class BindingDeviceActivity_ViewBinding implements Unbinder {
  private BindingDeviceActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View bindDeviceView;

  public BindingDeviceActivity_ViewBinding(final BindingDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.etDevicename = Utils.findRequiredViewAsType(source, R.id.et_devicename, "field 'etDevicename'", EditText.class);
    target.etDevicenumber = Utils.findRequiredViewAsType(source, R.id.et_devicenumber, "field 'etDevicenumber'", EditText.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvOs = Utils.findRequiredViewAsType(source, R.id.tv_os, "field 'tvOs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_binddevice, "field 'tvBinddevice' and method 'onClick'");
    target.tvBinddevice = Utils.castView(view, R.id.tv_binddevice, "field 'tvBinddevice'", Button.class);
    bindDeviceView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, which
    // cuts down duplicate bind requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindingDeviceActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.etDevicename = null;
    target.etDevicenumber = null;
    target.tvMac = null;
    target.tvSystem = null;
    target.tvOs = null;
    target.tvBinddevice = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    bindDeviceView.setOnClickListener(null);
    bindDeviceView = null;
  }
}
