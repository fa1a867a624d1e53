/*
 * Drives the contact dialog that drawer entry 3 opens, and checks which intent each button sends
 * by reading Robolectric's record of started activities. The single test taps every link button
 * first and then the e-mail button. It then registers browser handlers for two web pages so that
 * the Facebook and Twitter buttons fall back to them, and finally taps call and Cancel. The
 * helpers work together: open shows the dialog again, assertStarts taps a button and reads one
 * intent, and assertClosed checks that the "CONTACTO" fragment is gone. getNextStartedActivity
 * consumes the queue one intent at a time, so each tap must be read exactly once, in order.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.fragment.ContactDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void eachButtonStartsItsIntentAndCancelCloses() {
        MainActivity main = Device.start().get();
        ContactDialogFragment contact = open(main);
        // Each row holds a button id, the expected action and the expected data URI. Activity
        // checking is off here, so the app-scheme Facebook and Twitter URIs are started as they
        // are.
        Object[][] buttons = {
                {R.id.buttonContactaIrene, Intent.ACTION_VIEW, "http://consulta.examplecompany.example/movil/main"},
                {R.id.buttonContactaFacebook, Intent.ACTION_VIEW, "fb://profile/000000000000000"},
                {R.id.buttonContactaTwitter, Intent.ACTION_VIEW, "twitter://user?id=000000000"},
                {R.id.buttonContactaYoutube, Intent.ACTION_VIEW, "http://www.youtube.com/ExampleCompany"},
                {R.id.buttonContactaFlickr, Intent.ACTION_VIEW, "http://www.flickr.com/photos/examplecompany/"},
                {R.id.buttonContactaBlog, Intent.ACTION_VIEW, "http://blog.examplecompany.example/"}};
        for (Object[] button : buttons) {
            assertStarts(main, contact, (int) button[0], (String) button[1], (String) button[2]);
        }

        contact.getDialog().findViewById(R.id.buttonContactaEmail).performClick();
        // The e-mail button's started intent wraps the ACTION_SEND intent in its EXTRA_INTENT
        // extra, so the real intent is read from there.
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"support@examplecompany.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body opens with three blank lines for the user's text, then the device model. It
        // closes with the OS release and the app version.
        assertTrue(body, body.startsWith("\n\n\nModel: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"));
        assertTrue(body, body.endsWith("SistemVersion: " + Build.VERSION.RELEASE + "\nappVersion: v1.0"));

        // Without the Facebook and Twitter apps, their pages open in the browser.
        shadowOf(main.getApplication()).checkActivities(true);
        for (String page : new String[] {"http://www.facebook.com/ExampleCompany", "https://twitter.com/examplecompany"}) {
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        }
        assertStarts(main, contact, R.id.buttonContactaFacebook, Intent.ACTION_VIEW, "http://www.facebook.com/ExampleCompany");
        assertStarts(main, contact, R.id.buttonContactaTwitter, Intent.ACTION_VIEW, "https://twitter.com/examplecompany");
        // Switched back off so the tel: intent below needs no registered handler.
        shadowOf(main.getApplication()).checkActivities(false);

        assertStarts(main, contact, R.id.buttonContactaLlamar, Intent.ACTION_DIAL, "tel:555010100");
        // The call button also closes the dialog; the test checks this here but not after the link
        // buttons.
        assertClosed(main);

        open(main).getDialog().findViewById(R.id.buttonCancel).performClick();
        assertClosed(main);
        // Cancel closes the dialog without queuing any intent.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void assertClosed(MainActivity main) {
        // waitFor with a condition that is already true idles the main looper exactly once. This
        // lets the posted dismissal run before the pending fragment transactions are flushed.
        Device.waitFor(() -> true);
        main.getSupportFragmentManager().executePendingTransactions();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CONTACTO"));
    }

    private static ContactDialogFragment open(MainActivity main) {
        // The cast and the isShowing check fail if entry 3 did not add a fragment tagged
        // "CONTACTO".
        Device.drawerEntry(main, 3);
        ContactDialogFragment contact = (ContactDialogFragment) main.getSupportFragmentManager().findFragmentByTag("CONTACTO");
        assertTrue(contact.getDialog().isShowing());
        return contact;
    }

    private static void assertStarts(MainActivity main, ContactDialogFragment contact, int button, String action, String uri) {
        contact.getDialog().findViewById(button).performClick();
        // A single idle lets a click that is handled through a posted message start its activity
        // before the intent is read.
        Device.waitFor(() -> true);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(uri, started.getDataString());
    }
}
