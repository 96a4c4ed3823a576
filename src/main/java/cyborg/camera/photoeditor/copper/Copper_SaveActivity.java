/*
 * Shows the picture held in AppState.overlayBitmap, lets the user blend one of ten effect images
 * over it with a GPUImage screen-blend filter, and saves the composed editor frame as a JPEG in a
 * folder on external storage. onCreate wires everything: it looks up the views, starts loading
 * native and interstitial ads when AdConfig.adsEnabled is set, and attaches the click listeners. A
 * native ad is first requested from Google Mobile Ads and, if that fails, from StartApp. Saving
 * runs at once, or, when a Google interstitial is ready, waits until it closes through
 * pendingAction. saveImage captures editorLayout's drawing cache, trims it with cropToContent,
 * writes the file and registers it with MediaStore.
 */
package cyborg.camera.photoeditor.copper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import cyborg.camera.photoeditor.copper.ads.AdConfig;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("WrongConstant")
public class Copper_SaveActivity extends Activity {

	/**
	 * UI Stuffs
	 */
	ImageView previewImage, saveButton, effectButton, pipListOkButton,
			shareButton, backButton;
	TextView titleText;
	FrameLayout editorLayout;
	/**
	 * savedBitmap holds the last captured frame and is recycled at the start of the next save;
	 * filteredBitmap holds the current effect preview.
	 */
	Bitmap savedBitmap, filteredBitmap;
	View mainFilterLayout, filterListLayout;
	HorizontalListView filterList;

	/**
	 * Ad Stuffs
	 */
	private StartAppAd startAppAd;
	TextView adLabel;
	/**
	 * pendingAction names the work to run when the Google interstitial closes; onAdClosed acts
	 * only on value 1, which runs saveImage.
	 */
	private int pendingAction,facebookAdState;
	private com.facebook.ads.InterstitialAd facebookAd;
	private InterstitialAd interstitialAd;
	private LinearLayout nativeAdLayout;
	private NativeAdDetails nativeAdDetails;
	private ImageView freeAppImage;
	private TextView freeAppText;

	/**
	 * Full-size overlay images, index for index with thumbIconIds: the list shows thumbnails, and
	 * the clicked position picks the overlay here. Both arrays have eleven entries, with the none
	 * button at index 0.
	 */
	int[] effectIconIds = { R.drawable.none_btn, R.drawable.effect_0,
			R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3,
			R.drawable.effect_4, R.drawable.effect_5, R.drawable.effect_6,
			R.drawable.effect_7, R.drawable.effect_8, R.drawable.effect_9 };

	int[] thumbIconIds = { R.drawable.none_btn, R.drawable.thumb_effect_0,
			R.drawable.thumb_effect_1, R.drawable.thumb_effect_2,
			R.drawable.thumb_effect_3, R.drawable.thumb_effect_4,
			R.drawable.thumb_effect_5, R.drawable.thumb_effect_6,
			R.drawable.thumb_effect_7, R.drawable.thumb_effect_8,
			R.drawable.thumb_effect_9 };

	GPUImage gpuImage;
	boolean saved = false;
	Typeface fontTypeface;
	/**
	 * filterMode becomes true when the effect list is opened; item clicks apply effects only while
	 * it is true.
	 */
	public Boolean filterActive = false,filterMode;
	
	
	/**
	 * Built at field initialization with this activity as its context, so it exists before
	 * onCreate runs.
	 */
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

