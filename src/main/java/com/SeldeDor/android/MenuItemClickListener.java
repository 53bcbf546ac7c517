package com.SeldeDor.android;

import android.view.View;
import android.widget.AdapterView;

import com.lordevex.wsMobile.MapsItems.GenericItem;

import java.util.Arrays;

/**
 * Maps a tapped menu cell to a content view and shows it in the flipper.
 */
public class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MenuBarActivity activity;

    public MenuItemClickListener(MenuBarActivity mbactivitya) {
        activity = mbactivitya;
    }

    /**
     * Returns 0 when no item matches the view's tag, which the switch treats as no selection.
     */
    public final int findItemKey(View view)
    {
        for (GenericItem x : activity.menuItems) {
            if (x.getKey().toString().equals(view.getTag().toString())) {
                // Keys must be numeric strings; a non-numeric matching key throws
                // NumberFormatException.
                return Integer.parseInt(x.getKey().toString());
            }
        }
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        int viewidr = 0;

        switch (findItemKey(v)) {
            case 1: viewidr = activity.resourceIds.getValueOf("tae3"); break;
            case 2: viewidr = activity.resourceIds.getValueOf("pago_de_servicios4"); break;
            case 3: viewidr = activity.resourceIds.getValueOf("caic"); break;
            case 100: viewidr = activity.resourceIds.getValueOf("reportes"); break;
            case 101: viewidr = activity.resourceIds.getValueOf("otros_servicios"); break;
            default:
                break;
        }

        // check if option is valid
        if (viewidr > 0 && activity.resourceIds.loadedLayoutIds.contains(viewidr)) {
            activity.menuBar.setVisibility(View.VISIBLE);
            activity.easyAccessMenu.setVisibility(View.GONE);
            activity.contentFlipper.setVisibility(View.VISIBLE);
            // get index of view
            activity.contentFlipper.setDisplayedChild(Arrays.asList(activity.appConfig.ids).lastIndexOf(viewidr) + 1);
            activity.hideTitle();
        }

    }
}
