package garrerio.packofcards;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the pager: the CardView of the deck entry at its position.
 */
public class CardFragment extends Fragment {

	private static final String POSITION = "position";

	/**
	 * The position goes in the arguments, which are restored with the fragment after recreation; a
	 * field would be lost.
	 */
	public static CardFragment newInstance(int position) {
		CardFragment fragment = new CardFragment();
		Bundle args = new Bundle();
		args.putInt(POSITION, position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Needs CardActivity.currentDeck set; the card is read when the view is built, not when
		// the page is made.
		return new CardView(CardActivity.currentDeck.get(getArguments().getInt(POSITION)), getActivity());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// support-v4 r7 throws when it saves a page that is not in front with an empty state, so
		// recreating the activity (turning the device) needs the page to save something.
		outState.putInt(POSITION, getArguments().getInt(POSITION));
	}
}
