package ads;

/**
 * Request settings: a debug flag and optional test device settings.
 */
public final class DebugConfig {

    public final boolean debugEnabled;
    public final TestDeviceConfig config;

    /**
     * Copies the builder's fields once; later builder changes do not affect this object.
     */
    public DebugConfig(Builder builder) {
        this.debugEnabled = builder.debugEnabled;
        this.config = builder.config;
    }

    public static final class Builder {
        public boolean debugEnabled = false;
        /**
         * Null when no test device settings are given.
         */
        public TestDeviceConfig config;
    }
}
