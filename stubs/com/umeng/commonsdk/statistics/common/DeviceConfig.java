/*
 * Stand-in for Umeng's device facts. The device id is a random id made on the first call and kept
 * in the app's preferences; the MAC address is read from the wlan0 interface, or null.
 */
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.NetworkInterface;
import java.util.UUID;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String getMac(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
