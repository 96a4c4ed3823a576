/*
 * Touch listener that calls the TextLayerListener's highlightText when a finger lifts; it always
 * returns false, so the event still reaches the view's other handling.
 */
package cyborg.camera.photoeditor.copper.autofit;

import android.view.MotionEvent;
import android.view.View;

class TouchUpListener implements View.OnTouchListener {
	TextLayerListener listener;

	public TouchUpListener(TextLayerListener txt) {
		this.listener = txt;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			listener.highlightText();
			return false;
		}
		return false;
	}

}
