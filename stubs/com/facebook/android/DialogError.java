/*
 * Stand-in for the Facebook service's dialog error; the stand-in never raises it.
 */
package com.facebook.android;

/**
 * Unlike the SDK class, this stub has no error code or failing URL.
 */
public class DialogError extends Exception {
}
