package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.models.PunctualityTrainOutBean;

/**
 * Contiene los diferentes eventos relativos al horario de un tren en la aplicación
 */
public class HorarioEvents {
    /**
     * Evento emitido al recuperar los datos de puntualidad de un tren
     */
    public class HorarioEvent {
        private PunctualityTrainOutBean horario;

        public HorarioEvent(PunctualityTrainOutBean horario) {
            this.setHorario(horario);
        }

        public PunctualityTrainOutBean getHorario() {
            return horario;
        }

        public void setHorario(PunctualityTrainOutBean horario) {
            this.horario = horario;
        }
    }
}
