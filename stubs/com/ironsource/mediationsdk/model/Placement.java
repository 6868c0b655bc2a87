/*
 * Stand-in for IronSource's placement.
 */
package com.ironsource.mediationsdk.model;

/**
 * Carries no reward name or amount, unlike IronSource's Placement.
 */
public class Placement {
}
