/*
 * Attaches one file from a fixed path to the report under a fixed key and drops any failure while
 * doing so.
 */
package app.resources.base;

import java.io.File;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.common.StringDecoder;

/**
 * Attaches a file to the report.
 */
public class FileItem extends BaseCrashHandler {
	@Override
	public void onCrash(final CrashReport report, final Thread thread, final Throwable ex) {
		// Creating the File object only builds a path and does not touch the disk.
		final File error = new File(StringDecoder.decode(""));

		try {
			report.getWriter().putFile(StringDecoder.decode(""), error);
		} catch (final Throwable e) {
		}
	}
}
