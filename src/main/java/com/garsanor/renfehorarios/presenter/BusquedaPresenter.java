package com.garsanor.renfehorarios.presenter;

import android.view.View;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Contiene todos los métodos necesarios para la actividad de datos de la búsqueda de trayectos
 */
public class BusquedaPresenter {
    private MessageEvents mensajesEvents;
    private CalendarioEvents calendarioEvents;
    private Calendar hoy;
    private Calendar fechaLimite;

    public BusquedaPresenter() {
        // Se obtienen la fecha actual y la fecha límite de búsqueda
        hoy = Calendar.getInstance(Locale.getDefault());
        // Truncating to midnight lets manejarClick compare raw millisecond values as whole days.
        hoy = truncarHora(hoy);

        fechaLimite = Calendar.getInstance(Locale.getDefault());
        fechaLimite = truncarHora(fechaLimite);
        // Three months after today's midnight. Calendar.add clamps the day, so day 31 with a
        // 30-day target month lands on day 30.
        fechaLimite.add(Calendar.MONTH, 3);

        mensajesEvents = new MessageEvents();
        calendarioEvents = new CalendarioEvents();
    }

    private void emitirLimpiar() {
        // Emitir el evento de limpiar campos de origen y destino
        CalendarioEvents.ClearEvent clearEvent = calendarioEvents.new ClearEvent();
        de.greenrobot.event.EventBus.getDefault().post(clearEvent);
    }

    private void emitirPuntualidad(boolean esOrigen) {
        // Emitir el evento de puntualidad
        CalendarioEvents.PuntualidadEvent puntualidadEvent = calendarioEvents.new PuntualidadEvent(esOrigen);
        de.greenrobot.event.EventBus.getDefault().post(puntualidadEvent);
    }

    private void emitirEstacion(boolean esOrigen) {
        CalendarioEvents.EstacionEvent estacionEvent = calendarioEvents.new EstacionEvent(esOrigen);
        de.greenrobot.event.EventBus.getDefault().post(estacionEvent);
    }

    /**
     * Both stations must be present with a non-empty description, and getDescription must not
     * return null. Otherwise an error message is emitted instead of ResetEvent.
     */
    private void consultar() {
        // Si hay estaciones de origen y destino seleccionadas, se emite el evento de consulta
        if (GarsanorTrenesAplication.getInstance().getCurrentStationOrigin() != null &&
                !GarsanorTrenesAplication.getInstance().getCurrentStationOrigin().getDescription().isEmpty() &&
                GarsanorTrenesAplication.getInstance().getCurrentStationDestination() != null &&
                !GarsanorTrenesAplication.getInstance().getCurrentStationDestination().getDescription().isEmpty()) {
            CalendarioEvents.ResetEvent resetEvent = calendarioEvents.new ResetEvent();
            de.greenrobot.event.EventBus.getDefault().post(resetEvent);
        }
        else {
            // ERROR, SELECCIONAR ORIGEN Y DESTINO
            mostrarError(GarsanorTrenesAplication.getInstance().getString(R.string.error_seleccion_estaciones));
        }
    }

    public List<Station> buscarEstaciones(String charSequence, boolean isDestino) {
        List<Station> listaTodasEstaciones = new ArrayList<>();

        // getStations() must not be null. With no stations the result is an empty list.
        if (GarsanorTrenesAplication.getInstance().getStations().size() > 0) {
            // Se recorre la lista de todas las estaciones añadiendo las que contienen el texto introducido
            for (Station estacion : GarsanorTrenesAplication.getInstance().getStations()) {
                // Case-insensitive substring match, and charSequence must not be null. Example:
                // "mad" matches any description containing "Mad".
                if (estacion.getDescription().toLowerCase(Locale.getDefault()).contains(charSequence.toLowerCase())) {
                    if (!isDestino) {    // En el caso de origen, se incluyen todas
                        listaTodasEstaciones.add(estacion);
                    } else {
                        // En el caso de destino, se descartan las que tienen el símbolo de *
                        if (!estacion.getDescription().contains("*")) {
                            listaTodasEstaciones.add(estacion);
                        }
                    }
                }
            }
        }

        return listaTodasEstaciones;
    }

