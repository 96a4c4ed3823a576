package cyborg.camera.photoeditor.copper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the stickers under assets/sticker/, or of the overlays under assets/stickerr/ while
 * AppState.stickerMode is set. A tap hands the file name back to the editor through AppState.
 */
public class StickerActivity extends Activity {

    ArrayList<String> stickerNames = new ArrayList<String>();
    GridView stickerGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sticker);

        try {
            stickerNames.addAll(Arrays.asList(getAssets().list(
                    AppState.stickerMode ? "stickerr" : "sticker")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerGrid = (GridView) findViewById(R.id.sticker_grid);
        stickerGrid.setAdapter(new StickerAdapter(this, stickerNames));
        stickerGrid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The editor reads an overlay's name from filterName and a sticker's from
                // stickerName.
                if (AppState.stickerMode) {
                    AppState.filterName = stickerNames.get(position);
                } else {
                    AppState.stickerName = stickerNames.get(position);
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
