package ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;

import sdk.DeviceInfo;

/**
 * Debug settings. Debug mode is on when {@link DeviceInfo#isDebugDevice()} holds or the
 * device id from {@link DeviceInfo#getDeviceId(Context)} is among the test device ids.
 */
public final class TestDeviceConfig {

    public final boolean debugEnabled;
    public final int geography;

    /**
     * The debug flag comes from the caller; only geography is copied from the builder.
     */
    public TestDeviceConfig(boolean isDebug, Builder builder) {
        this.debugEnabled = isDebug;
        this.geography = builder.geography;
    }

    public static final class Builder {

        /**
         * Ids added here are compared with the device id when build runs, so add them before
         * calling build.
         */
        public final ArrayList testDeviceIds = new ArrayList();
        public int geography = 0;
        public final Context appContext;

        public Builder(@RecentlyNonNull Context context) {
            super();
            // Keeps the application context so the builder does not hold on to an activity.
            this.appContext = context.getApplicationContext();
        }

        @RecentlyNonNull
        public final TestDeviceConfig build() {
            // The device id is looked up only when the device is not already a debug device.
            boolean debug = DeviceInfo.isDebugDevice() || (this.testDeviceIds.contains(
                    DeviceInfo.getDeviceId(this.appContext)));
            return new TestDeviceConfig(debug, this);
        }
    }
}
