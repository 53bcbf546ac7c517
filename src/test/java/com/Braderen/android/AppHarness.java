package com.Braderen.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.util.function.BooleanSupplier;

import stubs.WsMobileServer;

/** Runs the app as its launcher starts it, against the stubs/ server on loopback. */
public abstract class AppHarness {
    protected WsMobileServer server;

    @Before
    public void startServer() {
        server = WsMobileServer.start(0);
        System.setProperty("wsmobile.address", "127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        System.clearProperty("wsmobile.address");
        server.stop();
    }

    /** Runs the main looper until the condition holds, while background tasks work. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The launcher activity with its login screen loaded. */
    protected MainActivity launch() {
        ShadowProcess.setPid(4242); // a device's process id; Robolectric's default is 0
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil(() -> main.findViewById(R.id.User) != null);
        return main;
    }

    /** Types the user and password, presses OK and opens the activity that the login starts. */
    protected Activities login(MainActivity main, String user, String password) {
        typeLogin(main, user, password);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Activities.class, next[0]).setup().get();
    }

    protected static void typeLogin(MainActivity main, String user, String password) {
        ((EditText) main.findViewById(R.id.User)).setText(user);
        ((EditText) main.findViewById(R.id.Password)).setText(password);
        main.findViewById(R.id.btnOk).performClick();
    }

    /** The screen that the content flipper shows, by layout name ("activities" for none). */
    protected static String shownScreen(Activities activity) {
        ViewFlipper flipper = activity.findViewById(R.id.DroidInner);
        int child = flipper.getDisplayedChild();
        if (flipper.getVisibility() != View.VISIBLE) return "menu";
        return child == 0 ? "activities" : activity.getResources().getResourceEntryName(activity.appConfig.ids[child - 1]);
    }

    /** Opens a tile of the main menu grid (0 TAE, 1 bill payment, 2 CAIC, 3 reports, 4 other services). */
    protected static void openTile(Activities menu, int position) {
        android.widget.GridView grid = menu.findViewById(R.id.MenuProductsGrd);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** A top-up sold by the user through the web service (not a screen); returns its folio. */
    protected long topUp(String user, String password, String productCode, double amount, String phone) {
        com.lordevex.wsMobile.requests.topUpRequest r = new com.lordevex.wsMobile.requests.topUpRequest();
        r.setUserLogin(user);
        r.setUserPassword(password);
        r.setProductCode(productCode);
        r.setProductAmount(amount);
        r.setCellNumber(phone);
        return Long.parseLong(new com.lordevex.wsMobile.WsMobileClient(org.robolectric.RuntimeEnvironment.getApplication(),
                server.jsonUrl(), "127.0.0.1", server.soapUrl()).topUpSale(r).getProviderFolio());
    }

    /** Runs the main looper until the latest dialog (the running task's progress dialog) has closed. */
    protected static void waitForTask() {
        waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The texts shown by a visible view and its visible descendants, each followed by '|'. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
