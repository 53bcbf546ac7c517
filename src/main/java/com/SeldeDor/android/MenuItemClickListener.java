/*
 * Opens the content view for a tapped menu cell when the validator lists it among the allowed
 * product ids.
 */
package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.lordevex.wsMobile.MapsItems.GenericItem;

import java.util.Arrays;

public class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MenuBarActivity activity;

    public MenuItemClickListener(MenuBarActivity activity) {
        this.activity = activity;
    }

    /**
     * Compares the view's tag with each menu item key as strings and returns the matching key
     * parsed as an int, or 0 when nothing matches.
     */
    public final int findItemKey(View view)
    {
        for (GenericItem item : activity.menuItems) {
            if (item.getKey().toString().equals(view.getTag().toString())) {
                return Integer.parseInt(item.getKey().toString());
            }
        }
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        int viewId = 0;

        // Only keys 1, 2, 3, 100 and 101 map to a view; any other key leaves viewId at 0, and
        // nothing happens.
        switch (findItemKey(v)) {
            case 1: viewId = activity.resourceIds.getValueOf("tae3"); break;
            case 2: viewId = activity.resourceIds.getValueOf("pago_de_servicios4"); break;
            case 3: viewId = activity.resourceIds.getValueOf("caic"); break;
            case 100: viewId = activity.resourceIds.getValueOf("reportes"); break;
            case 101: viewId = activity.resourceIds.getValueOf("otros_servicios"); break;
            default:
                break;
        }

        // check if option is valid
        if (viewId > 0 && activity.resourceIds.productIds.contains(viewId)) {
            activity.menuBar.setVisibility(View.VISIBLE);
            activity.easyAccessMenu.setVisibility(View.GONE);
            activity.contentFlipper.setVisibility(View.VISIBLE);
            // get index of view
            activity.contentFlipper.setDisplayedChild(Arrays.asList(activity.appConfig.ids).lastIndexOf(viewId) + 1);
            activity.hideTitle();
        }

    }
}
