package com.Braderen.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in Robolectric against the stubs/ server and saves what it shows as PNG files in
 * target/: the login screen, and with -Duser=... -Dpassword=... the screen that the login opens.
 * Run with: mvn test -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

    @Test
    public void start() throws IOException {
        MainActivity main = launch();
        save(main, "target/login.png");
        // The menu image is taken only when -Duser is given; the password defaults to empty.
        String user = System.getProperty("user");
        if (user != null) save(login(main, user, System.getProperty("password", "")), "target/menu.png");
    }

    /**
     * Needs the NATIVE graphics mode on the class, or drawing yields no real pixels.
     */
    private static void save(Activity activity, String file) throws IOException {
        View view = activity.getWindow().getDecorView();
        // Nothing attaches the window to a display, so the view is measured and laid out at
        // 480×800 by hand; without a layout the drawing is empty.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
