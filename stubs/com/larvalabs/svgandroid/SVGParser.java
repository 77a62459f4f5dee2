// Stand-in for svg-android's SVGParser, which no registry serves: hands the parsing and drawing on to androidsvg.
package com.larvalabs.svgandroid;

import android.content.res.Resources;

import com.caverock.androidsvg.SVGParseException;

public class SVGParser {

	public static SVG getSVGFromResource(Resources resources, int resId) {
		try {
			return new SVG(com.caverock.androidsvg.SVG.getFromResource(resources, resId).renderToPicture());
		} catch (SVGParseException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
