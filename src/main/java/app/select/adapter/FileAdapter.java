/*
 * Binds FileItem rows into a quick-adapter list. Each bind derives a suffix and a display name
 * from the item's path, then fills the icon, name, date, path, size and checkbox views. It also
 * installs a click handler on the checkbox. A click writes the box's new state into the bound
 * FileItem and then passes that state to the callback given at construction, so the model and the
 * caller both see each toggle.
 */
package app.select.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.common.StringDecoder;
import app.files.opener.FileSizeKt;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.clean.core.select.model.FileItem;
import app.ui.util.ItemMapper;

public final class FileAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
  public final Function1<Boolean, Unit> onCheckedChange;

  public FileAdapter(Function1<? super Boolean, Unit> onCheckedChange) {
    super(LayoutIds.fileItem, null);
    Intrinsics.checkNotNullParameter(onCheckedChange, StringDecoder.decode(""));
    this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
  }

  @Override
  public void convert(BaseViewHolder holder, FileItem item) {
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
    String path = item.getItem().getPath();
    int nameStart = 0;
    int suffixStart;
    // A null path leaves suffixStart at 0, but the suffix then falls back to an empty string
    // below, so the icon is chosen for an empty suffix.
    if (path == null) {
      suffixStart = 0;
    } else {
      suffixStart = StringsKt.indexOf(path, StringDecoder.decode(""), 0, false);
    }

    String suffixPath = item.getItem().getPath();
    String name = "";
    String suffix;
    if (suffixPath != null) {
      // Steps past the found marker. When indexOf finds nothing it returns -1, so this becomes 0
      // and the suffix is the whole path. A hit at index 4 gives substring(5).
      suffixStart++;
      suffix = suffixPath.substring(suffixStart);
      Intrinsics.checkNotNullExpressionValue(suffix, StringDecoder.decode(""));
      if (suffix == null) {
        suffix = "";
      }
    } else {
      suffix = "";
    }

    ImageView iconView = (ImageView) holder.getViewOrNull(DrawableIds.icon);
    if (iconView != null) {
      iconView.setImageResource(ItemMapper.INSTANCE.toViewType(suffix));
    }

    String namePath = item.getItem().getPath();
    if (namePath != null) {
      nameStart = StringsKt.indexOf(namePath, StringDecoder.decode(""), 0, false);
    }

    String nameSource = item.getItem().getPath();
    if (nameSource != null) {
      // Same shift as for the suffix: a miss (-1) makes the name the full path, while a null path
      // keeps the name empty.
      nameStart++;
      String tail = nameSource.substring(nameStart);
      Intrinsics.checkNotNullExpressionValue(tail, StringDecoder.decode(""));
      if (tail != null) {
        name = tail;
      }
    }

    TextView nameView = (TextView) holder.getViewOrNull(DrawableIds.name);
    if (nameView != null) {
      nameView.setText(name);
    }

    TextView dateView = (TextView) holder.getViewOrNull(DrawableIds.date);
    if (dateView != null) {
      // A new formatter is built on each bind, and the modified value is formatted as a
      // millisecond timestamp.
      dateView.setText(new SimpleDateFormat(StringDecoder.decode(""))
          .format(Long.valueOf(item.getItem().getModified())));
    }

    TextView pathView = (TextView) holder.getViewOrNull(DrawableIds.path);
    if (pathView != null) {
      pathView.setText(item.getItem().getPath());
    }

    TextView sizeView = (TextView) holder.getViewOrNull(DrawableIds.size);
    if (sizeView != null) {
      sizeView.setText(FileSizeKt.formatSize(item.getItem().getSize()));
    }

    CheckBox checkBox = (CheckBox) holder.getViewOrNull(DrawableIds.checkbox);
    if (checkBox != null) {
      // This is set before the listener is attached. A click listener does not fire on a
      // programmatic setChecked, so restoring state while rebinding never notifies the callback.
      checkBox.setChecked(item.isChecked());
    }

    Ref.BooleanRef checkedRef = new Ref.BooleanRef();
    if (checkBox != null) {
      // Replacing the listener on every bind keeps it tied to the item currently shown, since
      // recycled row views are rebound to other items.
      checkBox.setOnClickListener(view -> convert$lambda$4(checkedRef, checkBox, item, this, view));
    }
  }

  public static final void convert$lambda$4(Ref.BooleanRef checkedRef, CheckBox box, FileItem item, FileAdapter adapter, View view) {
    Intrinsics.checkNotNullParameter(checkedRef, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
    // Runs after the click has already toggled the box, so isChecked reads the new state, not the
    // old one.
    boolean isChecked = box.isChecked();
    checkedRef.element = isChecked;
    item.setChecked(isChecked);
    adapter.onCheckedChange.invoke(checkedRef.element);
  }
}
