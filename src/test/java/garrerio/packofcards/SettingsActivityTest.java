/*
 * Opens SettingsActivity the way CardActivity does, changes preferences by tapping the list, and
 * hands the result back by hand to see how the cards screen refreshes. The setup launches the
 * cards, moves to card 1, selects the settings item and builds the settings from the intent the
 * cards activity started. leaveTheSettings then finishes the settings and delivers their result
 * code and intent. The tests check the logged events, the counter, the page, and whether
 * currentDeck is rebuilt.
 */
package garrerio.packofcards;

import static garrerio.packofcards.CardActivityTest.launch;
import static garrerio.packofcards.CardActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private CardActivity cards;
	private ViewPager pager;
	private TextView counter;
	private Intent request;
	private ActivityController<SettingsActivity> controller;
	private SettingsActivity settings;

	@Before
	public void openTheSettingsFromTheCards() throws Exception {
		CardActivity.currentDeck = null;
		// Both statics outlive a test, so they are cleared to get a fresh deck and version text.
		VersionUtil.fullVersionText = null;
		cards = (CardActivity) launch().get();
		pager = (ViewPager) cards.findViewById(R.id.pager);
		counter = (TextView) cards.findViewById(R.id.counterText);
		// Card 1 shows the counter and gives a page that must survive the return from the
		// settings.
		pager.setCurrentItem(1);

		Menu menu = new RoboMenu(cards);
		cards.onCreateOptionsMenu(menu);
		cards.onOptionsItemSelected(menu.findItem(Menu.FIRST + 100));
		// Robolectric records the started intent instead of opening it, and that intent then
		// builds the settings activity.
		request = shadowOf(cards).getNextStartedActivity();
		controller = Robolectric.buildActivity(SettingsActivity.class, request).setup();
		settings = controller.get();
	}

	/**
	 * Taps the setting with this key in the settings list.
	 */
	private void tap(String key) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
				// The click goes through the list as a user's tap would, which toggles a checkbox
				// preference and fires its change handling.
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
			}
		}
	}

	private void leaveTheSettings() {
		settings.finish();
		// Results are not passed back on their own here; receiveResult calls the cards activity's
		// onActivityResult with the code and intent that the settings set.
		shadowOf(cards).receiveResult(request, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
	}

	@Test
	public void switchingTheCounterOffHidesItOnTheCurrentCard() {
		assertEquals(View.VISIBLE, counter.getVisibility());
		tap(CardPrefs.K_COUNTER);
		assertTrue(logged("FlurryAgent", "Event Switch on Card Counter {Value=false}"));

		leaveTheSettings();
		assertEquals(View.GONE, counter.getVisibility());
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void aChangeStillRefreshesAfterTheSettingsAreTurned() {
		tap(CardPrefs.K_COUNTER);
		// The recreated settings must still return the change made before the recreation.
		settings = controller.recreate().get();

		leaveTheSettings();
		assertEquals(View.GONE, counter.getVisibility());
	}

	@Test
	public void jokersAndFileOrderRebuildTheDeckAtOnce() {
		tap(CardPrefs.K_JOKERS);
		tap(CardPrefs.K_RANDOMORDER);
		assertTrue(logged("FlurryAgent", "Event Jokers On {Value=true}"));
		assertTrue(logged("FlurryAgent", "Event Random Order {Value=false}"));

		leaveTheSettings();
		// A change to jokers or order rebuilds the deck and goes back to the first page; with
		// jokers on and file order, 54 cards are counted.
		assertEquals(0, pager.getCurrentItem());
		assertEquals(CardSet.getCards54(true), CardActivity.currentDeck);
		pager.setCurrentItem(1);
		assertEquals("1 / 54", counter.getText().toString());
	}

	@Test
	public void theVersionAndDefaultsShowAndLeavingUnchangedRebuildsNothing() {
		Spanned version = (Spanned) ((PreferenceCategory) settings.getPreferenceScreen().getPreference(0))
				.getPreference(0).getSummary();
		assertEquals("(Free) Version 1.0", version.toString());
		StyleSpan bold = version.getSpans(0, version.length(), StyleSpan.class)[0];
		assertEquals(Typeface.BOLD, bold.getStyle());
		// Only the number, characters 15 to 18 of "(Free) Version 1.0", is bold and coloured.
		assertEquals(15, version.getSpanStart(bold));
		assertEquals(18, version.getSpanEnd(bold));
		ForegroundColorSpan colour = version.getSpans(15, 18, ForegroundColorSpan.class)[0];
		assertEquals(cards.getResources().getColor(R.color.splash_version), colour.getForegroundColor());

		assertTrue(((CheckBoxPreference) settings.findPreference(CardPrefs.K_COUNTER)).isChecked());
		assertFalse(((CheckBoxPreference) settings.findPreference(CardPrefs.K_JOKERS)).isChecked());
		assertTrue(((CheckBoxPreference) settings.findPreference(CardPrefs.K_RANDOMORDER)).isChecked());

		List<String> deck = CardActivity.currentDeck;
		leaveTheSettings();
		// With nothing changed, the same deck and page stay.
		assertSame(deck, CardActivity.currentDeck);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, counter.getVisibility());
	}
}
