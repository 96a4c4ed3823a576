package cyborg.camera.photoeditor.copper.autofit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A movable text box: an AutoFitTextView with a resize handle (bottom-right) and a delete handle
 * (top-left). Dragging it moves it by translation; dragging the resize handle changes the text
 * view's width and height, and the text is re-fitted to the new box.
 */
public class TextSticker extends FrameLayout {
	// Every sticker made, weakly held, for hideAllControls.
	private static final List<WeakReference<TextSticker>> STICKERS = new ArrayList<WeakReference<TextSticker>>();

	private final TextLayerListener listener;
	private final AutoFitTextView textView;
	private final GestureDetector gestureDetector;
	private ImageView resizeHandle;
	private ImageView deleteHandle;
	private int borderRes;
	private int minSize;
	private float lastX;
	private float lastY;
	// True while the current touch began on a handle, so it doesn't also drag the sticker.
	private boolean handleTouch;

	public TextSticker(Context context, String firstText) {
		super(context);
		this.listener = (TextLayerListener) context;
		// Without this, FrameLayout.addView would make the sticker fill its parent.
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		float density = getResources().getDisplayMetrics().density;
		this.textView = new AutoFitTextView(context, listener);
		// A fixed box, set before any text: autoResize casts these params, and the fit needs a
		// fixed size (wrap_content would shrink the text on each pass).
		this.textView.setLayoutParams(new FrameLayout.LayoutParams((int) (200 * density), (int) (80 * density)));
		int pad = (int) (4 * density);
		this.textView.setPadding(pad, pad, pad, pad);
		this.textView.setGravity(Gravity.CENTER);
		this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
		// Clickable, so the text view receives the whole gesture, including the lift.
		this.textView.setClickable(true);
		this.textView.setOnTouchListener(new TouchUpListener(listener));
		this.textView.setText(firstText);
		addView(this.textView);
		this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				listener.onEditTextRequested();
				return true;
			}
		});
		STICKERS.add(new WeakReference<TextSticker>(this));
	}

	public void setupControls(int zoomIconRes, int deleteIconRes, int borderRes, int handleSizePx) {
		this.borderRes = borderRes;
		this.minSize = handleSizePx * 2;
		// Half a handle of margin, so the handles sit centred on the text box's corners.
		FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
		int half = handleSizePx / 2;
		textParams.setMargins(half, half, half, half);
		textView.setLayoutParams(textParams);

		resizeHandle = new ImageView(getContext());
		resizeHandle.setImageResource(zoomIconRes);
		addView(resizeHandle, new FrameLayout.LayoutParams(handleSizePx, handleSizePx, Gravity.BOTTOM | Gravity.RIGHT));
		resizeHandle.setOnTouchListener(new OnTouchListener() {
			private float startX;
			private float startY;
			private int startWidth;
			private int startHeight;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					activate();
					startX = event.getRawX();
					startY = event.getRawY();
					startWidth = params.width;
					startHeight = params.height;
					break;
				case MotionEvent.ACTION_MOVE:
					params.width = Math.max(minSize, startWidth + (int) (event.getRawX() - startX));
					params.height = Math.max(minSize, startHeight + (int) (event.getRawY() - startY));
					textView.setLayoutParams(params);
					break;
				}
				return true;
			}
		});

		deleteHandle = new ImageView(getContext());
		deleteHandle.setImageResource(deleteIconRes);
		addView(deleteHandle, new FrameLayout.LayoutParams(handleSizePx, handleSizePx, Gravity.TOP | Gravity.LEFT));
		deleteHandle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The editor removes its active sticker, so make this one active first.
				listener.setTextSticker(TextSticker.this);
				listener.removeTextSticker();
			}
		});
		hideControls();
	}

	public void setLabel(String text, String fallback) {
		textView.setText(TextUtils.isEmpty(text) ? fallback : text);
	}

	public void applyTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		textView.setTypeface(typeface);
	}

	// Shows the border behind the text, and the handles.
	public void setBorder(int drawableRes) {
		textView.setBackgroundResource(drawableRes);
		setHandlesVisibility(View.VISIBLE);
	}

	public static void hideAllControls() {
		Iterator<WeakReference<TextSticker>> it = STICKERS.iterator();
		while (it.hasNext()) {
			TextSticker sticker = it.next().get();
			if (sticker == null) {
				it.remove();
			} else {
				sticker.hideControls();
			}
		}
	}

	// Called back by the editor after each re-fit. Setting params does not re-fit, so no loop.
	public void setLayoutParmasExistView(FrameLayout.LayoutParams params) {
		if (params != null) {
			textView.setLayoutParams(params);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			activate();
			handleTouch = hits(resizeHandle, event) || hits(deleteHandle, event);
			lastX = event.getRawX();
			lastY = event.getRawY();
		}
		super.dispatchTouchEvent(event);
		if (!handleTouch) {
			gestureDetector.onTouchEvent(event);
			if (action == MotionEvent.ACTION_MOVE) {
				setTranslationX(getTranslationX() + event.getRawX() - lastX);
				setTranslationY(getTranslationY() + event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
			}
		}
		return true;
	}

	private void activate() {
		listener.setTextSticker(this);
		setBorder(borderRes);
	}

	private void hideControls() {
		textView.setBackgroundResource(0);
		setHandlesVisibility(View.INVISIBLE);
	}

	// INVISIBLE, not GONE, so the sticker keeps its size and the handles their place.
	private void setHandlesVisibility(int visibility) {
		if (resizeHandle != null) {
			resizeHandle.setVisibility(visibility);
			deleteHandle.setVisibility(visibility);
		}
	}

	// The event is in this view's coordinates, as are the handle's bounds.
	private static boolean hits(View handle, MotionEvent event) {
		return handle != null && handle.getVisibility() == View.VISIBLE
				&& event.getX() >= handle.getLeft() && event.getX() < handle.getRight()
				&& event.getY() >= handle.getTop() && event.getY() < handle.getBottom();
	}
}
