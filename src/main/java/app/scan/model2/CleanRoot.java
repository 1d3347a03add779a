/*
 * Pairs a normalized storage root path with a numeric storage type and an optional capacity
 * snapshot, compared and hashed by all three values. FileInfoLoader creates these with type 1 for
 * the external storage directory and type 2 for volumes listed through StorageManager.
 */
package app.scan.model2;

import kotlin.jvm.internal.Intrinsics;

public final class CleanRoot
{
	public final String path;
	public final int storageType;
	public final AttributionContext device;
	
	public CleanRoot(String rootPath, int storageType, AttributionContext device)
	{
		// The path must be non-null because hashCode calls it directly, while the device snapshot
		// may be null and hashes as 0.
		Intrinsics.checkNotNullParameter(rootPath, "rootPath");
		this.path = rootPath;
		this.storageType = storageType;
		this.device = device;
	}
	
	public boolean equals(Object other)
	{
		if(this == other) return true;
		else if(!(other instanceof CleanRoot)) return false;
		else
		{
			CleanRoot root = (CleanRoot)other;
			if(!Intrinsics.areEqual(this.path, root.path)) return false;
			else if(this.storageType != root.storageType) return false;
			else return Intrinsics.areEqual(device, root.device);
		}
	}
	
	public int hashCode()
	{
		int result = this.path.hashCode();
		result = (result * 31 + this.storageType) * 31;
		AttributionContext deviceItem = this.device;
		return result + (deviceItem == null ? 0 : deviceItem.hashCode());
	}
	
	public String toString()
	{
		return "ExternalStorageItem(rootPath=" + this.path + ", storageType=" + this.storageType + ", deviceStorageItem=" + this.device + ")";
	}
}
