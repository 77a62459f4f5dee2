/*
 * Tracks the two conditions that gate ads: whether the ad-removal product has a purchased
 * transaction, and how many loads have been counted in the default shared preferences.
 */
package garrerio.packofcards;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cperryinc.robobilling.RoboBillingController;

import net.robotmedia.billing.model.Transaction;

public final class BillingUtil {
	
	public static final String PRODID_ADREMOVAL = "ad_removal";
	
	private static final String NUM_LOADS = "NUM_LOADS";
	private static final int NUM_LOADS_LIMIT = 5;
	
	/**
	 * Returns true as soon as any transaction for the product is PURCHASED, and false for an empty
	 * transaction list.
	 */
	public static boolean checkPurchased(RoboBillingController billingController) {
		boolean purchased = false;
		
		for (Transaction t : billingController.getTransactions(PRODID_ADREMOVAL)) {
			if(t.purchaseState == Transaction.PurchaseState.PURCHASED) {
				purchased = true;
				break;
			}
		}
		
		return purchased;
	}
	
	public static boolean numLoadsExceeded(Context context) {
		// Strictly greater, so with a limit of 5 this first becomes true on the sixth counted
		// load.
		return getNumLoads(context) > NUM_LOADS_LIMIT;
	}
	
	public static void incrementNumLoads(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Reads, adds one and commits synchronously, so the new count is stored before the caller
		// checks the limit.
		prefs.edit().putInt(NUM_LOADS, getNumLoads(context) + 1).commit();
	}
	
	private static int getNumLoads(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt(NUM_LOADS, 0);
	}

}
