/*
 * Starts the app the way a device does through Device.start and prints how many stations the
 * station DAO returns. It then walks the decor view tree, printing the text of every visible,
 * non-empty TextView. Finally it draws the decor view into an ARGB_8888 bitmap and saves it as a
 * PNG. NATIVE graphics mode makes Robolectric draw real pixels, which the screenshot needs.
 * FileOutputStream does not create the target directory, so that directory must already exist.
 */
package com.garsanor.renfehorarios;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: the app started as a device starts it, printing the texts of the
 * screen it reaches and writing a screenshot of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceStart {

    @Test
    public void start() throws Exception {
        MainActivity main = Device.start().get();
        System.out.println("Stations stored in SQLite: "
                + GarsanorTrenesAplication.getInstance().getStationDao().getAllStations().size());
        View screen = main.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the laid-out size of the decor view. A zero width or height would make
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void print(View view) {
        // A hidden view, or one with no visible area on screen, is skipped together with its whole
        // subtree, so none of its texts are printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out so that the printout lists only words the user can see.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
