/*
 * Drives the photo editor screen under Robolectric. Each test starts from the editor that
 * Screens.openEditor opens on a 400x300 red photo, presses its buttons, plays results from the
 * StickerActivity picker, the gallery and the crop back into it, and checks views, the shared
 * AppState fields and started intents. Sticker tests go through pickSticker: the picker must
 * finish with a result before the editor receives it, and the looper is then idled so the new view
 * is laid out. Pixel checks draw one view into its own bitmap, so only that view's content is
 * measured.
 */
package cyborg.camera.photoeditor.copper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.example.abner.stickerdemo.view.StickerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    /**
     * A new editor is built before every test, so no sticker or selection carries over from one
     * test to the next.
     */
    PhotoEditorActivity editor;
    /**
     * The editor's photo frame: stickers are read as its direct StickerView children, and taps and
     * drags are sent to it.
     */
    FrameLayout frame;

    @Before
    public void openEditor() throws Exception {
        // openEditor has already idled 700 ms, so the delayed photo load has run and the frame has
        // its fitted size before any test reads it.
        editor = Screens.openEditor();
        frame = (FrameLayout) editor.findViewById(R.id.flEditor);
    }

    @Test
    public void photoLoadsFittedToTheEditorFrame() {
        View midLayout = editor.findViewById(R.id.rl_midl);
        // 400x300 is landscape: it fills the width, unless that makes it too tall.
        int width = midLayout.getWidth(), height = width * 300 / 400;
        // Example: with rl_midl at 1080x700, 1080*300/400 = 810 exceeds 700, so width becomes
        // 1080*700/810 = 933 and height 700; integer division here has to round as the editor
        // does, or the equality checks miss by one pixel.
        if (height > midLayout.getHeight()) {
            width = width * midLayout.getHeight() / height;
            height = midLayout.getHeight();
        }
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivPhotoImage)).getDrawable()).getBitmap();
        // The shown bitmap and the frame are both expected at exactly the fitted size.
        assertEquals(width, shown.getWidth());
        assertEquals(height, shown.getHeight());
        assertEquals(width, frame.getWidth());
        assertEquals(height, frame.getHeight());
        // The AdMob banner fails, so the StartApp banner shows.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.startAppBanner2).getVisibility());
    }

    @Test
    public void hairButtonAddsAStickerEachTime() {
        // Positions 0 and 1 are different grid entries; each pick must add a new StickerView, not
        // replace the last one.
        pickSticker(R.id.hair, 0);
        pickSticker(R.id.hair, 1);
        List<StickerView> stickers = stickers();
        assertEquals(2, stickers.size());
        // Sticker ids are expected to count from 1 in the order the stickers are added.
        assertEquals(1, stickers.get(0).getId());
        assertEquals(2, stickers.get(1).getId());
        // AppState.stickers is expected to hold one entry for each hair sticker.
        assertEquals(2, AppState.stickers.size());
        // An opaque sticker image sits at the frame's centre.
        assertEquals(255, Color.alpha(centrePixel(stickers.get(1))));
    }

    @Test
    public void stickerButtonAddsAnOverlay() {
        pickSticker(R.id.sticker, 0);
        List<StickerView> stickers = stickers();
        assertEquals(1, stickers.size());
        // The overlays under stickerr/ are half transparent, unlike the stickers.
        int pixel = centrePixel(stickers.get(0));
        assertTrue(Color.alpha(pixel) > 100 && Color.alpha(pixel) < 160);
        // An overlay is not recorded in AppState.stickers and leaves stickerMode off, unlike a
        // hair sticker.
        assertTrue(AppState.stickers.isEmpty());
        assertFalse(AppState.stickerMode);
    }

    @Test
    public void aCancelledOverlayPickAddsNothingAndHairStillAddsAStickerAfterIt() {
        // One overlay is added first, so the count after the cancelled pick shows whether anything
        // else was added.
        pickSticker(R.id.sticker, 0);
        editor.findViewById(R.id.sticker).performClick();
        Intent intent = Screens.started(editor, StickerActivity.class);
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        // Back finishes the picker with no choice; its result code and intent are handed back as
        // they stand.
        picker.onBackPressed();
        shadowOf(editor).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, stickers().size());

        // Hair still adds after the cancel: the frame holds 2 stickers while AppState.stickers
        // holds only the hair one.
        pickSticker(R.id.hair, 0);
        assertEquals(2, stickers().size());
        assertEquals(1, AppState.stickers.size());
    }

    @Test
    public void anEmptyStickerListCanBeShownInAGrid() {
        GridView grid = new GridView(editor);
        grid.setAdapter(new StickerAdapter(editor, new ArrayList<String>()));
        // An empty list must give a count of 0 when a grid reads it.
        assertEquals(0, grid.getCount());
    }

    @Test
    public void theScreenIsKeptOnUntilTheEditorIsDestroyed() {
        // A second editor on the same intent makes its wake lock the latest one, which
        // ShadowPowerManager returns; the editor from openEditor is left running.
        ActivityController<PhotoEditorActivity> second = Robolectric.buildActivity(PhotoEditorActivity.class, editor.getIntent()).setup();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // The full pause, stop, destroy sequence is expected to release that lock.
        second.pause().stop().destroy();
        assertFalse(lock.isHeld());
    }

    @Test
    public void opacityLowersTheAlphaOfTheTouchedSticker() {
        editor.findViewById(R.id.opacity).performClick();
        // With no sticker at all, opacity only shows this toast.
        assertEquals("Please Select Robot from Robot Photo List!", ShadowToast.getTextOfLatestToast());

        pickSticker(R.id.hair, 0);
        pickSticker(R.id.hair, 1);
        editor.findViewById(R.id.opacity).performClick();
        // After two picks none counts as selected yet, so a different toast shows.
        assertEquals("Please Select Robot!", ShadowToast.getTextOfLatestToast());

        // Drag the top sticker aside, then select the one under it by touching it.
        float x = frame.getWidth() / 2f, y = frame.getHeight() / 2f;
        // The frame gives the touch to its top child first, so the drag moves the second sticker
        // 100 px left; the first then lies alone under the centre.
        Screens.touch(frame, MotionEvent.ACTION_DOWN, x, y);
        Screens.touch(frame, MotionEvent.ACTION_MOVE, x - 100, y);
        Screens.touch(frame, MotionEvent.ACTION_UP, x - 100, y);
        // The centre tap now hits only the first sticker, making it the one opacity acts on.
        assertTrue(Screens.tap(frame, x, y));
        StickerView first = stickers().get(0), second = stickers().get(1);
        // Read before the change, at the moved sticker's new centre, to show afterwards that its
        // alpha is untouched.
        int secondBefore = pixelAt(second, (int) x - 100, (int) y);

        editor.findViewById(R.id.opacity).performClick();
        // Opacity swaps the tool bar for the slider.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sliderview).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.mainlayout).getVisibility());
        ((SeekBar) editor.findViewById(R.id.slider_view_seek_bar)).setProgress(100);
        // Progress 100 is expected to become alpha 100 on the selected opaque sticker, within 2
        // for rounding.
        assertEquals(100, Color.alpha(centrePixel(first)), 2);
        assertEquals(secondBefore, pixelAt(second, (int) x - 100, (int) y));
    }

    @Test
    public void deleteHandleRemovesTheSticker() {
        pickSticker(R.id.hair, 0);
        // The sticker image is 96 px square at the centre; its delete handle is on its top-left
        // corner.
        float x = frame.getWidth() / 2f - 48, y = frame.getHeight() / 2f - 48;
        // StickerView only hits its delete handle in edit mode and deletes on the lift within 20
        // px of that corner, so this passes only if a new sticker starts in edit mode.
        assertTrue(Screens.tap(frame, x, y));
        assertTrue(stickers().isEmpty());
    }

    @Test
    public void touchMissingEveryStickerIsNotTaken() {
        pickSticker(R.id.hair, 0);
        View sticker = stickers().get(0);
        // (2, 2) is far from the centred 96 px image and both handles, so onDown returns false and
        // the touch is left for views below.
        assertFalse(Screens.touch(sticker, MotionEvent.ACTION_DOWN, 2, 2));
    }

    @Test
    public void galleryPickAsksForACropWhoseResultOpensANewEditor() throws Exception {
        editor.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real 100x200 JPEG in the cache dir, so the code that follows can decode the picked
        // file.
        Uri picked = Uri.fromFile(Screens.writePhoto(editor.getCacheDir(), "picked.jpg", 100, 200, Color.BLUE));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The pick result is expected to lead straight to a uCrop request for the picked uri.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        Uri cropped = Uri.fromFile(Screens.writePhoto(editor.getCacheDir(), "cropped.jpg", 100, 200, Color.BLUE));
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The crop result is expected to start a new editor whose data is the cropped file.
        Intent next = Screens.started(editor, PhotoEditorActivity.class);
        assertEquals(cropped, next.getData());

        // The new editor fits the portrait crop to the frame's height.
        PhotoEditorActivity second = Robolectric.buildActivity(PhotoEditorActivity.class, next).setup().get();
        // Idles past the new editor's delayed load, as openEditor does.
        Screens.idle(700);
        View midLayout = second.findViewById(R.id.rl_midl);
        View secondFrame = second.findViewById(R.id.flEditor);
        assertEquals(midLayout.getHeight(), secondFrame.getHeight());
        // 100x200 is portrait: the height fills rl_midl and the width is half of it, e.g. 700 tall
        // gives 350 wide.
        assertEquals(midLayout.getHeight() * 100 / 200, secondFrame.getWidth());
    }

    @Test
    public void nextHandsTheFlattenedPictureToTheSaveScreen() {
        View midLayout = editor.findViewById(R.id.rl_midl);
        editor.findViewById(R.id.next).performClick();
        Screens.started(editor, Copper_SaveActivity.class);
        assertTrue(editor.isFinishing());
        // The flattened picture is handed over through AppState.overlayBitmap.
        Bitmap flat = AppState.overlayBitmap;
        // It covers the whole rl_midl area, not just the fitted frame.
        assertEquals(midLayout.getWidth(), flat.getWidth());
        assertEquals(midLayout.getHeight(), flat.getHeight());
        // The red photo at the top-left, nothing below it.
        int photo = flat.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        assertTrue(Color.alpha(photo) == 255 && Color.red(photo) > 240 && Color.green(photo) < 16);
        // The bottom row lies below the photo at the top-left and is expected to stay transparent.
        assertEquals(0, Color.alpha(flat.getPixel(frame.getWidth() / 2, flat.getHeight() - 1)));
    }

    @Test
    public void backReturnsToTheMainScreen() {
        editor.findViewById(R.id.selectBack).performClick();
        Screens.started(editor, Copper_MainActivity.class);
        assertTrue(editor.isFinishing());
    }

    /**
     * Presses the editor button, picks the grid entry in the StickerActivity that it starts, and
     * hands that screen's result back.
     */
    private void pickSticker(int buttonId, int position) {
        // performItemClick passes a null view and an id equal to the position; the picker is
        // expected to finish at once with its result.
        editor.findViewById(buttonId).performClick();
        Intent intent = Screens.started(editor, StickerActivity.class);
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        ((GridView) picker.findViewById(R.id.sticker_grid)).performItemClick(null, position, position);
        assertTrue(picker.isFinishing());
        // receiveResult delivers the picker's code and data to the editor; the 100 ms idle then
        // lets the new sticker view be laid out and placed.
        shadowOf(editor).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle(100);
    }

    private List<StickerView> stickers() {
        // Only direct StickerView children count, in child order, which is also drawing order.
        List<StickerView> stickers = new ArrayList<StickerView>();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof StickerView) {
                stickers.add((StickerView) frame.getChildAt(i));
            }
        }
        return stickers;
    }

    private int centrePixel(View view) {
        return pixelAt(view, view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The pixel that the view alone draws at (x, y). */
    private int pixelAt(View view, int x, int y) {
        // The view draws into a bitmap of its own size, so views above or below it cannot change
        // the pixel; x and y must lie inside the view.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(x, y);
    }
}
