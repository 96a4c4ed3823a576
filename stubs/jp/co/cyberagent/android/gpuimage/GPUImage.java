// Stand-in for GPUImage's renderer, which draws through OpenGL (not on the host here): it applies
// the filter on the CPU, a screen blend of the filter's bitmap over the picture, pixel by pixel.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImage {

    private GPUImageScreenBlendFilter filter;

    public GPUImage(Context context) {
    }

    /**
     * Sets the filter that getBitmapWithFilterApplied applies.
     */
    public void setFilter(GPUImageScreenBlendFilter filter) {
        this.filter = filter;
    }

    /**
     * Returns a new bitmap: the filter's bitmap, scaled to the picture, screen-blended over it in
     * proportion to the filter pixel's alpha. The picture keeps its own alpha and is not changed.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        int[] base = new int[width * height];
        picture.getPixels(base, 0, width, 0, 0, width, height);
        if (filter != null && filter.overlay != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(filter.overlay, width, height, true);
            int[] top = new int[width * height];
            scaled.getPixels(top, 0, width, 0, 0, width, height);
            for (int i = 0; i < base.length; i++) {
                int b = base[i], t = top[i], alpha = Color.alpha(t);
                base[i] = Color.argb(Color.alpha(b),
                        screen(Color.red(b), Color.red(t), alpha),
                        screen(Color.green(b), Color.green(t), alpha),
                        screen(Color.blue(b), Color.blue(t), alpha));
            }
        }
        return Bitmap.createBitmap(base, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int screen(int base, int top, int alpha) {
        int blended = 255 - (255 - base) * (255 - top) / 255;
        return base + (blended - base) * alpha / 255;
    }
}
