package garrerio.packofcards;

import android.graphics.drawable.PictureDrawable;

import com.larvalabs.svgandroid.SVG;

/**
 * A drawable of the picture that an SVG renders to.
 */
public class SVGPictureDrawable extends PictureDrawable {

	/**
	 * The drawable's intrinsic size is the picture's width and height.
	 */
	public SVGPictureDrawable(SVG svg) {
		super(svg.getPicture());
	}
}
