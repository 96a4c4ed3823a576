/*
 * Adapts an array of drawable resource ids to a list or grid, one image cell per id. Each cell is
 * inflated once from effect_layout, its ImageView is kept in a holder set as the view's tag, and
 * recycled cells only get their image reset.
 */
package cyborg.camera.photoeditor.copper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class EffectAdapter extends BaseAdapter
{
    Context context;
    int[] effectIcons;
    final int itemSize = 128;
    LayoutInflater inflater;

    @SuppressLint("WrongConstant")
    public EffectAdapter(Context context, int[] effectIcons)
    {
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.context = context;
        this.effectIcons = effectIcons;
    }

    @Override
    public int getCount()
    {
        return this.effectIcons.length;
    }

    @Override
    public Object getItem(int position)
    {
        // The item is the boxed resource id, so callers get an Integer back.
        return Integer.valueOf(this.effectIcons[position]);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        EffectViewHolder holder = null;
        if (convertView == null)
        {
            holder = new EffectViewHolder();
            convertView = this.inflater.inflate(R.layout.effect_layout, null);
            holder.icon = ((ImageView)convertView.findViewById(R.id.grid_item123654));
            convertView.setTag(holder);
        }
        ((EffectViewHolder)convertView.getTag()).icon.setImageResource(this.effectIcons[position]);
        return convertView;
    }

    class EffectViewHolder
    {
        ImageView icon;

        EffectViewHolder()
        {
        }
    }
}
