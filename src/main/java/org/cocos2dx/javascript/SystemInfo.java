/*
 * Collects device, locale and network facts for reporting, each returned as a string or a 0/1 int.
 * Many methods read the shared Global.appActivity, so it must be set before they are called; the
 * others take a Context. Several methods catch failures and return a default such as "" or 0
 * instead of throwing.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SystemInfo {

	/**
	 * Starts from getMetrics, whose size can leave out system bars, then overwrites it with the
	 * raw size through reflection. API 14 to 16 use getRawWidth/getRawHeight; API 17 and up use
	 * getRealSize. If reflection throws, the metrics values stay. The result is "width,height",
	 * for example "1080,2340".
	 */
	public static String getScreenInfo(Context activity) {
		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics ();  
	       display.getMetrics(metrics);
	       
	    int mScreenWidth = metrics.widthPixels;
	    int mScreenHeight = metrics.heightPixels;
	       
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)  
        { 
            try
            {  
                mScreenWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);  
                mScreenHeight = (Integer) Display.class.getMethod("getRawHeight").invoke(display);  
            } 
            catch (Exception e)
            {  
                e.printStackTrace(); 
            }  
        } 
         
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
	        try
	        {
	            Point realSize = new Point();
	            Display.class.getMethod("getRealSize", Point.class).invoke(
	                    display, realSize);
	            mScreenWidth = realSize.x;
	            mScreenHeight = realSize.y;

	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
        }
		
		return mScreenWidth + "," +  mScreenHeight;
	}
	public static String SystemModel(){
		return Build.MODEL;
	}
	public static String SystemFrom(){
		return Build.MANUFACTURER;
	}
	public static String SystemLanguage(){
		// API 24 and up take the first entry of the locale list; older versions read the single
		// locale field. toString gives forms such as "en_US".
		Locale currentLanguage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Global.appActivity.getResources().getConfiguration().getLocales().get(0) : Global.appActivity.getResources().getConfiguration().locale;
		return currentLanguage.toString();
	}
	public static int SystemSDK(){
		return Build.VERSION.SDK_INT;
	}
	public static String SystemVersion(){
		return Build.VERSION.RELEASE;
	}
	/**
	 * Returns 1 when an su file exists in /system/bin or /system/xbin, otherwise 0. An exception
	 * also gives 0.
	 */
	public static int isRoot(){
		try {
			if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())){
				return 0;
			} else {
				return 1;
			}
		} catch (Exception e) {

		}
		return 0;
	}
	public static String SystemTimeZone(){
		// Always uses the standard-time short name (daylight=false), even while daylight time is
		// in effect.
		return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
	}
	/**
	 * Returns "" when there is no subscriber ID or the call throws, for example a
	 * SecurityException when phone-state permission is missing.
	 */
	public static String getIMSI(Context mContext) {
		try {
			TelephonyManager mTelephonyMgr = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			String sub = mTelephonyMgr.getSubscriberId();
			return sub == null ? "" : sub;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Only an active, connected network is classified. Network types other than mobile and Wi-Fi
	 * keep "NONE", as does having no network.
	 */
	public static  String getNetWorkStates(Context context) {

		String typeName = "NONE";

		ConnectivityManager conManager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected()) {
			switch (networkInfo.getType())
			{
				case ConnectivityManager.TYPE_MOBILE:
					typeName = "MOBILE";
					break;
				case ConnectivityManager.TYPE_WIFI:
					typeName = "WIFI";
					break;
				default:
					break;
			}
		} else {
			typeName = "NONE";
		}
		return  typeName;
	}

	/**
	 * On API 14 and up it reads the JVM http.proxyHost/http.proxyPort properties, treating a
	 * missing port as -1; older versions ask android.net.Proxy. A proxy counts only when the host
	 * is non-empty and the port is not -1. A non-numeric port string throws NumberFormatException
	 * to the caller.
	 */
	private static int isWifiProxy(Context context) {

		final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

		String proxyAddress;
		int proxyPort;

		if (IS_ICS_OR_LATER) {
			proxyAddress = System.getProperty("http.proxyHost");
			String portStr = System.getProperty("http.proxyPort");
			proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
		} else {
			proxyAddress = android.net.Proxy.getHost(context);
			proxyPort = android.net.Proxy.getPort(context);
		}

		if (!TextUtils.isEmpty(proxyAddress) && proxyPort != -1) {
			return 1;
		}

		return 0;
	}

	/**
	 * Only interfaces that are up and have at least one address are checked; the result is 1 if
	 * any of them is named tun0 or ppp0. A throwable or no interfaces gives 0.
	 */
	public static int isVpnUsed() {
		try {
			Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
			if(niList != null) {
				for (NetworkInterface intf : Collections.list(niList)) {
					if(!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
						continue;
					}
					if("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())){
						return 1;
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}



	/**
	 * Returns list text: "[Proxy, VPN]", "[Proxy]" or "[VPN]". When neither is found, the added ""
	 * prints as "[]".
	 */
	public static String NetConfig(){
		List<String> str = new ArrayList<String>();
		if(isWifiProxy(Global.appActivity)==1){
			str.add("Proxy");
		}
		if(isVpnUsed()==1){
			str.add("VPN");
		}
		if(str.size()<1){
			str.add("");
		}
		return str.toString();
	}

	public static String AndroidID(){
		return Settings.System.getString(Global.appActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Finds this app's entry among the running processes by process name and returns its uid as
	 * text, or "" if none matches.
	 */
	public static String UID(){
		ActivityManager aam = (ActivityManager)Global.appActivity.getSystemService(Context.ACTIVITY_SERVICE);
		ApplicationInfo ai = Global.appActivity.getApplicationInfo();
		List<ActivityManager.RunningAppProcessInfo> arr = aam.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo pi : arr) {
			if (pi.processName != null && pi.processName.equals(ai.processName)) {
				return String.valueOf(pi.uid);
			}
		}
		return "";
	}

	/**
	 * Returns the device ID only; it is null when context is null or the Umeng call throws.
	 */
	public static String getTestDeviceInfo(Context context){
		String[] deviceInfo = new String[2];
		if(context != null){
			try {
				deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
				deviceInfo[1] = DeviceConfig.getMac(context);
			}catch (Exception e){
			}
		}
		return deviceInfo[0];
	}


}
