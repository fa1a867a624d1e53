package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.models.RouteTrainBean;

import java.util.List;

/**
 * Contiene los diferentes eventos relativos a incidencias de trenes en la aplicación
 */
public class IncidenciasEvents {
    /**
     * Evento de lista de incidencias de un tren
     */
    public class IncidenciasListEvent {
        private List<RouteTrainBean> incidencias;

        /**
         * Non-static inner class, so instances need an enclosing IncidenciasEvents. The list is
         * stored as given, so later changes to it show through the event.
         */
        public IncidenciasListEvent(List<RouteTrainBean> incidencias) {
            this.setIncidencias(incidencias);
        }

        public List<RouteTrainBean> getIncidencias() {
            return incidencias;
        }

        public void setIncidencias(List<RouteTrainBean> incidencias) {
            this.incidencias = incidencias;
        }
    }
}
