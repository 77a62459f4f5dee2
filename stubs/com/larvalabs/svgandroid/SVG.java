// Stand-in for svg-android's SVG, which no registry serves: holds the Picture that SVGParser renders.
package com.larvalabs.svgandroid;

import android.graphics.Picture;

public class SVG {

	private final Picture picture;

	SVG(Picture picture) {
		this.picture = picture;
	}

	public Picture getPicture() {
		return picture;
	}
}
