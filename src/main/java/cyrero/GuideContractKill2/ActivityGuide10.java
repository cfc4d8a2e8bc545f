/*
 * Runs a guide screen whose ads start with FAN and switch to AdMob. onCreate requests the FAN
 * banner and interstitial. The FAN onError handlers call loadBannerAdMob and
 * loadInterstitialAdAdMob, and onBackPressed calls the same pair directly before finishing. The ad
 * fields are shared by the loaders and onDestroy, which releases each banner and the FAN
 * interstitial when it is non-null.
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
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Guide screen that starts with FAN ads: the banner and interstitial load in onCreate. Each falls
 * back to its AdMob counterpart when FAN reports an error.
 */
public class ActivityGuide10 extends AppCompatActivity {
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    private YouTubePlayer player;

    /**
     * Set only by loadBannerAdMob, which runs after a FAN banner error or on back press; otherwise
     * it is still null when onDestroy runs.
     */
    private com.google.android.gms.ads.AdView mAdMobAdView;
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;

    /**
     * Assigned during onCreate through loadInterstitialAdFAN, so it is non-null by the time
     * onDestroy can run.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide10);

        // Both calls only start requests. Their results arrive later through the listeners, which
        // either show the FAN ad or fall back to AdMob.
        loadBannerFAN();
        loadInterstitialAdFAN();

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The FAN interstitial is released here as well as the banners; the AdMob interstitial has
        // no destroy call.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Replaces the default back handling without calling super. AdMob banner and interstitial
     * requests start, then finish() closes the screen. Their callbacks arrive after this returns.
     */
    @Override
    public void onBackPressed() {
        loadBannerAdMob();
        loadInterstitialAdAdMob();
        finish();
    }

    protected void loadBannerFAN()
    {
        // Each call creates a new banner and overwrites adView; the onError handler below destroys
        // whatever that field holds at the time.
        adView = new AdView(this,getString(R.string.bannerFAN), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The failed FAN banner is released and the AdMob banner in admob_adview is
                // requested in its place.
                adView.destroy();
                loadBannerAdMob();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The FAN banner goes into ad_container only on success; on error the AdMob banner
                // in admob_adview is loaded instead.
                LinearLayout adContainer = findViewById(R.id.ad_container);
                adContainer.addView(adView);

            }

            @Override
            public void onAdClicked(Ad ad) {


            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Registers these hashes as FAN test devices in the global AdSettings before each load;
        // the same values are added again on every call.
        AdSettings.addTestDevice("b557bca6b1ee631f391d747de41ae5cf");
        AdSettings.addTestDevice("4489e48ce9fe8a068acc1e6770682de1");
        adView.loadAd();

    }

    public void loadInterstitialAdFAN()
    {


        interstitialAd = new InterstitialAd(this,getString(R.string.interstitalFAN));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Same fallback for the interstitial: the FAN one is destroyed, then an AdMob
                // interstitial is loaded and shown.
                interstitialAd.destroy();
                loadInterstitialAdAdMob();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's done loading.
                if (interstitialAd.isAdLoaded()) {

                    // show() runs only when isAdLoaded confirms the interstitial is ready, so the
                    // ad appears over the guide as soon as it arrives.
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
        // Reuses the AdView declared in the layout, so the error fallback and a back press reload
        // the same view.
        mAdMobAdView = findViewById(R.id.admob_adview);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("4489e48ce9fe8a068acc1e6770682de1")
                .build();
        mAdMobAdView.loadAd(adRequest);

    }

    public void loadInterstitialAdAdMob() {

        // Both the FAN error fallback and a back press can reach this method; each call creates a
        // new interstitial, and the later call replaces the field.
        mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));
        // Create AdRequest
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("4489e48ce9fe8a068acc1e6770682de1")
                .build();

        // Load InterstitialAd
        mAdMobInterstitialAd.loadAd(adRequest);
        // The listener is set after loadAd has been called on the same object; when a load is
        // reported, the ad is shown only if isLoaded confirms it.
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
