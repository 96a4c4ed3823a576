/*
 * Checks the saved-pictures screen: pictures written into the save_name folder on external storage
 * appear in its grid, a tap opens the ViewImageActivity pager on that picture, and back from
 * either screen starts the screen before it. Files are written before the activity is built, so
 * the listing it reads already holds them.
 */
package cyborg.camera.photoeditor.copper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ViewSaveImageActivityTest {

    @Test
    public void gridShowsTheSavedPicturesAndATapOpensThePagerThere() throws Exception {
        // The folder name comes from the save_name string so it matches the folder the screen
        // lists.
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.save_name));
        Screens.writePhoto(folder, "Image-1.jpg", 60, 40, Color.RED);
        Screens.writePhoto(folder, "Image-2.jpg", 40, 60, Color.BLUE);
        ViewSaveImageActivity saved = Robolectric.buildActivity(ViewSaveImageActivity.class).setup().get();
        GridView grid = (GridView) saved.findViewById(R.id.gridView1);
        assertEquals(2, grid.getAdapter().getCount());
        // Both cells are laid out as child views, not only counted by the adapter.
        assertEquals(2, grid.getChildCount());
        // A grid built later over another listing leaves this one's count alone.
        new GalleryAdapter(saved, new ArrayList<String>());
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 is the second picture; the pager is expected to open on that page.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent pager = Screens.started(saved, ViewImageActivity.class);
        assertTrue(saved.isFinishing());
        ViewImageActivity image = Robolectric.buildActivity(ViewImageActivity.class, pager).setup().get();
        ViewPager pages = (ViewPager) image.findViewById(R.id.view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        image.onBackPressed();
        Screens.started(image, ViewSaveImageActivity.class);
    }

    @Test
    public void gridIsEmptyWithNoSaveFolderAndBackReturnsToMain() {
        // This test writes no pictures, and the grid is expected to be empty.
        ViewSaveImageActivity saved = Robolectric.buildActivity(ViewSaveImageActivity.class).setup().get();
        assertEquals(0, ((GridView) saved.findViewById(R.id.gridView1)).getAdapter().getCount());
        saved.findViewById(R.id.back_main).performClick();
        Intent main = Screens.started(saved, Copper_MainActivity.class);
        // The mask checks only that CLEAR_TOP is set; other flags may be present as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
