/*
 * Stand-in for Umeng's event reporting: each event is written to the log under the tag
 * "MobclickAgent", as "id=label".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, String label) {
        // Only logged here; Umeng would upload the event.
        Log.d("MobclickAgent", eventId + "=" + label);
    }
}
