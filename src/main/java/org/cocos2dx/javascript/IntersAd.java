/*
 * Declares the empty package-private class IntersAd, which has no members.
 */
package org.cocos2dx.javascript;

class IntersAd {

}
