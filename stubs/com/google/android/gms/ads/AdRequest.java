// Stand-in for Google Mobile Ads (not served here): an ad never fills. Only the members the app calls.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        testDevices = builder.testDevices;
    }

    /**
     * Takes an id here; the SDK's isTestDevice takes a Context.
     */
    public boolean isTestDevice(String id) {
        return testDevices.contains(id);
    }

    public static class Builder {
        private final Set<String> testDevices = new HashSet<>();

        public Builder addTestDevice(String id) {
            testDevices.add(id);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