    /**
     * Cambia el texto del botón a la fecha en texto, en formato DIA DE SEMANA, DIA / MES / AÑO
     */
    public void mostrarFecha(Calendar fechaSeleccionada) {
        String textoFecha = "";

        Map<Integer, String> listaMeses = new HashMap<>();
        listaMeses.put(0, GarsanorTrenesAplication.getInstance().getString(R.string.enero));
        listaMeses.put(1, GarsanorTrenesAplication.getInstance().getString(R.string.febrero));
        listaMeses.put(2, GarsanorTrenesAplication.getInstance().getString(R.string.marzo));
        listaMeses.put(3, GarsanorTrenesAplication.getInstance().getString(R.string.abril));
        listaMeses.put(4, GarsanorTrenesAplication.getInstance().getString(R.string.mayo));
        listaMeses.put(5, GarsanorTrenesAplication.getInstance().getString(R.string.junio));
        listaMeses.put(6, GarsanorTrenesAplication.getInstance().getString(R.string.julio));
        listaMeses.put(7, GarsanorTrenesAplication.getInstance().getString(R.string.agosto));
        listaMeses.put(8, GarsanorTrenesAplication.getInstance().getString(R.string.septiembre));
        listaMeses.put(9, GarsanorTrenesAplication.getInstance().getString(R.string.octubre));
        listaMeses.put(10, GarsanorTrenesAplication.getInstance().getString(R.string.noviembre));
        listaMeses.put(11, GarsanorTrenesAplication.getInstance().getString(R.string.diciembre));

        // Days from today to the selected day, so that the turn of the year counts too
        long dias = Math.round((truncarHora((Calendar) fechaSeleccionada.clone()).getTimeInMillis() - hoy.getTimeInMillis()) / 86400000d);
        // Si es la fecha actual
        if (dias == 0) {
            textoFecha = GarsanorTrenesAplication.getInstance().getString(R.string.hoy);
        }
        // Si es mañana
        else if (dias == 1) {
            textoFecha = GarsanorTrenesAplication.getInstance().getString(R.string.maniana);
        }
        // Si es pasado mañana
        else if (dias == 2) {
            textoFecha = GarsanorTrenesAplication.getInstance().getString(R.string.pasado_maniana);
        }
        // Cualquier otro caso
        else {
            // The localized names get their first letter upper-cased, e.g. "lunes" becomes
            // "Lunes", giving text like "Lunes, 5 / Marzo / " followed by the year. The names must
            // be non-empty for substring(0, 1).
            String diaSemana = fechaSeleccionada.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
            diaSemana = diaSemana.substring(0,1).toUpperCase(Locale.getDefault()) + diaSemana.substring(1);
            int dia = fechaSeleccionada.get(Calendar.DAY_OF_MONTH);
            String mes = fechaSeleccionada.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
            mes = mes.substring(0, 1).toUpperCase(Locale.getDefault()) + mes.substring(1);
            textoFecha = diaSemana + ", " + dia + " / " + mes + " / " + fechaSeleccionada.get(Calendar.YEAR);
        }

        CalendarioEvents.TextoEvent textoEvent = calendarioEvents.new TextoEvent(textoFecha);
        de.greenrobot.event.EventBus.getDefault().post(textoEvent);
    }

    /**
     * Mutates and returns the same Calendar instance, so any holder of that object sees the time
     * cleared.
     */
    public Calendar truncarHora(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public void manejarClick(View v, Calendar fechaSeleccionada) {
        int id = v.getId();
        // The caller's Calendar is truncated in place, and the prev and next buttons below also
        // shift it in place. The caller's selected date therefore changes.
        fechaSeleccionada = truncarHora(fechaSeleccionada);

        switch (id) {
            // Si se ha hecho click sobre el botón de borrar los campos de texto
            case R.id.btnFlechaArriba:
                emitirLimpiar();
                break;
            // Si se ha hecho click sobre el texto de la estación de origen
            case R.id.txtEstacionOrigen:
            case R.id.textViewEstacionOrig:
                emitirEstacion(true);
                break;
            // Si se ha hecho click sobre el texto de la estación de destino
            case R.id.txtEstacionDestino:
            case R.id.textViewEstacionDest:
                emitirEstacion(false);
                break;
            // Si se ha hecho click sobre el botón de puntualidad de origen
            case R.id.btnPuntualidadOrig:
                emitirPuntualidad(true);
                break;
            // Si se ha hecho click sobre el botón de puntualidad de destino
            case R.id.btnPuntualidadDest:
                emitirPuntualidad(false);
                break;
            // Si se ha hecho clic sobre el botón para consultar, se llama a consultar
            case R.id.buttonConsultar:
                consultar();
                break;
            // Si se ha hecho clic sobre el botón para la fecha anterior, se retrocede un día hasta el día actual
            case R.id.buttonPrev:
                // Strict comparison: once the selected date equals today, the button only shows
                // the error. Example: tomorrow steps back to today, and the next press fails.
                if ((hoy.getTimeInMillis() < fechaSeleccionada.getTimeInMillis())) {
                    fechaSeleccionada.add(Calendar.DATE, -1);
                    mostrarFecha(fechaSeleccionada);
                } else {
                    mostrarError(GarsanorTrenesAplication.getInstance().getString(R.string.error_fecha_anterior_actual));
                }
                break;
            // Si se ha hecho clic sobre el botón para la fecha posterior, se avanza un día hasta 3 meses posteriores
            // al día actual
            case R.id.buttonNext:
                // The last reachable date is fechaLimite itself. From the day before it, one press
                // reaches it and the next press shows the error.
                if (fechaSeleccionada.getTimeInMillis() < fechaLimite.getTimeInMillis()) {
                    fechaSeleccionada.add(Calendar.DATE, 1);
                    mostrarFecha(fechaSeleccionada);
                } else {
                    mostrarError(GarsanorTrenesAplication.getInstance().getString(R.string.error_fecha_posterior_permitida));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Emite un evento con el mensaje indicado
     */
    public void mostrarError(String mensaje) {
        // Emitir el evento del mensaje de error
        MessageEvents.MessageEvent mensajeEvent = mensajesEvents.new MessageEvent(mensaje, false);
        de.greenrobot.event.EventBus.getDefault().post(mensajeEvent);
    }

    /**
     * Emite un evento con el mensaje indicado, ya sea de error o normal
     */
    public void mostrarMensaje(String mensaje, boolean esError) {
        // Emitir el evento del mensaje
        MessageEvents.MessageEvent mensajeEvent = mensajesEvents.new MessageEvent(mensaje, esError);
        // The caller decides whether the message counts as an error.
        de.greenrobot.event.EventBus.getDefault().post(mensajeEvent);
    }
}
