/*
 * Starts an external process from a fixed six-element argument list and streams its standard
 * output into the report. Any failure in starting the process or attaching its output is dropped.
 */
package app.resources.base;

import java.io.InputStream;
import java.util.ArrayList;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.common.StringDecoder;

/**
 * Runs an external command and attaches its output to the report.
 */
public class Strings2 extends BaseCrashHandler {
	@Override
	public void onCrash(final CrashReport report, final Thread thread, final Throwable ex) {
		final ArrayList<String> cmds = new ArrayList<String>();
		cmds.add(StringDecoder.decode(""));
		cmds.add(StringDecoder.decode(""));
		cmds.add(StringDecoder.decode(""));
		cmds.add(StringDecoder.decode(""));
		cmds.add(StringDecoder.decode(""));
		cmds.add(StringDecoder.decode(""));

		try {
			// exec with an array passes each element as its own argument, with no shell parsing.
			final Process p = Runtime.getRuntime().exec(cmds.toArray(new String[cmds.size()]));
			final InputStream is = p.getInputStream();
			// Only standard output is attached, and the error stream is never read.
			report.getWriter().putStream(StringDecoder.decode(""), is);
		} catch (final Throwable e) {
		}

	}
}
