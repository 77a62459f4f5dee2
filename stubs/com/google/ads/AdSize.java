// Stand-in for the old AdMob SDK's AdSize (ad service, not rebuilt).
package com.google.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() { }
}
