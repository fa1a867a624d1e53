package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.models.TrainInfo;

import java.util.Calendar;
import java.util.List;

/**
 * Contiene los diferentes eventos relativos al calendario de búsqueda en la aplicación
 */
public class CalendarioEvents {
    /**
     * Evento de selección de la estación de origen o de destino
     */
    public class EstacionEvent {
        /**
         * true for the origin station, false for the destination. manejarClick maps the origin and
         * destination text views to these values.
         */
        private boolean esOrigen;

        public EstacionEvent(boolean esOrigen) {
            this.esOrigen = esOrigen;
        }

        public boolean isEsOrigen() {
            return esOrigen;
        }

        public void setEsOrigen(boolean esOrigen) {
            this.esOrigen = esOrigen;
        }
    }

    /**
     * Evento de consulta de puntualidad de la estación de origen o de destino
     */
    public class PuntualidadEvent {
        /**
         * true for the origin punctuality button, false for the destination one.
         */
        private boolean esOrigen;

        public PuntualidadEvent(boolean esOrigen) {
            this.esOrigen = esOrigen;
        }

        public boolean isEsOrigen() {
            return esOrigen;
        }

        public void setEsOrigen(boolean esOrigen) {
            this.esOrigen = esOrigen;
        }
    }

    /**
     * Evento emitido al consultar con las estaciones de origen y destino seleccionadas
     */
    public class ResetEvent {

    }

    /**
     * Evento de clear para los campos de origen y destino
     */
    public class ClearEvent {

    }

    /**
     * Evento de texto en el cuadro que contiene la fecha elegida
     */
    public class TextoEvent {
        /**
         * Already formatted by mostrarFecha, either as a relative-day word or as the full weekday,
         * day, month and year.
         */
        private String texto;

        public TextoEvent(String texto) {
            this.texto = texto;
        }

        public String getTexto() {
            return texto;
        }

        public void setTexto(String texto) {
            this.texto = texto;
        }
    }

    /**
     * Evento con una fecha
     */
    public class FechaEvent {
        /**
         * Holds the Calendar reference itself. Calendar is mutable, so later changes to that
         * object show through getFecha.
         */
        private Calendar fecha;

        public FechaEvent(Calendar fecha) {
            this.fecha = fecha;
        }

        public Calendar getFecha() {
            return fecha;
        }

        public void setFecha(Calendar fecha) {
            this.fecha = fecha;
        }
    }

    /**
     * Evento con las listas de días y de días alternativos
     */
    public class DiasEvent {
        /**
         * Both lists are stored as given, without copying or null checks.
         */
        private List<TrainInfo> dias;
        private List<TrainInfo> diasAlternativos;

        public DiasEvent(List<TrainInfo> dias, List<TrainInfo> diasAlternativos) {
            this.setDias(dias);
            this.setDiasAlternativos(diasAlternativos);
        }

        public List<TrainInfo> getDias() {
            return dias;
        }

        public List<TrainInfo> getDiasAlternativos() {
            return diasAlternativos;
        }

        public void setDias(List<TrainInfo> dias) {
            this.dias = dias;
        }

        public void setDiasAlternativos(List<TrainInfo> diasAlternativos) {
            this.diasAlternativos = diasAlternativos;
        }
    }
}
