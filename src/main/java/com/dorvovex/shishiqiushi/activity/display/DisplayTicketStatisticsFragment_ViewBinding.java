/*
 * Binds the ticket statistics fragment's title bar, three amount views and jump icon from its
 * layout, and sends taps on the icon to onViewClicked. unbind clears the fields and removes the
 * click listener; calling it a second time throws.
 */
package com.dorvovex.shishiqiushi.activity.display;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex_common.extendedview.TitleBarView;

public class DisplayTicketStatisticsFragment_ViewBinding
  implements Unbinder
{
  private DisplayTicketStatisticsFragment target;
  /**
   * Kept so unbind can still reach the icon to detach its listener after the target's own ivJump
   * field has been cleared.
   */
  private View ivJumpView;
  
  public DisplayTicketStatisticsFragment_ViewBinding(final DisplayTicketStatisticsFragment target, View source)
  {
    this.target = target;
    target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBarView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The icon is found once as a plain View and then cast for the field, so the field and the
    // listener use the same object.
    View view = Utils.findRequiredView(source, R.id.iv_jump, "field 'ivJump' and method 'onViewClicked'");
    target.ivJump = Utils.castView(view, R.id.iv_jump, "field 'ivJump'", ImageView.class);
    ivJumpView = view;
    // DebouncingOnClickListener ignores a second click that arrives in the same frame, so a double
    // tap opens the details screen only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    DisplayTicketStatisticsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tbv = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.ivJump = null;
    // Removing the listener drops the view's reference to this binding, and through it to the
    // fragment.
    ivJumpView.setOnClickListener(null);
    ivJumpView = null;
  }
}
