/*
 * Discovers mounted storage roots and caches results in static fields shared by all callers.
 * getAllRoots merges the external storage directory with volume paths reached by reflection on
 * StorageManager, dropping volumes whose path equals the external root. Each path is
 * canonicalized, normalized and measured before being wrapped in a CleanRoot. getPrimaryRoot and
 * getRootPaths derive their values once from getAllRoots and reuse the cached result afterwards.
 */
package app.scan.model2;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.storage2.FilePermissions;
import app.storage2.PathHelper;

public final class FileInfoLoader
{
	/**
	 * Stays null until a call finds a matching root, so getPrimaryRoot repeats the full discovery
	 * on each call until then.
	 */
	public static CleanRoot primaryRoot;
	public static ArrayList<String> cachedPaths;
	/**
	 * Set once the reflective lookup has been attempted, whether or not it succeeded, so a failed
	 * lookup is never retried.
	 */
	public static volatile boolean initialized;
	public static Method getVolumePathsMethod;
	public static Method pingRunnable;
	public static final Finder activity = new Finder();
	
	/** Lazy helper that discovers FS roots and capacity. */
	public static final class Finder
	{
		public final CleanRoot getExternalRoot()
		{
			try
			{
				File dir = Environment.getExternalStorageDirectory();
				if(dir == null) return null;
				// Only use the external storage if it is mounted
				if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
				{
					String rawPath = FilePermissions.cleaner.canonicalOrNull(
						dir.getAbsolutePath());
					// Returns null when the directory is missing, not mounted, cannot be
					// canonicalized or normalized, or when any step throws.
					if(rawPath == null || rawPath.isEmpty()) return null;
					String normPath = PathHelper.PathUtils.normalizeDirPath(rawPath);
					if(normPath == null || normPath.isEmpty()) return null;
					return new CleanRoot(normPath, 1, AttributionContext.reader.read(normPath));
				}
				
			}
			catch(Throwable ex)
			{
				ex.printStackTrace();
			}
			return null;
		}
		
		public final List<CleanRoot> getVolumeRoots(Context context)
		{
			if(context == null) return null;
			Object service = context.getSystemService(Context.STORAGE_SERVICE);
			StorageManager stm = service instanceof StorageManager ? (StorageManager)service : null;
			if(stm == null) return null;
			if(!initialized)
			{
				synchronized(this)
				{
					try
					{
						// If getVolumeState cannot be found, pingRunnable stays null and
						// getVolumeRoots returns null even though getVolumePaths was found.
						Method pathsMethod = stm.getClass().getMethod("getVolumePaths");
						pathsMethod.setAccessible(true);
						getVolumePathsMethod = pathsMethod;
						Method stateMethod = stm.getClass().getMethod("getVolumeState", String.class);
						stateMethod.setAccessible(true);
						pingRunnable = stateMethod;
					}
					catch(Exception ignore)
					{
						// Ignore exceptions, as we are only trying to get the method
					}
				}
				initialized = true;
			}
			if(getVolumePathsMethod == null) return null;
			String[] paths = null;
			try
			{
				Object res = getVolumePathsMethod.invoke(stm);
				paths = (res instanceof String[]) ? (String[])res : null;
			}
			catch(Exception ignore)
			{
			}
			if(paths == null || pingRunnable == null) return null;
			ArrayList<CleanRoot> out = new ArrayList<>();
			for(String p : paths)
			{
				// Empty entries are skipped, each other path is kept only if its reported state is
				// mounted, and a failure on one path is swallowed so the remaining volumes are
				// still checked.
				if(p.length() > 0)
					try
					{
						Object stateObj = pingRunnable.invoke(stm, p);
						String state = (stateObj instanceof String) ? (String)stateObj : null;
						if(Environment.MEDIA_MOUNTED.equals(state))
						{
							String rawPath = FilePermissions.cleaner.canonicalOrNull(p);
							if(rawPath == null || rawPath.isEmpty()) continue;
							String normPath = PathHelper.PathUtils.normalizeDirPath(rawPath);
							if(normPath == null || normPath.isEmpty()) continue;
							out.add(new CleanRoot(normPath, 2, AttributionContext.reader.read(normPath)));
						}
					}
					catch(Exception ignore)
					{
					}
			}
			return out;
		}
		
		public final CleanRoot getPrimaryRoot(Context context)
		{
			if(context == null) return null;
			if(primaryRoot == null)
			{
				List<CleanRoot> roots = activity.getAllRoots(context.getApplicationContext());
				for(CleanRoot p : roots)
					if(p.storageType == 1 || roots.size() == 1)
						primaryRoot = p;
			}
			return primaryRoot;
		}
		
		public final List<String> getRootPaths(Context context)
		{
			// Computed once; if getAllRoots yields no matching root, an empty list is cached and
			// returned from then on.
			if(cachedPaths == null)
			{
				List<CleanRoot> out = FileInfoLoader.activity.getAllRoots(context.getApplicationContext());
				cachedPaths = new ArrayList<>(out.size());
				for(CleanRoot p : out)
				{
					if(p.storageType == 1 || out.size() == 1)
					{
						if(FileInfoLoader.cachedPaths != null) FileInfoLoader.cachedPaths.add(p.path);
					}
				}
			}
			return Objects.requireNonNull(cachedPaths);
		}
		
		/**
		 * Use the explicit external-storage root as the anchor; volume roots are
		 * added only if they aren't the same path.
		 */
		public final List<CleanRoot> getAllRoots(Context context)
		{
			List<CleanRoot> volumes = getVolumeRoots(context);
			CleanRoot external = getExternalRoot();
			List<CleanRoot> out = new ArrayList<>();
			// When either source is missing or empty, whatever exists is returned without
			// deduplication, e.g. a null external root and two volumes give just those two.
			if(external == null || volumes == null || volumes.isEmpty())
			{
				if(external != null) out.add(external);
				if(volumes != null && !volumes.isEmpty()) out.addAll(volumes);
				return out;
			}
			out.add(external);
			for(CleanRoot v : volumes)
			{
				if(!Objects.equals(v.path, external.path)) out.add(v);
			}
			return out;
		}
	}
}
