/*
 * Launcher screen logic: the photo button starts the system image picker for a result under
 * pickRequestCode, and onActivityResult hands the chosen image's Uri to
 * PhotoEditorActivity.launch. The saved button opens ViewSaveImageActivity directly. The picker's
 * result is the only path from this screen into the editor.
 */
package cyborg.camera.photoeditor.copper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Launcher screen: picks a photo for the editor, or opens the saved pictures. Every other screen
 * returns here.
 */
public class Copper_MainActivity extends Activity {

    /**
     * Request code of the photo picker, as in the editor's gallery button.
     */
    final int pickRequestCode = 1;
    ImageView photoButton, savedButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        photoButton = (ImageView) findViewById(R.id.photo_btn);
        savedButton = (ImageView) findViewById(R.id.saved_btn);
        photoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode);
            }
        });
        savedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Copper_MainActivity.this, ViewSaveImageActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, results of other requests and results without a Uri are ignored, so the
        // editor is only opened on an actual picked image.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            PhotoEditorActivity.launch(this, data.getData());
        }
    }
}
