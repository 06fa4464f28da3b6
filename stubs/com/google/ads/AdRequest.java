package com.google.ads;

/**
 * Stand-in for an AdMob ad request (Google AdMob).
 */
public class AdRequest {
}
