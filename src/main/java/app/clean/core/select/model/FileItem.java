/*
 * Pairs a clean result item with a mutable selection flag so that list rows can track whether each
 * entry is picked. Equality and hashing cover both the item and the flag.
 */
package app.clean.core.select.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;

import app.common.StringDecoder;

public final class FileItem implements Serializable {
  public final CleanItem item;
  /**
   * Changes after construction through setChecked, which the row checkbox handler calls.
   */
  public boolean checked;

  public FileItem(CleanItem item, boolean checked) {
    super();
    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
    this.item = item;
    this.checked = checked;
  }

  public final CleanItem getItem() {
    return this.item;
  }

  public final boolean isChecked() {
    return this.checked;
  }

  public final void setChecked(boolean checked) {
    this.checked = checked;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FileItem)) {
      return false;
    } else {
      FileItem otherItem = (FileItem) other;
      if (!Intrinsics.areEqual(this.item, otherItem.item)) {
        return false;
      } else {
        return this.checked == otherItem.checked;
      }
    }
  }

  @Override
  public int hashCode() {
    // Because checked feeds the hash, flipping it changes hashCode: an item whose own hash is h
    // gives h*31 when unchecked and h*31+1 when checked.
    return this.item.hashCode() * 31 + (this.checked ? 1 : 0);
  }

  @Override
  public String toString() {
    return StringDecoder.decode("") + this.item + StringDecoder.decode("") + this.checked + ')';
  }
}
