package app.storage2;

import android.content.Context;

import com.dec.un7z.Z7Extractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ArchiveExtractor {

	
	/**
	 * extract archive asset ke folder target
	 * @param context context untuk membuka asset
	 * @param assetFileName nama file archive di asset
	 * @param targetPath folder target extract
	 * @param sharedCache hapus target lebih dulu kalau sudah ada
	 * @return true kalau extract berhasil
	 */
	final public static boolean extract(Context context, String assetFileName, String targetPath, boolean sharedCache) {
		if (targetPath == null || targetPath.length() == 0) return false;
		final File fi = new File(targetPath);
		 
		// File.delete removes only a file or an empty directory, so a non-empty target folder
		// survives.
		if (sharedCache) {
 			if (fi.exists()) {
 				fi.delete();
 			}
		}
		 
		File fi2 = new File(targetPath);
		if (!fi2.exists() || !fi2.isDirectory()) {
			fi2.mkdirs();
		}
		// Time plus thread id keeps concurrent extractions into the same folder from sharing a
		// temp file.
		String pathTempFile = targetPath + File.separator + ".temp" + System.currentTimeMillis() + "_" + Thread.currentThread().getId();
		InputStream is = null;
		FileOutputStream fo = null;
		try {
			is = context.getAssets().open(assetFileName);
			fo = new FileOutputStream(pathTempFile);
			
			byte[] buff = new byte[16384];
			
			int readed;
			while((readed = is.read(buff)) != -1) {
				fo.write(buff, 0, readed);
			}
			
			fo.flush();
			fo.close();
			is.close();
			
		}catch(Exception exp) {
			exp.printStackTrace();
			try { if (fo != null) fo.close(); } catch(Exception exp2) {}
			try { if (is != null) is.close(); } catch(Exception exp2) {}
			new File(pathTempFile).delete();
			return false;
		}
			 
		
		// Z7Extractor needs the native un7zip library. If the app's own lib cannot load it, a copy
		// under files/so_lib2s is used.
		try {
			java.lang.System.loadLibrary("un7zip");
		}catch(Throwable exp) {
			// library tidak bisa di-load dari lib app: salin ke folder files lalu load dari sana
			File filesDir = context.getFilesDir();
			if (filesDir != null) {
				String soPath = filesDir.getAbsolutePath() + "/so_lib2s";
				File soDir = new File(soPath);
				String soPath2 = soPath + "/libun7zip.so";
				File soFi2 = new File(soPath2);
 				
				if (!soDir.exists()) {
					soDir.mkdir();
					FilePermissions.setPermissions(soPath, 0755, -1, -1);
				}
				// A copy smaller than 4096 bytes is treated as incomplete. The whole folder is
				// cleared before copying again.
				if (!soFi2.exists() || soFi2.length() < 4096) {
					//remove semua file dulu, kalau ada
					for (File fileInSo : (new File(soPath)).listFiles()) {
						if (fileInSo.isFile() && fileInSo.exists()) {
							fileInSo.delete();
						}
					}
					try {
						File soFi = new File(soPath2);
						soFi.createNewFile();
						AssetCopier.copyFile(context, soFi);
						FilePermissions.setPermissions(soPath2, 0755, -1, -1);
					}catch(Exception exp2) {
					}
				}
				try {
					if (soFi2.exists() && soFi2.length() >= 4096) {
						Runtime.getRuntime().load(soPath2);
					}
				}catch(Throwable implExp) {
					//hapus lagi
					try{
						soFi2.delete();
					}catch(Exception implExp2) {}

					// The bad copy is deleted first so the next call recopies it. This throws out
					// of extract instead of returning false.
					throw new RuntimeException(implExp);
				}
			}
		}
 		

		// Any Throwable from the extractor makes the result false.
		int err = -1;
		try {
			Z7Extractor.extractFile(pathTempFile, targetPath, null);
			err = 0;
		}catch(Throwable exp) {}
		 
        
        boolean result = false;
		if (err == 0) result = true;
		
		// hapus pathTempFile
		File fi3 = new File(pathTempFile);
		// The temp archive is removed whether extraction succeeded or not.
		fi3.delete();
		
		return result;
	}

	
}
