/*
 * Shows the activity_guide9 screen and requests ads from two networks in order of preference:
 * Facebook Audience Network (FAN) first, then Google Mobile Ads on failure. onCreate starts the
 * FAN banner and interstitial. Each FAN listener's onError destroys that ad and calls the AdMob
 * loader of the same kind. The back button requests the AdMob banner and interstitial and then
 * finishes the activity. Interstitials from either network are shown from their own load callback
 * once they report ready.
 */
package cyrero.GuideContractKill2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class ActivityGuide9 extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.AdView mAdMobAdView;
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide9);

        // Banner first, then interstitial; the two loads run independently, and each has its own
        // fallback.
        loadBannerFAN();
        loadInterstitialAdFAN();
    }

    @Override
    protected void onDestroy() {
        // The FAN ads and the AdMob banner are released here. The null checks cover a destroy that
        // happens before their loaders have assigned them.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The AdMob requests are issued before finish(), and their outcome comes back through the
        // layout's banner view and the listener set in loadInterstitialAdAdMob.
        loadBannerAdMob();
        loadInterstitialAdAdMob();
        finish();
    }

    protected void loadBannerFAN() {
        // A new banner replaces adView on each call, so onError and onDestroy act on whatever this
        // field holds at that time.
        adView = new AdView(this, getString(R.string.bannerFAN), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                LinearLayout ll = findViewById(R.id.ad_container);
                // Adding the view to ad_container only from onAdLoaded keeps an unfilled banner
                // out of the layout.
                ll.addView(adView);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Destroys the failed banner, then falls back to the AdMob banner declared in the
                // layout as admob_adview.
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
        // Registers two device hashes with the FAN SDK as test devices before the request is sent.
        AdSettings.addTestDevice("b557bca6b1ee631f391d747de41ae5cf");
        AdSettings.addTestDevice("4489e48ce9fe8a068acc1e6770682de1");
        // Initiate a request to load an ad.
        adView.loadAd();
    }

    public void loadInterstitialAdFAN() {
        // The interstitial is built with the placement from the interstitalFAN string resource and
        // is kept in the field so onDestroy can release it.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitalFAN));
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the FAN interstitial is released and an AdMob interstitial is
                // requested in its place.
                interstitialAd.destroy();
                loadInterstitialAdAdMob();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // show() is called only when isAdLoaded confirms the ad, so the interstitial
                // appears right after it loads.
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
        AdSettings.addTestDevice("b557bca6b1ee631f391d747de41ae5cf");
        AdSettings.addTestDevice("4489e48ce9fe8a068acc1e6770682de1");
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
        // Each call builds a fresh AdMob interstitial with the unit id from the
        // interstitial_full_screen_ad resource and replaces the field.
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));

        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("4489e48ce9fe8a068acc1e6770682de1").build();
        // Begin loading your interstitial
        mAdMobInterstitialAd.loadAd(adRequest);

        // The ad is shown by this listener: onAdLoaded checks isLoaded and calls show(), so the
        // interstitial appears as soon as it is ready.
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
