package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.admin.ServiceException;
import com.garsanor.renfehorarios.models.BaseResult;
import com.garsanor.renfehorarios.models.PunctualityBean;
import com.garsanor.renfehorarios.models.PunctualityTrainBean;
import com.garsanor.renfehorarios.models.PunctualityTrainInBean;
import com.garsanor.renfehorarios.models.PunctualityTrainOutBean;
import com.garsanor.renfehorarios.servicios.ServiceCallback;
import com.garsanor.renfehorarios.servicios.TrainService;
import com.garsanor.renfehorarios.servicios.TrainServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class HorarioPresenter implements ServiceCallback {
    private HorarioEvents horarioEvents;
    private MessageEvents mensajesEvents;
    private int tipo;

    public HorarioPresenter() {
        this.horarioEvents = new HorarioEvents();
        this.mensajesEvents = new MessageEvents();
    }

    @Override
    public void onSuccess(int requestCode, BaseResult response) {
        // Only the punctuality request is handled. The response is forwarded unchecked, so a null bean
        // reaches the event as null.
        if (requestCode == TrainService.PUNCTUALITY) {
            PunctualityTrainOutBean puntualidad = (PunctualityTrainOutBean) response;

            HorarioEvents.HorarioEvent horarioEvent = horarioEvents.new HorarioEvent(puntualidad);
            de.greenrobot.event.EventBus.getDefault().post(horarioEvent);
        }
    }

    @Override
    public void onError(int requestCode, ServiceException error) {
        // Every error becomes an error message, whatever the request code.
        MessageEvents.MessageEvent mensajeEvent = mensajesEvents.new MessageEvent(error.getErrorMessage(), true);
        de.greenrobot.event.EventBus.getDefault().post(mensajeEvent);
    }

    /**
     * Recorre todas las paradas de un objeto de puntualidad de trenes independientemente de que se
     * trate de un tren compuesto o no
     *
     * @param puntualidad El árbol de paradas
     * @return Las paradas en una sola lista
     */
    public List<PunctualityTrainBean> aplanarParadas(PunctualityTrainOutBean puntualidad) {
        List<PunctualityTrainBean> lista = new ArrayList<>();

        // A null bean yields no stops. Null stops and null combined trains are skipped.
        if (puntualidad != null) {
            // Non-combined trains read getPunctuality(), which must not be null. Combined trains
            // read getCombinedTrains() instead.
            if (!puntualidad.getIsCombined()) {
                // Si no es tren combinado se mete toda la lista de arribadas
                for (PunctualityTrainBean parada : puntualidad.getPunctuality().getArrivals()) {
                    if (parada != null) {
                        lista.add(parada);
                    }
                }
            }
            else {
                // Si es tren combinado, se recuperan las paradas de cada tren que compone el combinado
                for (PunctualityBean combinado : puntualidad.getCombinedTrains()) {
                    if (combinado != null) {
                        for (PunctualityTrainBean parada : combinado.getArrivals()) {
                            if (parada != null) {
                                lista.add(parada);
                            }
                        }
                    }
                }
            }
        }
        return lista;
    }

    /**
     * Utiliza el parámetro sentido para devolver un listado de paradas de arribadas o salidas
     *
     * @param puntualidad Objeto de puntualidad con las paradas de la estación
     * @param sentido 0: arribadas, 1: salidas
     * @return Lista con un listado de paradas de arribadas o salidas
     */
    public ArrayList<PunctualityTrainBean> obtenerParadasPorSentido(PunctualityTrainOutBean puntualidad, int sentido) {
        // Always returns a new list, empty when puntualidad is null.
        ArrayList<PunctualityTrainBean> listaParadas = new ArrayList<>();

        if (puntualidad != null) {
            if (!puntualidad.getIsCombined()) {
                // Si no es tren combinado se mete la lista de arribadas o de salidas según el sentido
                List<PunctualityTrainBean> lista = (sentido == 0) ? puntualidad.getPunctuality().getArrivals() :
                        ((sentido == 1) ? puntualidad.getPunctuality().getOutputs() : new ArrayList<PunctualityTrainBean>());

                for (PunctualityTrainBean parada : lista) {
                    if (parada != null) {
                        listaParadas.add(parada);
                    }
                }
            }
            else {
                // Si es tren combinado, se recuperan las paradas de cada tren que compone el combinado
                for (PunctualityBean combinado : puntualidad.getCombinedTrains()) {
                    if (combinado != null) {
                        // For combined trains only 0 selects arrivals. Every other value, not just
                        // 1, selects outputs. Stops keep the order of the trains in
                        // getCombinedTrains().
                        if (sentido == 0) {
                            for (PunctualityTrainBean parada : combinado.getArrivals()) {
                                if (parada != null) {
                                    listaParadas.add(parada);
                                }
                            }
                        }
                        else {
                            for (PunctualityTrainBean parada : combinado.getOutputs()) {
                                if (parada != null) {
                                    listaParadas.add(parada);
                                }
                            }
                        }
                    }
                }
            }
        }

        return listaParadas;
    }

    /**
     * Inicia la búsqueda de los datos de puntualidad de un tren a partir de los datos del parámetro
     *
     * @param params Datos para la consulta a realizar
     */
    public void buscar(PunctualityTrainInBean params) {
        // Results come back through onSuccess and onError of this presenter.
        TrainServiceImpl service = new TrainServiceImpl(this);
        service.getPunctuality(params);
    }
}
