package profileinstaller;

/**
 * Holds a version, a compressed flag and a payload array, keeping the array reference as passed.
 */
public final class CachedResult {
    public final int version;
    public final byte[] payload;
    public final boolean compressed;

    public CachedResult(boolean compressed, int version, byte[] payload) {
        this.version = version;
        this.payload = payload;
        this.compressed = compressed;
    }
}
