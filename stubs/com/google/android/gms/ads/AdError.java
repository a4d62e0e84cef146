// Stand-in for Google Mobile Ads' error (not served here; an ad service is not rebuilt).
package com.google.android.gms.ads;

/**
 * Holds no error code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
}
