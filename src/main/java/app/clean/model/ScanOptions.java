/*
 * Holds the tuning values for one scan and is assembled through the nested Builder. The Builder
 * starts from defaults set by its field initialiser and constructor. Callers change those values
 * through fluent methods or by assigning its public fields. build() then passes the Builder to the
 * ScanOptions constructor, which copies each value once. Later changes to the Builder therefore do
 * not reach options that were already built. Only scanFileLevel and isScanSuspiciousRule stay
 * reassignable after construction.
 */
package app.clean.model;

public final class ScanOptions {
    public final long largeFileSize;
    /**
     * Unlike most fields here this one is not final, so code holding the built options can still
     * reassign it; isScanSuspiciousRule is the other such field.
     */
    public int scanFileLevel;
    public final long invalidMediaFileSize;
    public final int fileStatLevel;
    public final long recentFileMs;
    public final long fullScanTimeout;
    public final long imageLowResolutionSize;
    public final int deepScanFileLevel;
    public final int ruleUpdateIntervalTimeOfDay;
    public final int ruleDescUpdateIntervalTimeOfDay;
    public boolean isScanSuspiciousRule;
    public final long dataCacheTime;
    public final long memoryJunkSize;
    // The rule server (app.device.UrlKt): host and the primary, backup and fallback paths.
    public final String host;
    public final String path;
    public final String backupPath;
    public final String fallbackPath;

