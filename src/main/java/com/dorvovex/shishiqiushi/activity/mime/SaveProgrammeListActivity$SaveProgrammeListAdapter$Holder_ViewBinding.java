/*
 * Fills the saved-plan row holder's view fields from an inflated row layout and clears them again.
 * The constructor looks up each required view by id and fails if one is missing or has the wrong
 * type. unbind releases the holder reference before nulling the fields, so a second call throws
 * instead of clearing twice.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;

public class SaveProgrammeListActivity$SaveProgrammeListAdapter$Holder_ViewBinding implements Unbinder {
  private SaveProgrammeListActivity.SaveProgrammeListAdapter.Holder target;

  public SaveProgrammeListActivity$SaveProgrammeListAdapter$Holder_ViewBinding(SaveProgrammeListActivity.SaveProgrammeListAdapter.Holder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The row background layout comes from id llll and goes into itemLayout, which bindHolder
    // recolours for each row; the message text names the id, not the field.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.llll, "field 'llll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaveProgrammeListActivity.SaveProgrammeListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.itemLayout = null;
  }
}
