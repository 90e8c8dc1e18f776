/*
 * Stand-in for the Facebook service's error; the stand-in never raises it.
 */
package com.facebook.android;

/**
 * Unlike the SDK class, this stub has no message or error type.
 */
public class FacebookError extends Exception {
}
