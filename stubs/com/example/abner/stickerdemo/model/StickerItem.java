// Small replacement of the sticker view library, written here from its callers
// (PhotoEditorActivity and AppState).
package com.example.abner.stickerdemo.model;

import android.graphics.Bitmap;

/**
 * A sticker whose picture can be swapped, for example for a copy with another opacity.
 */
public interface StickerItem {

    void setBitmap(Bitmap bitmap);
}
