/*
 * Collects crash details into a report and also acts as the module environment, taking its version
 * data from the app's own package. getReporters builds the list of collectors, with this object at
 * the end. onCrash writes keyed entries through the report's writer: package and environment data,
 * stored preferences, the throwable's full cause chain, the installer, a signature digest and
 * issuers, and an APK hash. It then adds build, app and handler details and logs a short summary.
 * Nearly every step has its own catch, so a failing step loses only its own entries.
 */
package app.resources.base;

import android.app.Application;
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
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.module.ModuleEnvironment;
import app.validation.Validator;
import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.resources.base.CrashReport.ReportWriter;
import app.crash.report.ActivityTracker;
import app.crash.report.CrashLogHandler;
import app.crash.report.DisplayInfo;
import app.crash.report.MemoryReporter;
import app.crash.report.StorageInfo;
import app.crash.base.CrashReportUtils;
import app.env.probe.device.DeviceFeatures;
import app.common.StringDecoder;
import app.internal.IoUtils;
import app.crash.CrashHandler;
import app.crash.PrefStore;

public class CrashReporter extends BaseCrashHandler implements ModuleEnvironment {
	/**
	 * Supplies the extra text and the timestamp; when null, getCrashInfo returns null and
	 * addHandlerInfo writes nothing.
	 */
	public CrashLogManager logManager;
	public Context mContext;

	/**
	 * Shared by the normal and the fallback path in onCrash, so the trace always lands under this
	 * one key.
	 */
	public static final String STACK_TRACE_KEY = StringDecoder.decode("");

	public CrashReporter(final Context context,
			final CrashLogManager logMgr) {
		mContext = context;
		logManager = logMgr;
	}

	/** The app's own reporter; Watchdog hands it the application. */
	public CrashReporter() {
	}

	/** The app's extra text for each report. */
	public String getCrashInfo() {
		return logManager != null ? logManager.getExtra() : null;
	}

	public static String getDeviceInfo(ModuleEnvironment env) {
		return DeviceFeatures.getDeviceInfo(env.getAppContext());
	}

	public static String getAppVersion(ModuleEnvironment env) {
		// For example, version name "2.1" with version code 37 gives "2.1(37)".
		return env.getVersionName() + '(' + env.getCount() + ')';
	}

