// Stand-in for the old AdMob SDK's AdRequest (ad service, not rebuilt).
package com.google.ads;

public class AdRequest {
}
