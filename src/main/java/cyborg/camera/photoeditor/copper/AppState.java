/*
 * Holds editor state as public static fields, so one copy is shared by every screen and lasts for
 * the process; nothing here resets it. In the code shown, StickerAdapter reads stickerMode and
 * sets stickerLoaded, and ViewSaveImageActivity writes selectedPosition before opening the
 * single-image screen.
 */
package cyborg.camera.photoeditor.copper;

import android.graphics.Bitmap;
import android.net.Uri;

import com.example.abner.stickerdemo.model.StickerItem;

import java.util.ArrayList;

public class AppState
{

    public static Bitmap overlayBitmap;
    /**
     * True makes StickerAdapter load thumbnails from the stickerr assets folder, false from
     * sticker; it is read on every bind.
     */
    public static boolean stickerMode;
    public static boolean drawMode;
    public static int brushSize;
    public static boolean stickerLoaded;
    /**
     * Grid position of the tapped saved image, set just before ViewImageActivity starts.
     */
    public static int selectedPosition;
    public static int filterIndex = 0;
    public static String filterName ="";

    public static String stickerName = "";
    public static String textValue = "";
    public static ArrayList<StickerItem> stickers = new ArrayList<StickerItem>();
    public static int previewWidth = 100;
    public static int previewHeight = 100;
    public static int zoomLevel = 0;
    public static int rotation = 0;
    public static boolean hasChanges = false;
    public static Bitmap previewBitmap;
    public static boolean isSaving = false;

    public static boolean isLoading = false;
    public static Uri photoUri;

    public static Boolean showGrid = true;
    public static Boolean showBorder = true;

    public static int colorIndex = 0;
    public static ArrayList<String> imagePaths = new ArrayList<String>();
    public static int lastStickerId = 0;

    public static ArrayList<Integer> stickerOpacities = new ArrayList<Integer>();
    public static int photoCount;
    public static String lastPath="";

    public static ArrayList<Uri> savedUris = new ArrayList<Uri>();
    public static int selectedStickerId = 0;
    protected static boolean cropEnabled;
}
