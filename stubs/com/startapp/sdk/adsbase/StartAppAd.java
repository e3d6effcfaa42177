// Stand-in for the StartApp ad SDK (not served by a registry here): only the type is used.
package com.startapp.sdk.adsbase;

public class StartAppAd {
}
