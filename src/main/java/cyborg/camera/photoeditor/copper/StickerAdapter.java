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

/**
 * Grid of sticker images loaded from asset file names. The asset folder is chosen from
 * AppState.stickerMode each time a cell is bound.
 */
public class StickerAdapter extends BaseAdapter
{
    Context context;
    final int thumbSize = 110;
    ArrayList<String> stickerNames = new ArrayList();
    LayoutInflater inflater;

    @SuppressLint("WrongConstant")
    public StickerAdapter(Context paramContext, ArrayList<String> paramArrayList)
    {
        this.context = paramContext;
        this.stickerNames = paramArrayList;
        initImageLoader(paramContext);
        this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public static void initImageLoader(Context paramContext)
    {
        new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(android.R.drawable.stat_sys_download).showImageForEmptyUri(android.R.drawable.ic_dialog_alert).showImageOnFail(android.R.drawable.stat_notify_error).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(paramContext).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions((DisplayImageOptions) null).build());
    }

    @Override
    public int getCount()
    {
        return this.stickerNames.size();
    }

    @Override
    public Object getItem(int paramInt)
    {
        return getSticker(paramInt);
    }

    public String getSticker(int paramInt)
    {
        return (String)this.stickerNames.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public int getItemViewType(int paramInt)
    {
        // Every position is its own view type, so a convertView is reused only for the same
        // position.
        return paramInt;
    }

    @Override
    public int getViewTypeCount()
    {
        // The type count must stay the same while the adapter is attached, and be at least 1,
        // which an empty list still gives.
        return Math.max(1, getCount());
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        StickerViewHolder localViewHolder = null;
        if (paramView == null)
        {
            localViewHolder = new StickerViewHolder();
            paramView = this.inflater.inflate(R.layout.custome_flower_act, null);
            localViewHolder.icon = ((ImageView)paramView.findViewById(R.id.grid_item));
            // Set when the first cell is inflated, and never reset here.
            AppState.stickerLoaded = true;
            paramView.setTag(localViewHolder);
        }
        StickerViewHolder tag=(StickerViewHolder) paramView.getTag();
        // The flag is read at bind time, so changing it affects only cells bound afterwards.
        if (AppState.stickerMode){
            ImageLoader.getInstance().displayImage("assets://stickerr/" + (String) stickerNames.get(paramInt), tag.icon);
        }
        else{
            ImageLoader.getInstance().displayImage("assets://sticker/" + (String) stickerNames.get(paramInt), tag.icon);
        }
        return paramView;
    }

    class StickerViewHolder
    {
        ImageView icon;

        StickerViewHolder()
        {
        }
    }
}
