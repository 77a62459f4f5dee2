/*
 * Gives the ViewPager one fragment per entry of the activity's static deck and reports the current
 * position back to the activity for its counter.
 */
package garrerio.packofcards;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class CardAdapter extends FragmentPagerAdapter {
	
	private CardActivity activity;
	
    public CardAdapter(FragmentManager fm, CardActivity activity) {
        super(fm);
        
        this.activity = activity;
    }
 
    @Override
    public int getCount() {
    	return CardActivity.currentDeck.size();
    }
 
    @Override
    public Fragment getItem(int position) {
    	return CardFragment.newInstance(position);
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    	// The pager calls this for the current page, so the counter follows whichever card is
    	// showing.
    	activity.setCounter(position);
    	super.setPrimaryItem(container, position, object);
    }
    
    @Override
    public int getItemPosition(Object object){
      // Reporting every page as gone makes notifyDataSetChanged rebuild all pages after a
      // reshuffle instead of keeping the old cards.
      return POSITION_NONE;
    }
 
}
