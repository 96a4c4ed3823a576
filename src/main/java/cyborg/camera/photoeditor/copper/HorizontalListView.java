package cyborg.camera.photoeditor.copper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Adapter view whose items scroll sideways. A tap reports its position and id to the
 * OnItemClickListener; the framework's Gallery already does both.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
