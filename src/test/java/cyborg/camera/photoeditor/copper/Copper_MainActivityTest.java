/*
 * Robolectric checks of the launcher. The photo button must start an image pick whose OK result
 * opens the editor on the picked Uri, and the saved button must open the saved-pictures grid.
 */
package cyborg.camera.photoeditor.copper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class Copper_MainActivityTest {

    @Test
    public void photoButtonAndAPickedImageOpenTheEditorOnIt() {
        Copper_MainActivity main = Robolectric.buildActivity(Copper_MainActivity.class).setup().get();
        main.findViewById(R.id.photo_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Feeding the result back through the pick intent delivers it to onActivityResult under
        // the same request code, as the platform would after a choice.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The editor's intent must carry exactly the Uri that was picked.
        assertEquals(photo, Screens.started(main, PhotoEditorActivity.class).getData());
    }

    @Test
    public void savedPicturesButtonOpensTheGrid() {
        Copper_MainActivity main = Robolectric.buildActivity(Copper_MainActivity.class).setup().get();
        main.findViewById(R.id.saved_btn).performClick();
        Screens.started(main, ViewSaveImageActivity.class);
    }
}
