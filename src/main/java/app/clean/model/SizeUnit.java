/*
 * Units that Builder.largeFileSize accepts, each converted to whole megabytes.
 */
package app.clean.model;

public enum SizeUnit {
    BYTE, KB, MB, GB
}
