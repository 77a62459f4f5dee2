package garrerio.packofcards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

/**
  * This Activity displays the Preferences and returns a result Intent telling the
  * calling Activity whether the deck or the counter needs to be refreshed.
  */
public class SettingsActivity extends PreferenceActivity {
    private OnPreferenceChangeListener jokersChangeListener;     // Flags a deck refresh
    private OnPreferenceChangeListener randomOrderChangeListener;// Flags a deck refresh
    private OnPreferenceChangeListener cardCountChangeListener;  // Flags a counter refresh
    private Intent intent;                                       // Result Intent returned to the caller


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen must exist before setPrefs, which reads it back through getPreferenceScreen,
        // and the listeners must exist before setPrefs attaches them, or null listeners would be
        // attached.
        setPreferenceScreen(createPreferenceHierarchy());
        createChangeListeners();
        if (savedInstanceState != null) {
            // A recreated screen keeps the refresh flags of the changes made before it.
            intent.putExtras((Intent) savedInstanceState.getParcelable("result"));
        }
        setPrefs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("result", intent);
    }

    /**
     * Creates the OnPreferenceChangeListeners for Preferences that will need to notify the calling Activity.
     */
    private void createChangeListeners() {
        intent = new Intent();
        // The result is set before any change, so the caller always gets RESULT_OK with this same
        // Intent; the listeners below add extras to it later, and an unchanged screen returns it
        // with no extras.
        setResult(Activity.RESULT_OK, intent);

        jokersChangeListener = new OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Extras are only ever set to true, never cleared, so toggling a box off and back
                // on still asks the caller to refresh.
                intent.putExtra("refreshDeck", true);
                AnalyticsHelper.logEvent("Jokers On", newValue);
                // Returning true lets the new value be saved; false would drop the change.
                return true;
            }
        };

        randomOrderChangeListener = new OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                intent.putExtra("refreshDeck", true);
                AnalyticsHelper.logEvent("Random Order", newValue);
                return true;
            }
        };

        cardCountChangeListener = new OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                intent.putExtra("refreshCounter", true);
                AnalyticsHelper.logEvent("Switch on Card Counter", newValue);
                return true;
            }
        };
    }

    /**
     * Creates the PreferenceScreen, in order to set the shared prefs.
     * @return  More or less just calls createPreferenceScreen(Context)
     */
    @SuppressWarnings("deprecation")
    private PreferenceScreen createPreferenceHierarchy() {
        // These prefs must be in CardPrefs' file in private mode so the keys set below match
        // what the rest of the app reads.
        getPreferenceManager().setSharedPreferencesName(CardPrefs.PREFERENCE);
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
        @SuppressWarnings("deprecation")
        PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);
        return root;
    }

    /**
     * Adds the categories and Preferences to the root.
     */
    @SuppressWarnings("deprecation")
    private void setPrefs() {
        PreferenceScreen root = getPreferenceScreen();

        PreferenceCategory infoPrefCat = new PreferenceCategory(this);
        infoPrefCat.setTitle(R.string.Application_Information);
        root.addPreference(infoPrefCat);

        Preference verPref = new Preference(this);
        verPref.setTitle(R.string.App_Version);
        verPref.setSummary(VersionUtil.getFullVersionText(this));
        infoPrefCat.addPreference(verPref);

        PreferenceCategory interfacePrefCat = new PreferenceCategory(this);
        interfacePrefCat.setTitle(R.string.Interface);
        root.addPreference(interfacePrefCat);

        CheckBoxPreference counterPref = new CheckBoxPreference(this);
        // The keys are shared with CardPrefs, which reads them; renaming one orphans its stored
        // value.
        counterPref.setKey(CardPrefs.K_COUNTER);
        // The default only applies while no value is stored under the key.
        counterPref.setDefaultValue(CardPrefs.K_COUNTER_D);
        counterPref.setTitle(R.string.Card_Counter);
        counterPref.setSummary(R.string.show_counter);
        counterPref.setOnPreferenceChangeListener(cardCountChangeListener);
        interfacePrefCat.addPreference(counterPref);

        PreferenceCategory deckPrefCat = new PreferenceCategory(this);
        deckPrefCat.setTitle(R.string.The_Deck);
        root.addPreference(deckPrefCat);

        CheckBoxPreference jokerPref = new CheckBoxPreference(this);
        jokerPref.setKey(CardPrefs.K_JOKERS);
        jokerPref.setDefaultValue(CardPrefs.K_JOKERS_D);
        jokerPref.setTitle(R.string.Jokers);
        jokerPref.setSummary(R.string.include_jokers);
        jokerPref.setOnPreferenceChangeListener(jokersChangeListener);
        deckPrefCat.addPreference(jokerPref);

        CheckBoxPreference randomPref = new CheckBoxPreference(this);
        randomPref.setKey(CardPrefs.K_RANDOMORDER);
        randomPref.setDefaultValue(CardPrefs.K_RANDOMORDER_D);
        randomPref.setTitle(R.string.Random_Order);
        randomPref.setSummary(R.string.random_order_desc);
        randomPref.setOnPreferenceChangeListener(randomOrderChangeListener);
        deckPrefCat.addPreference(randomPref);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each session started here is ended in onStop, keeping analytics calls paired per visible
        // period.
        AnalyticsHelper.startSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsHelper.endSession(this);
    }
}
