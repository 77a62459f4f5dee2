/*
 * Checks the deck lists CardSet builds: the back "b_5" first, then the cards, then null as the end
 * slot. getCards54(true) gives 56 entries holding c_1 to c_54 in file order, and getCards52 gives
 * 54.
 */
package garrerio.packofcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

public class CardSetTest {

	@Test
	public void anOrderedDeckHoldsTheBackTheCardsInFileOrderAndTheEndSlot() {
		List<String> deck = CardSet.getCards54(true);
		assertEquals(56, deck.size());
		assertEquals("b_5", deck.get(0));
		for (int i = 1; i <= 54; i++) {
			assertEquals("c_" + i, deck.get(i));
		}
		assertNull(deck.get(55));
	}

	@Test
	public void shufflingMixesANewDeckAndLeavesTheSharedCardsInOrder() {
		List<String> shuffled = CardSet.getCards52(false);
		List<String> ordered = CardSet.getCards52(true);
		assertEquals(54, shuffled.size());
		assertEquals("b_5", shuffled.get(0));
		assertNull(shuffled.get(53));
		// Equal sets show the shuffle keeps every entry, while the fixed ends show it moves only
		// the cards between them.
		assertEquals(new HashSet<String>(ordered), new HashSet<String>(shuffled));
		assertNotEquals(ordered, shuffled);
		assertEquals("c_1", ordered.get(1));
		assertEquals("c_52", ordered.get(52));
	}
}
