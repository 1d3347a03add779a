/*
 * Holds static checks on a FileItem's CleanItem: one for code 1014 with a package name, one for
 * selectable rows.
 */
package app.feature.clean.storage.item;

import android.text.TextUtils;

public final class TaskScheduler {
  public static final boolean isApkReady(FileItem item){
    int code = item.getCleanItem().getCode();
    String packageName = item.getCleanItem().getPackageName();

    if (code == 1014 && !TextUtils.isEmpty(packageName)){
      return true;
    }

    return false;}

  //1023 类型或可展开的项，且不包含子级时返回 true
  public final static boolean isSelectable(FileItem fileItem) {
    // True for code 1023 or expandable items with no children; a null child list also counts as
    // having none.
    return (fileItem.getCleanItem().getCode() == 1023
            || fileItem.getCleanItem().isExpandable())
            && !Boolean.TRUE.equals(fileItem.getChildNode() != null ? Boolean.valueOf(!fileItem.getChildNode().isEmpty()) : null)
            ? true : false;
  }
}
