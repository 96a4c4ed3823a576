/*
 * Serves a fixed list of prepared ImageViews as ViewPager pages. The view at a position is added
 * to the container when the pager asks for that page and removed when the page is dropped. The
 * view itself is the page key, so isViewFromObject compares by identity.
 */
package cyborg.camera.photoeditor.copper;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter
{
    private List<ImageView> views;

    public ImagePagerAdapter(List<ImageView> views)
    {
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView view = this.views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(this.views.get(position));
    }

    @Override
    public int getCount()
    {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
