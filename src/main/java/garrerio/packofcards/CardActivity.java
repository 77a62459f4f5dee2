/*
 * Runs the card-flipping screen: a ViewPager shows a static deck list built from the card
 * preferences, with the back image first and a null entry at the end. Each create counts a load to
 * decide whether ads may appear, and the adapter keeps the page counter in sync. The options menu,
 * the end-of-deck dialog and the settings result all pass through one menuLogic switch. Billing
 * callbacks recompute the purchase state and show or hide the banner and the purchase button.
 */
package garrerio.packofcards;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Picture;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cperryinc.robobilling.event.PurchaseStateChangeEvent;
import com.cperryinc.robobilling.helper.RoboBillingFragmentActivity;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGParser;

import java.util.List;

public class CardActivity extends RoboBillingFragmentActivity {
    private static final String TAG = "PackOfCards";
 
    CardAdapter mAdapter;
    ViewPager mPager;
    public TextView counterText;
    private TextView tapText;
    private TextView adsText;
    /**
     * Static, so the deck outlives this activity instance and is shared with the adapter, which
     * sizes its pages from it: the back card is at 0, then the cards, then null.
     */
    public static List<String> currentDeck;
    public static String baseId;
    /**
     * Last position passed to setCounter, kept so the settings result can redraw the counter using
     * the new preferences.
     */
    private int currentCount = -1;
    private int cardCount = 0;
    /**
     * Null until the first billing callback, which makes the first ads() call always count as a
     * change.
     */
    private Boolean purchased = null;
    private boolean billingSupported = false;
    private boolean loadsExceeded = false;
	private LinearLayout adContainer;
	private RelativeLayout backgroundLayout;
	private CardView backgroundCard;
	private AdView adView;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Incremented before the check, so the very first launch already counts as load 1.
        BillingUtil.incrementNumLoads(this);
        loadsExceeded = BillingUtil.numLoadsExceeded(this);
        
        // Built only when absent, so a deck that already exists in the process keeps its order
        // when the activity is created again.
        if(currentDeck == null) {
        	resetDeck();
        }
        
