package com.SeldeDor.android;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevex.wsMobile.MapsItems.GenericItem;

import java.util.List;

/**
 * Grid adapter over key/value items, resolving layout and view ids by name through the validator.
 * Each cell shows the item key as its text and the "b" + value image, and keeps the value in its
 * tag; the Zuggy brand grid uses it with the brand name as key and the brand code as value.
 */
class BaseListAdapter extends BaseAdapter {
    final Context context;
    final List<GenericItem> items;
    final ConfigValidator validator;

    BaseListAdapter(Context context, List<GenericItem> items, ConfigValidator validator) {
        this.context = context;
        this.items = items;
        this.validator = validator;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View cellView = convertView;

        // A recycled cell is reused, and every field below is set again so nothing from an earlier
        // item remains.
        if (cellView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The cell is inflated with no parent, so the layout root's own layout parameters are
            // not applied.
            cellView = inflater.inflate(validator.getValueOf("image_grid_cell"), null);
        }

        ImageView imageView = (ImageView) cellView.findViewById(validator.getValueOf("cellImageImg"));
        TextView textView = (TextView) cellView.findViewById(validator.getValueOf("cellTextTv"));
        // getValueOf returns 0 for an unknown name, which leaves the cell without an image.
        imageView.setImageResource(validator.getValueOf("b" + items.get(position).getValue().toString()));
        imageView.setBackgroundColor(Color.TRANSPARENT);
        textView.setText(items.get(position).getKey().toString());
        textView.setVisibility(View.VISIBLE);
        // BrandSelectListener matches the tag against the brand codes.
        cellView.setTag(items.get(position).getValue().toString());

        return cellView;
    }
}
