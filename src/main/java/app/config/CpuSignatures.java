package app.config;

/**
 * Names the device checks look for: SIGNATURES in /proc/cpuinfo (lowercase; high-end chips, one
 * of the four marks of a "super device"), suspiciousNames in the process's memory map and files
 * path (the engines that run apps inside another app).
 */
public final class CpuSignatures {
    public static final String[] SIGNATURES = {
            "sm8450", "sm8475", "sm8550", "sm8650", "kirin 9000", "kirin9000", "dimensity 9", "mt6983", "mt6985"};

    public static final String[] suspiciousNames = {
            "com.lbe.parallel", "com.excelliance.dualaid", "com.lody.virtual", "io.va.exposed", "virtualapp",
            "com.bly.dkplat", "dkplugin", "com.parallel.space"};

    private CpuSignatures() {
    }
}