	/**
	 * Load StartApp native ad.
	 */
	private void loadNativeAd() {
		// The label and the StartApp container are shown before the result arrives;
		// onFailedToReceiveAd hides them again.
		adLabel.setVisibility(View.VISIBLE);
		nativeAdLayout.setVisibility(View.VISIBLE);
		AdEventListener adListener = new AdEventListener() {
			@Override
			public void onReceiveAd(Ad ad) {
				// Up to three ads are requested but only the first is bound; on an empty list
				// nativeAdDetails keeps its earlier value, which is null on the first load.
				ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
				if (ads.size() > 0)
					nativeAdDetails = ads.get(0);

				if (nativeAdDetails != null) {
					// The impression is reported as soon as an ad is available, before its views
					// are filled.
					nativeAdDetails.sendImpression(Copper_SaveActivity.this);
					if (freeAppImage != null && freeAppText != null) {
						freeAppImage.setEnabled(true);
						freeAppText.setEnabled(true);
						freeAppImage.setImageBitmap(nativeAdDetails
								.getImageBitmap());
						freeAppText.setText(nativeAdDetails.getTitle());
					}

				}
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {

				nativeAdLayout.setVisibility(View.GONE);
				adLabel.setVisibility(View.GONE);
				Log.e("MyApplication", "Error while loading Ad");
			}
		};
		// Automatic bitmap download lets onReceiveAd read getImageBitmap directly without fetching
		// the image itself.
		NativeAdPreferences prefs = new NativeAdPreferences()
				.setAdsNumber(3)
				.setAutoBitmapDownload(true)
				.setPrimaryImageSize(3);
		startAppNativeAd.loadAd(prefs,adListener);
	}

	/**
	 * Send click event for StartApp native ad.
	 *
	 * @param v
	 *            View that has been clicked;
	 */
	public void nativeclicked(View v) {
		// No-op until a StartApp ad has loaded; the View parameter matches the signature a layout
		// onClick attribute needs.
		if (nativeAdDetails != null) {
			nativeAdDetails.sendClick(this);
		}
	}

	/**
	 * Requests a Google native ad of either install or content type; whichever arrives is inflated
	 * and placed into fl_adplaceholder. The label is shown at once while the StartApp container
	 * stays hidden until the fallback in onAdFailedToLoad calls loadNativeAd.
	 */
	private void loadAdmobNativeAd() {

		adLabel.setVisibility(View.VISIBLE);
		nativeAdLayout.setVisibility(View.GONE);
		AdLoader.Builder builder = new AdLoader.Builder(
				this, AdConfig.admobNativeId);

		builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
			@Override
			public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
				FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
				NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
						.inflate(R.layout.ad_app_install, null);

				populateInstallAd(ad, adView);
				// Clearing the placeholder first keeps only one ad view in it if an ad is
				// delivered more than once.
				frameLayout.removeAllViews();
				frameLayout.addView(adView);

			}
		});

		builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
			@Override
			public void onContentAdLoaded(NativeContentAd ad) {
				FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
				NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
						.inflate(R.layout.ad_content, null);

				populateContentAd(ad, adView);
				frameLayout.removeAllViews();
				frameLayout.addView(adView);

			}
		});

		VideoOptions videoOptions = new VideoOptions.Builder().build();

		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions).build();

		builder.withNativeAdOptions(adOptions);

		// On any load failure the StartApp native ad is tried instead, which shows its own
		// container.
		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {

				loadNativeAd();
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());

	}

	/**
	 * Populates a {@link NativeContentAdView} object with data from a given
	 * {@link NativeContentAd}.
	 * 
	 * @param nativeContentAd
	 *            the object containing the ad's assets
	 * @param adView
	 *            the view to be populated
	 */
	private void populateContentAd(
			NativeContentAd nativeContentAd,
			NativeContentAdView adView) {
		// Set ad asset views.
		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		// Each asset view is registered with the ad view before it is filled, so the SDK knows
		// which views belong to the ad.
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.contentad_call_to_action));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo));
		adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());

		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());
		((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

		List<NativeAd.Image> images = nativeContentAd
				.getImages();
		// The image is set only when the ad supplies one; otherwise the layout's default content
		// stays.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
					.getDrawable());
		}

		// Hide the logo view when the ad has no logo.
		NativeAd.Image logoImage = nativeContentAd
				.getLogo();
		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeContentAd);
	}

	/**
	 * Populates a {@link NativeAppInstallAdView} object with data from a given
	 * {@link NativeAppInstallAd}.
	 * 
	 * @param nativeAppInstallAd
	 *            the object containing the ad's assets
	 * @param adView
	 *            the view to be populated
	 */
	private void populateInstallAd(
			NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {
		// The video controller decides below whether the media view or the still image is shown.
		VideoController vc = nativeAppInstallAd.getVideoController();

		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();

			}
		});

		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView
				.findViewById(R.id.appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
		adView.setStoreView(adView.findViewById(R.id.appinstall_store));

		((TextView) adView.getHeadlineView())
				.setText(nativeAppInstallAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd
				.getIcon().getDrawable());

		MediaView mediaView = (MediaView) adView
				.findViewById(R.id.appinstall_media);
		ImageView mainImageView = (ImageView) adView
				.findViewById(R.id.appinstall_image);

		// Show either the media view or the main image.
		if (vc.hasVideoContent()) {
			// With video, the media view plays it and the still image is removed from the layout.
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);
		} else {
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);

			List<NativeAd.Image> images = nativeAppInstallAd
					.getImages();
			// Without video, the first image of the ad becomes the main picture.
			mainImageView.setImageDrawable(images.get(0).getDrawable());
		}

		// Hide price, store and rating views when the ad has no value for them.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd
					.getPrice());
		}

		if (nativeAppInstallAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAppInstallAd
					.getStore());
		}

		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		// Assign native ad object to the native view.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Builds a fresh request each time; it is called once at setup and again after every close, so
	 * the next ad is loading while the user continues.
	 */
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder()
				// Add a test device to show Test Ads
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		// Load the Interstitial ad.
		interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, which is why these calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_save);

		/**
		 *  Ad Initialization
		 */

		adLabel = (TextView) findViewById(R.id.ad);
		// All ad views start hidden; only a successful or fallback load makes them visible.
		adLabel.setVisibility(View.GONE);
		nativeAdLayout = (LinearLayout) findViewById(R.id.ll_native);
		nativeAdLayout.setVisibility(View.GONE);
		freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
		freeAppText = (TextView) findViewById(R.id.txtFreeApp);
		// With ads disabled no native ad is requested, so the ad area stays hidden.
		if (AdConfig.adsEnabled)
		{
			loadAdmobNativeAd();
			nativeAdLayout.setVisibility(View.GONE);
		}
		// Created regardless of the ads flag, because the save button's direct branch always calls
		// showAd on it.
		startAppAd = new StartAppAd(this);

		facebookAd = new com.facebook.ads.InterstitialAd(this, AdConfig.facebookInterstitialId);
		if (AdConfig.adsEnabled)
		{
			// The load starts before the listener is attached; after each dismissal the listener
			// loads another ad so one is ready for the next display.
			facebookAd.loadAd();
			try {

			facebookAd
					.setAdListener(new InterstitialAdListener() {
						@Override
						public void onAdLoaded(com.facebook.ads.Ad ad) {

						}

						@Override
						public void onError(com.facebook.ads.Ad ad,
								AdError error) {
							Log.d("", error.getErrorMessage());
						}

						@Override
						public void onAdClicked(com.facebook.ads.Ad ad) {
						}

						@Override
						public void onLoggingImpression(com.facebook.ads.Ad ad) {
						}

						@Override
						public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
						}

						@Override
						public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
							if (facebookAdState == 2) {
								
							}
							facebookAd.loadAd();
						}
					});
			
			} catch (Exception e) {

			}
		}

		// Created even when ads are disabled, because the save button asks it isLoaded; with no
		// load started that stays false and the save runs directly.
		interstitialAd = new InterstitialAd(this);
		if (AdConfig.adsEnabled)
		{
		try
		{
			interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
			// Set the AdListener.

			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

				}

				@Override
				public void onAdClosed() {
					// Value 1 is set only by the save button, so closing that interstitial
					// completes the deferred save; values 2 and 3 take no action.
					if (pendingAction == 1) {
						saveImage();
					} else if (pendingAction == 2) {
						
					} else if (pendingAction == 3) {
						
					}

					// Reloads after every close, so the next save can again show an interstitial.
					loadInterstitialAd();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {

					super.onAdFailedToLoad(errorCode);
				}
			});
			
			// Load the Interstitial ad.
			loadInterstitialAd();
		} catch (Exception e) {

		}
}
		/**
		 * View setup and click listeners.
		 */

		fontTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/AvenirLTStd-Medium.otf");
		titleText = (TextView) findViewById(R.id.textView123);
		titleText.setTypeface(fontTypeface);

		backButton = (ImageView) findViewById(R.id.back);
		previewImage = (ImageView) findViewById(R.id.imageView1);
		saveButton = (ImageView) findViewById(R.id.save);
		editorLayout = (FrameLayout) findViewById(R.id.fl_Editor);
		shareButton = (ImageView) findViewById(R.id.share_icon);
		effectButton = (ImageView) findViewById(R.id.effect_btn);

		filterListLayout = (View) findViewById(R.id.filter_list_lay);
		mainFilterLayout = (View) findViewById(R.id.main_filter_lay);

		filterList = (HorizontalListView) findViewById(R.id.pip_scrool_list);
		// A single GPUImage instance serves every effect; each click replaces its filter.
		gpuImage = new GPUImage(this);
		pipListOkButton = (ImageView) findViewById(R.id.pip_list_ok);

		// The screen starts from the shared AppState.overlayBitmap, which this activity reads but
		// never replaces.
		previewImage.setImageBitmap(AppState.overlayBitmap);

		// Returns to the main toolbar; the preview keeps whatever effect was chosen last.
		pipListOkButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mainFilterLayout.setVisibility(View.VISIBLE);
				filterListLayout.setVisibility(View.GONE);

			}
		});
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the interstitial is ready, the save waits: pendingAction = 1 makes the
				// listener's onAdClosed() run saveImage. Otherwise the save runs at once and a StartApp ad
				// follows.
				if (interstitialAd.isLoaded() && interstitialAd != null) {
					pendingAction = 1;
					interstitialAd.show();
				} else {
					saveImage();
					startAppAd.showAd();
				}
			}
		});

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the main screen without finishing this one, unlike onBackPressed below.
				startActivity(new Intent(Copper_SaveActivity.this,Copper_MainActivity.class));
			}
		});

		effectButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mainFilterLayout.setVisibility(View.GONE);
				filterListLayout.setVisibility(View.VISIBLE);

				// A new adapter over the thumbnails is set every time the list opens.
				filterList.setAdapter(new EffectAdapter(getApplicationContext(),thumbIconIds));
				filterMode = true;
				filterActive=false;
			}
		});
		filterList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				if ((filterMode)) {
					// An id of 0 restores the unfiltered overlay; any other click takes the
					// overlay at the same position in effectIconIds, so position 3 blends
					// R.drawable.effect_2.
					if (id == 0) {
						previewImage.setImageBitmap(AppState.overlayBitmap);
					} else {
						GPUImageScreenBlendFilter filter = new GPUImageScreenBlendFilter();
						// The overlay image is decoded again on every click and handed to the
						// screen-blend filter as its second input.
						Bitmap bBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), effectIconIds[position]);
						filter.setBitmap(bBitmap);
						gpuImage.setFilter(filter);
						// Each filter is applied to AppState.overlayBitmap, never to the previous
						// result, so effects replace each other instead of stacking.
						filteredBitmap = gpuImage.getBitmapWithFilterApplied(AppState.overlayBitmap);
						previewImage.setImageBitmap(filteredBitmap);
						}
				}
			}
		});

	}

	/**
	 * Writes the current editor frame to a folder named by R.string.save_name under the external
	 * storage root, then registers the file with MediaStore. A failed capture or write shows a
	 * toast instead of the success message and leaves saved unchanged.
	 */
	private void saveImage() {
		File mediaStorageDir = new File((Environment
				.getExternalStorageDirectory()).toString() + "/"
				+ getResources().getString(R.string.save_name));
		// An existing folder is fine here, since the result of mkdirs is not checked and the file
		// write reports any real problem.
		mediaStorageDir.mkdirs();
		Random generator = new Random();
		int n = 10000;
		n = generator.nextInt(n);
		// n is between 0 and 9999, so names run from Image-0.jpg to Image-9999.jpg. A number
		// already in use is drawn again, so an earlier picture is never replaced.
		String fname = "Image-" + n + ".jpg";
		File file = new File(mediaStorageDir, fname);

		// Draws again until a free name turns up, so with many images in the folder this loop
		// takes more tries.
		while (file.exists()) {
			fname = "Image-" + generator.nextInt(10000) + ".jpg";
			file = new File(mediaStorageDir, fname);
		}
		try {
			if (savedBitmap != null) {
				savedBitmap.recycle();
				savedBitmap = null;
			}

			// Enabling and building the drawing cache makes getDrawingCache return what
			// editorLayout currently shows, including the filtered preview.
			editorLayout.setDrawingCacheEnabled(true);
			editorLayout.refreshDrawableState();
			editorLayout.buildDrawingCache();
			savedBitmap = Bitmap.createBitmap(editorLayout.getWidth(),
					editorLayout.getHeight(), Bitmap.Config.RGB_565);
			savedBitmap = Bitmap.createBitmap(editorLayout.getDrawingCache());

			// Trims transparent margins so the saved JPEG covers only the drawn content.
			savedBitmap = cropToContent(savedBitmap);
			FileOutputStream out = new FileOutputStream(file);
			try {
				savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				Toast.makeText(
						getApplicationContext(),
						"Your Image:" + fname + " is stored in "
								+ getResources().getString(R.string.save_name)
								+ " Folder", Toast.LENGTH_LONG).show();

				out.flush();
			} finally {
				// Closing the stream and turning the drawing cache off sit in finally, so both
				// happen even when compress throws.
				out.close();
				editorLayout.setDrawingCacheEnabled(false);
			}
			// Marked saved and registered with MediaStore only after the file was written without
			// an exception.
			saved = true;
			scanMediaFile(file);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Your Image could not be stored",
					Toast.LENGTH_LONG).show();
		}

		try {
			// Asks the system to rescan the folder; any exception is ignored so a refused
			// broadcast does not affect the saved file.
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED,
					Uri.parse("file://" + mediaStorageDir)));
		} catch (Exception e) {
		}

	}

	/**
	 * Inserts a MediaStore row with the file's path and JPEG MIME type so galleries list the new
	 * image; any failure is ignored, as the file itself is already written.
	 */
	private void scanMediaFile(File file) {
		try {
			ContentValues contentValues = new ContentValues();

			contentValues.put(MediaStore.Images.Media.DATA,
					file.getAbsolutePath());
			contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

			getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
		} catch (Exception e) {
		}
	}

	/**
	 * Finds the bounding box of all pixels that are not fully transparent by checking every pixel,
	 * so the work grows with width times height. For a 100 by 80 bitmap whose visible pixels span
	 * x 10 to 89 and y 5 to 74, it returns an 80 by 70 bitmap taken from position (10, 5).
	 */
	Bitmap cropToContent(Bitmap bmp) {

		int width = bmp.getWidth();
		int height = bmp.getHeight();
		int top = height, bottom = -1, left = width, right = -1;

		for (int y = 0; y < bmp.getHeight(); y++) {
			for (int x = 0; x < bmp.getWidth(); x++) {
				// Shifting the ARGB int right by 24 and masking with 0xFF gives the alpha channel;
				// any alpha above 0 counts as content.
				if (((bmp.getPixel(x, y) >> 24) & 0xFF) > 0) {
					if (x < left)
						left = x;
					if (x > right)
						right = x;
					if (y < top)
						top = y;
					if (y > bottom)
						bottom = y;
				}
			}
		}
		// With no visible pixel, right stays -1 and left stays width, so the test is true and null
		// is returned.
		if (right < left || bottom < top)
			return null;
		return Bitmap.createBitmap(bmp, left, top, right - left + 1, bottom
				- top + 1);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, the main screen is opened and this activity is
		// finished.
		startActivity(new Intent(Copper_SaveActivity.this, Copper_MainActivity.class));
		finish();
	}

}