	/**
	 * On a failed lookup it returns an empty PackageInfo, so getCount gives 0 and getVersionName
	 * gives null instead of throwing.
	 */
	public final PackageInfo ownPackage() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return new PackageInfo();
		}
	}

	@Override
	public Context getAppContext() {
		return mContext;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String getKey() {
		return getVersionName();
	}

	@Override
	public int getCount() {
		return ownPackage().versionCode;
	}

	@Override
	public String getModuleId() {
		return mContext.getPackageName();
	}

	@Override
	public String getBuildCode() {
		// The version code as decimal text, so 37 becomes "37".
		return String.valueOf(getCount());
	}

	@Override
	public String getVersionName() {
		return ownPackage().versionName;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public Validator getValidator() {
		// Builds a new validator with an empty list on each call, and getWrapper returns one of
		// these too.
		return new Validator(new ArrayList<String>());
	}

	@Override
	public boolean isWrapEnabled() {
		return false;
	}

	@Override
	public Validator getWrapper() {
		return getValidator();
	}

	@Override
	public boolean isReportEnabled() {
		return true;
	}

	@Override
	public boolean isShowDialog() {
		return true;
	}

	/** The collectors of the crash package and, last, this reporter, each adding its part to a report. */
	@Override
	public List<BaseCrashHandler> getReporters() {
		List<BaseCrashHandler> reporters = new ArrayList<BaseCrashHandler>();
		reporters.add(new MemoryReporter());
		reporters.add(new StorageInfo());
		reporters.add(new DisplayInfo(mContext));
		reporters.add(new CrashLogHandler(mContext));
		// ActivityTracker needs an Application, so a plain Context leaves it out of the list.
		if (mContext instanceof Application) {
			reporters.add(new ActivityTracker((Application) mContext));
		}
		// Placed last, after the memory, storage, display and log collectors.
		reporters.add(this);
		return reporters;
	}

	@Override
	public void onCrash(CrashReport report, Thread thread, Throwable ex) {
		final ReportWriter write = report.getWriter();
		// Builds a summary that is kept apart from the report and goes to the log at the end; only
		// some values go into both.
		final StringBuilder sb = new StringBuilder(400); 

		final String pkg = mContext.getPackageName();
		write.putLimited(StringDecoder.decode(""), pkg);
		write.putLimited(StringDecoder.decode(""), CrashReportUtils.describe(logManager));
		write.putLimited(StringDecoder.decode(""), mContext.getApplicationInfo().dataDir);
		write.putLimited(StringDecoder.decode(""), TimeZone.getDefault().getDisplayName());
		write.putLimited(StringDecoder.decode(""), IoUtils.newline());

		write.putLimited(StringDecoder.decode(""), StringDecoder.decode(""));
		// Joins a stored string and a stored int into one entry; the int reads -1 when it is
		// absent.
		write.putLimited(StringDecoder.decode(""),
				PrefStore.getString(mContext, 
                StringDecoder.decode("")) +
                StringDecoder.decode("") +
                PrefStore.getInt(mContext,
                StringDecoder.decode(""), -1));
		write.putLimited(StringDecoder.decode(""), IoUtils.newline());

		sb.append(StringDecoder.decode("") + IoUtils.newline());

		write.putLimited(StringDecoder.decode(""), String.valueOf(
				PrefStore.getCounter(mContext)));

		// A failure in the device probe is dropped, so the stack trace below is still written.
		try {
			final String devInfoString = DeviceFeatures.getDeviceInfo(mContext);
			write.putLimited(StringDecoder.decode(""), devInfoString);
		} catch (final Throwable e) {
			// ignore
		}

		// Write the stacktrace of the exception and of all its causes
		try {
			final StringWriter errors = new StringWriter();
			final PrintWriter pw = new PrintWriter(errors);

			// Prints the top throwable and then each cause in turn until getCause returns null; ex
			// is reassigned and is null after the loop.
			ex.printStackTrace(pw);
			ex = ex.getCause();
			while (null != ex) {
                ex.printStackTrace(pw);
                ex = ex.getCause();
            }

			final String stacktrace = errors.toString();
			pw.close();
			write.putLimited(STACK_TRACE_KEY, stacktrace);
		} catch (final Throwable badex) {
			// If printing the trace fails, the entry holds a prefix plus the trace of that failure
			// instead.
			final StringWriter errors = new StringWriter();
			final PrintWriter pw = new PrintWriter(errors);
			badex.printStackTrace(pw);
			write.putLimited(STACK_TRACE_KEY, StringDecoder.decode("") + errors.toString());
			pw.close();
		}

		write.putLimited(StringDecoder.decode(""), String.valueOf(IoUtils
				.getProcessInfo(mContext)));

		final String extra = CrashReportUtils.readExtra(logManager);
		// The extra text is written only when it is non-empty, while getCrashInfo below is written
		// even when it is null.
		if (!TextUtils.isEmpty(extra)) {
			write.putLimited(StringDecoder.decode(""), extra);
		}

		// Report the collected extra
		write.putLimited(StringDecoder.decode(""), getCrashInfo());

		sb.append(StringDecoder.decode("") + extra);
		sb.append(StringDecoder.decode("") + getCrashInfo());

		// Package details: installer, version, system flag, signatures and apk file
		try {
			final PackageManager pm = mContext.getPackageManager();
			// GET_SIGNATURES fills pinfo.signatures, which the digest and issuer steps below need.
			final PackageInfo pinfo = pm.getPackageInfo(pkg,
					PackageManager.GET_SIGNATURES);
			final String installerPkg = pm.getInstallerPackageName(pkg);

			write.putLimited(StringDecoder.decode(""), installerPkg);

			if (null != pinfo) {
				write.putLimited(StringDecoder.decode(""), String.valueOf(pinfo.versionCode));
				sb.append(StringDecoder.decode("") + pinfo.versionCode);
				// FLAG_SYSTEM has bit value 1, so the masked flags equal 1 only for a system app.
				final boolean isSystemApp = 1 == (pinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM);
				write.putLimited(StringDecoder.decode(""), String.valueOf(isSystemApp));

				try {
					// A failure in hashing skips only this entry and its piece of the summary.
					final String sigString = IoUtils.hashHex(IoUtils
							.signatureBytes(pinfo.signatures));
					write.putLimited(StringDecoder.decode(""), sigString);
					sb.append(StringDecoder.decode("") + sigString);
				} catch (final Throwable e) {
					// ignore...
				}

				try {
					// A null result from getIssuers becomes the text "null" before it is
					// URL-encoded; a failure skips only this entry.
					write.putLimited(StringDecoder.decode(""), URLEncoder.encode(
                            String.valueOf(getIssuers(pinfo.signatures)),
                            StringDecoder.decode("")));
				} catch (final Throwable ignored) {
				}

				// When the APK path is empty, or the path is not a readable file, a fixed
				// placeholder is written instead of the file hash.
				if (TextUtils.isEmpty(pinfo.applicationInfo.publicSourceDir)) {
					write.putLimited(StringDecoder.decode(""), StringDecoder.decode(""));
				} else {
					final File apkFile = new File(
							pinfo.applicationInfo.publicSourceDir);
					if (apkFile.isFile() && apkFile.canRead()) {
						final long fileHash = IoUtils.fileHash(apkFile);
						write.putLimited(StringDecoder.decode(""), String.valueOf(fileHash));
					} else {
						write.putLimited(StringDecoder.decode(""), StringDecoder.decode(""));
					}
				}
			}
		} catch (final Throwable e) {
			// Ignore any failures here...
		}

		// These run after the package block, and each one catches its own failures.
		addBuildInfo(report);
		addAppInfo(report.getWriter());
		addHandlerInfo(report);

		Log.e(StringDecoder.decode(""), sb.toString());
	}

	public final void addBuildInfo(final CrashReport report) {
		try {
			final ReportWriter write = report.getWriter();
			// Writes the SDK level, the model, the manufacturer and the primary ABI.
			write.putLimited(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
			write.putLimited(StringDecoder.decode(""), Build.MODEL);
			write.putLimited(StringDecoder.decode(""), String.valueOf(Build.MANUFACTURER));
			write.putLimited(StringDecoder.decode(""), Build.CPU_ABI);
		} catch (final Throwable e) {
			// Ignore any issues
		}
	}

	public final void addHandlerInfo(final CrashReport report) {
		try {
			final ReportWriter write = report.getWriter();
			// If logManager is null, this call throws and the catch skips every entry in this
			// method.
			final String timestamp = logManager.getTimestamp();

			write.putLimited(StringDecoder.decode(""), timestamp);

			write.putLimited(StringDecoder.decode(""), 
                    String.valueOf(CrashHandler.startWall));
			write.putLimited(StringDecoder.decode(""), 
                    String.valueOf( CrashHandler.startUptime));
			write.putLimited(StringDecoder
					.decode(""),
					String.valueOf(StringDecoder
                            .decode(CrashHandler.installed ? "" : "")));
			write.putLimited(StringDecoder.decode(""),
                    String.valueOf(PrefStore.getInstallTime(mContext) / 1000L));

			// Starts at -2 and stays there when the timestamp is not a number; it becomes -1 when
			// either value is 1 or less, and otherwise the difference, so a timestamp of "5000"
			// with startWall 2000 gives 3000.
			long duration = -2;
			try {
				final long startTime = Long.parseLong(timestamp);
				duration = (1 < startTime && 1 < CrashHandler.startWall) ? startTime - CrashHandler.startWall : -1;
			} catch (final NumberFormatException ne) {
				// ignore this case, we'll leave the duration as -2
			}

			write.putLimited(StringDecoder.decode(""), String.valueOf(duration));

		} catch (final Throwable igore) {
		}
	}

	/**
	 * Parses each signature as a certificate, then appends its issuer name and a separator, and
	 * trims the result. An empty array gives "", while a null array or any parse failure gives
	 * null.
	 */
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

	/**
	 * Looks up two packages by name and writes a version entry for each. The first lookup has its
	 * own catch so the second is still tried, and a failure in the second ends the method quietly.
	 */
	public final void addAppInfo(final ReportWriter write) {
		try {
			final PackageManager pm = mContext.getPackageManager();
			final PackageInfo pinfo;

			try {
				pinfo = pm.getPackageInfo(StringDecoder.decode(""), 0);
				final String versionInfo = pinfo.versionName
						+ StringDecoder.decode("")
						+ pinfo.versionCode;

				write.putLimited(StringDecoder.decode(""), versionInfo);
			} catch (final Throwable e) {
			}

			final PackageInfo pinfo2 = pm.getPackageInfo(StringDecoder.decode(""), 0);
			final String versionInfo = pinfo2.versionName
					+ StringDecoder.decode("")
					+ pinfo2.versionCode;

			write.putLimited(StringDecoder.decode(""), versionInfo);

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
