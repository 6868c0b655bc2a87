/*
 * Reads the channel name from the application meta-data; when the result is null, the app falls
 * back to the channel sdy, as StartupTest shows.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

class ChannelReaderUtil {

    /**
     * The application meta-data UMENG_CHANNEL, or null when the manifest has none.
     */
    static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString also gives null when the key is missing or holds a value that is
            // not a string.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
