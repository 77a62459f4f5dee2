/*
 * Reads the card display settings from a private named preferences file, each with its own
 * default: counter shown, jokers left out, random order on.
 */
package garrerio.packofcards;

import android.content.Context;
import android.content.SharedPreferences;

public final class CardPrefs {

	public static final String PREFERENCE = "cardPrefs";

	public static final String K_COUNTER = "counter";
	public static final boolean K_COUNTER_D = true;
	
	public static final String K_JOKERS = "joker";
	public static final boolean K_JOKERS_D = false;
	
	public static final String K_RANDOMORDER = "randomOrder";
	public static final boolean K_RANDOMORDER_D = true;

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
	}

	/**
	 * Each call returns a new editor, and changes are saved only once the caller commits or
	 * applies it.
	 */
	public static SharedPreferences.Editor getEditor(Context context) {
		return getPrefs(context).edit();
	}
	
	public static boolean showCounter(Context context) {
		return getPrefs(context).getBoolean(K_COUNTER, K_COUNTER_D);
	}
	
	public static boolean includeJokers(Context context) {
		return getPrefs(context).getBoolean(K_JOKERS, K_JOKERS_D);
	}
	
	public static boolean randomOrder(Context context) {
		return getPrefs(context).getBoolean(K_RANDOMORDER, K_RANDOMORDER_D);
	}

}
