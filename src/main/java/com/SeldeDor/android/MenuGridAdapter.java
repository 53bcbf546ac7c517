/*
 * Builds each grid cell of the menu: an image and a caption, both looked up by name through the
 * validator. Each cell is tagged with its item's key so MenuItemClickListener can map a tapped
 * cell back to its menu entry.
 */
package com.SeldeDor.android;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

final class MenuGridAdapter extends BaseListAdapter {
    final MenuBarActivity activity;

    MenuGridAdapter(MenuBarActivity activity, Context context, List items, ConfigValidator validator) {
        super(context, items, validator);
        this.activity = activity;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        View gridView = convertView;

        // Recycled cells are reused, and only a null convertView inflates a new one.
        if (gridView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = inflater.inflate(validator.getValueOf("image_grid_cell"), null);
        }

        ImageView imageView = (ImageView) gridView.findViewById(validator.getValueOf("cellImageImg"));
        TextView textView = (TextView) gridView.findViewById(validator.getValueOf("cellTextTv"));
        // The image name is "menu_" plus the item key; for example, key 3 gives "menu_3". A name
        // the validator lacks yields 0, and then the caption is hidden instead of showing the
        // item's value.
        int idForImgName = validator.getValueOf("menu_" + items.get(position).getKey().toString());
        imageView.setImageResource(idForImgName);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        gridView.setTag(items.get(position).getKey().toString());

        if (idForImgName > 0) {
            textView.setText(items.get(position).getValue().toString());
            textView.setVisibility(View.VISIBLE);
        }
        else
            textView.setVisibility(View.GONE);

        return gridView;
    }
}
