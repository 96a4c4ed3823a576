/*
 * A TextView that shrinks its text to fit its own measured box. Any change that can alter the fit
 * calls autoResize: text, typeface, caps, line limits, the minimum or requested size, or a change
 * in view size. autoResize binary-searches whole-pixel sizes between the minimum and the requested
 * size using sizeTester, applies the result, and then reports the layout params to an optional
 * TextLayerListener. The requested size is kept separately in textSize and serves only as an upper
 * bound.
 */
package cyborg.camera.photoeditor.copper.autofit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AutoFitTextView extends TextView {
	/**
	 * -1 means no line limit; 1 makes sizeTester measure a single unwrapped line.
	 */
	private int maxLines;
	private float minTextSize;
	private float textSize;
	private float lineSpacingMultiplier;
	private float lineSpacingExtra;
	/**
	 * Fit box from (0,0) to the content width and height; only right and bottom are ever set.
	 */
	private final RectF targetRect;
	/**
	 * False while the TextView constructor runs, when overridden setters can call autoResize
	 * before this class's fields exist; resizeText does nothing until it is true.
	 */
	private boolean ready;
	private TextPaint textPaint;
	private int layoutWidth;
	TextLayerListener resizeListener;
	private final SizeTester sizeTester;

	// Returns a negative value when the text at the given size fits the rect, a positive one otherwise.
	private static abstract interface SizeTester {

		abstract int fits(int paramInt, RectF paramRectF);

	};

	public AutoFitTextView(Context context, TextLayerListener text) {
		this(context, null, 0);
		this.resizeListener = text;
	}

	@Override
	public void setAllCaps(boolean paramBoolean) {
		super.setAllCaps(paramBoolean);
		autoResize();
	}

	@Override
	public void setTypeface(Typeface paramTypeface) {
		super.setTypeface(paramTypeface);
		autoResize();
	}

	@Override
	public void setTextSize(float paramFloat) {
		// A size in scaled points, as TextView takes it; stored only as the upper bound, the
		// displayed size is set solely by applyTextSize.
		setTextSize(TypedValue.COMPLEX_UNIT_SP, paramFloat);
	}

	@Override
	public void setMaxLines(int paramInt) {
		super.setMaxLines(paramInt);
		this.maxLines = paramInt;
		autoResize();
	}

	@Override
	public int getMaxLines() {
		return this.maxLines;
	}

	@Override
	public void setSingleLine() {
		super.setSingleLine();
		this.maxLines = 1;
	}

	void autoResize() {
		resizeText();
		if (this.resizeListener != null) {
			// The cast requires FrameLayout.LayoutParams or null; the listener gets the params
			// after the size has been applied.
			this.resizeListener.updateTextLayout((FrameLayout.LayoutParams) getLayoutParams());
		}
	}

	@Override
	public void setSingleLine(boolean paramBoolean) {
		super.setSingleLine(paramBoolean);
		if (paramBoolean) {
			this.maxLines = 1;
			autoResize();
			return;
		}

		this.maxLines = -1;
		autoResize();
	}

	@Override
	public void setLines(int paramInt) {
		super.setLines(paramInt);
		this.maxLines = paramInt;
		autoResize();
	}

	@Override
	public void setTextSize(int paramInt, float paramFloat) {
		Context localContext = getContext();
		Resources localResources;
		if (localContext == null) {
			localResources = Resources.getSystem();
		} else {
			localResources = localContext.getResources();
		}
		// Converts to pixels, so 20 in COMPLEX_UNIT_SP at a scaled density of 2 gives 40; the
		// system resources stand in when there is no context.
		this.textSize = TypedValue.applyDimension(paramInt, paramFloat, localResources.getDisplayMetrics());
		autoResize();
	}

	@Override
	public void setLineSpacing(float paramFloat1, float paramFloat2) {
		// super takes the extra spacing first and the multiplier second; both are kept for the
		// StaticLayout in sizeTester, but no resize follows.
		super.setLineSpacing(paramFloat1, paramFloat2);
		this.lineSpacingMultiplier = paramFloat2;
		this.lineSpacingExtra = paramFloat1;
	}

	public void setMinTextSize(float paramFloat) {
		this.minTextSize = paramFloat;
		autoResize();
	}

	private void resizeText() {
		if (this.ready) {
			int i = (int) this.minTextSize;
			// Available height and width exclude compound padding, that is, padding plus any
			// compound drawables.
			int j = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
			this.layoutWidth = (getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
			// Before the first measure the width is 0, so nothing is applied until a later size
			// change.
			if (this.layoutWidth > 0) {
				this.textPaint = new TextPaint(getPaint());
				this.targetRect.right = this.layoutWidth;
				this.targetRect.bottom = j;
				applyTextSize(i);
			}
		}
	}

	private void applyTextSize(int paramInt) {
		// Both bounds are truncated to whole pixels.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, findBestSize(paramInt, (int) this.textSize, this.sizeTester, this.targetRect));
	}

	// Binary search over text sizes between the minimum and the requested size.
	private int findBestSize(int paramInt1, int paramInt2, SizeTester paramSizeTester, RectF paramRectF) {
		// The range is min to requested minus 1, so the requested size itself is never tried. For
		// example, with min 4, requested 20 and sizes up to 12 fitting, it probes 11, 15, 13 and
		// 12 and returns 12. If min is at least requested, or nothing fits, it returns min.
		int low = paramInt1;
		int high = paramInt2 - 1;
		int best = paramInt1;
		while (low <= high) {
			// The + binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps the
			// midpoint right even if the sum overflows int.
			int mid = low + high >>> 1;
			int k = paramSizeTester.fits(mid, paramRectF);
			if (k < 0) {
				best = low;
				low = mid + 1;
			} else if (k > 0) {
				high = mid - 1;
				best = high;
			} else {
				return mid;
			}
		}
		return Math.max(best, paramInt1);

	}

	@Override
	protected void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
		super.onTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
		autoResize();
	}

	@Override
	protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
		super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
		if ((paramInt1 != paramInt3) || (paramInt2 != paramInt4)) {
			autoResize();
		}
	}

	public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.targetRect = new RectF();
		this.lineSpacingMultiplier = 1.0F;
		this.lineSpacingExtra = 0.0F;
		this.ready = false;
		this.minTextSize = TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.0F, getResources().getDisplayMetrics());
		this.textSize = getTextSize();
		this.textPaint = new TextPaint(getPaint());
		// maxLines has no initialiser, so it keeps any limit set during the super constructor; 0
		// means none was set.
		if (this.maxLines == 0) {
			this.maxLines = -1;
		}
		this.sizeTester = new SizeTester() {
			final RectF bounds = new RectF();

			@Override
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public int fits(int paramAnonymousInt, RectF paramAnonymousRectF) {
				int result = 1;
				// Measures with the separate textPaint copy, so the view's own paint is untouched
				// until applyTextSize.
				AutoFitTextView.this.textPaint.setTextSize(paramAnonymousInt);
				TransformationMethod localTransformationMethod = AutoFitTextView.this.getTransformationMethod();
				String str;
				if (localTransformationMethod != null)
					str = localTransformationMethod
							.getTransformation(AutoFitTextView.this.getText(), AutoFitTextView.this).toString();
				else
					str = AutoFitTextView.this.getText().toString();
				// A single line is measured without wrapping: the height is the font spacing and
				// the width is the full text width.
				if (AutoFitTextView.this.getMaxLines() == 1) {
					this.bounds.bottom = AutoFitTextView.this.textPaint.getFontSpacing();
					this.bounds.right = AutoFitTextView.this.textPaint.measureText(str);
				} else {
					// Wraps at the available width; too many lines fails at once, otherwise the
					// box is the layout height by the widest line.
					StaticLayout localStaticLayout = new StaticLayout(str, AutoFitTextView.this.textPaint,
							AutoFitTextView.this.layoutWidth, Layout.Alignment.ALIGN_NORMAL, AutoFitTextView.this.lineSpacingMultiplier,
							AutoFitTextView.this.lineSpacingExtra, true);
					if ((AutoFitTextView.this.getMaxLines() != -1)
							&& (localStaticLayout.getLineCount() > AutoFitTextView.this.getMaxLines())) {
						return result;
					}
					this.bounds.bottom = localStaticLayout.getHeight();
					int maxWidth = -1;
					for (int line = 0; line < localStaticLayout.getLineCount(); line++)
						if (maxWidth < localStaticLayout.getLineRight(line) - localStaticLayout.getLineLeft(line))
							maxWidth = (int) localStaticLayout.getLineRight(line) - (int) localStaticLayout.getLineLeft(line);
					this.bounds.right = maxWidth;
				}
				this.bounds.offsetTo(0.0F, 0.0F);
				// For example, a 180 by 35 box inside a 200 by 50 target gives -1 (fits), while a
				// box 210 wide gives 1.
				if (paramAnonymousRectF.contains(this.bounds))
					result = -1;
				return result;
			}
		};
		this.ready = true;
	}
}
