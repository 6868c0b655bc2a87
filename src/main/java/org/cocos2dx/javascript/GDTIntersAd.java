/*
 * Declares an empty subclass of AppActivity with no members of its own.
 */
package org.cocos2dx.javascript;

public class GDTIntersAd  extends  AppActivity {
}
