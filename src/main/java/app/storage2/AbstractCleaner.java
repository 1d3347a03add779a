package app.storage2;

/** The hex digits DigestUtils spells a hash with. */
public final class AbstractCleaner {
    public static final AbstractCleaner INSTANCE = new AbstractCleaner();
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private AbstractCleaner() {
    }
}
