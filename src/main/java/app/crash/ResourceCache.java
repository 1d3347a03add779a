/*
 * Gathers crash report data for one Throwable and packs it into an in-memory zip archive.
 * SharedPreferences entries, keyed by file-name prefix, let content that was already reported
 * become a short string entry instead of being zipped again. putEntry registers each prefix with a
 * CacheStrategy, and EntryBundle collects named bytes and short strings. packCache sends every
 * candidate through readCached, which records checksums for misses, and then appends the
 * serialized report. unpack later walks the archive's entry names and stores prefs entries from
 * those checksums, so it relies on packCache having run on the same state. Parceling passes only a
 * path, and the object itself is serialized to objectFile.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.internal.IoUtils;
import app.resources.base.CrashReport;
import app.crash.report.CrashLogHandler;
import app.crash.report.MemoryReporter;
import app.common.StringDecoder;

/**
 * The entries, checksums, store and bundle hold all the state that packCache builds and unpack
 * reads; the throwable is fixed at construction and supplies the stack key.
 */
public class ResourceCache implements Parcelable, CrashReport {

	public final File cacheDir;
	public final File objectFile;

	public final FileStore store;
	public final EntryBundle bundle;

	/**
	 * Maps a file-name prefix to the strategy used to look up and store cache entries. putEntry
	 * with a null strategy removes a prefix.
	 */
	public Map<String, CacheStrategy> entries = new HashMap<String, CacheStrategy>();
	public final Throwable throwable;
	/**
	 * Maps a file name to its content checksum, filled by readCached on a miss, plus the stack key
	 * under one fixed key set by packCache; unpack reads both kinds.
	 */
	public Map<String, String> checksums = new HashMap<String, String>();

	public ResourceCache(File cacheDir, File objectFile, Throwable throwable) {
		this.objectFile = objectFile;
		this.bundle = new EntryBundle();
		this.store = new FileStore();
		this.cacheDir = cacheDir;

		// The directory is created up front so FileStore and packCache's listing have a place to
		// work.
		if (!this.cacheDir.exists()) {
			this.cacheDir.mkdirs();
		}

		this.throwable = throwable;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Only the path goes into the parcel; the object itself is serialized to that file.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The path goes into the parcel before the file is written, so the reading side always
		// gets a path even if serialization then fails and only logs.
		String parcelPath = this.objectFile.getAbsolutePath();
		dest.writeString(parcelPath);

		ObjectOutputStream out = null;
		try {
			File parcelFile = new File(parcelPath);
			// Missing parent directories are created so FileOutputStream can open the path.
			parcelFile.getParentFile().mkdirs();
			out = new ObjectOutputStream(new FileOutputStream(parcelFile));
			out.writeObject(this);
		} catch (IOException e) {
			Log.e(StringDecoder.decode(""),
					StringDecoder.decode(""),
					e); 
		} finally {
			IoUtils.closeQuietly(out);
		}
	}

	public static final Creator<ResourceCache> CREATOR = new Creator<ResourceCache>() {

		// Opens the path read from the parcel and deserializes it. A missing file, an I/O error or
		// an unknown class is printed and yields null.
		@Override
		public ResourceCache createFromParcel(Parcel source) {
			String parcelPath = source.readString();
			ObjectInputStream in = null;
			ResourceCache cache = null;
			try {
				in = new ObjectInputStream(new FileInputStream(parcelPath));
				cache = (ResourceCache) in.readObject();
			} catch (IOException e) {
				e.printStackTrace(); 
			} catch (ClassNotFoundException e) {
				e.printStackTrace(); 
			} finally {
				IoUtils.closeQuietly(in);
			}
			return cache;
		}

		@Override
		public ResourceCache[] newArray(int size) {
			return new ResourceCache[size];
		}

	};

	/**
	 * A null key stays null; otherwise a fixed prefix is placed before the key, as for zip entry
	 * names in packCache.
	 */
	public final String withPrefix(String key) {
		if (key == null) {
			return null;
		}
		return StringDecoder.decode("")
				.concat(key);
	}

