/*
 * Opens the notices screen from drawer entry 5 and reads its expandable list, where each group is
 * a category and each child a notice. The first test checks the order and contents of the groups.
 * It then taps a notice by its flat position and checks the detail's title, body and two document
 * links. The second test stops the backend before the screen opens and checks the retry panel with
 * the generic error text. It then restarts the backend, taps retry and expects the same three
 * groups. Backend.start sits in finally so that the backend is running again even if an assertion
 * fails.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.fragment.WarningDetailFragment;
import com.garsanor.renfehorarios.models.avisos.Aviso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @Test
    public void listsTheNoticesByCategoryAndATapShowsOne() {
        MainActivity main = Device.start().get();
        View screen = openNotices(main);
        ExpandableListView list = screen.findViewById(R.id.listaAvisos);
        // The adapter is set only once the answer arrives, so a non-null adapter marks the end of
        // loading.
        Device.waitFor(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The notices document is always the Spanish one (/es/es/).
        assertEquals(3, adapter.getGroupCount());
        assertEquals("Obras", ((Aviso) adapter.getGroup(0)).getCategoria());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("Cambio de vía en Córdoba Central", ((Aviso) adapter.getChild(0, 1)).getTitular());
        assertEquals("Servicio", ((Aviso) adapter.getGroup(1)).getCategoria());
        assertEquals("Accesibilidad", ((Aviso) adapter.getGroup(2)).getCategoria());
        // The loading panel is hidden once the list has been filled.
        assertEquals(View.GONE, screen.findViewById(R.id.lyCargandoAvisos).getVisibility());

        // Flat positions: Obras 0, its notices 1-2, Servicio 3, its notice 4.
        list.performItemClick(list.getChildAt(4), 4, list.getItemIdAtPosition(4));
        assertTrue(Device.shown(main) instanceof WarningDetailFragment);
        View detail = Device.shown(main).requireView();
        assertEquals("Más plazas en Navidad", Device.text(detail, R.id.txtAvisoIntro));
        // The notice's two lines stay two lines.
        assertEquals("Del 22 de diciembre al 7 de enero los trenes AV llevan coches adicionales.\n"
                + "Las plazas se venden desde el 18 de diciembre.", Device.text(detail, R.id.txtAvisoCuerpo).trim());
        assertLink(detail, R.id.txtAvisoDoc1, "Horarios de Navidad", "https://www.trains.example/docs/navidad.pdf");
        assertLink(detail, R.id.txtAvisoDoc2, "Condiciones", "https://www.trains.example/docs/condiciones.pdf");
    }

    @Test
    public void withTheBackendDownTheRetryPanelShowsAndRetryLoadsTheNotices() {
        MainActivity main = Device.start().get();
        Backend.stop();
        // screen is assigned inside try so that retry can still be tapped after finally has
        // restarted the backend.
        View screen;
        try {
            screen = openNotices(main);
            View retry = screen.findViewById(R.id.lyReintentarAvisos);
            Device.waitFor(() -> retry.getVisibility() == View.VISIBLE);
            // On failure the loading panel is hidden and the retry panel shows the generic error
            // string.
            assertEquals(View.GONE, screen.findViewById(R.id.lyCargandoAvisos).getVisibility());
            assertEquals(main.getString(R.string.error_generico), Device.text(screen, R.id.txtError));
        } finally {
            Backend.start();
        }
        // Retry reloads into the same view, so the list found below is the one that gets refilled.
        screen.findViewById(R.id.btnReintentarAvisos).performClick();
        ExpandableListView list = screen.findViewById(R.id.listaAvisos);
        Device.waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals(View.GONE, screen.findViewById(R.id.lyReintentarAvisos).getVisibility());
    }

    private static View openNotices(MainActivity main) {
        Fragment notices = Device.drawerEntry(main, 5);
        // Opening the notices also sets the action bar title to the warnings string.
        assertEquals(main.getString(R.string.warnings), main.getSupportActionBar().getTitle().toString());
        return notices.requireView();
    }


    private static void assertLink(View view, int id, String name, String url) {
        Spanned link = (Spanned) ((TextView) view.findViewById(id)).getText();
        assertEquals(name, link.toString().trim());
        // The target is taken from the first URLSpan over the whole text, and the visible text,
        // trimmed, is the link's name.
        assertEquals(url, link.getSpans(0, link.length(), URLSpan.class)[0].getURL());
    }
}
