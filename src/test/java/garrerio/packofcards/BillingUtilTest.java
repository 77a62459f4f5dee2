/*
 * Checks BillingUtil.checkPurchased against the transactions in the application's billing
 * controller: false with none, with a purchase of another product and with a cancelled or refunded
 * ad removal, and true once a PURCHASED ad-removal transaction is recorded.
 */
package garrerio.packofcards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cperryinc.robobilling.RoboBillingController;

import net.robotmedia.billing.model.Transaction.PurchaseState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingUtilTest {

	@Test
	public void onlyAPurchasedAdRemovalCounts() {
		// Robolectric builds a new Application for each test, so this controller starts with no
		// transactions.
		RoboBillingController controller = ((Application) RuntimeEnvironment.getApplication()).getBillingController();
		assertFalse(BillingUtil.checkPurchased(controller));

		controller.recordTransaction("other", PurchaseState.PURCHASED);
		controller.recordTransaction(BillingUtil.PRODID_ADREMOVAL, PurchaseState.CANCELLED);
		controller.recordTransaction(BillingUtil.PRODID_ADREMOVAL, PurchaseState.REFUNDED);
		assertFalse(BillingUtil.checkPurchased(controller));

		controller.recordTransaction(BillingUtil.PRODID_ADREMOVAL, PurchaseState.PURCHASED);
		assertTrue(BillingUtil.checkPurchased(controller));
	}
}
