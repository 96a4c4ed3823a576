package cyborg.camera.photoeditor.copper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows drawable resource ids as grid icons; the position is the index into the array.
 */
public class EffectAdapter extends BaseAdapter
{
    Context context;
    int[] effectIcons;
    final int itemSize = 128;
    LayoutInflater inflater;

    @SuppressLint("WrongConstant")
    public EffectAdapter(Context paramContext, int[] paramArrayOfInt)
    {
        this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.context = paramContext;
        // Kept by reference, so later changes to the array show after notifyDataSetChanged.
        this.effectIcons = paramArrayOfInt;
    }

    @Override
    public int getCount()
    {
        return this.effectIcons.length;
    }

    @Override
    public Object getItem(int paramInt)
    {
        // The item is the boxed resource id, not a view or a drawable.
        return Integer.valueOf(this.effectIcons[paramInt]);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        EffectViewHolder localViewHolder = null;
        if (paramView == null)
        {
            localViewHolder = new EffectViewHolder();
            // With a null parent, the root's layout_ attributes from the XML are not applied.
            paramView = this.inflater.inflate(R.layout.effect_layout, null);
            localViewHolder.icon = ((ImageView)paramView.findViewById(R.id.grid_item123654));
            paramView.setTag(localViewHolder);
        }
        ((EffectViewHolder)paramView.getTag()).icon.setImageResource(this.effectIcons[paramInt]);
        return paramView;
    }

    class EffectViewHolder
    {
        ImageView icon;

        EffectViewHolder()
        {
        }
    }
}
