/*
 * Runs a guide screen whose ads begin on AdMob and move to FAN later. onCreate requests the AdMob
 * banner and interstitial. onBackPressed and onClick request the FAN pair, and each FAN onError
 * calls the matching AdMob loader. The four ad fields are shared by the loaders, onClick and
 * onDestroy, and every interstitial shows itself as soon as its listener reports a load.
 */
package cyrero.GuideContractKill2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

/**
 * Guide screen that starts with AdMob ads and switches to FAN on back press or onClick. Each
 * failed FAN load falls back to AdMob.
 */
public class ActivityGuide2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the layout's admob_adview, set by loadBannerAdMob in onCreate and again after any FAN
     * banner error.
     */
    private com.google.android.gms.ads.AdView mAdMobAdView;
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;

    /**
     * Stays null until onBackPressed or onClick requests FAN ads, which is why onClick checks it
     * first.
     */
    private InterstitialAd interstitialAd;
    /**
     * FAN banner, built only by loadBannerFAN; it is null when the screen closes before any FAN
     * request.
     */
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide2);
        // The layout must already be set here because loadBannerAdMob finds admob_adview in it.
        loadBannerAdMob();
        loadInterstitialAdAdMob();

    }

    @Override
    protected void onDestroy() {
        // adView is null if FAN was never requested, so the check lets onDestroy run on a screen
        // that used AdMob only.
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
        // super.onBackPressed is not called. The FAN requests start and finish() follows at once,
        // so any load or error callback arrives after finish().
        loadBannerFAN();
        loadInterstitialAdFAN();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The previous FAN interstitial is released before the field is overwritten; the earlier
        // banner is replaced by loadBannerFAN without a destroy call here.
        if (interstitialAd!=null){
            interstitialAd.destroy();
        }
        loadInterstitialAdFAN();
        loadBannerFAN();
    }


    protected void loadBannerFAN()
    {
        // Each call builds a new 50 dp high banner from the bannerFAN string and overwrites
        // adView, so onDestroy releases only the latest one.
        adView = new AdView(this,getString(R.string.bannerFAN), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The failed FAN banner is released and the AdMob banner is requested in its
                // place.
                adView.destroy();
                loadBannerAdMob();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Added only after a successful load; a second successful load adds another view
                // to the same container.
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
        // Registers these device hashes as FAN test devices in the global AdSettings before each
        // load.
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
                // When the FAN interstitial fails, an AdMob interstitial is loaded and shown
                // instead.
                interstitialAd.destroy();
                loadInterstitialAdAdMob();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's done loading.
                if (interstitialAd.isAdLoaded()) {

                    // Shown only when isAdLoaded confirms the interstitial is ready.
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
        // Finds the same layout view on each call, so the fallback reloads that banner rather than
        // adding a new one.
        mAdMobAdView = findViewById(R.id.admob_adview);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("4489e48ce9fe8a068acc1e6770682de1")
                .build();
        mAdMobAdView.loadAd(adRequest);

    }

    public void loadInterstitialAdAdMob() {

        // Each call creates a new AdMob interstitial and replaces the field, for example once in
        // onCreate and again after a FAN interstitial error.
        mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));
        // Create AdRequest
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("4489e48ce9fe8a068acc1e6770682de1")
                .build();

        // Load InterstitialAd
        mAdMobInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd on the same object; on load it shows the ad only
        // if isLoaded confirms it.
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