    /**
     * Reads each value from the builder at the moment of construction. The four server strings
     * come straight from the builder's public fields, because the builder has no getters for them.
     */
    public ScanOptions(Builder builder) {
        this.largeFileSize = builder.getLargeFileSize();
        this.invalidMediaFileSize = builder.getInvalidMediaFileSize();
        this.recentFileMs = builder.getRecentFileMs();
        this.fullScanTimeout = builder.getFullScanTimeout();
        this.scanFileLevel = builder.getScanFileLevel();
        this.deepScanFileLevel = builder.getDeepScanFileLevel();
        this.fileStatLevel = builder.getFileStatLevel();
        this.imageLowResolutionSize = builder.getImageLowResolutionSize();
        this.ruleUpdateIntervalTimeOfDay = builder.getRuleUpdateIntervalTimeOfDay();
        this.ruleDescUpdateIntervalTimeOfDay = builder.getRuleDescUpdateIntervalTimeOfDay();
        this.isScanSuspiciousRule = builder.isScanSuspiciousRule();
        this.dataCacheTime = builder.getDataCacheTime();
        this.memoryJunkSize = builder.getMemoryJunkSize();
        this.host = builder.host;
        this.path = builder.path;
        this.backupPath = builder.backupPath;
        this.fallbackPath = builder.fallbackPath;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getBackupPath() {
        return this.backupPath;
    }

    public final String getFallbackPath() {
        return this.fallbackPath;
    }

    public final int getRuleUpdateIntervalTimeOfDay() {
        return this.ruleUpdateIntervalTimeOfDay;
    }

    public final long getDataCacheTime() {
        return this.dataCacheTime;
    }

    public final int getRuleDescUpdateIntervalTimeOfDay() {
        return this.ruleDescUpdateIntervalTimeOfDay;
    }

    public final long getMemoryJunkSize() {
        return this.memoryJunkSize;
    }

    public final long getLargeFileSize() {
        return this.largeFileSize;
    }

    public final int getScanFileLevel() {
        return this.scanFileLevel;
    }

    public final long getInvalidMediaFileSize() {
        return this.invalidMediaFileSize;
    }

    public final int getFileStatLevel() {
        return this.fileStatLevel;
    }

    public final long getRecentFileMs() {
        return this.recentFileMs;
    }

    public final long getFullScanTimeout() {
        return this.fullScanTimeout;
    }

    public final long getImageLowResolutionSize() {
        return this.imageLowResolutionSize;
    }

    public final int getDeepScanFileLevel() {
        return this.deepScanFileLevel;
    }

    /**
     * Prints the thirteen numeric and flag settings, one per line. The server host and paths are
     * left out, so they must be logged separately if needed.
     */
    @Override
    public String toString() {
        return "\nlargeFileSize=" + this.largeFileSize + ",\ninvalidMediaFileSize=" + this.invalidMediaFileSize + ", \nrecentFileMs=" + this.recentFileMs + ", \nfullScanTimeout=" + this.fullScanTimeout + ", \nscanFileLevel=" + this.scanFileLevel + ", \ndeepScanFileLevel=" + this.deepScanFileLevel + ", \nfileStatLevel=" + this.fileStatLevel + ", \nimageLowResolutionSize=" + this.imageLowResolutionSize + ", \nruleUpdateIntervalTimeOfDay=" + this.ruleUpdateIntervalTimeOfDay + ", \nruleDescUpdateIntervalTimeOfDay=" + this.ruleDescUpdateIntervalTimeOfDay + ", \nisScanSuspiciousRule=" + this.isScanSuspiciousRule + ", \ndataCacheTime=" + this.dataCacheTime + ", \nmemoryJunkSize=" + this.memoryJunkSize + ')';
    }

    /**
     * Every field is public. Seven values have fluent setters that return this for chaining:
     * largeFileSize, the two rule intervals, scanFileLevel, deepScanFileLevel, fullScanTimeout and
     * dataCacheTime. The others can only be set by assigning the field: invalidMediaFileSize,
     * recentFileMs, fileStatLevel, imageLowResolutionSize, isScanSuspiciousRule, memoryJunkSize
     * and the four server strings.
     */
    public static final class Builder {
        public long imageLowResolutionSize;
        public int scanFileLevel;
        public boolean isScanSuspiciousRule;
        public int deepScanFileLevel;
        public long fullScanTimeout;
        public int ruleUpdateIntervalTimeOfDay;
        public int ruleDescUpdateIntervalTimeOfDay;
        public long dataCacheTime;
        public int fileStatLevel;
        public long recentFileMs;
        public long invalidMediaFileSize;
        public long memoryJunkSize;
        public String host;
        public String path;
        public String backupPath;
        public String fallbackPath;
        // In megabytes.
        public long largeFileSize = 10;

        /**
         * Sets the defaults used when a caller changes nothing. The recentFileMs value of
         * 2592000000 ms works out to 30 days (30 × 24 × 3600 × 1000). memoryJunkSize is not set
         * here and stays 0, and host, path, backupPath and fallbackPath stay null unless assigned.
         */
        public Builder() {
            this.invalidMediaFileSize = 100;
            this.recentFileMs = 2592000000L;
            this.fullScanTimeout = 30000;
            this.scanFileLevel = 5;
            this.deepScanFileLevel = 9;
            this.fileStatLevel = 9;
            this.imageLowResolutionSize = 10240;
            this.ruleUpdateIntervalTimeOfDay = 1;
            this.ruleDescUpdateIntervalTimeOfDay = 1;
            this.dataCacheTime = 3000000;
        }

        public final long getLargeFileSize() {
            return this.largeFileSize;
        }

        public final boolean isScanSuspiciousRule() {
            return this.isScanSuspiciousRule;
        }

        /**
         * Each call builds a new ScanOptions from the current values, so one builder can be
         * tweaked and built again to produce variants.
         */
        public final ScanOptions build() {
            return new ScanOptions(this);
        }

        public final long getInvalidMediaFileSize() {
            return this.invalidMediaFileSize;
        }

        public final long getRecentFileMs() {
            return this.recentFileMs;
        }

        public final long getFullScanTimeout() {
            return this.fullScanTimeout;
        }

        // Converts the given size to megabytes.
        public final Builder largeFileSize(long largeFileSize, SizeUnit unit) {
            long megabytes;
            // A null unit makes this switch throw NullPointerException before any case runs. The
            // default branch is reached only by a SizeUnit constant not listed here.
            switch (unit) {
                case BYTE:
                    megabytes = largeFileSize / 1048576;
                    break;
                case KB:
                    megabytes = largeFileSize * 1024 / 1048576;
                    break;
                case MB:
                    megabytes = largeFileSize;
                    break;
                case GB:
                    // The multiplication happens in long before the division, so inputs above 2^33
                    // (about 8.6 billion) GB wrap around and can produce a negative size.
                    megabytes = largeFileSize * 1073741824 / 1048576;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            this.largeFileSize = megabytes;
            return this;
        }

        public final int getFileStatLevel() {
            return this.fileStatLevel;
        }

        public final int getScanFileLevel() {
            return this.scanFileLevel;
        }

        public final long getMemoryJunkSize() {
            return this.memoryJunkSize;
        }

        public final Builder ruleDescUpdateIntervalTimeOfDay(int ruleDescUpdateIntervalTimeOfDay) {
            this.ruleDescUpdateIntervalTimeOfDay = ruleDescUpdateIntervalTimeOfDay;
            return this;
        }

        public final int getRuleDescUpdateIntervalTimeOfDay() {
            return this.ruleDescUpdateIntervalTimeOfDay;
        }

        public final Builder scanFileLevel(int scanFileLevel) {
            this.scanFileLevel = scanFileLevel;
            return this;
        }

        public final int getDeepScanFileLevel() {
            return this.deepScanFileLevel;
        }

        public final Builder deepScanFileLevel(int deepScanFileLevel) {
            this.deepScanFileLevel = deepScanFileLevel;
            return this;
        }

        public final long getImageLowResolutionSize() {
            return this.imageLowResolutionSize;
        }

        public final Builder ruleUpdateIntervalTimeOfDay(int ruleUpdateIntervalTimeOfDay) {
            this.ruleUpdateIntervalTimeOfDay = ruleUpdateIntervalTimeOfDay;
            return this;
        }

        public final Builder fullScanTimeout(long fullScanTimeout) {
            this.fullScanTimeout = fullScanTimeout;
            return this;
        }

        public final long getDataCacheTime() {
            return this.dataCacheTime;
        }

        public final Builder dataCacheTime(long dataCacheTime) {
            this.dataCacheTime = dataCacheTime;
            return this;
        }

        public final int getRuleUpdateIntervalTimeOfDay() {
            return this.ruleUpdateIntervalTimeOfDay;
        }
    }
}
