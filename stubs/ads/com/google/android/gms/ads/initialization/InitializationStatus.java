/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app
 * calls, and no ad is ever served. */
package com.google.android.gms.ads.initialization;

/**
 * Has no methods, unlike the SDK's, which maps adapter names to their status.
 */
public interface InitializationStatus {
}
