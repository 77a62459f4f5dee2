// Stand-in for RoboBilling's RoboBillingFragmentActivity (billing service, not rebuilt): billing is checked once.
package com.cperryinc.robobilling.helper;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cperryinc.robobilling.RoboBillingApplication;
import com.cperryinc.robobilling.RoboBillingController;
import com.cperryinc.robobilling.event.PurchaseStateChangeEvent;

public abstract class RoboBillingFragmentActivity extends FragmentActivity {

	protected RoboBillingController billingController;
	private boolean billingChecked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		billingController = ((RoboBillingApplication) getApplication()).getBillingController();
		billingController.setActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Answers that billing is supported and subscriptions are not without asking a store; the
		// real library gets both answers from the billing service.
		if (!billingChecked) {
			billingChecked = true;
			onBillingChecked(true);
			onSubscriptionChecked(false);
		}
	}

	public void requestPurchase(String productId) {
		billingController.requestPurchase(productId);
	}

	public abstract void onPurchaseStateChanged(PurchaseStateChangeEvent event);

	public abstract void onBillingChecked(boolean supported);

	public abstract void onSubscriptionChecked(boolean supported);
}
