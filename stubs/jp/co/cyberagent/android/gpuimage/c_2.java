// Stand-in for GPUImage's two-input blend filter (the real one is an OpenGL shader, which the
// host here lacks): it only holds the bitmap that a_2 blends over the picture.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class c_2 {

    Bitmap overlay;

    public c_2() {
    }

    /**
     * Sets the bitmap that is blended over the picture.
     */
    public void a(Bitmap bitmap) {
        this.overlay = bitmap;
    }
}
