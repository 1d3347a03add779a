package app.experiment;

import java.io.File;

public final class TempCacheFile {
	public final CacheEntry entry;
	public final File file;

	public TempCacheFile(CacheEntry entry) {
		super();
		this.entry = entry;
		file = new File(entry.getFile().getParentFile(), entry.key + "." + System.currentTimeMillis());
	}
}
