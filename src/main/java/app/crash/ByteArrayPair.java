/*
 * Holds two byte arrays in final fields, and the constructor keeps the references exactly as it
 * receives them.
 */
package app.crash;

public class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
