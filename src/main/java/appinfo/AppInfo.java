/*
 * Immutable value describing one app, as built by AppInfoCache.Loader. equals and hashCode follow
 * the Kotlin data-class pattern over all nine fields, so two instances are equal only when every
 * field matches, the icon Drawable included. toString lists every field by name.
 */
package appinfo;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
   public final String packageName;
   public final String name;
   public final Drawable icon;
   public final String packagePath;
   public final String versionName;
   public final int versionCode;
   public final int minSdkVersion;
   public final int targetSdkVersion;
   public final boolean isSystem;

   /**
    * Stores the arguments as given; the loader passes -1 for SDK versions it cannot read.
    */
   public AppInfo(String packageName, String name, Drawable icon, String packagePath, String versionName, int versionCode, int minSdkVersion, int targetSdkVersion, boolean isSystem) {
      this.packageName = packageName;
      this.name = name;
      this.icon = icon;
      this.packagePath = packagePath;
      this.versionName = versionName;
      this.versionCode = versionCode;
      this.minSdkVersion = minSdkVersion;
      this.targetSdkVersion = targetSdkVersion;
      this.isSystem = isSystem;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AppInfo)) {
         return false;
      }
      AppInfo that = (AppInfo) other;
      // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null names or
      // paths do not throw.
      if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.name, that.name)) {
         return false;
      }
      // The icon takes part in equality, so whether two loads of the same APK compare equal
      // depends on how their Drawable objects implement equals.
      if (!Intrinsics.areEqual(this.icon, that.icon)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.packagePath, that.packagePath)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.versionName, that.versionName)) {
         return false;
      }
      if (this.versionCode != that.versionCode) {
         return false;
      }
      if (this.minSdkVersion != that.minSdkVersion) {
         return false;
      }
      if (this.targetSdkVersion != that.targetSdkVersion) {
         return false;
      }
      return this.isSystem == that.isSystem;
   }

   @Override
   public int hashCode() {
      // Fields are folded in the same order as equals with multiplier 31, and a null counts as 0.
      // For example, all-null references, zero ints and isSystem true give 1. Overflow wraps
      // silently, which is acceptable for a hash.
      int result = (this.packageName == null ? 0 : this.packageName.hashCode()) * 31;
      result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
      result = (result + (this.icon == null ? 0 : this.icon.hashCode())) * 31;
      result = (result + (this.packagePath == null ? 0 : this.packagePath.hashCode())) * 31;
      result = ((((result + (this.versionName == null ? 0 : this.versionName.hashCode())) * 31 + this.versionCode) * 31
            + this.minSdkVersion) * 31 + this.targetSdkVersion) * 31;
      return result + (this.isSystem ? 1 : 0);
   }

   @Override
   public String toString() {
      return "AppInfo(packageName=" + this.packageName + ", name=" + this.name + ", icon=" + this.icon
            + ", packagePath=" + this.packagePath + ", versionName=" + this.versionName + ", versionCode="
            + this.versionCode + ", minSdkVersion=" + this.minSdkVersion + ", targetSdkVersion="
            + this.targetSdkVersion + ", isSystem=" + this.isSystem + ")";
   }
}
