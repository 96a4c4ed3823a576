/*
 * Robolectric tests of the save screen. Each test starts from openSaveScreen, with a 200x160
 * picture in AppState.overlayBitmap whose grey block covers x 40..159 and y 40..119 inside a
 * transparent margin. The tests check that the effect list replaces the preview without touching
 * the picture and that 'none' restores it. They check that saving writes a JPEG trimmed to the
 * grey block under the first free Image-N name and registers it with the media store. They also
 * cover how cropToContent treats clear pictures and that back returns to the launcher.
 */
package cyborg.camera.photoeditor.copper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Copper_SaveActivityTest {

    Copper_SaveActivity save;
    Bitmap picture;

    /** Opens the save screen on a flattened editor picture: grey 120x80 inside a clear margin. */
    @Before
    public void openSaveScreen() {
        picture = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        for (int y = 40; y < 120; y++) {
            for (int x = 40; x < 160; x++) {
                picture.setPixel(x, y, Color.GRAY);
            }
        }
        // The save screen reads its picture from this shared field, so it must be set before the
        // activity is built.
        AppState.overlayBitmap = picture;
        save = Robolectric.buildActivity(Copper_SaveActivity.class).setup().get();
        Screens.idle(100);
    }

    @Test
    public void effectsReplaceThePreviewAndNoneRestoresIt() {
        // The native ads fail one after the other, and the layout stays hidden.
        assertEquals(View.GONE, save.findViewById(R.id.ll_native).getVisibility());
        save.findViewById(R.id.effect_btn).performClick();
        assertEquals(View.VISIBLE, save.findViewById(R.id.filter_list_lay).getVisibility());
        HorizontalListView list = (HorizontalListView) save.findViewById(R.id.pip_scrool_list);
        // Eleven entries: 'none' at position 0, followed by the effects.
        assertEquals(11, list.getAdapter().getCount());
        Screens.idle(100);

        // Positions 3 and 6 are two different effects, compared below.
        list.performItemClick(null, 3, 3);
        Bitmap third = preview();
        list.performItemClick(null, 6, 6);
        Bitmap sixth = preview();
        assertNotSame(picture, third);
        assertEquals(picture.getWidth(), third.getWidth());
        // Computed from the picture: its clear margin stays clear, and the grey is lightened
        // differently by each effect.
        assertEquals(0, Color.alpha(third.getPixel(5, 5)));
        int grey = picture.getPixel(100, 80);
        assertTrue(Color.red(third.getPixel(100, 80)) >= Color.red(grey));
        // The effect must change the grey, and the two effects must give different colours at the
        // same pixel.
        assertFalse(third.getPixel(100, 80) == grey || third.getPixel(100, 80) == sixth.getPixel(100, 80));
        // Neither effect may alter the source picture itself.
        assertEquals(grey, picture.getPixel(100, 80));

        // A tap on 'none', the first item, shows the picture again.
        View none = list.getChildAt(0);
        Screens.tap(list, none.getLeft() + none.getWidth() / 2f, none.getTop() + none.getHeight() / 2f);
        assertSame(picture, preview());
    }

    @Test
    public void saveWritesTheTrimmedPreviewAsAJpeg() {
        ImageView preview = (ImageView) save.findViewById(R.id.imageView1);
        save.findViewById(R.id.save).performClick();

        File folder = new File(Environment.getExternalStorageDirectory(), save.getString(R.string.save_name));
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d{1,4}\\.jpg"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), size);
        assertEquals("image/jpeg", size.outMimeType);
        // The preview is fitted into the frame; the clear margin round it is trimmed.
        float scale = Math.min(preview.getWidth() / 200f, preview.getHeight() / 160f);
        assertEquals(120 * scale, size.outWidth, 2);
        assertEquals(80 * scale, size.outHeight, 2);

        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(save.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues row = inserts.get(0).getContentValues();
        // The media-store row's DATA column must point at the written file.
        assertEquals(saved[0].getAbsolutePath(), row.getAsString(MediaStore.Images.Media.DATA));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your Image:" + saved[0].getName()));
    }

    @Test
    public void saveKeepsEveryEarlierPicture() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), save.getString(R.string.save_name));
        folder.mkdirs();
        // Every name but the last is taken by an earlier, empty picture.
        for (int n = 0; n < 9999; n++) {
            new File(folder, "Image-" + n + ".jpg").createNewFile();
        }
        save.findViewById(R.id.save).performClick();
        for (File earlier : folder.listFiles()) {
            // Only the new file has bytes; every earlier empty file must be left empty, not
            // overwritten.
            assertEquals(earlier.getName().equals("Image-9999.jpg"), earlier.length() > 0);
        }
        // The 9999 earlier files plus the one just written make 10000.
        assertEquals(10000, folder.listFiles().length);
    }

    @Test
    public void cropToContentGivesNullForAFullyClearPicture() {
        // An all-transparent bitmap has no content to keep, so the crop yields null.
        assertNull(save.cropToContent(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        Bitmap dot = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        dot.setPixel(9, 0, Color.BLACK);
        Bitmap cropped = save.cropToContent(dot);
        // One opaque pixel at (9, 0) crops to a 1x1 bitmap.
        assertEquals(1, cropped.getWidth());
        assertEquals(1, cropped.getHeight());
    }

    @Test
    public void backReturnsToTheMainScreen() {
        save.findViewById(R.id.back).performClick();
        Screens.started(save, Copper_MainActivity.class);
    }

    private Bitmap preview() {
        return ((BitmapDrawable) ((ImageView) save.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
    }
}
