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

/**
 * Grid adapter that turns image file paths into 110 by 110 thumbnails, decoding the full file on
 * every getView call.
 */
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
    public GalleryAdapter(Context paramContext)
    {
        this.context = paramContext;
    }

    @SuppressLint("WrongConstant")
    public GalleryAdapter(Context paramContext, ArrayList<String> paramArrayList)
    {
        this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.context = paramContext;
        this.imagePaths = paramArrayList;
        sharedPaths = paramArrayList;
    }

    @Override
    public int getCount()
    {
        // The count comes from this instance's own list, the one its items come from.
        return imagePaths.size();
    }

    @Override
    public Object getItem(int paramInt)
    {
        return getPath(paramInt);
    }

    public String getPath(int paramInt)
    {
        return (String)this.imagePaths.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        GalleryViewHolder localViewHolder = null;
        if (paramView == null)
        {
            localViewHolder = new GalleryViewHolder();
            paramView = this.inflater.inflate(R.layout.custom_gallery_grid_item, null);
            localViewHolder.thumbnail = ((ImageView)paramView.findViewById(R.id.grid_item123951));
            paramView.setTag(localViewHolder);
        }
        ((GalleryViewHolder)paramView.getTag()).thumbnail.setImageBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile((String)this.imagePaths.get(paramInt)), thumbSize, thumbSize));
        return paramView;
    }

    class GalleryViewHolder
    {
        ImageView thumbnail;

        GalleryViewHolder()
        {
        }
    }
}
