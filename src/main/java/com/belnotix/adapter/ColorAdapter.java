/*
 * Displays a list of color strings as tinted circle swatches in a RecyclerView and reports taps.
 * The caller's list is held by reference, so its size sets the item count, and a row's string is
 * parsed only when that row is bound. A tap hands that row's color string to the listener given to
 * the constructor.
 */
package com.belnotix.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnotix.R;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    private List<String> colorList;
    private Activity mActivity;
    private MyViewHolder.ClickListener clickListener;

    public ColorAdapter(Activity mActivity, List<String> colorList, MyViewHolder.ClickListener clickListener) {
        this.colorList = colorList;
        this.mActivity = mActivity;
        this.clickListener = clickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_color, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The string must be in a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB",
        // or binding throws IllegalArgumentException.
        final String color = colorList.get(position);
        Log.d("color1", "color==" + color);
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.drawable_circle);
        // Multiply scales each drawable pixel by the color, so white areas take the parsed color
        // and black areas stay black.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.MULTIPLY));
        holder.img_color.setBackground(drawable);
        // The listener is replaced on every bind, so a recycled row reports the color captured for
        // its current position, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClickListener(color);
            }
        });
    }


    @Override
    public int getItemCount() {
        return colorList.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_color;

        public MyViewHolder(View view) {
            super(view);
            img_color = view.findViewById(R.id.img_color);
        }

        public interface ClickListener {
            public void onClickListener(String color);
        }
    }
}
