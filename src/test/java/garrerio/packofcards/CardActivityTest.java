package garrerio.packofcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.robotmedia.billing.model.Transaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

	/**
	 * Starts the activity that the manifest marks MAIN/LAUNCHER, as a launcher does.
	 */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	static View view(Activity activity, int id) {
		return activity.findViewById(id);
	}

	@Before
	public void freshDeck() {
		CardActivity.currentDeck = null;
	}

	@Test
	public void launchShowsTheBackOfAFreshDeck() throws Exception {
		Activity activity = launch().get();

		assertTrue(activity instanceof CardActivity);
		assertEquals(54, CardActivity.currentDeck.size());
		assertEquals(CardSet.getBack(), CardActivity.currentDeck.get(0));
		assertEquals(0, ((ViewPager) view(activity, R.id.pager)).getCurrentItem());
		assertEquals(View.GONE, view(activity, R.id.counterText).getVisibility());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("NUM_LOADS", 0));
		assertTrue(logged("FlurryAgent", "Session start " + activity.getString(R.string.flurry_api_key)));
	}

	@Test
	public void adsAndTheirRemovalShowFromTheSixthLoadUntilPurchased() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("NUM_LOADS", 4).commit();
		ActivityController<? extends Activity> fifth = launch();
		assertEquals(View.INVISIBLE, view(fifth.get(), R.id.adContainer).getVisibility());
		assertEquals(View.INVISIBLE, view(fifth.get(), R.id.adsText).getVisibility());
		fifth.pause().stop().destroy();

		Activity activity = launch().get();
		ViewGroup adContainer = (ViewGroup) view(activity, R.id.adContainer);
		TextView adsText = (TextView) view(activity, R.id.adsText);
		assertEquals(View.VISIBLE, adContainer.getVisibility());
		assertEquals("Ad", ((TextView) adContainer.getChildAt(0)).getText().toString());
		assertTrue(logged("AdView", "Ad requested"));
		assertEquals(View.VISIBLE, adsText.getVisibility());
		assertEquals("Remove Advertisements", adsText.getText().toString());

		adsText.performClick();
		assertTrue(logged("RoboBilling", "Purchase requested for " + BillingUtil.PRODID_ADREMOVAL));
		assertEquals(View.VISIBLE, adContainer.getVisibility());

		((Application) activity.getApplication()).getBillingController()
				.recordTransaction(BillingUtil.PRODID_ADREMOVAL, Transaction.PurchaseState.PURCHASED);
		assertEquals(View.INVISIBLE, adContainer.getVisibility());
		assertEquals(View.INVISIBLE, adsText.getVisibility());
	}
}
