/*
 * Wires the views of the OneKeyScreenActivity layout into the activity's fields and routes clicks
 * from the submit button and the qqServer button to the activity's onViewClicked. The constructor
 * looks up each view under the given root by id and fails if one is missing or has the wrong type.
 * It also keeps the two clickable views so that their listeners can be removed later. unbind
 * reverses all of this once, clearing the target's fields and both listeners; a second call
 * throws.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.RippleView;
import com.dorvovex_common.extendedview.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OneKeyScreenActivity_ViewBinding implements Unbinder {
  private OneKeyScreenActivity target;

  /**
   * Kept so unbind can detach the click listener set in the constructor; qqServerView serves the
   * same purpose for the other button.
   */
  private View btnSubmitView;

  private View qqServerView;

  public OneKeyScreenActivity_ViewBinding(final OneKeyScreenActivity target, View source) {
    this.target = target;

    View view;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    // The view is fetched untyped first so that one object can be cast into the field and also
    // given a listener; the description string names both uses for the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", RippleView.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener filters out a click that arrives in quick succession after
    // another, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same handler, which has to tell them apart by the id of the passed
        // view.
        target.onViewClicked(v);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_server, "field 'qqServer' and method 'onViewClicked'");
    target.qqServer = Utils.castView(view, R.id.qq_server, "field 'qqServer'", ImageButton.class);
    qqServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lldisplay = Utils.findRequiredViewAsType(source, R.id.lldisplay, "field 'lldisplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OneKeyScreenActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind stops here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.tvImage = null;
    target.tvName = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.btnSubmit = null;
    target.tvInfo = null;
    target.tvTips = null;
    target.textView9 = null;
    target.qqServer = null;
    target.lldisplay = null;

    // The anonymous listeners capture target, so they are detached to stop the views from holding
    // on to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    qqServerView.setOnClickListener(null);
    qqServerView = null;
  }
}
