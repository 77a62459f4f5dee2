/*
 * Checks CardUtil's sizing: a picture scales by the smaller of the two container-to-picture
 * ratios, and the margins centre it, never going below zero.
 */
package garrerio.packofcards;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardUtilTest {

	@Test
	public void aPictureFitsTheShorterSideOfTheContainer() {
		assertEquals(new Point(400, 600), CardUtil.calculatePictureWidth(400, 800, 200, 300));
		// For an 800 by 400 container the ratio 400/300 is smaller than 800/200, so the width 200
		// becomes 266.67, cut to 266.
		assertEquals(new Point(266, 400), CardUtil.calculatePictureWidth(800, 400, 200, 300));
	}

	@Test
	public void marginsCentreThePictureAndNeverGoBelowZero() {
		assertEquals(new Point(0, 100), CardUtil.calculateMargins(400, 800, 400, 600));
		assertEquals(new Point(0, 0), CardUtil.calculateMargins(400, 300, 400, 600));
	}
}
