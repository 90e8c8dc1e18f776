/*
 * Groups four string key constants for event URL, location, time and info.
 */
package com.dorlezo.android.failteirelandcalendar;

public class FestivalEvent {
    public final static String URL = "URL";
    public final static String location = "loc";
    public final static String TIME = "time";
    public final static String INFO = "info";
}
