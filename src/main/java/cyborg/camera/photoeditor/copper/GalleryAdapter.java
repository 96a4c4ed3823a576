/*
 * Shows image files, given as path strings, as square thumbnails in a grid. Each bind decodes the
 * whole file at the path, center-crops it to thumbSize pixels per side with ThumbnailUtils, and
 * sets it on a new or recycled cell whose ImageView is cached in a tag holder. The two-argument
 * constructor also publishes its list through the static sharedPaths.
 */
package cyborg.camera.photoeditor.copper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter
{
    /**
     * Static, so it holds the list passed to the most recent two-argument constructor.
     */
    static ArrayList<String> sharedPaths = new ArrayList();
    Context context;
    ArrayList<String> imagePaths = new ArrayList();
    LayoutInflater inflater;
    final int thumbSize = 110;

    /**
     * Leaves inflater null and imagePaths empty, so the adapter counts no item to inflate.
     */
    public GalleryAdapter(Context context)
    {
        this.context = context;
    }

    @SuppressLint("WrongConstant")
    public GalleryAdapter(Context context, ArrayList<String> imagePaths)
    {
        // Only this constructor sets the inflater that getView needs.
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.context = context;
        // The caller's list is kept by reference, so later changes to it show up in the count and
        // the items.
        this.imagePaths = imagePaths;
        sharedPaths = imagePaths;
    }

    @Override
    public int getCount()
    {
        // The count comes from this instance's own list, the one its items come from.
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getPath(position);
    }

    public String getPath(int position)
    {
        return this.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        GalleryViewHolder holder = null;
        if (convertView == null)
        {
            holder = new GalleryViewHolder();
            convertView = this.inflater.inflate(R.layout.custom_gallery_grid_item, null);
            holder.thumbnail = ((ImageView)convertView.findViewById(R.id.grid_item123951));
            convertView.setTag(holder);
        }
        ((GalleryViewHolder)convertView.getTag()).thumbnail.setImageBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(this.imagePaths.get(position)), thumbSize, thumbSize));
        return convertView;
    }

    class GalleryViewHolder
    {
        ImageView thumbnail;

        GalleryViewHolder()
        {
        }
    }
}
