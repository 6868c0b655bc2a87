/*
 * Builds Android ACTION_SEND text-share intents and opens them in a system chooser titled with the
 * app name. The chooser is started for a result with REQUEST_CODE on the app activity. openShare
 * shares a given string; doShare builds the text from shareConf.SHARE_CONTENT plus a title and a
 * code.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.reward.gift.fish.R;

class ShareUtils {

    static int REQUEST_CODE = 10;           //用于分享
    static int WEB_REQUEST_CODE = 11;           //用于活动页面分享
    static String SHARE_TYPE_IMAGE = "image/*";
    static String SHARE_TYPE_TEXT = "text/plain";

    static void openShare(String shareUrl) {
        // setAction replaces the ACTION_VIEW given to the constructor, so the intent goes out as
        // ACTION_SEND.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(SHARE_TYPE_TEXT);
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        Intent shareIntent = Intent.createChooser(intent, Global.appActivity.getText(R.string.app_name)); // 设置分享标题
        Global.appActivity.startActivityForResult(shareIntent, REQUEST_CODE);
    }


    static void share(Activity activity, String destPath, String shareContent) {
    }

    static void doShare(Context context, String imgPath, String shareContent, String shareTitle, String challengeCode) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(SHARE_TYPE_TEXT);
        // The parts are joined with no separator: title "A" and code "7" give SHARE_CONTENT +
        // "A7".
        intent.putExtra(Intent.EXTRA_TEXT, shareConf.SHARE_CONTENT+shareTitle+challengeCode);
        Intent shareIntent = Intent.createChooser(intent, context.getText(R.string.app_name)); // 设置分享标题
        Global.appActivity.startActivityForResult(shareIntent, REQUEST_CODE);


    }

    static String getShareContent(Context context, String imgPath, String shareTitle, Boolean isManged) {

        return "";

    }

    /**
     * Returns an unsent ACTION_SEND intent with the given MIME type and the app name as subject
     * and title. FLAG_ACTIVITY_NEW_TASK lets it be started from a Context that is not an activity.
     */
    static Intent getShareIntent(Context context, String shareType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(shareType);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.app_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
