/*
 * Drives the main screen's search form under Robolectric the way a user would. Station fields open
 * a picker fragment where a query filters the list. The day buttons and the date dialog move the
 * travel date. Consultar and the punctuality buttons push a new fragment whose arguments are then
 * checked. Helpers find the form again as the first child fragment of whatever Device.shown
 * reports, so they only work while the form's host is on screen. Each refused action is read
 * through error(), which takes the latest alert and closes it, so the check has to follow the
 * action directly.
 */
package com.garsanor.renfehorarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.datePicker.date.DatePickerDialog;
import com.garsanor.renfehorarios.fragment.ConsultarTrenesFragment;
import com.garsanor.renfehorarios.fragment.PunctualityFragment;
import com.garsanor.renfehorarios.fragment.StationListFragment;
import com.garsanor.renfehorarios.fragment.TrainListFragment;
import com.garsanor.renfehorarios.models.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SearchFormTest {

    /**
     * Set at the start of each test, because every helper reaches the shown fragment through this
     * activity.
     */
    private MainActivity main;

    @Test
    public void pickTwoStationsByNameMoveTheDateSwapAndConsultOpensTheTrainList() {
        // On a fresh start the day field reads "Hoy", before any day button is pressed.
        main = Device.start().get();
        assertEquals("Hoy", text(R.id.textViewDia));
        // The query "sants" leaves exactly one station. pick selects it and returns the count, and
        // after the swap below that station reads Barcelona-Sants.
        assertEquals(1, pick(R.id.textViewEstacionOrig, "sants"));
        assertEquals(1, pick(R.id.textViewEstacionDest, "madrid-c"));
        // One Next moves the day to tomorrow, which the calendar check further down confirms. The
        // arrow button then swaps origin and destination.
        click(R.id.buttonNext);
        click(R.id.btnFlechaArriba);
        assertEquals("Madrid-Central", text(R.id.textViewEstacionOrig));
        assertEquals("Barcelona-Sants", text(R.id.textViewEstacionDest));

        // Punctuality for the destination opens with the station now in that field, whose code is
        // 30100.
        Device.open(() -> click(R.id.btnPuntualidadDest));
        assertTrue(Device.shown(main) instanceof PunctualityFragment);
        assertEquals("30100", station(Device.shown(main).getArguments(), "BUNDLE_PUNTUALIDAD_LISTA"));
        // Back pops the punctuality screen, so form() finds the search form again.
        back();

        Device.open(() -> click(R.id.buttonConsultar));
        assertTrue(Device.shown(main) instanceof TrainListFragment);
        Bundle args = Device.shown(main).getArguments();
        // Origin and destination codes follow the swap: Madrid-Central is 10100 and
        // Barcelona-Sants is 30100.
        assertEquals("10100", station(args, "BUNDLE_TRAINS_ORIGIN_STATION"));
        assertEquals("30100", station(args, "BUNDLE_TRAINS_DESTINATION_STATION"));
        Calendar day = (Calendar) args.getSerializable("BUNDLE_TRAINS_CALENDAR");
        // Calendar months count from zero, so one is added before building the LocalDate. The day
        // is today plus one because Next was clicked once.
        assertEquals(LocalDate.now().plusDays(1), LocalDate.of(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH)));
        back();
        // args was captured before going back, so this compares the label the list received with
        // the text the form shows on return.
        assertEquals(text(R.id.textViewDia), args.getString("BUNDLE_TEXTO_FECHA"));

        // The consulted pair is now the recent stations the picker opens with.
        click(R.id.textViewEstacionOrig);
        // Clicking the origin field leaves the picker on screen without a query, listing two
        // entries.
        StationListFragment picker = (StationListFragment) Device.shown(main);
        assertEquals(2, picker.getListView().getAdapter().getCount());
        assertEquals("Estaciones recientes", ((TextView) picker.getView().findViewById(R.id.textviewIntro)).getText());
    }

    @Test
    public void missingOrEqualStationsAndPunctualityOfATypeZeroStationAreRefused() {
        main = Device.start().get();
        // With no station chosen, Consultar is refused.
        click(R.id.buttonConsultar);
        assertEquals("Seleccione las estaciones de origen y destino", error());
        // "madrid" leaves three stations, and the first, "Madrid (todas)", is the one selected.
        assertEquals(3, pick(R.id.textViewEstacionOrig, "madrid"));
        assertEquals("Madrid (todas)", text(R.id.textViewEstacionOrig));
        click(R.id.btnPuntualidadOrig);
        assertEquals("La estación seleccionada no dispone de información de puntualidad", error());
        // An origin alone is still refused with the same message.
        click(R.id.buttonConsultar);
        assertEquals("Seleccione las estaciones de origen y destino", error());
        // The same query picks the same first match for the destination, so both fields hold one
        // station.
        pick(R.id.textViewEstacionDest, "madrid");
        click(R.id.buttonConsultar);
        assertEquals("El origen y el destino no pueden ser iguales", error());
    }

    @Test
    public void theDateStaysWithinTodayAndThreeMonthsAhead() {
        main = Device.start().get();
        // Prev on today's date is refused, so the date cannot go before today.
        click(R.id.buttonPrev);
        assertEquals("La fecha no puede ser anterior a la actual", error());
        // The loop makes exactly as many Next clicks as there are days up to three months ahead.
        // For example, a span of 92 days takes 92 clicks and ends on the last allowed day with no
        // alert.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().plusMonths(3));
        for (int i = 0; i < days; i++) {
            click(R.id.buttonNext);
        }
        assertNull(error());
        // Kept so the later refused picks can be shown to leave the label unchanged.
        String last = text(R.id.textViewDia);
        click(R.id.buttonNext);
        assertEquals("La fecha no puede ser posterior a la máxima permitida", error());

        // The date dialog applies the same two limits as the day buttons.
        pickDate(LocalDate.now().minusDays(1));
        assertEquals("La fecha no puede ser anterior a la actual", error());
        pickDate(LocalDate.now().plusMonths(3).plusDays(1));
        assertEquals("La fecha no puede ser posterior a la máxima permitida", error());
        assertEquals(last, text(R.id.textViewDia));
        pickDate(LocalDate.now().plusDays(5));
        assertNull(error());
        // The accepted date appears in the label as ", <day of month> / ".
        assertTrue(text(R.id.textViewDia).contains(", " + LocalDate.now().plusDays(5).getDayOfMonth() + " / "));
    }

    private ConsultarTrenesFragment form() {
        // The form sits inside the shown fragment, so it is looked up again on every call rather
        // than kept across navigation.
        return (ConsultarTrenesFragment) Device.shown(main).getChildFragmentManager().getFragments().get(0);
    }

    private void click(int id) {
        form().getView().findViewById(id).performClick();
        Device.waitFor(() -> true);
    }

    private static String station(Bundle args, String key) {
        // Screens receive whole serialized Station objects, which are compared here only by their
        // code.
        return ((Station) args.getSerializable(key)).getCode();
    }

    private void back() {
        // popBackStack only queues the pop, so Device.waitFor runs before anything reads the form.
        main.getSupportFragmentManager().popBackStack();
        Device.waitFor(() -> true);
    }

    private String text(int id) {
        return ((TextView) form().getView().findViewById(id)).getText().toString();
    }

    /** Types the query in the field's picker and picks the first match; returns how many matched. */
    private int pick(int field, String query) {
        // Clicking the field makes the picker the fragment that Device.shown returns.
        click(field);
        StationListFragment picker = (StationListFragment) Device.shown(main);
        ((SearchView) picker.getView().findViewById(R.id.searchViewEstaciones)).setQuery(query, false);
        ListView list = picker.getListView();
        int matches = list.getAdapter().getCount();
        // Position 0 selects the first row of the filtered list.
        list.performItemClick(null, 0, 0);
        Device.waitFor(() -> true);
        return matches;
    }

    private void pickDate(LocalDate date) {
        click(R.id.textViewDia);
        // The app's date picker fragment is found by tag in the form's parent manager. It holds a
        // platform DatePickerDialog, whose date and OK button are driven directly.
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ((DatePickerDialog) form()
                .getParentFragmentManager().findFragmentByTag(ConsultarTrenesFragment.DIALOG_DATE_PICKER)).getDialog();
        // updateDate takes a zero-based month, so one is subtracted from LocalDate's month value.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.waitFor(() -> true);
    }

    /** The message of the error alert on screen, which is then closed; null when none shows. */
    private static String error() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // After pickDate, the latest dialog can be the date dialog itself, which does not count as
        // an error. Likewise, a dialog already dismissed by an earlier call returns null.
        if (dialog == null || !dialog.isShowing() || dialog instanceof android.app.DatePickerDialog) {
            return null;
        }
        // Dismissing here makes the next call return null unless a new alert appears.
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }
}
