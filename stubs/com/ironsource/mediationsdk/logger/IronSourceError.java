/*
 * Stand-in for IronSource's error.
 */
package com.ironsource.mediationsdk.logger;

/**
 * Carries no error code or message, unlike IronSource's own IronSourceError.
 */
public class IronSourceError {
}
