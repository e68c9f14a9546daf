// Stand-in for Google Mobile Ads (not served as a jar): a request that no ad network answers.
package com.google.android.gms.ads;

public class AdRequest {
}
