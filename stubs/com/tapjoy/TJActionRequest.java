/*
 * Stand-in for Tapjoy's action request; nothing here makes one.
 */
package com.tapjoy;

public interface TJActionRequest {
}
