/*
 * Lists sticker file names as a grid of thumbnails loaded from the app's assets with Universal
 * Image Loader. The constructor sets up the loader's global singleton before any cell is bound.
 * getView then picks the assets folder from AppState.stickerMode at bind time and hands the path
 * to the loader, which fills the cell's ImageView asynchronously. Each position is its own view
 * type, so a cell is only recycled for the same position.
 */
package cyborg.camera.photoeditor.copper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter
{
    Context context;
    final int thumbSize = 110;
    ArrayList<String> stickerNames = new ArrayList();
    LayoutInflater inflater;

    @SuppressLint("WrongConstant")
    public StickerAdapter(Context context, ArrayList<String> stickerNames)
    {
        this.context = context;
        this.stickerNames = stickerNames;
        initImageLoader(context);
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * Configures the process-wide ImageLoader with thread priority 3, one cached size per image in
     * memory, MD5-hashed disk cache names and LIFO task order, so the most recently requested
     * thumbnails, those just scrolled into view, load first.
     */
    public static void initImageLoader(Context context)
    {
        new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(android.R.drawable.stat_sys_download).showImageForEmptyUri(android.R.drawable.ic_dialog_alert).showImageOnFail(android.R.drawable.stat_notify_error).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(null).build());
    }

    @Override
    public int getCount()
    {
        return this.stickerNames.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getSticker(position);
    }

    /**
     * Returns the same value as getItem, typed as a String.
     */
    public String getSticker(int position)
    {
        return this.stickerNames.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // The type count must stay the same while the adapter is attached, and be at least 1,
        // which an empty list still gives.
        return Math.max(1, getCount());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        StickerViewHolder holder = null;
        if (convertView == null)
        {
            holder = new StickerViewHolder();
            convertView = this.inflater.inflate(R.layout.custome_flower_act, null);
            holder.icon = ((ImageView)convertView.findViewById(R.id.grid_item));
            // Set on the first inflation, so it becomes true once any sticker cell has been
            // created; it is never cleared here.
            AppState.stickerLoaded = true;
            convertView.setTag(holder);
        }
        StickerViewHolder tag=(StickerViewHolder) convertView.getTag();
        if (AppState.stickerMode){
            ImageLoader.getInstance().displayImage("assets://stickerr/" + stickerNames.get(position), tag.icon);
        }
        else{
            ImageLoader.getInstance().displayImage("assets://sticker/" + stickerNames.get(position), tag.icon);
        }
        return convertView;
    }

    class StickerViewHolder
    {
        ImageView icon;

        StickerViewHolder()
        {
        }
    }
}
