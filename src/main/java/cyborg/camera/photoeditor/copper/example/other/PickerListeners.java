package cyborg.camera.photoeditor.copper.example.other;

import cyborg.camera.photoeditor.copper.example.emoji.Emojicon;

/**
 * Listeners of the emoji popup's pickers.
 */
public final class PickerListeners {

    private PickerListeners() {
    }

    public interface EmojiSelectedListener {
        void onEmojiSelected(Emojicon emojicon);
    }

    public interface FontSelectedListener {
        // fontFileName is a file name under assets/fonts/.
        void onFontSelected(String fontFileName);
    }
}
