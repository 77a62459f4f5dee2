// Stand-in for RoboBilling's RoboBillingController (billing service, not rebuilt): answers unpaid and buys nothing.
package com.cperryinc.robobilling;

import android.util.Log;

import com.cperryinc.robobilling.event.PurchaseStateChangeEvent;
import com.cperryinc.robobilling.helper.RoboBillingFragmentActivity;

import net.robotmedia.billing.model.Transaction;
import net.robotmedia.billing.utils.IConfiguration;

import java.util.ArrayList;
import java.util.List;

public class RoboBillingController {

	private final IConfiguration configuration;
	private final List<Transaction> transactions = new ArrayList<Transaction>();
	private RoboBillingFragmentActivity activity;

	RoboBillingController(IConfiguration configuration) {
		this.configuration = configuration;
	}

	public void setActivity(RoboBillingFragmentActivity activity) {
		this.activity = activity;
	}

	public List<Transaction> getTransactions(String productId) {
		List<Transaction> found = new ArrayList<Transaction>();
		for (Transaction t : transactions) {
			if (t.productId.equals(productId)) {
				found.add(t);
			}
		}
		return found;
	}

	/**
	 * This only logs, where the real controller would start a purchase with the store; no
	 * transaction is added.
	 */
	public void requestPurchase(String productId) {
		Log.i("RoboBilling", "Purchase requested for " + productId + "; nothing is bought");
	}

	/**
	 * Called by tests alone: records a transaction and tells the activity, as a store would.
	 */
	public void recordTransaction(String productId, Transaction.PurchaseState state) {
		transactions.add(new Transaction(productId, state));
		if (activity != null) {
			activity.onPurchaseStateChanged(new PurchaseStateChangeEvent());
		}
	}
}
