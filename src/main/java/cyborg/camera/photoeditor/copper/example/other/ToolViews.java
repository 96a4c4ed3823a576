package cyborg.camera.photoeditor.copper.example.other;

import android.view.View;

/**
 * Views of the latest emoji popup, set when it is built.
 */
public final class ToolViews {
    public static View colorPicker;
    public static View emojiPanel;

    private ToolViews() {
    }
}
