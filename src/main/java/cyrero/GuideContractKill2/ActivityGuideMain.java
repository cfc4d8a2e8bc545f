package cyrero.GuideContractKill2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Entry screen that shows FAN and AdMob banners and opens ActivityGuide from button1.
 */
public class ActivityGuideMain extends AppCompatActivity {
	ImageButton imgBtnStart;
	private AdView adView;
	private com.google.android.gms.ads.AdView mAdMobAdView;
	InterstitialAd mAdMobInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_main);

		// AdMob is initialized with R.string.Mobile before the banner requests below are issued.
		MobileAds.initialize(this, getString(R.string.Mobile));

		// Both banners are requested at once. If the FAN banner fails, its listener calls
		// loadBannerAdMob again, which reloads the same admob_adview.
		loadBannerFAN();
		loadBannerAdMob();

		Button btn1 = findViewById(R.id.button1);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActivityGuideMain.this, ActivityGuide.class);
				startActivity(i);
			}});
	}

	@Override
	protected void onDestroy() {
		// adView is null only if onCreate never reached loadBannerFAN.
		if (adView != null) {
			adView.destroy();
		}
		if (mAdMobAdView != null) {
			mAdMobAdView.destroy();
		}
		super.onDestroy();
	}

	protected void loadBannerFAN() {
		adView = new AdView(this, getString(R.string.bannerFAN), AdSize.BANNER_HEIGHT_50);
		// Set an AdListener for the AdView so you can monitor the ad life cycle.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				// The FAN banner is attached to ad_container only after it loads, so a failure
				// leaves the container empty.
				LinearLayout ll = findViewById(R.id.ad_container);
				ll.addView(adView);
			}

			@Override
			public void onError(Ad ad, AdError error) {
				// On error the FAN banner is released before the AdMob banner is requested.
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
		// Test devices are registered before loadAd so that requests from those devices get test
		// ads.
		AdSettings.addTestDevice("b51eb5645dc414ed6dce416d6a045c0d");
		AdSettings.addTestDevice("4413bb3ca87bb74223c78dba4c31f85b");
		// Initiate a request to load an ad.
		adView.loadAd();
	}

	protected void loadBannerAdMob() {
		// Gets the ad view defined in the layout.
		mAdMobAdView = findViewById(R.id.admob_adview);

		// Create an ad request with the test devices.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("4413bb3ca87bb74223c78dba4c31f85b")
				.build();
		// Start loading the ad in the background.
		mAdMobAdView.loadAd(adRequest);
	}

	/**
	 * Each call builds a new interstitial and replaces mAdMobInterstitialAd. The ad shows as soon
	 * as it loads.
	 */
	public void loadInterstitialAdAdMob() {
		// Create an interstitial ad
		mAdMobInterstitialAd = new InterstitialAd(this);
		mAdMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_ad));

		// Create ad request
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("4413bb3ca87bb74223c78dba4c31f85b").build();
		// Begin loading your interstitial
		mAdMobInterstitialAd.loadAd(adRequest);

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
