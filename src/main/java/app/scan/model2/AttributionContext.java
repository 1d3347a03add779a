/*
 * Holds a storage snapshot for one path: free bytes, total bytes and the path, with equality and
 * hashing based on all three values. The nested reader builds a snapshot by querying StatFs and
 * multiplying block counts by the block size.
 */
package app.scan.model2;

import android.os.StatFs;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionContext
{
	public static final StatsReader reader = new StatsReader();
	public final long freeSize;
	public final long totalSize;
	public final String path;
	
	public AttributionContext(long freeSize, long totalSize, String path)
	{
		this.freeSize = freeSize;
		this.totalSize = totalSize;
		this.path = path;
	}
	
	public boolean equals(Object other)
	{
		if(this == other) return true;
		else if(!(other instanceof AttributionContext)) return false;
		else
		{
			AttributionContext item = (AttributionContext)other;
			if(this.freeSize != item.freeSize) return false;
			else if(this.totalSize != item.totalSize) return false;
			else return Intrinsics.areEqual(this.path, item.path);
		}
	}
	
	public int hashCode()
	{
		int result = Long.hashCode(this.freeSize);
		// Combines fields as (freeHash * 31 + totalHash) * 31 + pathHash, with a null path adding
		// 0, which agrees with equals comparing all three fields.
		result = (result * 31 + Long.hashCode(this.totalSize)) * 31;
		String itemPath = this.path;
		return result + (itemPath == null ? 0 : itemPath.hashCode());
	}
	
	/** Reads available/total bytes for a path using {@link StatFs}. */
	public static final class StatsReader
	{
		public final AttributionContext read(String path)
		{
			Intrinsics.checkNotNullParameter(path, "path");
			StatFs stats = new StatFs(path);
			long blockSize = stats.getBlockSizeLong();
			// Byte counts are block counts times block size; for example, 1000 blocks of 4096
			// bytes give 4,096,000 bytes.
			long total = stats.getBlockCountLong() * blockSize;
			// Free space counts only blocks that StatFs reports as available to applications, not
			// every free block.
			long free = stats.getAvailableBlocksLong() * blockSize;
			return new AttributionContext(free, total, path);
		}
	}
	
	public String toString()
	{
		return "DeviceStorageItem(freeSize=" + this.freeSize + ", totalSize=" + this.totalSize + ", path=" + this.path + ")";
	}
}
