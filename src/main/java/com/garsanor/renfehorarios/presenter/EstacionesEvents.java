package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.models.Station;

import java.util.List;

/**
 * Contiene los diferentes eventos relativos a las estaciones en la aplicación
 */
public class EstacionesEvents {
    /**
     * Lista de estaciones
     */
    public class EstacionesListEvent {
        /**
         * Non-static inner class created through an EstacionesEvents instance. The list is stored
         * by reference and may be null.
         */
        private List<Station> estaciones;

        public List<Station> getEstaciones() {
            return estaciones;
        }

        public void setEstaciones(List<Station> estaciones) {
            this.estaciones = estaciones;
        }
    }

}
