/*
 * Shows the images saved by the app as a thumbnail grid and lets the user open one. onCreate fills
 * imagePaths from a folder on external storage named by the save_name string, then builds a
 * GalleryAdapter over that list, so the listing must come first. A tap records the grid position
 * in AppState.selectedPosition, hands the GridView to ViewImageActivity through its static field
 * and opens that screen. The back button and the back key both return to Copper_MainActivity, and
 * the activity finishes itself on each of these exits.
 */
package cyborg.camera.photoeditor.copper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class ViewSaveImageActivity extends Activity
{
    ArrayList<String> imagePaths = new ArrayList();
    DisplayImageOptions imageOptions;
    /**
     * Static, so the last listing stays readable from other classes; entry j is the file behind
     * grid position j.
     */
    static File[] imageFiles;
    String appName;
    TextView hintView;
    ImageView backButton;
    Typeface typeface;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_save_image);
        typeface= Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
        loadSavedImages();
        appName = getResources().getString(R.string.app_name);
        ((TextView)findViewById(R.id.textView11)).setTypeface(typeface);
        // Initialises the global image loader; StickerAdapter.initImageLoader configures the same
        // singleton.
        initImageLoader(getApplicationContext());
        hintView = ((TextView)findViewById(R.id.textView2));
        hintView.setVisibility(View.GONE);
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(0).showImageForEmptyUri(-16711936).showImageOnFail(-16777216).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        GridView gv=((GridView)findViewById(R.id.gridView1));
        gv.setAdapter(new GalleryAdapter(this, imagePaths));
        // Stored in a static field of ViewImageActivity, which keeps this grid reachable beyond
        // this activity's lifetime.
        ViewImageActivity.gridView = gv;
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(getApplicationContext(), ViewImageActivity.class);
                // The position indexes both imagePaths and imageFiles, since every listed file is
                // added in order.
                AppState.selectedPosition = position;
                ViewSaveImageActivity.this.startActivity(intent);
                ViewSaveImageActivity.this.finish();
            }
        });
        backButton = ((ImageView)findViewById(R.id.back_main));
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getApplicationContext(), Copper_MainActivity.class);
                // CLEAR_TOP drops activities above an existing Copper_MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ViewSaveImageActivity.this.startActivity(intent);
                ViewSaveImageActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Never calls super; back relaunches Copper_MainActivity with CLEAR_TOP, then finishes.
        startActivity(new Intent(getApplicationContext(), Copper_MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public void loadSavedImages()
    {
        File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.save_name));
        // A missing folder or a plain file leaves imagePaths empty and imageFiles unchanged,
        // giving an empty grid.
        if (folder.isDirectory())
        {
            imageFiles = folder.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (imageFiles == null)
                return;
            int i = imageFiles.length;
            // Adds every entry, subfolders included, in the order listFiles returns, which Java
            // does not sort; for three entries j runs 0, 1, 2 and the method returns at 3.
            for (int j = 0; ; j++)
            {
                if (j >= i)
                    return;
                File file = imageFiles[j];
                imagePaths.add(file.getAbsolutePath());
            }
        }
    }

    public static void initImageLoader(Context context)
    {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build());
    }
}
