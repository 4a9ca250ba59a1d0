/*
 * Links the order list fragment to the title bar, recycler view and status text in its layout, and
 * releases them in unbind. Each lookup throws if the id is missing or the view has another type,
 * and a second unbind call throws too.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;
import com.dorvovex_common.irecyclerview.IRecyclerView;

public class DisplayOrderDetailsFragmentCopy_ViewBinding
  implements Unbinder
{
  private DisplayOrderDetailsFragmentCopy target;
  
  public DisplayOrderDetailsFragmentCopy_ViewBinding(DisplayOrderDetailsFragmentCopy target, View source)
  {
    this.target = target;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    // The layout id recyclerview maps to the field iRecyclerView, so changing either name means
    // changing this line.
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'iRecyclerView'", IRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    DisplayOrderDetailsFragmentCopy target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tbv = null;
    target.iRecyclerView = null;
    target.tvStatus = null;
  }
}
