/*
 * Looks up the title bar and three Switch views by id in the given root view and stores them in
 * the fragment's fields, then sets those fields back to null on unbind. Each lookup throws if its
 * view is missing or has another type.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class UserPushControlFragment_ViewBinding implements Unbinder {
  private UserPushControlFragment target;

  public UserPushControlFragment_ViewBinding(UserPushControlFragment target, View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
    target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", Switch.class);
  }

  @Override
  public void unbind() {
    UserPushControlFragment target = this.target;
    // Unbind works only once: it nulls target first, so a second call finds nothing bound and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.switch1 = null;
    target.switch2 = null;
    target.switch3 = null;
  }
}
