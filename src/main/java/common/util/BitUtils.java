package common.util;

/** Bit operations on bytes as ints, the way Kotlin's Byte.toInt() and mask gives them. */
public final class BitUtils {
    private BitUtils() {
    }

    public static int and(byte b, int mask) {
        return b & mask;
    }
}
