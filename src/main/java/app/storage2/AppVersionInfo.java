/*
 * Records the app's versionCode and, on a background thread, computes MD5 digests of its signing
 * certificates and of its APK file, keeping all three in static fields. update is synchronized and
 * refreshes versionCode on every call. It starts a digest thread only while either digest is still
 * null, and at most once per 20-minute window tracked by lastCheckTime.
 */
package app.storage2;

import java.io.File;

public class AppVersionInfo
{
	public static int versionCode;
	public static String apkMd5;
	public static String signatureMd5;
	
	
	/**
	 * When pkgInfo is null it is fetched for the app's own package with flags 0, which carries no
	 * signatures; signatureMd5 can then be filled only from a caller-supplied PackageInfo that
	 * includes them.
	 */
	public static synchronized void update(final android.content.Context context, android.content.pm.PackageInfo pkgInfo) {
		try
		{
			if (pkgInfo == null) {
				pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			}
			final android.content.pm.PackageInfo pkgInfo2 = pkgInfo;
			versionCode = pkgInfo2.versionCode;

			if (apkMd5 == null || signatureMd5 == null) {
				// batasi supaya thread tidak terlalu sering dibuat: paling sering sekali per 20 menit
				long now = System.currentTimeMillis();
				long dif = now - lastCheckTime;
				
				// kalau lastCheckTime nya masa depan (dif<0), tetap jalankan
				if (dif < (1200000L) && dif >= 0) return; //masih di dalam jendela waktu
				// Stamped before the thread starts, so the window counts from launch, not from
				// completion.
				lastCheckTime = now; //reset menunggu window setelahnya

				// hitung md5 signature dan md5 apk di background
		        Thread th = new Thread( new Runnable() {

		                        @Override
		                        public void run() {
		                        	android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		 
		                        	if (pkgInfo2 != null) {
		                        		if (signatureMd5 == null && pkgInfo2.signatures != null) {
			                        		String digest = null;
			                        		try {
			                        			java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
			                        			// Every signature is fed into one digest in array
			                        			// order, giving a single MD5 over their concatenated
			                        			// bytes.
			                        			for (android.content.pm.Signature signature : pkgInfo2.signatures) {
			                        			    md.update(signature.toByteArray());
			                        			}
			                        			digest = HexUtils.toHex(md.digest());
			                        		}catch(Exception exp) {}

			                        		// Left null if hashing threw, so a call after the
			                        		// window can retry.
			                        		signatureMd5 = digest;
			                        	}

			                        	if (apkMd5 == null && pkgInfo2.applicationInfo != null) {
			                                File fi = new File(pkgInfo2.applicationInfo.publicSourceDir);
			                                byte[] digest = DigestUtils.fileDigest("MD5", fi);

			                        		apkMd5 = HexUtils.toHex(digest);
			                        	}
		                        	}
		                        }
		                    }
		                    
		           );
		        
		        th.start();
			}
		}catch(Exception exp) {}
	}
	
	public static long lastCheckTime;
	
}
