// Stand-in for the AppLovin ad SDK: there is no ad network here, so every load fails.
package com.applovin.sdk;

public class AppLovinAdService {

    /** The error code a load reports: no ad network can be reached. */
    public static final int NO_NETWORK = -103;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(NO_NETWORK);
    }
}
