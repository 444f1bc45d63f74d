package app.device2;

/**
 * A size unit and its bytes.
 */
public enum ByteUnit {
    /**
     * 1048576 bytes, a binary megabyte.
     */
    MB(1024 * 1024);

    public final long bytes;

    ByteUnit(long bytes) {
        this.bytes = bytes;
    }
}
