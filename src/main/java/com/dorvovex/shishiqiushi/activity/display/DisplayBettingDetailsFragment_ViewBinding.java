/*
 * Binds the tbv and listview fields of DisplayBettingDetailsFragment from the inflated view, and
 * throws if either view is missing or of another type. ButterKnife.bind in the fragment's
 * onCreateView creates this binding.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class DisplayBettingDetailsFragment_ViewBinding implements Unbinder {
  private DisplayBettingDetailsFragment target;

  public DisplayBettingDetailsFragment_ViewBinding(DisplayBettingDetailsFragment target,
      View source) {
    this.target = target;

    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    // A second call throws because the target is cleared first; after that both fields are set to
    // null.
    DisplayBettingDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbv = null;
    target.listview = null;
  }
}
