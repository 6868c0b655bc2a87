/*
 * Stand-in for AppLovin's reward listener; nothing here passes one.
 */
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