	// Looks up a cached result for the first registered prefix of the key; on a miss the data checksum is remembered.
	public final Pair<String, String> readCached(Context context, String key,
			Object data, String throwChecksum) {
		// Prefixes are tried in the HashMap's iteration order, and the loop stops at the first one
		// that returns a stored value. The data must be a File or a byte[], because the
		// non-PRIMARY branch casts to one of them.
		String foundData = null;
		CacheStrategy foundStrategy = null;
		String dataChecksum = null;
		String foundKey = null;
		keyloop: for (String cacheKey : entries.keySet()) {
			boolean prefixLoop = key.startsWith(cacheKey);
			if (!prefixLoop)
				continue;

			CacheStrategy strategy = entries.get(cacheKey);
			if (strategy != null) {
				// PRIMARY looks up by the stack key alone, so it never needs the data checksum.
				if (strategy == CacheStrategy.PRIMARY) {
					foundData = CacheUtils.read(context, cacheKey, throwChecksum,
							null, strategy);
				} else {
					// The checksum is computed at most once per call and reused for every later
					// matching prefix.
					if (dataChecksum == null) {
						if (data instanceof File) {
							dataChecksum = CacheUtils.hashFile((File) data);
						} else {
							dataChecksum = CacheUtils.toHex((byte[]) data);
						}
					}
					foundData = CacheUtils.read(context,
							cacheKey, throwChecksum, dataChecksum, strategy);
				}
				foundStrategy = strategy;
				foundKey = cacheKey;
			}
			if (foundData != null) {
				break keyloop;
			}
		}
		if (foundData != null) {
			// On a hit the pair key is a fixed prefix plus the matched prefix, not the full file
			// name, and the value is the stored string.
			return Pair.create(StringDecoder.decode("") + foundKey, foundData);
		}
		// A checksum is remembered only if some prefix matched with a non-PRIMARY strategy. For
		// example, with "log" registered as FALLBACK, a miss on "log_a" stores checksums["log_a"]
		// for unpack.
		if (foundStrategy != null && dataChecksum != null) {
			checksums.put(key, dataChecksum);
		}
		return null;
	}

