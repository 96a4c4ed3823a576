/*
 * Runs the photo editor screen. It loads the picked image, fits it into the editor frame, and lets
 * the user layer stickers, an overlay sticker and emoji-capable text over it; the composed area is
 * then passed to the save screen as a snapshot. Sticker and text state lives in static AppState
 * and AppFlags fields, so onCreate clears the sticker lists and the id counter before anything is
 * added. Stickers from the picker get ids 1, 2, 3 and so on, and the opacity slider uses each id
 * minus one as an index into sourceBitmaps and stickerOpacities. The gallery and hair buttons may
 * first show an interstitial ad and then run a stored action code when that ad closes. A gallery
 * pick goes through a uCrop step, and the cropped file opens a fresh editor.
 */
package cyborg.camera.photoeditor.copper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.abner.stickerdemo.view.StickerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.yalantis.ucrop.UCrop;

import cyborg.camera.photoeditor.copper.ads.AdConfig;
import cyborg.camera.photoeditor.copper.example.emoji.Emojicon;
import cyborg.camera.photoeditor.copper.example.other.EmojiKeyboardPopup;
import cyborg.camera.photoeditor.copper.example.other.EmojiconEditText;
import cyborg.camera.photoeditor.copper.example.other.PickerListeners;
import cyborg.camera.photoeditor.copper.example.other.ToolViews;
import cyborg.camera.photoeditor.copper.autofit.TextLayerListener;
import cyborg.camera.photoeditor.copper.autofit.TextSticker;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Implements TextLayerListener so TextSticker views can report selection, edit requests, layout
 * changes and removal back to this activity. The activity's own onClick and onTouch do nothing,
 * and onTouch returns false.
 */
