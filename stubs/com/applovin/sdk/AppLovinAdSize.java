// Stand-in for the AppLovin ad SDK: the kinds of ad.
package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}
