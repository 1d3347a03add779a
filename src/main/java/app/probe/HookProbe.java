/*
 * Provides three hook checks. The first loads a class whose name is decoded from
 * DetectionConstants, and the second scans this process's memory map for .so or .jar entries
 * mentioning "xpose". Only the third, the stack check, uses instance state: it reads the Throwable
 * passed to the constructor, so its result depends on where the caller created that Throwable.
 */
package app.probe;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.detect.DetectionConstants;
import app.env.probe.device.StringDecoder2;

public final class HookProbe {

    public final Throwable trace;

    public HookProbe(Throwable throwable) {
        this.trace = throwable;
    }

    //Only a failure other than ClassNotFoundException counts as a hit
    public static boolean hasClassLoadError() {
        try {
            final ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            // A successful load returns false, the same result as ClassNotFoundException.
            classLoader.loadClass(StringDecoder2.decode(DetectionConstants.probeClassName));
        } catch (Exception e) {
            return !(e instanceof ClassNotFoundException);
        }
        return false;
    }

    public static boolean hasXposedMaps() {
        BufferedReader reader = null;
        Set<String> libs = new HashSet<String>();
        try {
            reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/maps"));
            for (String line; (line = reader.readLine()) != null; ) {
                // Matching is case-insensitive through Locale.ROOT lowercasing, so a path ending
                // in XposedBridge.jar counts. After a read error, lines already collected still
                // decide the result.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    if (line.toLowerCase(Locale.ROOT).contains("xpose")) {
                        libs.add(line);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }

        boolean found = !libs.isEmpty();
        return found;
    }

    //False only when the trace ends at ZygoteInit and has no marker frame
    public final boolean hasHookedStack() {

        boolean hasHookMethod = false;
        boolean hasZygote = false;
        boolean isZygotePosition = false;
        try {
            StackTraceElement[] stackTraceElements = this.trace.getStackTrace();
            if (stackTraceElements != null) {
                // Every frame is checked for the marker, but ZygoteInit sets isZygotePosition only
                // when it is the last, outermost frame.
                for (int i = 0, len = stackTraceElements.length; i < len; i++) {
                    StackTraceElement stackTrace = stackTraceElements[i];
                    final String s = stackTrace.toString();
                    if (s.contains(StringDecoder2.decode(DetectionConstants.stackMarker))) {
                        hasHookMethod = true;
                    }
                    if (s.contains("com.android.internal.os.ZygoteInit")) {
                        hasZygote = true;
                        if (stackTraceElements.length - 1 == i) {
                            isZygotePosition = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new StringBuilder("flag =").append(hasHookMethod).append("，hasZygote=").append(hasZygote)
                .append(",bottomStackIsZygote=").append(isZygotePosition);
        // A trace ending in ZygoteInit with no marker makes b true and returns false. A null frame
        // array leaves every flag false and returns true.
        boolean b = (!hasHookMethod && hasZygote) && isZygotePosition;
        return !b;
    }


}
