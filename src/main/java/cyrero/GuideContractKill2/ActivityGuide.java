/*
 * Runs the main tip menu and its ads. onCreate binds ten buttons, each starting another activity
 * with a plain Intent, then starts the AdMob banner and interstitial requests. FAN ads are
 * requested only from onBackPressed or onClick. A failed FAN banner calls loadBannerAdMob, while a
 * failed FAN interstitial is only destroyed. The four ad fields are shared by the loaders, onClick
 * and onDestroy, and each interstitial shows itself from its own load callback.
 */
package cyrero.GuideContractKill2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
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
 * Menu screen: each tip button opens its screen, tips 3 to 7 TipContentActivity. The com.google.android.gms.ads
 * banner and interstitial load at start. The com.facebook.ads ones load only on back press or
 * onClick.
 */
public class ActivityGuide extends AppCompatActivity implements View.OnClickListener {
    /**
     * onCreate fills Tip1 to Tip10 from activity_guide ids and gives each one its own anonymous
     * listener, so the activity's onClick method is not the handler for these buttons.
     */
    Button Tip1, Tip2, Tip3, Tip4, Tip5, Tip6, Tip7, Tip8, Tip9, Tip10, Tip11;

    /**
     * Holds the AdView declared in the layout under admob_adview rather than one built in code; it
     * stays null until loadBannerAdMob runs.
     */
    private com.google.android.gms.ads.AdView mAdMobAdView;
    /**
     * Replaced by a new instance on every loadInterstitialAdAdMob call.
     */
    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;

    /**
     * Stays null until onBackPressed or onClick calls loadInterstitialAdFAN, which is why onClick
     * checks it before destroying it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Built in code by loadBannerFAN and only added to ad_container after it loads; it stays null
     * until that method runs.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because the buttons and
        // admob_adview are looked up in it.
        setContentView(R.layout.activity_guide);

        Tip1= findViewById(R.id.button1);
        Tip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, ActivityGuide1.class);
                startActivity(go);
            }
        });

        Tip2 = findViewById(R.id.button2);
        Tip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, ActivityGuide2.class);
                startActivity(go);
            }
        });

        Tip3 = findViewById(R.id.button3);
        Tip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tips 3 to 7 build identical Intents with no extras, so TipContentActivity cannot
                // tell from the Intent which button opened it.
                Intent go = new Intent(ActivityGuide.this, TipContentActivity.class);
                startActivity(go);

            }
        });

        Tip4 = findViewById(R.id.button4);
        Tip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, TipContentActivity.class);
                startActivity(go);
            }
        });

        Tip5 = findViewById(R.id.button5);
        Tip5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, TipContentActivity.class);
                startActivity(go);
            }
        });

        Tip6 = findViewById(R.id.button6);
        Tip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, TipContentActivity.class);
                startActivity(go);
            }
        });

        Tip7 = findViewById(R.id.button7);
        Tip7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, TipContentActivity.class);
                startActivity(go);
            }
        });

        Tip8 = findViewById(R.id.button8);
        Tip8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, ActivityGuide8.class);
                startActivity(go);
            }
        });

        Tip9 = findViewById(R.id.button9);
        Tip9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, ActivityGuide9.class);
                startActivity(go);
            }
        });

        Tip10 = findViewById(R.id.button10);
        Tip10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(ActivityGuide.this, ActivityGuide10.class);
                startActivity(go);
            }
        });

        // Ads start on AdMob here.
        loadBannerAdMob();
        // The AdMob interstitial shows itself from onAdLoaded, so it can cover this menu soon
        // after the screen opens.
        loadInterstitialAdAdMob();
    }

    @Override
    protected void onDestroy() {
        // adView is null unless back press or onClick has requested a FAN banner, so this check
        // skips it when only AdMob has run.
        if (adView != null) {
            adView.destroy();
        }
        // Releases the layout's AdMob banner; neither interstitial is destroyed in this method.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The FAN requests start, then finish() closes the
        // menu, so their callbacks arrive after finish() has been called.
        loadBannerFAN();
        loadInterstitialAdFAN();
        finish();
    }



    @Override
    public void onClick(View v) {
        // Only the previous FAN interstitial is destroyed before the field is overwritten;
        // loadBannerFAN then replaces adView without destroying the old banner.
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
                // On failure the FAN banner is released and the AdMob banner in admob_adview is
                // requested instead.
                adView.destroy();
                loadBannerAdMob();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The view is added only after a successful load, so ad_container stays empty when
                // the load fails; two successful loads add two views.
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
        // Registers these device hashes as FAN test devices in the global AdSettings before the
        // request; the same values are added again on every call.
        AdSettings.addTestDevice("b557bca6b1ee631f391d747de41ae5cf");
        AdSettings.addTestDevice("4489e48ce9fe8a068acc1e6770682de1");
        adView.loadAd();

    }

    /**
     * Shows the interstitial as soon as it loads, over whatever is on screen. On error it is only
     * destroyed, and no AdMob interstitial is tried here.
     */
    public void loadInterstitialAdFAN()
    {


        interstitialAd = new InterstitialAd(this,getString(R.string.interstitalFAN));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                interstitialAd.destroy();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's done loading.
                if (interstitialAd.isAdLoaded()) {

                    // show() runs only when isAdLoaded confirms the interstitial is ready.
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
        // Looks up the layout's existing view on every call, so repeated calls reload the same
        // banner instead of creating a new one.
        mAdMobAdView = findViewById(R.id.admob_adview);
        // The request lists two device ids as AdMob test devices; it is built the same way each
        // time.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("4489e48ce9fe8a068acc1e6770682de1")
                .build();
        mAdMobAdView.loadAd(adRequest);

    }

    public void loadInterstitialAdAdMob() {

        // Each call creates a new AdMob interstitial and replaces the field; its ad unit comes
        // from the interstitial_full_screen_ad string.
        mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));
        // Create AdRequest
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("4489e48ce9fe8a068acc1e6770682de1")
                .build();

        // Load InterstitialAd
        mAdMobInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd has been called on the same object; when a load is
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
