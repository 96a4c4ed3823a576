package cyborg.camera.photoeditor.copper;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages are prebuilt ImageViews that are added on instantiate and removed on destroy. A view can
 * have only one parent, so the list must not repeat a view or hold one already attached elsewhere.
 */
public class ImagePagerAdapter extends PagerAdapter
{
    private List<ImageView> views;

    public ImagePagerAdapter(List<ImageView> paramList)
    {
        this.views = paramList;
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
    {
        ImageView localImageView = (ImageView)this.views.get(paramInt);
        paramViewGroup.addView(localImageView);
        return localImageView;
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
    {
        paramViewGroup.removeView((View)this.views.get(paramInt));
    }

    @Override
    public int getCount()
    {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject)
    {
        // instantiateItem returns the view itself, so identity is enough.
        return paramView == paramObject;
    }
}
