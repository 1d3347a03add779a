/*
 * Spaces the list rows by giving each view that has an adapter position a 20 dp top offset,
 * converted to pixels for the view's density. Views reporting no position (-1) keep the default
 * offsets.
 */
package defPackage;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.files.opener.DensityConverter;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      if (parent.getChildAdapterPosition(view) != -1) {
         DensityConverter displayUtils = DensityConverter.INSTANCE;
         Context context = view.getContext();
         outRect.top = displayUtils.dpToPx(context, 20.0F);
      }
   }
}
