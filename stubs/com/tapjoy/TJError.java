/*
 * Stand-in for Tapjoy's error.
 */
package com.tapjoy;

public class TJError {
}
