/*
 * Drives CardActivity under Robolectric from a launcher start, covering the fresh deck, the load
 * count that turns ads on, the counter and end-slot hint while paging, the finish dialog and the
 * options menu. Each test launches through the manifest's launcher intent and reads results from
 * the views, the static CardActivity.currentDeck, the default preferences and the log lines the
 * analytics, ad and billing classes write, which logged searches.
 */
package garrerio.packofcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {

	/**
	 * Starts the activity that the manifest marks MAIN/LAUNCHER, as a launcher does.
	 */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		// The launcher intent names the MAIN/LAUNCHER activity, and its class is loaded by name so
		// the test follows whatever the manifest declares.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/**
	 * True when any message logged under the tag contains the text; the tests use these log lines
	 * as the trace of analytics, ad and billing calls.
	 */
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
		// currentDeck is static and outlives each activity, so it is cleared before every test to
		// make the launch build a new deck.
		CardActivity.currentDeck = null;
	}

	@Test
	public void launchShowsTheBackOfAFreshDeck() throws Exception {
		Activity activity = launch().get();

		assertTrue(activity instanceof CardActivity);
		// 54 entries: the back at 0, the 52 cards, and the empty end slot at 53.
		assertEquals(54, CardActivity.currentDeck.size());
		assertEquals(CardSet.getBack(), CardActivity.currentDeck.get(0));
		assertEquals(0, ((ViewPager) view(activity, R.id.pager)).getCurrentItem());
		assertEquals(View.GONE, view(activity, R.id.counterText).getVisibility());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("NUM_LOADS", 0));
		assertTrue(logged("FlurryAgent", "Session start " + activity.getString(R.string.flurry_api_key)));
	}

	@Test
	public void adsAndTheirRemovalShowFromTheSixthLoadUntilPurchased() throws Exception {
		// With four loads stored, this launch is the fifth and still shows no ads; the next one is
		// the sixth.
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
		// The AdView sets the text Ad when loadAd runs, so the container's first child is the
		// banner.
		assertEquals("Ad", ((TextView) adContainer.getChildAt(0)).getText().toString());
		assertTrue(logged("AdView", "Ad requested"));
		assertEquals(View.VISIBLE, adsText.getVisibility());
		assertEquals("Remove Advertisements", adsText.getText().toString());

		// Clicking only asks the controller for the product and records nothing, so the ads stay.
		adsText.performClick();
		assertTrue(logged("RoboBilling", "Purchase requested for " + BillingUtil.PRODID_ADREMOVAL));
		assertEquals(View.VISIBLE, adContainer.getVisibility());

		((Application) activity.getApplication()).getBillingController()
				.recordTransaction(BillingUtil.PRODID_ADREMOVAL, Transaction.PurchaseState.PURCHASED);
		// recordTransaction calls back the activity the controller holds, and a PURCHASED ad
		// removal makes it hide both views.
		assertEquals(View.INVISIBLE, adContainer.getVisibility());
		assertEquals(View.INVISIBLE, adsText.getVisibility());
	}

	@Test
	public void flickingCountsTheCardsAndShowsTheTapHintOnTheEndSlot() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		ViewPager pager = (ViewPager) view(controller.get(), R.id.pager);
		TextView counter = (TextView) view(controller.get(), R.id.counterText);
		pager.setCurrentItem(1);
		// From page 1 the counter shows the card's index out of 52, so neither the back nor the
		// end slot is counted.
		assertEquals(View.VISIBLE, counter.getVisibility());
		assertEquals("1 / 52", counter.getText().toString());

		// Page 53, the empty end slot, hides the counter and shows the tap hint.
		pager.setCurrentItem(53);
		assertEquals(View.GONE, counter.getVisibility());
		assertEquals(View.VISIBLE, view(controller.get(), R.id.tapText).getVisibility());

		pager.setCurrentItem(2);
		List<String> deck = CardActivity.currentDeck;
		// Recreating reports the three page changes (to 1, 53 and 2) in onDestroy, keeps the
		// static deck and restores page 2 with its counter.
		controller.recreate();
		assertTrue(logged("FlurryAgent", "onDestroy Stats {Cards Flicked=3}"));
		assertSame(deck, CardActivity.currentDeck);
		assertEquals(2, ((ViewPager) view(controller.get(), R.id.pager)).getCurrentItem());
		assertEquals("2 / 52", ((TextView) view(controller.get(), R.id.counterText)).getText().toString());
	}

	/**
	 * Taps the end slot, the page whose CardView has no card (each page is wrapped by support-v4),
	 * and picks an item of the dialog.
	 */
	private static void finishMenu(ViewPager pager, int item) {
		pager.setCurrentItem(53);
		// Idling the main looper lets the pager lay out the pages near 53 before their views are
		// searched.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The test relies on the end slot being the one page whose view has a click listener,
			// so only that tap opens the dialog.
			View page = ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
			if (page.hasOnClickListeners()) {
				page.performClick();
			}
		}
		// Item indexes follow the dialog: 0 reshuffles, 1 goes back to start and 2 cancels, as the
		// test below checks.
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void theFinishMenuCancelsGoesBackOrReshuffles() throws Exception {
		ViewPager pager = (ViewPager) view(launch().get(), R.id.pager);
		List<String> deck = CardActivity.currentDeck;

		finishMenu(pager, 2);
		assertEquals(53, pager.getCurrentItem());
		assertSame(deck, CardActivity.currentDeck);

		finishMenu(pager, 1);
		assertEquals(0, pager.getCurrentItem());
		assertSame(deck, CardActivity.currentDeck);
		assertTrue(logged("FlurryAgent", "Event Back to start"));

		finishMenu(pager, 0);
		assertEquals(0, pager.getCurrentItem());
		assertNotSame(deck, CardActivity.currentDeck);
		assertTrue(logged("FlurryAgent", "Event Re-shuffle"));
	}

	@Test
	public void theOptionsMenuReshufflesAndOpensTheSettings() throws Exception {
		CardActivity activity = (CardActivity) launch().get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		String[] titles = { "Back to start", "Reshuffle", "Settings" };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
			assertNotNull(menu.getItem(i).getIcon());
		}

		List<String> deck = CardActivity.currentDeck;
		activity.onOptionsItemSelected(menu.getItem(1));
		assertNotSame(deck, CardActivity.currentDeck);

		activity.onOptionsItemSelected(menu.getItem(2));
		ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
		// Settings start for a result under request code Menu.FIRST + 100, the same value
		// SettingsActivityTest uses as the item id.
		assertEquals(Menu.FIRST + 100, started.requestCode);
		assertTrue(logged("FlurryAgent", "Event View Settings"));
	}
}
