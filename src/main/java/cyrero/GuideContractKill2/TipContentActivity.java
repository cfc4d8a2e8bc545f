/*
 * Shows the activity_guide_content screen and holds ad loaders for Facebook Audience Network (FAN)
 * and Google Mobile Ads, with the same fallback shape as the guide screens. onCreate only sets the
 * layout. Within this class, AdMob ads are requested when the back button is pressed, just before
 * the activity finishes. The FAN loaders take their placements from the two string fields instead
 * of string resources. On error, each FAN loader destroys its ad and calls the AdMob loader of the
 * same kind.
 */
package cyrero.GuideContractKill2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class TipContentActivity extends AppCompatActivity {

    private AdView adView;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.AdView mAdMobAdView;
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;

    /**
     * Placement id passed to the FAN AdView constructor in loadBannerFAN.
     */
    private String adPlacementId = "";
    /**
     * Placement id passed to the FAN InterstitialAd constructor in loadInterstitialAdFAN.
     */
    private String adPlacementIdFull = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_content);
    }

    @Override
    protected void onDestroy() {
        // The banner fields are null until a loader sets them, so each destroy call is guarded.
        if (adView != null) {
            adView.destroy();
        }
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The AdMob banner and then the interstitial are requested before finish() closes the
        // screen.
        loadBannerAdMob();

        loadInterstitialAdAdMob();

        finish();
    }

    protected void loadBannerFAN() {
        // The placement comes from the adPlacementId field, and unlike the guide screens no FAN
        // test devices are registered before the request.
        adView = new AdView(this, adPlacementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                LinearLayout ll = findViewById(R.id.ad_container);
                // The banner joins ad_container only after a successful load.
                ll.addView(adView);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // On failure the FAN banner is released and the AdMob banner in admob_adview is
                // loaded instead.
                adView.destroy();
                loadBannerAdMob();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Initiate a request to load an ad.
        adView.loadAd();
    }


    public void loadInterstitialAdFAN() {
        // Each call replaces the field with a new interstitial built from adPlacementIdFull.
        interstitialAd = new InterstitialAd(this, adPlacementIdFull);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Releases the failed FAN interstitial and falls back to an AdMob interstitial.
                interstitialAd.destroy();
                loadInterstitialAdAdMob();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // show() runs only when isAdLoaded confirms the ad, directly inside the load
                // callback.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    protected void loadBannerAdMob() {
        // Gets the ad view defined in the layout.
        mAdMobAdView = findViewById(R.id.admob_adview);

        // Create an ad request with the test devices.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("4489e48ce9fe8a068acc1e6770682de1").build();
        // Start loading the ad in the background.
        mAdMobAdView.loadAd(adRequest);
    }

    public void loadInterstitialAdAdMob() {
        // Create an interstitial ad
        mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // Each call creates a fresh AdMob interstitial with the unit id from the
        // interstitial_full_screen_ad resource.
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));

        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("4489e48ce9fe8a068acc1e6770682de1").build();
        // Begin loading your interstitial
        mAdMobInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd has been called, and its onAdLoaded shows the ad
        // once isLoaded confirms it.
        mAdMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
        });
    }
}