        if(baseId == null) {
        	baseId = this.getPackageName()+":raw/";
        }
 
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                               WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.fragment_pager);
        
        backgroundLayout = (RelativeLayout) findViewById(R.id.backgroundLayout);
        counterText = (TextView) findViewById(R.id.counterText);
        tapText = (TextView) findViewById(R.id.tapText);
        
        adsText = (TextView) findViewById(R.id.adsText);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        adView = new AdView(this, AdSize.SMART_BANNER, getString(R.string.admob_publisher_id));
        adContainer.addView(adView);
        // Both stay hidden until a billing callback runs ads().
        adsText.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.INVISIBLE);
        
        backgroundCard = new CardView("x", this);
        // Inserted at index 0 so it is drawn beneath the layout's other children.
        backgroundLayout.addView(backgroundCard, 0);
 
        mAdapter = new CardAdapter(getSupportFragmentManager(), this);
 
        mPager = (ViewPager)findViewById(R.id.pager);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				cardCount++;
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
        mPager.setAdapter(mAdapter);
        
        adsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestPurchase(BillingUtil.PRODID_ADREMOVAL);
			}
		});
    }
    
    /**
     * With 52 cards the list has 54 entries, so the text reads position / 52. The counter shows,
     * when enabled, only for positions 1 to 52, and the tap hint shows only on the final null
     * entry at position 53.
     */
    public void setCounter(int currentCount) {
    	this.currentCount = currentCount;
    	counterText.setText((currentCount) + " / " + (currentDeck.size()-2));
    	
    	boolean showCounter = CardPrefs.showCounter(this);
    	counterText.setVisibility(showCounter && currentCount > 0 && currentCount < currentDeck.size()-1 ? View.VISIBLE : View.GONE);
		tapText.setVisibility(currentCount < currentDeck.size()-1 ? View.GONE : View.VISIBLE);
    }
    
    public Picture getPicture(String card) {
    	int id = getResources().getIdentifier(baseId + card, null, null);
    	SVG svg = SVGParser.getSVGFromResource(getResources(), id);
    	SVGPictureDrawable drawable = new SVGPictureDrawable(svg);
    	return drawable.getPicture();
    }
    
    /**
     * Rebuilds the static deck from the jokers and random-order preferences; if the adapter
     * already exists, notifying it drops every page, because its getItemPosition reports all pages
     * as gone.
     */
    public void resetDeck() {
    	boolean ordered = !CardPrefs.randomOrder(this);
    	currentDeck = CardPrefs.includeJokers(this) ? CardSet.getCards54(ordered) : CardSet.getCards52(ordered);
    	if(mAdapter != null) {
    		mAdapter.notifyDataSetChanged();
    	}
    }

	public View.OnClickListener getFinishMenuOnClickListener() {
		return new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Dialog indices 0 and 1 match the reshuffle and back-to-start ids in menuLogic;
				// Cancel gives 2, which matches no branch, so choosing it only closes the dialog.
				Dialog dl = new AlertDialog.Builder(v.getContext()).setItems(new String[]{v.getContext().getString(R.string.Reshuffle), v.getContext().getString(R.string.Back_to_start), v.getContext().getString(R.string.Cancel)}, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						menuLogic(which);
					}
				}).create();
				dl.show();
			}
		};
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean val = super.onCreateOptionsMenu(menu);
		
		// These ids must match the values menuLogic handles; the order argument puts back-to-start
		// before reshuffle and settings.
		menu.add(0, 1, 0, R.string.Back_to_start).setIcon(R.drawable.ic_menu_back);
		menu.add(0, 0, 1, R.string.Reshuffle).setIcon(R.drawable.ic_menu_refresh);
		menu.add(0, Menu.FIRST+100, 2, R.string.Settings).setIcon(R.drawable.ic_menu_settings);
		
		return val;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean val = super.onOptionsItemSelected(item);
		
		//Handle item selection
	    menuLogic(item.getItemId());

	    return val;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a settings result is handled: refreshDeck reshuffles through menuLogic, and
		// refreshCounter redraws the counter at the stored position so a changed show-counter
		// preference takes effect.
		if (resultCode == RESULT_OK && requestCode == Menu.FIRST+100) {
			if(data.hasExtra("refreshDeck") && data.getBooleanExtra("refreshDeck", false)) {
				menuLogic(0);
			}
			if(data.hasExtra("refreshCounter") && data.getBooleanExtra("refreshCounter", false)) {
				setCounter(currentCount);
			}
		}
	}
	
	/**
	 * Id 0 jumps to the first page and rebuilds the deck, 1 only jumps to the first page, and
	 * Menu.FIRST+100 opens settings, expecting a result under that same code; any other id is
	 * ignored.
	 */
	private void menuLogic(int itemId) {
		if(itemId == 0) {
			mPager.setCurrentItem(0);
			resetDeck();
			AnalyticsHelper.logEvent("Re-shuffle");
		} else if(itemId == 1) {
			mPager.setCurrentItem(0);
			AnalyticsHelper.logEvent("Back to start");
		} else if(itemId == Menu.FIRST+100) {
			Intent i = new Intent(this, SettingsActivity.class);
			startActivityForResult(i, Menu.FIRST+100);
			AnalyticsHelper.logEvent("View Settings");
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
        
        // Paired with endSession in onStop, so each visible period is one analytics session.
        AnalyticsHelper.startSession(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		AnalyticsHelper.endSession(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		AnalyticsHelper.logEvent("onDestroy Stats", "Cards Flicked", cardCount);
	}

	@Override
	public void onPurchaseStateChanged(PurchaseStateChangeEvent e) {
		ads();
	}

	@Override
	public void onBillingChecked(boolean supported) {
		billingSupported = supported;
		ads();
	}

	@Override
	public void onSubscriptionChecked(boolean supported) {

	}
	
	/**
	 * Ads show only when nothing is purchased and the load limit is passed, and the purchase
	 * button also needs billing support. A new ad is requested only when the purchased flag
	 * changes, including the first call from null, so repeated callbacks do not reload the banner.
	 */
	private void ads() {
		
		// Change state
		Boolean previousPurchased = this.purchased;

		this.purchased = BillingUtil.checkPurchased(billingController);
		
		// Display ads
		showAd(!this.purchased && loadsExceeded);

		// Display Purchase Button.
		showPurchaseButton(billingSupported && !this.purchased && loadsExceeded);

		// update our admob ads.
		if (previousPurchased != this.purchased) {
			requestAd(!this.purchased && loadsExceeded);
		}

	}
	
	private void showAd(boolean show) {
		adContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	private void showPurchaseButton(boolean show) {
		adsText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	private void requestAd(boolean request) {
		if (request) {
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
        }
	}
}
