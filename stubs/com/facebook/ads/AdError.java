/*
 * Stand-in for Audience Network's error.
 */
package com.facebook.ads;

/**
 * Unlike Audience Network's AdError, this one carries no error code or message.
 */
public class AdError {
}
