package garrerio.packofcards;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;

/**
 * Pixel helpers for fitting a card picture into its view: dp conversion, a size that keeps the
 * aspect ratio, and centering margins.
 */
public final class CardUtil {
	public static int dpToPx(int dp, Context c) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
		// intValue truncates, so 2.7 px becomes 2.
		return new Float(px).intValue();
	}

	public static Point calculatePictureWidth(int cWidth, int cHeight, int pWidth, int pHeight) {
		int fWidth = 0;
		int fHeight = 0;
		// A portrait container fits the width and a landscape one fits the height. For example, a
		// 400x800 container and a 200x300 picture give ratio 1.5 and size 400x600, while an
		// 800x400 container gives 266x400 after truncation.
		if (cWidth < cHeight) {
			float ratio = (float) pHeight / (float) pWidth; // h/w
			fHeight = Float.valueOf(cWidth * ratio).intValue(); // h
			fWidth = cWidth;
		} else {
			float ratio = (float) pWidth / (float) pHeight; // w/h
			fWidth = Float.valueOf(cHeight * ratio).intValue(); // w
			fHeight = cHeight;
		}
		return new Point(fWidth, fHeight);
	}

	public static Point calculateMargins(int cWidth, int cHeight, int pWidth, int pHeight) {
		// The int division happens before Float.valueOf, so an odd gap rounds down; 480 minus 408
		// gives 36, and a picture larger than its container gets margin 0.
		int mWidth = Float.valueOf((cWidth - pWidth) / 2).intValue();
		int mHeight = Float.valueOf((cHeight - pHeight) / 2).intValue();
		
		if(mWidth < 0) mWidth = 0;
		if(mHeight < 0) mHeight = 0;
		
		return new Point(mWidth, mHeight);
	}

    private CardUtil() { }
}
