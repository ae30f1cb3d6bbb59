/*
 * A `GridView` that measures its full content height: any height constraint from the parent is
 * replaced by a near-unbounded `AT_MOST` limit.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FixGridView extends GridView {
   public FixGridView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public FixGridView(Context context) {
      super(context);
   }

   public FixGridView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // `Integer.MAX_VALUE >> 2` is the largest size that fits beside the mode bits of a
      // `MeasureSpec`. `AT_MOST` with it lets the grid report every row's height.
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
   }

}