	public final String baseName(String name) {
		if (name == null) {
			return null;
		}
		try {
			// Takes the text after the last '/'. With no slash, lastIndexOf gives -1, so the index
			// is 0 and the whole name returns; "dir/a.txt" gives "a.txt", and "dir/" falls to the
			// prefixed empty name.
			int baseNameIdx = name.lastIndexOf('/') + 1;
			if (baseNameIdx == name.length()) {
				return withPrefix("");
			}
			return name.substring(baseNameIdx);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	@Override
	public Storage getStorage() {
		return store;
	}

	/**
	 * Resolves every key to a file directly under cacheDir; getFile does not check that the file
	 * exists.
	 */
	public class FileStore implements Storage {

		@Override
		public void writeFile(String key, File file) throws IOException {
			IoUtils.copyFile(file, new File(getCacheDir(),
					key));
		}

		@Override
		public File getFile(String key) {
			return new File(getCacheDir(), key);
		}
	}

	public static class CacheUtils {
		/**
		 * 2592000000 ms is 30 days, the age after which readFromPrefs drops an entry.
		 */
		public static long maxAgeMillis = 2592000000L;

		/**
		 * The stored value must hold at least 15 characters and end in "_" plus seconds, with an
		 * optional fixed suffix of which the last four characters are removed. For example,
		 * "entry_x_1234567890" gives 1234567890000 ms. Short or unparsable values give 0, which is
		 * always older than the cutoff.
		 */
		public static long parseTimestamp(String chkJoined) {
			long stamp = 0;
			if (chkJoined != null && chkJoined.length() >= 15) {
				try {
					int splitIdx = chkJoined.lastIndexOf('_');
					String timeStr = chkJoined
							.endsWith(StringDecoder.decode(""))
									? chkJoined.substring(splitIdx + 1,
											chkJoined.length() - 4)
									: chkJoined.substring(splitIdx + 1);
					stamp = Long.parseLong(timeStr) * 1000L;
				} catch (NumberFormatException e) {
					stamp = 0;
				} catch (IndexOutOfBoundsException e) {
					stamp = 0;
				}
			}
			return stamp;
		}

		// Entries older than maxAgeMillis are removed instead of returned.
		@SuppressLint("ApplySharedPref")
		public static String readFromPrefs(Context context, String key, String hash,
				String checksum, CacheStrategy strategy) {
			// Each strategy picks the pref keys that writeToPrefs uses: PRIMARY the stack hash,
			// FALLBACK the data checksum, COMBINED both joined, and BOTH the hash first, then the
			// checksum. Stale entries are removed with a synchronous commit before the next key is
			// tried.
			if (strategy == null)
				return null;

			key = CacheUtils.prefixed(key);
			SharedPreferences prefs = context.getSharedPreferences(key,
					Context.MODE_PRIVATE);
			long curTimeMillis = System.currentTimeMillis();
			long cacheTimeCutoff = curTimeMillis - maxAgeMillis;
			String secondaryKey = null;
			String primaryKey = null;
			switch (strategy) {
			case PRIMARY:
				secondaryKey = hash;
				break;
			case FALLBACK:
				secondaryKey = checksum;
				break;
			case COMBINED:
				secondaryKey = hash + checksum;
				break;
			case BOTH:
				secondaryKey = hash;
				primaryKey = checksum;
				break;
			default:
				secondaryKey = primaryKey = null;
			}
			for (String cacheKey : new String[] { secondaryKey, primaryKey }) {
				if (cacheKey == null)
					continue;
				String storedPair = prefs.getString(cacheKey, null);
				if (storedPair != null) {
					long storedTime = parseTimestamp(storedPair);
					if (storedTime > cacheTimeCutoff) {
						return storedPair;
					} else {
						prefs.edit().remove(cacheKey).commit();
					}
				}
			}
			return null;
		}

		/**
		 * The switch turns the inputs into at most two pref keys. An empty part disables a key, so
		 * COMBINED writes nothing unless both hash and checksum are present, and BOTH writes under
		 * each non-empty one.
		 */
		@SuppressLint("ApplySharedPref")
		public static void writeToPrefs(Context context, String key, String hash,
				String checksum, CacheStrategy strategy, String json) {
			if (strategy == null)
				return;

			String hashKey = null;
			switch (strategy) {
			case PRIMARY:
				if (TextUtils.isEmpty(hash)) {
					hash = null;
				}
				break;
			case FALLBACK:
				if (TextUtils.isEmpty(checksum)) {
					hash = null;
				} else {
					hash = checksum;
				}
				break;
			case COMBINED:
				if (TextUtils.isEmpty(hash) || TextUtils.isEmpty(checksum)) {
					hash = null;
				} else {
					hash = hash + checksum;
				}
				break;
			case BOTH:
				if (TextUtils.isEmpty(checksum)) {
					checksum = null;
				}
				if (!TextUtils.isEmpty(hash)) {
					hashKey = hash;
				}
				hash = checksum;
				break;
			default:
				hash = null;
			}
			SharedPreferences prefs = context.getSharedPreferences(
					CacheUtils.prefixed(key), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			int versionCode = IoUtils.getVersionCode(context);
			// Stored entries are dropped when the app version or the format version changes.
			if (prefs.getInt(StringDecoder.decode(""), -1) != versionCode) {
				// An Editor's clear() takes effect before the puts of the same edit, so the
				// version marker and new entry survive the reset.
				editor.clear();
				editor.putInt(StringDecoder.decode(""), versionCode);
			}
			if (prefs.getInt(StringDecoder.decode(""), 1) != 1) {
				editor.clear();
				editor.putInt(StringDecoder.decode(""), 1);
			}
			if (hash != null) {
				editor.putString(hash, json);
			}
			if (hashKey != null) {
				editor.putString(hashKey, json);
			}
			// commit() is synchronous, so the entry exists when this method returns.
			editor.commit();
		}

		/**
		 * Reading is delegated to readFromPrefs, including the removal of stale entries.
		 */
		public static String read(Context context, String key, String hash,
				String checksum, CacheStrategy strategy) {
			return readFromPrefs(context, key, hash, checksum, strategy);
		}

		public static String toHex(byte[] content) {
			return IoUtils.checksumBytes(content);
		}

		public static String hashFile(File file) {
			return IoUtils.checksumFile(file);
		}

		public static String prefixed(String key) {
			return StringDecoder.decode("") + key;
		}

		/**
		 * Builds class and method, then a location marker: a fixed one for native frames, the file
		 * name when known, or another fixed one. Line numbers are never included, so frames that
		 * differ only by line give the same text.
		 */
		public static String frameKey(StackTraceElement element) {
			StringBuilder frame = new StringBuilder();
			frame.append(element.getClassName())
					.append(StringDecoder.decode(""))
					.append(element.getMethodName());
			String lineRef = null;
			if (element.isNativeMethod()) {
				lineRef = StringDecoder.decode("");
			} else {
				if (element.getFileName() != null) {
					lineRef = StringDecoder.decode("")
							+ element.getFileName()
							+ StringDecoder.decode("");
				} else {
					lineRef = StringDecoder.decode("");
				}
			}
			return frame.append(lineRef)
					.toString();
		}

		// Key built from the first, third and fourth stack frames.
		public static String stackKey(Throwable throwable) {
			// Index 1 is skipped: one or two frames give frame 0 only, three give frames 0 and 2,
			// and four or more give 0, 2 and 3. A null throwable or an empty trace gives null, and
			// packCache then adds no stack comment.
			if (throwable == null)
				return null;

			final StackTraceElement[] stackTraces = throwable.getStackTrace();
			if (stackTraces.length == 0)
				return null;

			StringBuilder frames = new StringBuilder();
			frames.append(frameKey(stackTraces[0]));
			if (stackTraces.length >= 3) {
				frames.append(frameKey(stackTraces[2]));
			}
			if (stackTraces.length >= 4) {
				frames.append(frameKey(stackTraces[3]));
			}
			return IoUtils.checksumString(frames.toString());
		}
	}

	public class EntryBundle implements ReportWriter {

		/**
		 * Named binary parts that packCache zips, each capped by putBytes.
		 */
		public Map<String, byte[]> bytes;
		/**
		 * Short report fields. LinkedHashMap keeps insertion order, so serialize writes them in
		 * the order putLimited added them.
		 */
		public Map<String, String> strings;

		public EntryBundle() {
			this.bytes = new HashMap<String, byte[]>();
			this.strings = new LinkedHashMap<String, String>();
		}

		@Override
		public void putFile(String key, File file) throws FileNotFoundException {
			// The stream opened here is handed to putStream, which copies it fully into memory.
			putStream(key, new FileInputStream(file));
		}

		@Override
		public void putString(String key, String value) {
			putBytes(key,
					value.getBytes(Charset
							.forName(StringDecoder.decode(""))));
		}

		@Override
		public void putStream(String key, InputStream in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			IoUtils.copy(in, out);
			putBytes(key, out.toByteArray());
		}

		// Oversized content is replaced by a placeholder text.
		public void putBytes(String key, byte[] value) {
			// A null value is ignored. Content over 3072000 bytes (3000 KiB) is stored as fixed
			// placeholder text, so a key always keeps some entry.
			if (value == null) {
				return;
			}
			if (value.length > 3072000) {
				value = StringDecoder.decode("")
						.getBytes(Charset
								.forName(StringDecoder.decode("")));
			}
			this.bytes.put(key, value);
		}

		@Override
		public void putLimited(String key, String value) {
			if (key == null) {
				return;
			}

			// Commas and '=' are swapped out of keys, and commas out of values, because serialize
			// writes each field as key=value followed by a separator.
			if (key.contains(StringDecoder.decode(""))) {
				key = key.replace(',', ';');
			}
			if (key.contains(StringDecoder.decode(""))) {
				key = key.replace('=', '-');
			}
			if (value != null
					&& value.contains(StringDecoder.decode(""))) {
				value = value.replace(',', ';');
			}
			// Values are cut to 500 characters, except under two exempt keys; a null value becomes
			// a fixed default so serialize never writes null.
			if (!StringDecoder.decode("")
					.equals(key)
					&& !StringDecoder.decode("")
							.equals(key)) {
				if (value != null && value.length() > 500) {
					value = value.substring(0, 500);
				}
			}
			if (value == null) {
				value = StringDecoder.decode("");
			}
			this.strings.put(key, value);
		}

		public String getString(String key) {
			return strings.get(key);
		}

		/**
		 * Synchronized on the bundle, this returns a copy of the byte parts plus the serialized
		 * report. It also stores the report into the live bytes map, through the size cap, which
		 * is where packCache reads it.
		 */
		public final Map<String, byte[]> snapshot() {
			synchronized (this) {
				Map<String, byte[]> copy = new HashMap<String, byte[]>(bytes);

				copy.put(StringDecoder.decode(""),
						serialize());

				putBytes(StringDecoder.decode(""),
						serialize());

				return copy;
			}
		}

		public final Map<String, byte[]> bytesMap() {
			return bytes;
		}

		/**
		 * Writes a fixed opening, then three header fields with fixed wrappers, then every other
		 * string field, then the body. Header and body keys are skipped in the loop so they appear
		 * only once.
		 */
		public byte[] serialize() {
			StringBuilder reportBuild = new StringBuilder(
					StringDecoder.decode(""));

			String appPkg = strings.get(StringDecoder.decode(""));
			if (appPkg != null) {
				reportBuild.append(StringDecoder.decode(""));
				reportBuild.append(appPkg);
				reportBuild.append(StringDecoder.decode(""));
			}

			String appVer = strings.get(StringDecoder.decode(""));
			if (appVer != null) {
				reportBuild.append(StringDecoder.decode(""));
				reportBuild.append(appVer);
				reportBuild.append(StringDecoder.decode(""));
			}

			String appVerName = strings.get(StringDecoder.decode(""));
			if (appVerName != null) {
				reportBuild.append(StringDecoder.decode(""));
				reportBuild.append(appVerName);
				reportBuild.append(StringDecoder.decode(""));
			}

			for (String key : strings.keySet()) {
				String entry = strings.get(key);
				if (key.equals(StringDecoder.decode(""))
						|| key.equals(StringDecoder.decode(""))
						|| key.equals(StringDecoder.decode(""))
						|| key.equals(StringDecoder.decode(""))) {
					continue;
				}
				reportBuild.append(key);
				reportBuild.append('=');
				reportBuild.append(entry);
				// A single trailing newline is removed from each value before its separator. The
				// separator is one of two fixed strings, chosen by whether the value has at least
				// 15 characters.
				if (reportBuild
						.charAt(reportBuild.length() - 1) == '\n') {
					reportBuild.deleteCharAt(reportBuild.length() - 1);
				}					
				reportBuild.append(entry != null && entry.length() >= 15
						? StringDecoder.decode("") : StringDecoder.decode(""));
			}

			String body = strings.get(StringDecoder.decode(""));
			if (body != null) {
				reportBuild.append(StringDecoder.decode(""));
				reportBuild.append(body);
				reportBuild.append("\n");
			}

			// Drop trailing separators and line breaks before closing.
			int len;
			// The loop stops at index 0, so the first character is never removed.
			while (((len = reportBuild.length() - 1) > 0
					&& reportBuild.charAt(len) == ',')
					|| reportBuild.charAt(len) == '\n') {
				reportBuild.deleteCharAt(len);
			}				
			reportBuild.append('}');

			return reportBuild.toString().getBytes(
					Charset.forName(StringDecoder.decode("")));
		}

		@Override
		public byte[] getBytes(String key) {
			return bytes.get(key);
		}
	}

	@Override
	public ReportWriter getWriter() {
		return bundle;
	}

	@Override
	public void putEntry(String mask, CacheStrategy strategy) {
		if (strategy == null) {
			entries.remove(mask);
		} else {
			entries.put(mask, strategy);
		}
	}

	public void deleteCacheDir() {
		try {
			// Failures are ignored, so the directory may remain partly present.
			IoUtils.deleteRecursively(cacheDir);
		} catch (IOException e) {
		}
	}

	public ByteArrayPair packCache(Context context, boolean includeOldReports)
			throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(baos);
		// The first entry holds no data; it carries the stack key as its comment and is closed
		// implicitly by the next putNextEntry.
		ZipEntry zipEntry = new ZipEntry(StringDecoder.decode(""));

		String tmpStack = CacheUtils.stackKey(throwable);

		if (tmpStack != null) {
			zipEntry.setComment(StringDecoder.decode("")
					.concat(tmpStack));
			// The stack key is saved so unpack can use it as the hash when writing prefs entries.
			checksums.put(StringDecoder.decode(""),
					tmpStack);
		}

		zos.putNextEntry(zipEntry);

		boolean foundOlder = false;
		boolean containsRuntimeException = false; 

		if (includeOldReports) {
			File[] files = cacheDir.listFiles();
			if (files != null) {
				for (File f : files) {
					// Empty files are skipped. Each other file sets the marker flags from its
					// name, then becomes either a cached string field or a zipped copy under the
					// prefixed name.
					if (f.length() > 0) {
						String fileName = f.getName();
						if (MemoryReporter
								.matchesMarker(fileName)) {
							foundOlder = true;
						}
						if (CrashLogHandler
								.hasPrefix(fileName)) {
							containsRuntimeException = true;
						}
						Pair<String, String> cached = readCached(context, fileName, f,
								tmpStack);
						if (cached != null) {
							bundle.putLimited(cached.first, cached.second);
						} else {
							zipEntry = new ZipEntry(withPrefix(fileName));
							zos.putNextEntry(zipEntry);
							InputStream in = new FileInputStream(f);
							IoUtils.copy(in, zos);
							zos.closeEntry();
						}
					}
				}
			}
		}

		// The four flag fields are added only when a count field already exists, and before
		// snapshot, so serialize includes them.
		String count = bundle.getString(StringDecoder.decode(""));
		if (count != null) {
			bundle.putLimited(StringDecoder.decode(""),
					containsRuntimeException ? StringDecoder.decode("")
							: StringDecoder.decode(""));
			bundle.putLimited(StringDecoder.decode(""),
					foundOlder ? StringDecoder.decode("") : StringDecoder.decode(""));
			if (count.contains(StringDecoder.decode(""))) {
				bundle.putLimited(StringDecoder.decode(""),
						StringDecoder.decode(""));
			} else {
				bundle.putLimited(StringDecoder.decode(""),
						StringDecoder.decode(""));
			}
		}

		// Cache hits change only the string map, so iterating the live bytes map stays valid while
		// putLimited runs.
		Map<String, byte[]> bytesMap = bundle.bytesMap();
		for (Map.Entry<String, byte[]> entry : bytesMap
				.entrySet()) {
			byte[] content = entry.getValue();
			String fileName = entry.getKey();

			if (content == null || content.length == 0) {
				continue;
			}
			Pair<String, String> cached = readCached(context, fileName, content, tmpStack);
			if (cached != null) {
				bundle.putLimited(cached.first, cached.second);
			} else {
				zipEntry = new ZipEntry(withPrefix(fileName));
				zos.putNextEntry(zipEntry);
				zos.write(content);
				zos.closeEntry();
			}
		}

		// The snapshot also stores the serialized report in the bytes map read below.
		bundle.snapshot();
		// This runs after both loops so the report includes every field that cache hits added. It
		// reads the live map, which snapshot has just updated, and may receive placeholder text if
		// the report was oversized.
		byte[] content = bytesMap.get(StringDecoder.decode(""));
		zipEntry = new ZipEntry(withPrefix(StringDecoder.decode("")));
		zos.putNextEntry(zipEntry);
		zos.write(content);
		zos.closeEntry();

		zos.flush();
		zos.close();
		byte[] contentBytes = baos.toByteArray();
		// Returns the zip bytes together with the report bytes that were zipped last.
		ByteArrayPair pair = new ByteArrayPair(contentBytes, content);
		return pair;
	}

	public ByteArrayPair pack(Context context) throws IOException {
		// Same as packCache without scanning cacheDir, so only the bundle's parts are considered.
		return packCache(context, false);
	}

	/**
	 * Only entry names are used; no entry content is read or written. The stack key and per-file
	 * checksums come from an earlier packCache on this state, and tmpStack becomes the stored
	 * value, so it needs the "_seconds" ending that parseTimestamp expects.
	 */
	public void unpack(Context context, byte[] contentBytes, String tmpStack) {
		ByteArrayInputStream bais = new ByteArrayInputStream(contentBytes);
		ZipInputStream zis = new ZipInputStream(bais);
		try {
			String canonicalPath = context.getFilesDir().getCanonicalPath();
			String checksum = checksums.get(StringDecoder.decode(""));
			while (true) {
				ZipEntry entry = zis.getNextEntry();
				if (entry == null) {
					break;
				}
				File outFile = new File(canonicalPath, entry.getName());
				// A name that resolves outside the files directory throws. The catch below ends
				// the whole loop, so later entries are not processed.
				if (!outFile.getCanonicalPath().startsWith(canonicalPath))
					throw new SecurityException(StringDecoder.decode("")
							+ entry.getName());

				String fileName = baseName(entry.getName());

				String fileChecksum = checksums.get(fileName);
				// Each registered prefix matching the base name gets its own write, so overlapping
				// prefixes each store an entry.
				for (String cacheKey : entries.keySet()) {
					if (fileName.startsWith(cacheKey)) {
						CacheStrategy strategy = entries.get(cacheKey);
						Log.v(StringDecoder.decode(""),
								StringDecoder.decode("")
										+ strategy
										+ StringDecoder.decode("")
										+ fileName);
						CacheUtils.writeToPrefs(context, cacheKey, checksum, fileChecksum, strategy,
								tmpStack);
					}
				}
			}
		} catch (IOException e) {
		} catch (SecurityException e) {
		} finally {
			IoUtils.closeQuietly(zis);
			IoUtils.closeQuietly(bais);
		}
	}

	public File getCacheDir() {
		return cacheDir;
	}
}
