/*
 * Wraps the Flurry analytics agent in static calls. startSession sets logging and location
 * reporting from boolean resources, then opens a session with the API key resource, and endSession
 * closes it. The logEvent overloads send either a plain event or an event carrying one parameter.
 */
package garrerio.packofcards;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsHelper {

	public static void startSession(Context context) {
		boolean logEnabled = context.getResources().getBoolean(R.bool.flurry_log_enabled);
		if (logEnabled) {
			FlurryAgent.setLogLevel(Log.VERBOSE);
		}
		FlurryAgent.setLogEnabled(logEnabled);
		FlurryAgent.setReportLocation(context.getResources().getBoolean(R.bool.flurry_report_location));
		FlurryAgent.onStartSession(context, context.getString(R.string.flurry_api_key));
	}

	public static void endSession(Context context) {
		FlurryAgent.onEndSession(context);
	}

	public static void logEvent(String event) {
		FlurryAgent.logEvent(event);
	}

	public static void logEvent(String event, Object value) {
		logEvent(event, "Value", value);
	}

	public static void logEvent(String event, String key, Object value) {
		Map<String, String> params = new HashMap<String, String>();
		// value must not be null, because toString() is called on it; the map holds only this one
		// key.
		params.put(key, value.toString());
		FlurryAgent.logEvent(event, params);
	}

}
