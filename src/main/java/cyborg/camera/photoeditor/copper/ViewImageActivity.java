/*
 * Builds a swipeable pager of every picture listed by the adapter of the static gridView and opens
 * it at AppState.selectedPosition. ViewSaveImageActivity must set gridView before it starts this
 * screen. Back replaces this screen with a fresh grid screen.
 */
package cyborg.camera.photoeditor.copper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages through the saved pictures of ViewSaveImageActivity's grid, opened at
 * AppState.selectedPosition.
 */
public class ViewImageActivity extends Activity {

    /**
     * Set by ViewSaveImageActivity before it starts this screen; its GalleryAdapter holds the
     * paths.
     */
    public static GridView gridView;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_image);

        GalleryAdapter adapter = (GalleryAdapter) gridView.getAdapter();
        ArrayList<ImageView> pages = new ArrayList<ImageView>();
        // Each path is decoded at full size up front into its own ImageView, so page i shows the
        // adapter's item i and a grid position maps straight to a page.
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView page = new ImageView(this);
            page.setImageBitmap(BitmapFactory.decodeFile(adapter.getPath(i)));
            pages.add(page);
        }
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter(pages));
        viewPager.setCurrentItem(AppState.selectedPosition);
    }

    @Override
    public void onBackPressed() {
        // Starts a new grid screen and finishes this one, rather than only popping back to an
        // earlier grid.
        startActivity(new Intent(this, ViewSaveImageActivity.class));
        finish();
    }
}
