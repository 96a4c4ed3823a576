// Small replacement of the sticker view library, written here from its callers
// (PhotoEditorActivity and AppState).
package com.example.abner.stickerdemo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.example.abner.stickerdemo.model.StickerItem;

/**
 * Full-size overlay view showing one bitmap that can be moved, scaled and rotated. In edit mode
 * it draws a frame with a delete handle at the bitmap's top-left corner and a resize/rotate
 * handle at its bottom-right corner. Touches that miss the bitmap and the handles are not taken,
 * so views below receive them.
 */
public class StickerView extends View implements StickerItem {

    /** Radius in px of both handles, used for drawing and for hit testing. */
    private static final float HANDLE_RADIUS = 20f;

    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_RESIZE = 2;
    private static final int MODE_DELETE = 3;

    /** Callbacks to the screen that owns the sticker. */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView sticker);

        void onTop(StickerView sticker);
    }

    private final Matrix matrix = new Matrix();
    private final Matrix downMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean placed;
    private boolean inEdit;
    private OperationListener listener;
    private int mode = MODE_NONE;
    private float lastX, lastY;
    private float centerX, centerY, downDistance, downAngle;

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * Shows the bitmap. The first one is centred once the view has a size; later ones keep the
     * current position, scale and rotation.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placeBitmap();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * Returns a new ARGB_8888 copy of src drawn with the given alpha (0..255); src is unchanged.
     */
    public Bitmap applyOpacity(Bitmap src, int alpha) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    /** Centres the first bitmap at its own size, scaled down only if it is larger than the view. */
    private void placeBitmap() {
        if (placed || bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /** Bitmap corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
        }
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], HANDLE_RADIUS, handlePaint);
        handlePaint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], HANDLE_RADIUS, handlePaint);
        float arm = HANDLE_RADIUS / 2f;
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStrokeWidth(4f);
        canvas.drawLine(c[0] - arm, c[1] - arm, c[0] + arm, c[1] + arm, handlePaint);
        canvas.drawLine(c[0] - arm, c[1] + arm, c[0] + arm, c[1] - arm, handlePaint);
    }

    /** Whether the point is on the handle at the given corner: 0 delete, 2 resize (see corners). */
    private boolean onHandle(float x, float y, int corner) {
        float[] c = corners();
        return Math.hypot(x - c[2 * corner], y - c[2 * corner + 1]) <= HANDLE_RADIUS;
    }

    /** Tests the point against the transformed bitmap bounds via the inverse matrix. */
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth()
                && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(x, y);
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == MODE_RESIZE) {
                    resizeTo(x, y);
                }
                return mode != MODE_NONE;
            case MotionEvent.ACTION_UP:
                boolean taken = mode != MODE_NONE;
                if (mode == MODE_DELETE && onHandle(x, y, 0) && listener != null) {
                    listener.onDeleteClick();
                }
                mode = MODE_NONE;
                return taken;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return mode != MODE_NONE;
        }
    }

    private boolean onDown(float x, float y) {
        mode = MODE_NONE;
        if (bitmap == null) {
            return false;
        }
        if (inEdit && onHandle(x, y, 0)) {
            mode = MODE_DELETE;
        } else if (inEdit && onHandle(x, y, 2)) {
            float[] center = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
            matrix.mapPoints(center);
            centerX = center[0];
            centerY = center[1];
            downDistance = (float) Math.hypot(x - centerX, y - centerY);
            downAngle = (float) Math.atan2(y - centerY, x - centerX);
            downMatrix.set(matrix);
            mode = MODE_RESIZE;
        } else if (onBitmap(x, y)) {
            if (listener != null) {
                listener.onEdit(this);
                listener.onTop(this);
            }
            lastX = x;
            lastY = y;
            mode = MODE_MOVE;
        } else {
            return false;
        }
        return true;
    }

    /** Scales and rotates about the bitmap centre, relative to the transform at touch down. */
    private void resizeTo(float x, float y) {
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        if (downDistance < 1f || distance < 1f) {
            return;
        }
        float scale = distance / downDistance;
        float degrees = (float) Math.toDegrees(
                Math.atan2(y - centerY, x - centerX) - downAngle);
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, centerX, centerY);
        matrix.postRotate(degrees, centerX, centerY);
        invalidate();
    }
}
