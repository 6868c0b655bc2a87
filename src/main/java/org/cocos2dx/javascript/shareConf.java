/*
 * A single static share text, not final, so it can be replaced at run time.
 */
package org.cocos2dx.javascript;

class shareConf {

    //分享文案
    static String SHARE_CONTENT = "YOUR_SHARE_TEXT";
}