@SuppressLint("WrongConstant")
public class PhotoEditorActivity extends Activity implements OnClickListener,
        OnTouchListener, TextLayerListener {

    /**
     * Set in onCreate to temp.jpg on external storage when that storage is mounted, and to the
     * app's private files directory otherwise.
     */
    public static File tempFile;
    /**
     * Application context assigned in onCreate. Because it is static, it outlives any single
     * editor instance.
     */
    public static Context appContext;
    /**
     * The text entry popup. Every showAddTextPopup call replaces it, and its submit button
     * dismisses it.
     */
    public static PopupWindow textPopup;
    /**
     * stickerBitmaps and sourceBitmaps grow in step with the sticker id counter, so the sticker
     * with id n sits at index n - 1. sourceBitmaps keeps the unmodified image, so repeated opacity
     * changes always start from the original and never compound.
     */
    public ArrayList<Bitmap> stickerBitmaps = null;
    public ArrayList<Bitmap> sourceBitmaps = null;
    /**
     * The picked image scaled by createFittedBitmap to cropWidth by cropHeight and shown in
     * photoImage.
     */
    public Bitmap scaledBitmap;
    public ArrayList<ImageView> imageViews = null;
    ImageView opacityButton, selectTextButton, galleryButton, stickerButton,
            nextButton, backButton, sliderCloseButton, colorCloseButton,
            hairButton;
    View mainLayout, sliderView;
    RelativeLayout midLayout;
    Bitmap stickerBitmap;
    /**
     * Last down and up positions on the colour picker, recorded by its touch listener. A colour is
     * sampled only on move events.
     */
    float touchX = 0.0F, touchY = 0.0F;
    SeekBar sliderSeekBar;
    /**
     * onCreate first reads editorWidth and editorHeight from midLayout's layout params and then
     * overwrites them with values derived from the display metrics.
     */
    int screenHeight, screenWidth, editorHeight, editorWidth;
    /**
     * activeText is the text sticker that TextSticker reported through setTextSticker. While it is
     * null, submitting the text popup creates a new text layer. textSticker is the sticker most
     * recently created by such a submit.
     */
    TextSticker activeText = null, textSticker;
    boolean pending = false;
    PowerManager.WakeLock wakeLock;
    Drawable stickerDrawable = null;
    FrameLayout editorLayout, textLayer, extraLayout;
    /**
     * Size of the fitted image. createFittedBitmap writes it, and onCreate then uses it to size
     * editorLayout so overlays cover exactly the image.
     */
    int cropHeight = 0, cropWidth = 0;
    GPUImage gpuImage;
    /**
     * Channels of the last colour sampled from colorMap while dragging on the colour picker.
     */
    int red, green, blue;
    ImageView photoImage;
    /**
     * Palette bitmap decoded once in onCreate. The colour picker reads the pixel under the finger
     * from it, with coordinates clamped to its bounds.
     */
    Bitmap colorMap;
    Bitmap sourceBitmap;
    HorizontalListView colorList;
    float upX = 0.0F, upY = 0.0F;
    Typeface textTypeface, fontTypeface;
    int imageWidth, imageHeight;
    /**
     * The regular or overlay sticker currently in edit mode. setActiveSticker turns edit mode off
     * on the previous one before switching.
     */
    private StickerView activeSticker;
    /**
     * The latest sticker added in stickerMode. It is tracked in stickerViews rather than
     * AppState.stickers, so it has no id-based opacity entry.
     */
    StickerView overlaySticker;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private InterstitialAd interstitialAd;
    private Banner startAppBanner;

    private StartAppAd startAppAd;
    /**
     * Action codes stored just before an interstitial is shown. Code 1 opens the gallery picker
     * and code 3 opens StickerActivity once the ad is dismissed or closed. The codes are never
     * reset, so each button sets its code right before calling show.
     */
    private int facebookAction;
    private int adMobAction;

    /**
     * Puts the image uri in the intent data, where onCreate's delayed task reads it back with
     * getIntent().getData(). handleCropResult uses this to open a new editor on a cropped image.
     */
    public static void launch(Context context, Uri imageUri) {
        Intent intent = new Intent(context, PhotoEditorActivity.class);
        intent.setData(imageUri);
        context.startActivity(intent);

    }

    /**
     * Builds a fresh request on each call. It runs once at setup and again after every close, so a
     * new AdMob interstitial is requested once the previous one has been shown.
     */
    private void loadAdRequest() {


        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        interstitialAd.loadAd(adRequest);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView, because Android throws if a
        // window feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_photo_editor);

        // Captured by the ad listeners and the button handlers below, which all dismiss it before
        // opening StickerActivity.
        final PopupWindow popup = new PopupWindow(this);

        // With ads enabled, an AdMob banner is built in code and added to banner_container. The
        // StartApp banner from the layout starts hidden and is shown only when the AdMob banner
        // fails to load.
        if (AdConfig.adsEnabled) {

            startAppBanner = (Banner) findViewById(R.id.startAppBanner2);

            RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.banner_container);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);

            AdRequest request = new AdRequest.Builder().build();

            adView.loadAd(request);
            adContainer.addView(adView);

            startAppBanner.hideBanner();

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int code) {
                    super.onAdFailedToLoad(code);
                    // fall back to the StartApp banner when AdMob has nothing to show
                    startAppBanner.showBanner();
                }
            });

        }

        // startAppAd is created even when ads are disabled, because the no-ad fallback branches of
        // the gallery and hair buttons call showAd on it.
        startAppAd = new StartAppAd(this);

        // The interstitial object always exists, so the button handlers can call isAdLoaded on it.
        // It only loads when ads are enabled; otherwise isAdLoaded stays false and those checks
        // fall through to the next branch.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, AdConfig.facebookPlacementId);
        if (AdConfig.adsEnabled) {

            facebookInterstitial.loadAd();
            try {
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Runs the action the button deferred. Code 1 opens the gallery picker
                        // with request code 1, and code 3 opens StickerActivity with
                        // stickerRequestCode. A new ad is then loaded for the next press.
                        if (facebookAction == 1) {
                            startActivityForResult(
                                    new Intent(
                                            Intent.ACTION_PICK,
                                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                    1);
                            AppState.drawMode = true;
                        } else if (facebookAction == 3) {

                            startActivityForResult(new Intent(getApplicationContext(),
                                    StickerActivity.class), stickerRequestCode);
                            popup.dismiss();
                        }
                        facebookInterstitial.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError error) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } catch (Exception e) {
            }
        }

        // The AdMob interstitial follows the same pattern: onAdClosed runs adMobAction and then
        // requests another ad.
        interstitialAd = new InterstitialAd(this);
        if (AdConfig.adsEnabled) {
            try {
                interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Unlike the other listener, this uses two separate ifs, but adMobAction
                        // holds only one code at a time, so at most one branch runs.
                        if (adMobAction == 1) {
                            startActivityForResult(
                                    new Intent(
                                            Intent.ACTION_PICK,
                                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                    1);
                            AppState.drawMode = true;
                        }
                        if (adMobAction == 3) {

                            startActivityForResult(new Intent(getApplicationContext(),
                                    StickerActivity.class), stickerRequestCode);
                            popup.dismiss();
                        }
                        loadAdRequest();

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                });
                // The first load happens after the listener is attached, so closing the very first
                // ad already runs the deferred action.
                loadAdRequest();
            } catch (Exception e) {
            }
        }


        // Medium weight font used only for the title view, loaded from assets once per editor.
        fontTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/AvenirLTStd-Medium.otf");

        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    "temp.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp.jpg");

        }

        this.gpuImage = new GPUImage(this);
        this.photoImage = (ImageView) findViewById(R.id.ivPhotoImage);
        this.editorLayout = (FrameLayout) findViewById(R.id.flEditor);
        this.mainLayout = (View) findViewById(R.id.mainlayout);
        this.colorList = (cyborg.camera.photoeditor.copper.HorizontalListView) findViewById(R.id.color_list);
        this.hairButton = (ImageView) findViewById(R.id.hair);
        this.stickerButton = (ImageView) findViewById(R.id.sticker);
        this.galleryButton = (ImageView) findViewById(R.id.gallery);
        this.sliderView = (View) findViewById(R.id.sliderview);
        this.opacityButton = (ImageView) findViewById(R.id.opacity);
        this.midLayout = (RelativeLayout) findViewById(R.id.rl_midl);
        this.colorCloseButton = (ImageView) findViewById(R.id.color_close);
        PhotoEditorActivity.appContext = getApplicationContext();
        this.sliderSeekBar = (SeekBar) findViewById(R.id.slider_view_seek_bar);
        this.sliderSeekBar.setOnSeekBarChangeListener(sliderListener);
        this.sliderCloseButton = (ImageView) findViewById(R.id.sekkbarclose);
        // The slider range 0 to 255 matches an alpha channel. It starts at 255 because every new
        // sticker is added fully opaque.
        this.sliderSeekBar.setMax(255);
        this.sliderSeekBar.setProgress(255);
        this.selectTextButton = (ImageView) findViewById(R.id.selecttext);
        this.nextButton = (ImageView) findViewById(R.id.next);
        TextView view = (TextView) findViewById(R.id.textViewTitle111);
        view.setTypeface(fontTypeface);
        this.backButton = (ImageView) findViewById(R.id.selectBack);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(localDisplayMetrics);
        this.screenHeight = localDisplayMetrics.heightPixels;
        this.screenWidth = localDisplayMetrics.widthPixels;
        this.colorMap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.nko_colormap);
        this.editorHeight = midLayout.getLayoutParams().height;
        this.editorWidth = midLayout.getLayoutParams().width;
        this.extraLayout = new FrameLayout(this);
        this.sourceBitmaps = new ArrayList<Bitmap>();
        this.stickerBitmaps = new ArrayList<Bitmap>();
        this.imageViews = new ArrayList<ImageView>();
        // Sticker ids come from lastStickerId++. Resetting it here makes the first sticker of this
        // session get id 1.
        AppState.lastStickerId = 0;
        final Handler hdl = new Handler();
        // Loading waits 500 ms so editorLayout has been laid out. createFittedBitmap reads
        // editorLayout's getWidth and getHeight, which are 0 before layout, and a zero target size
        // makes createScaledBitmap throw into the catch below.
        hdl.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {

                    Uri selectedImage = getIntent().getData();
                    sourceBitmap = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), selectedImage);
                    imageWidth = sourceBitmap.getWidth();
                    imageHeight = sourceBitmap.getHeight();
                    scaledBitmap = createFittedBitmap();

                    // Shrinks editorLayout to the fitted image size, so stickers and text layers
                    // added later share the image's bounds.
                    editorLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                            cropWidth, cropHeight));

                    photoImage.setImageBitmap(scaledBitmap);

                } catch (Exception e) {
                    // Any failure, such as a missing uri or an unreadable image, only prints the
                    // stack trace and leaves the photo empty.
                    e.printStackTrace();
                }
            }

        }, 500);

        popup.setBackgroundDrawable(new BitmapDrawable());

        // Tapping editorLayout ends edit mode on both sticker kinds. Through resetSelection it
        // also clears selectedStickerId, so the opacity button then asks for a selection again.
        editorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                if (overlaySticker != null) {
                    overlaySticker.setInEdit(false);
                }
                resetSelection();

            }
        });

        // AppState is static and survives across editor instances, including the new editor that
        // handleCropResult starts. It is therefore cleared here, before any sticker is added, so
        // ids and list indexes start aligned.
        AppState.cropEnabled = false;

        AppState.stickers.clear();
        AppState.stickerOpacities.clear();
        this.stickerBitmaps.clear();
        this.sourceBitmaps.clear();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // These values replace the ones read from midLayout's layout params above.
        editorWidth = dm.widthPixels;
        editorHeight = dm.heightPixels - 44;


        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // A bright screen wake lock keeps the display on while editing. onDestroy releases this
        // single acquire.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");

        wakeLock.acquire();

        this.galleryButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // Prefers the Facebook interstitial and falls back to AdMob. In both cases the
                // picker opens only after the ad is dismissed, through the stored action code 1.
                // With no ad loaded, the picker opens at once and a StartApp ad is shown over it.
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {

                    facebookAction = 1;
                    facebookInterstitial.show();

                } else if (interstitialAd.isLoaded()
                        && interstitialAd != null) {

                    adMobAction = 1;
                    interstitialAd.show();

                } else {

                    startActivityForResult(
                            new Intent(
                                    Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            1);
                    AppState.drawMode = true;
                    startAppAd.showAd();
                }

            }

        });
        this.hairButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Same deferred pattern as the gallery button, but AdMob is checked first and the
                // action code is 3. stickerMode stays false, so the asset picked from
                // StickerActivity becomes a regular sticker that the opacity slider can adjust.
                if (interstitialAd.isLoaded()
                        && interstitialAd != null) {

                    adMobAction = 3;
                    interstitialAd.show();

                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {

                    facebookAction = 3;
                    facebookInterstitial.show();

                } else {
                    startActivityForResult(new Intent(getApplicationContext(),
                            StickerActivity.class), stickerRequestCode);
                    popup.dismiss();
                    startAppAd.showAd();
                }

            }

        });
        this.stickerButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(),
                        StickerActivity.class), stickerRequestCode);
                // Sets stickerMode so onActivityResult reads filterName from the stickerr folder
                // and adds an overlay sticker instead of a regular one.
                AppState.stickerMode = true;
                popup.dismiss();
            }

        });

        this.opacityButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                // Needs at least one added sticker and a sticker child in editorLayout.
                // selectedStickerId must also be non-zero, which only happens after a sticker has
                // been tapped into edit mode (onEdit).
                if (AppState.stickers.size() > 0
                        && editorLayout.getChildCount() > 1) {

                    if (AppState.selectedStickerId != 0) {

                        // Shows the slider in place of the main toolbar and seeds it with the
                        // selected sticker's stored opacity. If the index is out of range, the
                        // catch leaves the bar at its previous position.
                        sliderView.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);

                        try {
                            sliderSeekBar.setProgress(AppState.stickerOpacities
                                    .get(AppState.selectedStickerId - 1));
                        } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please Select Robot!", Toast.LENGTH_LONG)
                                .show();
                    }
                } else {

                    Toast.makeText(getApplicationContext(),
                            "Please Select Robot from Robot Photo List!",
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        this.selectTextButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                showAddTextPopup();

            }
        });
        this.nextButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // Hides all text controls and sticker edit frames first, so borders and handles
                // are not captured in the snapshot.
                if (activeText != null) {
                    TextSticker.hideAllControls();
                }

                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                if (overlaySticker != null) {
                    overlaySticker.setInEdit(false);
                }

                midLayout.setDrawingCacheEnabled(true);


                // createBitmap copies the cached image so the copy stays valid after
                // setDrawingCacheEnabled(false) discards the cache. The copy reaches
                // Copper_SaveActivity through AppState.overlayBitmap.
                Bitmap saveSticker = Bitmap.createBitmap(midLayout
                        .getDrawingCache());
                midLayout.setDrawingCacheEnabled(false);
                AppState.overlayBitmap = saveSticker;

                startActivity(new Intent(PhotoEditorActivity.this,
                        Copper_SaveActivity.class));
                // finish removes this editor, so going back from the save screen does not return
                // to it.
                finish();


            }

        });
        this.backButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Returns to Copper_MainActivity and closes the editor. The static sticker state
                // is cleared only by the next editor's onCreate.
                startActivity(new Intent(getApplicationContext(),
                        Copper_MainActivity.class));
                finish();

            }
        });
        // Holds overlay stickers in stacking order for their bring-to-top handler. Regular
        // stickers are listed in AppState.stickers instead.
        this.stickerViews = new ArrayList<View>();
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.root_view);
        // Tapping the root view ends sticker and text editing but keeps selectedStickerId, unlike
        // the editorLayout click.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                if (activeText != null) {
                    TextSticker.hideAllControls();
                }
            }
        });

        this.sliderCloseButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Restores the main toolbar. Opacity already applied stays, because the slider
                // writes each change as it happens.
                sliderView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                AppState.stickerLoaded = true;

            }
        });

    }

    public void refresh() {
    }

    /**
     * The wake lock taken in onCreate is held only while this editor lives.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeLock.release();
    }

    /**
     * Applies opacity to the selected sticker while the bar moves. selectedStickerId is its view id
     * starting at 1, so selectedStickerId - 1 indexes sourceBitmaps and stickerOpacities (not
     * AppState.stickers, which onTop reorders). Each change starts from the sourceBitmaps entry,
     * not from the sticker's current bitmap.
     */
    SeekBar.OnSeekBarChangeListener sliderListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @SuppressLint("NewApi")
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // With selectedStickerId at 0 (nothing selected), index -1 throws and the catch leaves
            // every sticker unchanged.
            if (AppState.stickers.size() > 0) {

                // findViewById with the selected id finds the sticker even after onTop has
                // reordered AppState.stickers. Storing the progress lets the opacity button
                // restore the bar to this value later.
                try {
                    ((StickerView) editorLayout.findViewById(AppState.selectedStickerId)).setBitmap(
                            activeSticker.applyOpacity(
                                    sourceBitmaps.get(AppState.selectedStickerId - 1),
                                    progress));
                    AppState.stickerOpacities.set(AppState.selectedStickerId - 1, progress);
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Request code for StickerActivity. onActivityResult handles this code even when the result is
     * not RESULT_OK, so a cancelled pick still ends stickerMode.
     */
    final int stickerRequestCode = 5656;

    /**
     * selectedStickerId 0 means no sticker is selected for opacity.
     */
    private void resetSelection() {

        AppState.selectedStickerId = 0;


        refresh();

    }

    /**
     * Builds a new text popup on every call and wires its edit field to activeText, so typing,
     * font and colour changes update the active text sticker live. Submitting adds a new text
     * layer and sticker only when no text sticker is active; an existing one has already been
     * updated by those live changes.
     */
    private void showAddTextPopup() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_addtext, null);
        final EmojiconEditText editText = (EmojiconEditText) layout
                .findViewById(R.id.emojicon_edit_text);

        final View rootView = findViewById(R.id.root_view);
        final ImageView emojiButton = (ImageView) layout
                .findViewById(R.id.emoji_btn);
        final ImageView submitButton = (ImageView) layout
                .findViewById(R.id.submit_btn);
        final ImageView colorButton = (ImageView) layout
                .findViewById(R.id.color_btn);

        getResources().getInteger(
                R.integer.text_popup_height);

        // Focusable, so the edit field can take keyboard input. Outside touches dismiss the popup,
        // and it is anchored to the bottom of the window.
        textPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, 125, true);
        // Resize mode lets the window shrink above the soft keyboard instead of being covered by
        // it.
        textPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        textPopup.setBackgroundDrawable(new BitmapDrawable());
        textPopup.setContentView(layout);
        textPopup.setOutsideTouchable(true);
        textPopup.setFocusable(true);
        textPopup.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        // The emoji panel is attached to root_view, and its keyboard size is measured through
        // prepareKeyboardSize below.
        final EmojiKeyboardPopup emojiPopup = new EmojiKeyboardPopup(rootView,
                PhotoEditorActivity.this);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus forces the soft keyboard up for the field; the else branch runs
                // when focus leaves it.
                if (hasFocus == true) {
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm1.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    imm1.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm1.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    imm1.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT
                            | InputMethodManager.SHOW_FORCED);
                }
            }
        });
        emojiPopup.prepareKeyboardSize();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change stores the whole text in AppFlags.doubleTabLabel, which a later
                // submit uses as the new sticker's label. When a text sticker is active, the text,
                // current typeface and current colour are also pushed to it.
                AppFlags.doubleTabLabel = editText.getText().toString();
                if (activeText != null) {
                    activeText.setLabel(editText.getText().toString(), "Add Text");
                    activeText.setTypeface(textTypeface);
                    activeText.applyTextColor(editText.getCurrentTextColor());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ToolViews.colorPicker
                .setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Down and up only record positions; a colour is taken only while the
                        // finger moves.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            touchX = event.getX();
                            touchY = event.getY();
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            upX = event.getX();
                            upY = event.getY();
                            ToolViews.colorPicker.invalidate();

                        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                            int x_pos = (int) event.getX();
                            int y_pos = (int) event.getY();
                            // A y above the view becomes 1 rather than 0.
                            if (y_pos < 0) {
                                y_pos = 1;
                            }
                            // A drag past the map's other edges takes the edge pixel.
                            x_pos = Math.max(0, Math.min(x_pos, colorMap.getWidth() - 1));
                            y_pos = Math.min(y_pos, colorMap.getHeight() - 1);
                            // pick the text color from the color map under the finger
                            int pxl = colorMap.getPixel(x_pos, y_pos);
                            red = Color.red(pxl);
                            blue = Color.blue(pxl);
                            green = Color.green(pxl);
                            // Both the field and the active sticker take the colour. A sticker
                            // created later reads it back through the field's getCurrentTextColor.
                            editText.setTextColor(Color.rgb(red, green, blue));

                            if (activeText != null) {
                                activeText.applyTextColor(Color.rgb(red, green, blue));
                            }
                        }
                        // Returning true consumes the down event, which keeps move events arriving
                        // for the rest of the gesture.
                        return true;
                    }
                });

        emojiPopup
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Restores the font icon on the emoji button whenever the emoji panel
                        // closes, however it was closed.
                        setIconResource(emojiButton,
                                R.drawable.font);
                    }
                });
        emojiPopup.setPopupCallback(new EmojiKeyboardPopup.PopupCallback() {
            @Override
            public void onKeyboardOpen(int height) {

            }

            @Override
            public void onKeyboardClose() {
                // Closing the soft keyboard also closes the emoji panel that sits in its place.
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                }
            }
        });
        emojiPopup
                .setOnEmojiSelectedListener(new PickerListeners.EmojiSelectedListener() {
                    @Override
                    public void onEmojiSelected(Emojicon emojicon) {
                        if (editText == null || emojicon == null) {
                            return;
                        }

                        // Replaces the current selection with the emoji; min and max cover a
                        // selection made backwards, so start 5 and end 2 replace characters 2 to
                        // 5. A start below 0 means there is no cursor, so the emoji is appended
                        // instead.
                        int start = editText.getSelectionStart();
                        int end = editText.getSelectionEnd();
                        if (start < 0) {
                            editText.append(emojicon.getEmoji());
                        } else {
                            editText.getText().replace(Math.min(start, end),
                                    Math.max(start, end), emojicon.getEmoji(), 0,
                                    emojicon.getEmoji().length());
                        }

                    }
                });
        emojiPopup
                .setOnFontSelectedListener(new PickerListeners.FontSelectedListener() {
                    @Override
                    public void onFontSelected(String fontLabel) {
                        // fontLabel is a file name under the fonts asset folder. The typeface is
                        // kept in textTypeface, so later edits and newly submitted stickers use it
                        // too.
                        textTypeface = Typeface.createFromAsset(getAssets(),
                                "fonts/" + fontLabel);
                        editText.setTypeface(textTypeface);
                        if (activeText != null) {
                            activeText.setTypeface(textTypeface);
                        }

                    }
                });
        emojiPopup
                .setOnPanelClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });
        emojiPopup
                .setOnBackspaceListener(new EmojiKeyboardPopup.BackspaceListener() {
                    @Override
                    public void onBackspaceClicked(View v) {
                        // A synthetic DEL key-down flagged as coming from the soft keyboard, so
                        // the field handles it like the keyboard's own backspace.
                        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));

                    }
                });
        emojiButton.setOnClickListener(new OnClickListener() {


            public void onClick(View v) {
                // Three cases: an open emoji panel is closed; with the keyboard open, the panel is
                // shown in its place; otherwise the field takes focus, the panel is queued and the
                // keyboard is requested, with the icon switched to the keyboard image.
                ToolViews.emojiPanel.setVisibility(View.VISIBLE);
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                } else if (emojiPopup.isKeyboardOpen()) {
                    emojiPopup.showAtBottom();
                    setIconResource(emojiButton,
                            R.drawable.keyboard);
                } else {
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    emojiPopup.showAtBottomPending();

                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText,
                            InputMethodManager.SHOW_IMPLICIT);
                    setIconResource(emojiButton,
                            R.drawable.keyboard);

                }

            }
        });
        colorButton.setOnClickListener(new OnClickListener() {


            public void onClick(View v) {
                // Hides the emoji grid. When the keyboard is closed, this also reveals the colour
                // picker and brings up the panel with the keyboard, as the emoji button does.
                ToolViews.emojiPanel.setVisibility(View.GONE);
                if (emojiPopup.isKeyboardOpen()) {
                    emojiPopup.showAtBottom();
                    setIconResource(emojiButton,
                            R.drawable.keyboard);
                } else {
                    ToolViews.colorPicker.setVisibility(View.VISIBLE);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    emojiPopup.showAtBottomPending();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    setIconResource(emojiButton, R.drawable.keyboard);

                }

            }
        });

        submitButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // Both popups close. A text sticker is created only when none is active, because
                // an active one has already received every edit.
                textPopup.dismiss();
                emojiPopup.dismiss();
                if (activeText == null) {
                    addTextLayer(screenWidth, screenHeight);
                    addTextSticker();
                }
            }

            private void addTextLayer(int width, int height) {
                textLayer = new FrameLayout(context);
                // Each new text sticker gets its own FrameLayout layer inside editorLayout, above
                // the existing children.
                editorLayout.addView(textLayer);
            }

            public int dpToPx(int dp) {
                // Converts using the horizontal dpi against the 160 dpi baseline. At an xdpi of
                // 320, dpToPx(28) returns 56, which becomes the control size for the new sticker.
                return Math.round(dp
                        * (getResources().getDisplayMetrics().xdpi / 160.0F));
            }

            private void addTextSticker() {
                // The sticker starts with placeholder text. setLabel then applies the latest typed
                // text from AppFlags.doubleTabLabel, so text entered before submit appears on the
                // new sticker.
                textSticker = new TextSticker(context,
                        "DOUBLE TAP TO EDIT TEXT HERE...");
                textSticker.setupControls(
                        R.drawable.dragtextzoom_change,
                        R.drawable.dragtextdelete_change,
                        R.drawable.border_textview, dpToPx(28));
                textLayer.addView(textSticker);
                textSticker.setTypeface(textTypeface);
                textSticker.applyTextColor(editText.getCurrentTextColor());
                textSticker.setLabel(AppFlags.doubleTabLabel,
                        "ADD TEXT");
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void setIconResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Used by the submit handler's helpers, where this would refer to the listener rather than the
     * activity.
     */
    final Context context = this;

    @Override
    public void setTextSticker(TextSticker textSticker) {
        // TextSticker calls this to make itself the target of the text popup's edits and of
        // removeTextSticker.
        this.activeText = textSticker;
    }

    @Override
    public void onTapListener(View view) {

    }

    @Override
    public void onEditTextRequested() {
        // Reopens the text popup for the sticker being edited. activeText must already be set,
        // because setBorder is called on it directly.
        AppFlags.tutorialShown = true;
        showAddTextPopup();
        activeText.setBorder(R.drawable.border_textview);
    }

    @Override
    public void highlightText() {
        if (activeText != null) {
            activeText.setBorder(R.drawable.border_textview);
        }
    }

    @Override
    public void removeTextSticker() {
        // Removes the sticker from its layer. Clearing activeText makes the next popup submit
        // create a fresh text sticker.
        if (activeText != null) {

            ((ViewGroup) activeText.getParent()).removeView(activeText);
            activeText = null;
        }
    }

    @Override
    public boolean isTouchLocked(boolean isTouchLock) {
        // Always reports unlocked, whatever argument is passed.
        return false;
    }

    @Override
    public void updateTextLayout(FrameLayout.LayoutParams params) {

        // Forwards new layout params to the active text sticker and does nothing when there is
        // none.
        if (activeText != null) {
            activeText.setLayoutParmasExistView(params);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fits the image inside editorLayout while keeping its aspect ratio: the longer side fills the
     * frame first and is scaled down if the other side overflows. For a 1080 by 1500 frame, a 4000
     * by 3000 image becomes 1080 by 810. A 3000 by 4000 image first gives 1125 by 1500, which is
     * too wide, so it becomes 1080 by 1440.
     */
    public Bitmap createFittedBitmap() {
        int totalWidth = editorLayout.getWidth(), totalHeight = editorLayout
                .getHeight();
        if (imageWidth >= imageHeight) {
            cropWidth = totalWidth;
            cropHeight = cropWidth * imageHeight / imageWidth;
            if (cropHeight > totalHeight) {
                cropWidth = cropWidth * totalHeight / cropHeight;
                cropHeight = totalHeight;
            }
        } else {
            cropHeight = totalHeight;
            cropWidth = cropHeight * imageWidth / imageHeight;
            if (cropWidth > totalWidth) {
                cropHeight = cropHeight * totalWidth / cropWidth;
                cropWidth = totalWidth;
            }
        }

        return Bitmap.createScaledBitmap(sourceBitmap, cropWidth, cropHeight,
                true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {



        super.onActivityResult(requestCode, resultCode, intent);

        // The sticker request passes even without RESULT_OK, so a cancelled sticker pick still
        // reaches the stickerMode reset below. Gallery and crop results need RESULT_OK.
        if (resultCode == RESULT_OK || requestCode == stickerRequestCode) {

            if (requestCode == 1) {

                // Request code 1 is the gallery pick. Its uri goes to uCrop rather than straight
                // into this editor.
                if (intent.getData() != null) {
                    this.startCrop(intent.getData());
                } else {
                    Toast.makeText(this, "Something goes Wrong.",
                            Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(intent);

            }


            // stickerMode (set by the sticker button) loads the overlay from "stickerr/" using
            // filterName, which is then cleared like stickerName. The mode ends with the picker's
            // result, picked or cancelled. Otherwise stickerName adds a regular sticker.
            if (AppState.stickerMode) {
                if (AppState.filterName != null
                        && AppState.filterName.length() > 0) {
                    // loadAssetBitmap returns null when the asset cannot be opened.
                    stickerBitmap = loadAssetBitmap(getApplicationContext(),
                            "stickerr/" + AppState.filterName);
                    addOverlaySticker();
                    AppState.filterName = "";
                }
                AppState.stickerMode = false;
            } else {
                if (AppState.stickerName != null
                        && AppState.stickerName.length() > 0) {
                    stickerBitmap = loadAssetBitmap(getApplicationContext(),
                            "sticker/" + AppState.stickerName);
                    // addStickerView reads the asset again from stickerName to build its own
                    // bitmap, and it clears stickerName afterwards.
                    addStickerView();
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Reached only when the result is not OK and the request was not the sticker picker.
            showCropError(intent);
        }
    }

    /**
     * Opens and decodes an asset by its path inside the assets folder. It returns null when the
     * asset cannot be opened.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        Bitmap bitmap = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
        }
        return bitmap;
    }

    private ArrayList<View> stickerViews;

    /**
     * Adds the asset named by AppState.stickerName as a new editable sticker. Its id is
     * lastStickerId after the increment, and it gets the same position in stickerBitmaps and
     * sourceBitmaps.
     */
    @SuppressLint("NewApi")
    private void addStickerView() {


        activeSticker = new StickerView(this);
        AppState.selectedStickerId = 0;
        if (AppState.stickerName != null && AppState.stickerName.length() > 0) {
            try {
                InputStream is = getAssets().open(
                        "sticker/"
                                + AppState.stickerName.replace(
                                "assets://sticker/", ""));
                this.stickerDrawable = Drawable.createFromStream(is, null);
                is.close();
                AppState.previewBitmap = drawableToBitmap(this.stickerDrawable);
                activeSticker.setBitmap(AppState.previewBitmap);
                // All three lists get their entry together, so index n - 1 stays aligned with id
                // n. stickerBitmaps and sourceBitmaps hold the same bitmap object.
                stickerBitmaps.add(AppState.previewBitmap);
                sourceBitmaps.add(AppState.previewBitmap);
                // Its opacity starts at the slider's maximum, fully opaque.
                AppState.stickerOpacities.add(255);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Incremented before setId, so ids start at 1 and selectedStickerId - 1 gives the list
            // index.
            AppState.lastStickerId++;
            activeSticker.setId(AppState.lastStickerId);
        }
        activeSticker
                .setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Removes the view held in activeSticker from the layout only. Its list
                        // entries and id remain, so the indexes of other stickers do not shift.
                        editorLayout.removeView(activeSticker);
                    }

                    @Override
                    public void onEdit(StickerView sticker) {
                        activeSticker.setInEdit(false);
                        activeSticker = sticker;
                        activeSticker.setInEdit(true);
                        // Selecting a sticker records its id as selectedStickerId, which the
                        // opacity slider uses as index + 1.
                        AppState.selectedStickerId = sticker.getId();

                    }

                    @Override
                    public void onTop(StickerView sticker) {
                        // Moves the sticker to the end of AppState.stickers and returns early if
                        // it is already last. For example, bringing A to the top turns [A, B, C]
                        // into [B, C, A].
                        int position = AppState.stickers.indexOf(sticker);
                        if (position == AppState.stickers.size() - 1) {
                            return;
                        }
                        AppState.stickers.add(AppState.stickers.remove(position));
                    }
                });


        // Fill-parent params let the sticker view cover the whole editor area, within which it
        // moves and scales its own bitmap.
        editorLayout.addView(activeSticker, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));
        AppState.stickers.add(activeSticker);
        refresh();
        // After adding, nothing is selected for opacity until the user taps the sticker.
        // stickerName is cleared so a later result without a new pick adds nothing.
        AppState.selectedStickerId = 0;
        AppState.stickerName = "";
        setActiveSticker(activeSticker);


    }

    /**
     * Turns edit mode off on the previous active sticker before turning it on for the new one, so
     * at most one sticker shows its edit frame through this path.
     */
    private void setActiveSticker(StickerView sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }

        activeSticker = sticker;
        activeSticker.setInEdit(true);
    }

    /**
     * Adds stickerBitmap as an overlay sticker with its own delete and bring-to-top handling
     * against stickerViews, then makes it the active sticker.
     */
    private void addOverlaySticker() {
        overlaySticker = new StickerView(this);
        overlaySticker.setBitmap(stickerBitmap);
        overlaySticker
                .setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        stickerViews.remove(overlaySticker);
                        editorLayout.removeView(overlaySticker);
                    }

                    @Override
                    public void onEdit(StickerView sticker) {
                        overlaySticker.setInEdit(false);
                        overlaySticker = sticker;
                        overlaySticker.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView sticker) {
                        int position = stickerViews.indexOf(sticker);
                        if (position == stickerViews.size() - 1) {
                            return;
                        }
                        stickerViews.add(stickerViews.remove(position));
                    }
                });
        editorLayout.addView(overlaySticker, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));
        stickerViews.add(overlaySticker);
        setActiveSticker(overlaySticker);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        // A BitmapDrawable hands back its own bitmap. Any other drawable is rendered once into an
        // ARGB_8888 bitmap of its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    private void startCrop(Uri uri) {
        String destinationFileName = null;
        destinationFileName += ".jpg";

        // Sends the picked image to uCrop with its output written into the app cache directory.
        // The result returns to onActivityResult under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = configureCrop(uCrop);
        uCrop.start(this, UCrop.REQUEST_CROP);
    }

    private UCrop configureCrop(UCrop uCrop) {

        // PNG output, with free-style cropping so the user can resize the crop box to any aspect
        // ratio.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    private void showCropError(Intent data) {
        // Shows uCrop's own error message when the result intent carries one.
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            Toast.makeText(PhotoEditorActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this, "errorrrrrr", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropResult(final Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        // On success, a new editor starts on the cropped file. This instance is not finished, so
        // it stays beneath the new one.
        if (resultUri != null) {
            PhotoEditorActivity.launch(PhotoEditorActivity.this, resultUri);
        } else {
            Toast.makeText(PhotoEditorActivity.this, "FJDHUFKLFKLFJF", Toast.LENGTH_SHORT).show();
        }
    }










}
