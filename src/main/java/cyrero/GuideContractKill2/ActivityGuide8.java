/*
 * Shows the activity_guide8 screen with banner and interstitial ads from Facebook Audience Network
 * (FAN) and Google Mobile Ads. onCreate requests the AdMob pair, while onClick and the back button
 * start the FAN pair. Each FAN listener's onError destroys its ad and calls the AdMob loader of
 * the same kind. Interstitials from both networks show themselves from their load callback once
 * they are ready.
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

public class ActivityGuide8 extends AppCompatActivity implements View.OnClickListener {
	private AdView adView;
	private InterstitialAd interstitialAd;
	private com.google.android.gms.ads.AdView mAdMobAdView;
	com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide8);

		// Both fields are null on a new instance, so the AdMob banner and interstitial are
		// requested as the screen opens.
		if (mAdMobAdView == null) loadBannerAdMob();
		if (mAdMobInterstitialAd == null) loadInterstitialAdAdMob();
	}

	@Override
	protected void onDestroy() {
		// The banner fields stay null until a loader assigns them, so each destroy call is
		// guarded.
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
		// The FAN loads start before finish(), and their results arrive through the listeners set
		// in those methods.
		loadBannerFAN();
		loadInterstitialAdFAN();
		finish();
	}

	@Override
	public void onClick(View v) {
		// loadInterstitialAdFAN overwrites this field, so the previous interstitial is destroyed
		// first rather than being dropped without release.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}

		loadInterstitialAdFAN();
		loadBannerFAN();
	}

	protected void loadBannerFAN() {
		adView = new AdView(this, getString(R.string.bannerFAN), AdSize.BANNER_HEIGHT_50);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				LinearLayout ll = findViewById(R.id.ad_container);
				// The banner joins ad_container only after a successful load, so nothing is added
				// while it loads or after a failure.
				ll.addView(adView);
			}

			@Override
			public void onError(Ad ad, AdError error) {
				// On failure the FAN banner is released and the AdMob banner in admob_adview is
				// requested instead.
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
		// Registers two device hashes as FAN test devices before the request is sent.
		AdSettings.addTestDevice("b557bca6b1ee631f391d747de41ae5cf");
		AdSettings.addTestDevice("4489e48ce9fe8a068acc1e6770682de1");
		// Initiate a request to load an ad.
		adView.loadAd();
	}

	public void loadInterstitialAdFAN() {
		interstitialAd = new InterstitialAd(this, getString(R.string.interstitalFAN));
		interstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				interstitialAd.destroy();
				loadInterstitialAdAdMob();
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// show() runs only when isAdLoaded confirms the ad.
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
		mAdMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));

		// Create ad request
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("4489e48ce9fe8a068acc1e6770682de1").build();
		// Begin loading your interstitial
		mAdMobInterstitialAd.loadAd(adRequest);

		// This listener does the showing: once the ad loads, isLoaded is checked and show() is
		// called.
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
