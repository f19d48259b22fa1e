// Stand-in for the Google Mobile Ads SDK's ad request. The ad service is not part of this
// project, so a request carries nothing to it.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        /**
         * Ignores the id, unlike the Mobile Ads SDK, whose builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
