/*
 * Keeps its own copy of a byte array, made on construction.
 */
package bytes;

public class ByteArrayHolder {
    public byte[] data;

    public ByteArrayHolder(byte[] data) {
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
    }
}
