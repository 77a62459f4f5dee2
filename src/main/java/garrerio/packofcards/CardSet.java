/*
 * Builds the deck lists the pager shows from fixed card resource names: 52 or 54 names, shuffled
 * or not, with the back name at the front and a null at the end.
 */
package garrerio.packofcards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CardSet {
	
	private static final String[] CARDS_52 = {"c_1", "c_2", "c_3", "c_4", "c_5", "c_6", "c_7", "c_8", "c_9", "c_10", "c_11", "c_12", "c_13", "c_14", "c_15", "c_16", "c_17", "c_18", "c_19", "c_20", "c_21", "c_22", "c_23", "c_24", "c_25", "c_26", "c_27", "c_28", "c_29", "c_30", "c_31", "c_32", "c_33", "c_34", "c_35", "c_36", "c_37", "c_38", "c_39", "c_40", "c_41", "c_42", "c_43", "c_44", "c_45", "c_46", "c_47", "c_48", "c_49", "c_50", "c_51", "c_52"};
	private static final String[] CARDS_54 = {"c_1", "c_2", "c_3", "c_4", "c_5", "c_6", "c_7", "c_8", "c_9", "c_10", "c_11", "c_12", "c_13", "c_14", "c_15", "c_16", "c_17", "c_18", "c_19", "c_20", "c_21", "c_22", "c_23", "c_24", "c_25", "c_26", "c_27", "c_28", "c_29", "c_30", "c_31", "c_32", "c_33", "c_34", "c_35", "c_36", "c_37", "c_38", "c_39", "c_40", "c_41", "c_42", "c_43", "c_44", "c_45", "c_46", "c_47", "c_48", "c_49", "c_50", "c_51", "c_52", "c_53", "c_54"};
	private static String back = "b_5";
	
	public static List<String> getCards52(boolean ordered) {
		// Cloned so that shuffling never reorders the shared constant array.
		return orderCards(CARDS_52.clone(), ordered);
	}
	
	public static List<String> getCards54(boolean ordered) {
		return orderCards(CARDS_54.clone(), ordered);
	}
	
	/**
	 * ordered true keeps file order; false shuffles.
	 */
	private static List<String> orderCards(String[] cards, boolean ordered) {
		List<String> rVal = Arrays.asList(cards);
		if(!ordered) {
			Collections.shuffle(rVal);
		}
		
		// Arrays.asList is fixed-size and backed by the array, so shuffle works on it but add
		// would throw; the copy into an ArrayList is what makes the two adds possible.
		rVal = new ArrayList<String>(rVal);
		// For 52 cards the result has 54 entries (back at 0, cards at 1 to 52, null at 53), and
		// the activity's counter arithmetic relies on this layout.
		rVal.add(0, CardSet.getBack());
		rVal.add(null);
		
		return rVal;
	}

	public static String getBack() {
		return back;
	}

    private CardSet() { }
}
