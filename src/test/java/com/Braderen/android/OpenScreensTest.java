package com.Braderen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OpenScreensTest extends AppHarness {

    @Test
    public void everyScreenOpensFromTheMenuAndTheMenuButtonReturns() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        // Tile order in the menu grid: entry i is the position passed to openTile and the screen
        // it must show, so reordering the menu breaks this pairing.
        String[] tiles = {"tae3", "pago_de_servicios4", "caic", "reportes", "otros_servicios"};
        for (int i = 0; i < tiles.length; i++) {
            openTile(menu, i);
            assertEquals(tiles[i], shownScreen(menu));
            // The menu button must bring back the menu before the next tile is opened.
            menu.findViewById(R.id.DroidMenuBtn).performClick();
            assertEquals("menu", shownScreen(menu));
        }
        // Parallel to screens below: same length and order, one button per screen.
        int[] buttons = {R.id.DroidTicketRecover, R.id.BtnTraspasos, R.id.DroidTViaBtn, R.id.DroidLotteryBtn,
                R.id.DroidBonitaBtn, R.id.DroidPoniPinBtn, R.id.DroidToditoCardBtn, R.id.DroidCaic2Btn,
                R.id.DroidZuggyBtn, R.id.DroidAmericanAssistBtn};
        // DroidCaic2Btn opens the same "caic" screen as the third menu tile.
        String[] screens = {"ticket_recovery", "traspasos", "televia2", "loteria2", "bonita_card2", "ponipin",
                "todito_card", "caic", "zuggy", "american_assist"};
        for (int i = 0; i < buttons.length; i++) {
            // Each pass ends on the menu, so the other-services tile (position 4) has to be opened
            // again before its button exists on screen.
            openTile(menu, 4);
            menu.findViewById(buttons[i]).performClick();
            waitUntil(() -> true);
            assertEquals(screens[i], shownScreen(menu));
            menu.findViewById(R.id.DroidMenuBtn).performClick();
        }
    }

    @Test
    public void aboutShowsTheVersionAndExitLogsOutAfterConfirming() {
        Activities menu = login(launch(), "tienda", "Tienda123");
        menu.findViewById(R.id.DroidMoreActionsBtn).performClick();
        menu.findViewById(R.id.DroidAboutBtn).performClick();
        // Reads the most recently shown alert, so the About dialog must be the last dialog opened.
        String about = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(about, about.contains("1.0"));

        menu.findViewById(R.id.DroidMoreActionsBtn).performClick();
        menu.findViewById(R.id.DroidExitBtn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        // The activity finishes only after the confirmation's positive button is pressed.
        assertTrue(menu.isFinishing());
    }
}
