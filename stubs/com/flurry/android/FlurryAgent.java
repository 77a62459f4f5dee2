// Stand-in for the Flurry analytics SDK, whose service is gone: sessions and events go to android.util.Log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

	private static final String TAG = "FlurryAgent";
	private static int logLevel = Log.WARN;
	private static boolean logEnabled;
	private static boolean reportLocation;

	public static void setLogLevel(int level) {
		logLevel = level;
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void setReportLocation(boolean report) {
		reportLocation = report;
	}

	/**
	 * This only writes a log line, where the real agent starts a session that reports to Flurry's
	 * servers.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "Session start " + apiKey + " (log " + logEnabled + " at level " + logLevel
				+ ", location " + reportLocation + ") " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "Session end " + context.getClass().getSimpleName());
	}

	public static void logEvent(String event) {
		Log.i(TAG, "Event " + event);
	}

	public static void logEvent(String event, Map<String, String> parameters) {
		Log.i(TAG, "Event " + event + " " + parameters);
	}
}
