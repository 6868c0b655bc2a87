/*
 * Stand-in for AppLovin's ad.
 */
package com.applovin.sdk;

public interface AppLovinAd {
}
