package com.Braderen.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.WsMobileServer;

/** Runs the app as its launcher starts it, against the stubs/ server on loopback. */
public abstract class AppHarness {
    protected WsMobileServer server;
    /** SMTP server on loopback for the e-mailed ticket; the server's config.email.* point at it. */
    protected GreenMail smtp;

    @Before
    public void startServer() {
        // Port 0 here; the port actually used is read back through server.port().
        server = WsMobileServer.start(0);
        // Set before any activity starts; stopServer clears it so a later test never sees this
        // port.
        System.setProperty("wsmobile.address", "127.0.0.1:" + server.port());
        // dynamicPort picks a free port, which is written into the server's mail config below.
        smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
        smtp.start();
        Map<String, String> mail = server.state().configurations.get("diamante_android");
        // E-mail address, login and password all come from the server's mail config, so the app's
        // mail login matches.
        smtp.setUser(mail.get("config.email.user"), mail.get("config.email.user"), mail.get("config.email.password"));
        // Overwritten only after start, when the SMTP server's real port is known.
        mail.put("config.email.port", String.valueOf(smtp.getSmtp().getPort()));
    }

    @After
    public void stopServer() {
        System.clearProperty("wsmobile.address");
        server.stop();
        smtp.stop();
    }

    /** Runs the main looper until the condition holds, while background tasks work. */
    public static void waitUntil(BooleanSupplier condition) {
        // 400 rounds of 25 ms: about 10 s of sleeping before timing out.
        for (int i = 0; i < 400; i++) {
            // Idling runs posted main-thread work, such as results handed back by background
            // tasks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The sleep gives background threads time to progress between idles.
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
        // The array cell keeps what the lambda found; getNextStartedActivity removes the intent it
        // returns.
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Robolectric does not start the next activity itself, so the login's intent is replayed
        // here.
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
        // A hidden flipper means the menu, whatever child it still holds.
        if (flipper.getVisibility() != View.VISIBLE) return "menu";
        // Child 0 is the activities screen and child n maps to appConfig.ids[n - 1], e.g. child 3
        // to ids[2].
        return child == 0 ? "activities" : activity.getResources().getResourceEntryName(activity.appConfig.ids[child - 1]);
    }

    /** The server's text for a label key (without the "M3r.Droid." prefix). */
    protected String label(String key) {
        // Uses whichever label set the map yields first.
        return server.state().labels.values().iterator().next().get("M3r.Droid." + key);
    }

    /** Waits for the dialog that a sale's tasks end with (not their progress dialog). */
    protected static Dialog resultDialog() {
        Dialog[] d = new Dialog[1];
        // Progress dialogs are skipped, so a task's progress dialog never counts as the result.
        waitUntil(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && !(d[0] instanceof android.app.ProgressDialog));
        return d[0];
    }

    /** Opens the TAE tile, picks brand and amount by position and types the phone and its confirmation. */
    protected static void fillTopUp(Activities menu, int brand, int amount, String phone, String confirm) {
        openTile(menu, 0);
        ((Spinner) menu.findViewById(R.id.DroidTaeProductsSpn)).setSelection(brand);
        // An always-true wait idles the looper once, so the brand's listener refills the amounts
        // before one is picked.
        waitUntil(() -> true);
        ((Spinner) menu.findViewById(R.id.DroidTaeValuesSpn)).setSelection(amount);
        // Idles once more so the amount choice is handled before the phones are typed.
        waitUntil(() -> true);
        ((EditText) menu.findViewById(R.id.DroidTaePhoneEtx)).setText(phone);
        ((EditText) menu.findViewById(R.id.DroidTaePhoneCEtx)).setText(confirm);
    }

    /** Waits for the shown dialog that has the view id (e.g. a sale's result: TranResulFolio). */
    protected static Dialog dialogWith(int id) {
        // Only the latest dialog is checked; an older one that has the id does not end the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens a tile of the main menu grid (0 TAE, 1 bill payment, 2 CAIC, 3 reports, 4 other services). */
    protected static void openTile(Activities menu, int position) {
        GridView grid = menu.findViewById(R.id.MenuProductsGrd);
        // The tile view is built from the adapter for the click, and the position doubles as the
        // item id.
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
        // Sells through the client directly, with no screen involved; a non-numeric folio makes
        // parseLong throw.
        return Long.parseLong(new com.lordevex.wsMobile.WsMobileClient(org.robolectric.RuntimeEnvironment.getApplication(),
                server.jsonUrl(), "127.0.0.1", server.soapUrl()).topUpSale(r).getProviderFolio());
    }

    /** Runs the main looper until the latest dialog (the running task's progress dialog) has closed. */
    protected static void waitForTask() {
        // Needs a dialog to have been shown; with none, the latest dialog is null and this throws.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The texts shown by a visible view and its visible descendants, each followed by '|'. */
    protected static String texts(View view) {
        // Hidden views add nothing, and any TextView, an EditText or Button included, ends the
        // descent.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
