package app.resources.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.resources.base.CrashReport.ReportWriter;
import app.crash.base.CrashReportUtils;
import app.env.probe.device.DeviceFeatures;
import app.common.StringDecoder;
import app.internal.IoUtils;
import app.crash.CrashHandler;
import app.crash.PrefStore;

public class CrashReporter extends BaseCrashHandler {
	public CrashLogManager logManager;
	public Context mContext;

	public static final String STACK_TRACE_KEY = StringDecoder.decode("");

	public CrashReporter(final Context context,
			final CrashLogManager logMgr) {
		mContext = context;
		logManager = logMgr;
	}

	@Override
	public void handle(CrashReport report, Thread thread, Throwable ex) {
		final ReportWriter write = report.getWriter();
		final StringBuilder sb = new StringBuilder(400); 

		final String pkg = mContext.getPackageName();
		write.put(StringDecoder.decode(""), pkg);
		write.put(StringDecoder.decode(""), CrashReportUtils.describe(logManager));
		write.put(StringDecoder.decode(""), mContext.getApplicationInfo().dataDir);
		write.put(StringDecoder.decode(""), TimeZone.getDefault().getDisplayName());
		write.put(StringDecoder.decode(""), IoUtils.newline());

		write.put(StringDecoder.decode(""), StringDecoder.decode(""));
		write.put(StringDecoder.decode(""),
				PrefStore.getString(mContext, 
                StringDecoder.decode("")) +
                StringDecoder.decode("") +
                PrefStore.getIntValue(mContext,
                StringDecoder.decode(""), -1));
		write.put(StringDecoder.decode(""), IoUtils.newline());

		sb.append(StringDecoder.decode("") + IoUtils.newline());

		write.put(StringDecoder.decode(""), String.valueOf(
				PrefStore.getCrashCount(mContext)));

		try {
			final String devInfoString = DeviceFeatures.getDeviceInfo(mContext);
			write.put(StringDecoder.decode(""), devInfoString);
		} catch (final Throwable e) {
			// ignore
		}

		// Write the stacktrace of the exception and of all its causes
		try {
			final StringWriter errors = new StringWriter();
			final PrintWriter pw = new PrintWriter(errors);

			ex.printStackTrace(pw);
			ex = ex.getCause();
			while (null != ex) {
                ex.printStackTrace(pw);
                ex = ex.getCause();
            }

			final String stacktrace = errors.toString();
			pw.close();
			write.put(STACK_TRACE_KEY, stacktrace);
		} catch (final Throwable badex) {
			final StringWriter errors = new StringWriter();
			final PrintWriter pw = new PrintWriter(errors);
			badex.printStackTrace(pw);
			write.put(STACK_TRACE_KEY, StringDecoder.decode("") + errors.toString());
			pw.close();
		}

		write.put(StringDecoder.decode(""), String.valueOf(IoUtils
				.getProcessInfo(mContext)));

		final String extra = CrashReportUtils.readExtra(logManager);
		if (!TextUtils.isEmpty(extra)) {
			write.put(StringDecoder.decode(""), extra);
		}

		// Report the collected extra
		write.put(StringDecoder.decode(""), logManager.getExtra());

		sb.append(StringDecoder.decode("") + extra);
		sb.append(StringDecoder.decode("") + logManager.getExtra());

		// Package details: installer, version, system flag, signatures and apk file
		try {
			final PackageManager pm = mContext.getPackageManager();
			final PackageInfo pinfo = pm.getPackageInfo(pkg,
					PackageManager.GET_SIGNATURES);
			final String installerPkg = pm.getInstallerPackageName(pkg);

			write.put(StringDecoder.decode(""), installerPkg);

			if (null != pinfo) {
				write.put(StringDecoder.decode(""), String.valueOf(pinfo.versionCode));
				sb.append(StringDecoder.decode("") + pinfo.versionCode);
				final boolean isSystemApp = 1 == (pinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM);
				write.put(StringDecoder.decode(""), String.valueOf(isSystemApp));

				try {
					final String sigString = IoUtils.hashHex(IoUtils
							.signatureBytes(pinfo.signatures));
					write.put(StringDecoder.decode(""), sigString);
					sb.append(StringDecoder.decode("") + sigString);
				} catch (final Throwable e) {
					// ignore...
				}

				try {
					write.put(StringDecoder.decode(""), URLEncoder.encode(
                            String.valueOf(getIssuers(pinfo.signatures)),
                            StringDecoder.decode("")));
				} catch (final Throwable ignored) {
				}

				if (TextUtils.isEmpty(pinfo.applicationInfo.publicSourceDir)) {
					write.put(StringDecoder.decode(""), StringDecoder.decode(""));
				} else {
					final File apkFile = new File(
							pinfo.applicationInfo.publicSourceDir);
					if (apkFile.isFile() && apkFile.canRead()) {
						final long fileHash = IoUtils.fileHash(apkFile);
						write.put(StringDecoder.decode(""), String.valueOf(fileHash));
					} else {
						write.put(StringDecoder.decode(""), StringDecoder.decode(""));
					}
				}
			}
		} catch (final Throwable e) {
			// Ignore any failures here...
		}

		addBuildInfo(report);
		addAppInfo(report.getWriter());
		addHandlerInfo(report);

		Log.e(StringDecoder.decode(""), sb.toString());
	}

