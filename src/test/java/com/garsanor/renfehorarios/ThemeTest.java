/*
 * Walks the colour picker, the drawer's entry at index 6. Each colour button's round fill must
 * equal its theme's main colour. Tapping a button stores a number under "TemaSeleccionado" in the
 * app's preferences and finishes MainActivity. A new activity is then built from the intent it
 * started, and its toolbar and window colours are checked. pick returns that new activity, so
 * every later step must use the returned instance.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    @Test
    public void aPickedColourRestartsIntoItsThemeAndIsKept() {
        MainActivity main = Device.start().get();
        // A fresh start uses the default colours for both toolbar and window.
        assertTheme(main, R.color.renfetrenes_color, R.color.renfetrenes_fondo);
        int[] buttons = {R.id.btnColorGarsanor, R.id.btnColorNegro, R.id.btnColorPastel, R.id.btnColorGrisOscuro,
                R.id.btnColorClaro, R.id.btnColorGrisClaro};
        // fills is parallel to buttons: index i holds the colour expected on button i.
        int[] fills = {R.color.renfetrenes_color, R.color.renfetrenesnegro_color, R.color.renfetrenespastel_color,
                R.color.renfetrenesgrisoscuro_color, R.color.renfetreneslight_color, R.color.renfetrenesgris_color};
        openPicker(main);
        for (int i = 0; i < buttons.length; i++) {
            // Each button's background is a GradientDrawable, whose ColorStateList default colour
            // is compared.
            GradientDrawable fill = (GradientDrawable) main.findViewById(buttons[i]).getBackground();
            assertEquals(main.getColor(fills[i]), fill.getColor().getDefaultColor());
        }

        // The stored number is not the button's index in the array. Negro, second in the array, is
        // stored as 3, and Claro, fifth, as 2.
        main = pick(main, R.id.btnColorNegro, 3);
        assertTheme(main, R.color.renfetrenesnegro_color, R.color.renfetrenesnegro_fondo);
        main = pick(main, R.id.btnColorClaro, 2);
        assertTheme(main, R.color.renfetreneslight_color, R.color.renfetreneslight_fondo);
        pick(main, R.id.btnColorGarsanor, 0); // the next tests start in the default theme
    }

    /** Taps a colour: the choice is stored and the activity restarts; returns the new one. */
    private static MainActivity pick(MainActivity main, int button, int theme) {
        openPicker(main);
        main.findViewById(button).performClick();
        // A tap finishes the current activity, and the restart is read as the next started
        // activity.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The new activity is built from that intent and set up fully, so its theme is the one it
        // reads on creation.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // What a restarted app reads: the stored selection.
        assertEquals(theme, next.getSharedPreferences(GarsanorTrenesAplication.PREFS_NAME, Context.MODE_PRIVATE)
                .getInt("TemaSeleccionado", -1));
        return next;
    }

    private static void openPicker(MainActivity main) {
        // Index 6 of the drawer opens the colour picker, as in the drawer table StartTest checks.
        Device.drawerEntry(main, 6);
    }

    private static void assertTheme(MainActivity main, int toolbar, int window) {
        // Both the toolbar and the window decor view carry plain ColorDrawable backgrounds in
        // every theme checked.
        assertEquals(main.getColor(toolbar), ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(main.getColor(window), ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor());
    }
}
