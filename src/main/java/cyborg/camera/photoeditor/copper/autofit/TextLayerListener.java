package cyborg.camera.photoeditor.copper.autofit;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Callbacks from text stickers to the editor that holds them.
 */
public interface TextLayerListener {

	// The given sticker becomes the active one.
	void setTextSticker(TextSticker textSticker);

	void onTapListener(View view);

	// A double tap asks to edit the active sticker's text.
	void onEditTextRequested();

	// A finger lift on a sticker's text.
	void highlightText();

	// The delete handle was tapped on the active sticker.
	void removeTextSticker();

	boolean isTouchLocked(boolean isTouchLock);

	// The text view's layout params after a re-fit.
	void updateTextLayout(FrameLayout.LayoutParams params);
}
