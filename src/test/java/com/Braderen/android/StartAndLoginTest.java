package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppHarness {

    @Test
    public void rightPasswordOpensTheMainMenuWithTheServerLabels() {
        MainActivity main = launch();
        // Version label shown on the login screen before login.
        assertEquals("v1.0", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());

        Activities menu = login(main, "tienda", "Tienda123");
        ListAdapter tiles = ((GridView) menu.findViewById(R.id.MenuProductsGrd)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tiles.getCount(); i++) {
            texts.add(((TextView) tiles.getView(i, null, null).findViewById(R.id.cellTextTv)).getText().toString());
        }
        // Tile texts come from server labels; two tiles share the MenuSale label.
        assertEquals(List.of(label("MenuSale"), label("MenuServices"), label("MenuSale"), label("Reports"), label("MenuOthers")), texts);
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreenWithTheServerError() {
        MainActivity main = launch();
        typeLogin(main, "tienda", "wrong");
        // Login runs asynchronously; the server's error arrives as a toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Contraseña incorrecta", ShadowToast.getTextOfLatestToast());
        // No activity is started on a failed login.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aConfigurationTheValidatorRejectsOpensNoScreensInsteadOfCrashing() {
        MainActivity main = launch();
        typeLogin(main, "tienda", "Tienda123");
        Intent[] next = new Intent[1];
        // The intent is captured rather than started; the one-element array lets the lambda store
        // it.
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Removes the App_Name_Tvia entry, with its leading comma if any, from the JSON extra so
        // the configuration fails validation.
        next[0].putExtra("CoreConfigurations", next[0].getStringExtra("CoreConfigurations").replaceFirst(",?\"App_Name_Tvia\":\"[^\"]*\"", ""));

        Activities menu = Robolectric.buildActivity(Activities.class, next[0]).setup().get();
        // A rejected configuration adds no screens to the flipper.
        assertEquals(0, ((ViewFlipper) menu.findViewById(R.id.DroidInner)).getChildCount());
    }

    @Test
    public void withNoNetworkTheErrorClosesWithTheApp() {
        // A null active network means the device is offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A fixed pid lets wasKilled check that this process was the one killed.
        ShadowProcess.setPid(4242);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // Advances the main looper 5 s so the delayed close runs, and the error dialog closes
        // along with the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(main.isFinishing() && ShadowProcess.wasKilled(4242));
        assertFalse(error.isShowing());
    }
}