	public final void addBuildInfo(final CrashReport report) {
		try {
			final ReportWriter write = report.getWriter();
			write.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
			write.put(StringDecoder.decode(""), Build.MODEL);
			write.put(StringDecoder.decode(""), String.valueOf(Build.MANUFACTURER));
			write.put(StringDecoder.decode(""), Build.CPU_ABI);
		} catch (final Throwable e) {
			// Ignore any issues
		}
	}

	public final void addHandlerInfo(final CrashReport report) {
		try {
			final ReportWriter write = report.getWriter();
			final String timestamp = logManager.getTimestamp();

			write.put(StringDecoder.decode(""), timestamp);

			write.put(StringDecoder.decode(""), 
                    String.valueOf(CrashHandler.startTime));
			write.put(StringDecoder.decode(""), 
                    String.valueOf( CrashHandler.sessionId));
			write.put(StringDecoder
					.decode(""),
					String.valueOf(StringDecoder
                            .decode(CrashHandler.enabled ? "" : "")));
			write.put(StringDecoder.decode(""),
                    String.valueOf(PrefStore.getInstallTime(mContext) / 1000L));

			long duration = -2;
			try {
				final long startTime = Long.parseLong(timestamp);
				duration = (1 < startTime && 1 < CrashHandler.startTime) ? startTime - CrashHandler.startTime : -1;
			} catch (final NumberFormatException ne) {
				// ignore this case, we'll leave the duration as -2
			}

			write.put(StringDecoder.decode(""), String.valueOf(duration));

		} catch (final Throwable igore) {
		}
	}

	public final String getIssuers(Signature[] signatures) {
		String retval = null;
		try {
			final CertificateFactory certF = CertificateFactory
					.getInstance(StringDecoder.decode(""));
			final StringBuilder builder = new StringBuilder();

			X509Certificate cert = null;
			for (final Signature sig : signatures) {
				final byte[] sigbytes = sig.toByteArray();
				final InputStream input = new ByteArrayInputStream(sigbytes);
				cert = (X509Certificate) certF.generateCertificate(input);
				final String issuer = cert.getIssuerDN().toString();
				builder.append(issuer).append(StringDecoder.decode(""));
			}

			retval = builder.toString().trim();
		} catch (final Throwable ignore) {
		}

		return retval;
	}

	public final void addAppInfo(final ReportWriter write) {
		try {
			final PackageManager pm = mContext.getPackageManager();
			final PackageInfo pinfo;

			try {
				pinfo = pm.getPackageInfo(StringDecoder.decode(""), 0);
				final String versionInfo = pinfo.versionName
						+ StringDecoder.decode("")
						+ pinfo.versionCode;

				write.put(StringDecoder.decode(""), versionInfo);
			} catch (final Throwable e) {
			}

			final PackageInfo pinfo2 = pm.getPackageInfo(StringDecoder.decode(""), 0);
			final String versionInfo = pinfo2.versionName
					+ StringDecoder.decode("")
					+ pinfo2.versionCode;

			write.put(StringDecoder.decode(""), versionInfo);

		} catch (final Throwable e) {
			/* ignore */
		}
	}

	/**
	 * Supplies details about the application and its environment for a crash report.
	 */
	public interface CrashLogManager {

		public String getName();

		public String getExtra();

		public String getDumpPath();

		public String getTimestamp();
	}
}
