// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder (firebase-config 21.x;
// shrunk names remoteconfig.o and o.b). A stand-in: Firebase can't be had here.
package com.google.firebase.remoteconfig;

public class o {
    private final long minimumFetchIntervalInSeconds;

    o(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    /** FirebaseRemoteConfigSettings.Builder */
    public static class b_2 {
        private long minimumFetchIntervalInSeconds = 43200L;

        /** setMinimumFetchIntervalInSeconds(long) */
        public b_2 d(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public o build() {
            return new o(minimumFetchIntervalInSeconds);
        }
    }
}
