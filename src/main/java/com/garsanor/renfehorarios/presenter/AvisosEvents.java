/*
 * Wraps the list of notices, grouped by category in AvisosPresenter, as an event posted on the
 * greenrobot event bus.
 */
package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.models.avisos.Aviso;

import java.util.List;

public class AvisosEvents {
    /**
     * Not static, so each instance needs an enclosing AvisosEvents instance, created as
     * avisosEvents.new AvisosListEvent().
     */
    public class AvisosListEvent {
        private List<Aviso> avisos;

        public List<Aviso> getAvisos() {
            return avisos;
        }

        public void setAvisos(List<Aviso> avisos) {
            this.avisos = avisos;
        }
    }
}
