package com.dorlezo.android.failteirelandcalendar;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
