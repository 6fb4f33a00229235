// Stand-in for the AdMob SDK (not served here): the key under which a request's AdMob extras are kept.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
