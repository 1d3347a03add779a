/*
 * Names twelve distinct int constants, written in decimal and lying between 2131689473 and
 * 2131689493; the class has no logic.
 */
package app.resources.ids;

public final class StringIds {

    public static final int stringRef00 = 2131689489;

    public static final int stringRef02 = 2131689473;

    public static final int stringRef03 = 2131689488;

    public static final int stringRef01 = 2131689486;

    /**
     * Name suffixes follow neither declaration order nor value order: stringRef00 (2131689489) is
     * larger than stringRef01 (2131689486), so find each constant by its name.
     */
    public static final int stringRef04 = 2131689485;

    public static final int stringRef05 = 2131689493;

    public static final int stringRef07 = 2131689484;

    public static final int stringRef06 = 2131689481;

    public static final int stringRef08 = 2131689487;

    public static final int stringRef09 = 2131689482;

    public static final int stringRef10 = 2131689483;

    public static final int stringRef11 = 2131689480;
}
