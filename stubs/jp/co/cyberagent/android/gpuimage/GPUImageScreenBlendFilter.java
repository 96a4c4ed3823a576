// Stand-in for GPUImage's screen blend filter (the real one is an OpenGL shader, which the
// host here lacks): it only holds the bitmap that GPUImage blends over the picture.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageScreenBlendFilter {

    Bitmap overlay;

    public GPUImageScreenBlendFilter() {
    }

    /**
     * Sets the bitmap that is blended over the picture.
     */
    public void setBitmap(Bitmap bitmap) {
        this.overlay = bitmap;
    }
}
