package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.admin.ServiceException;
import com.garsanor.renfehorarios.models.BaseResult;
import com.garsanor.renfehorarios.models.RouteTrainInBean;
import com.garsanor.renfehorarios.models.RouteTrainOutBean;
import com.garsanor.renfehorarios.servicios.ServiceCallback;
import com.garsanor.renfehorarios.servicios.TrainService;
import com.garsanor.renfehorarios.servicios.TrainServiceImpl;

public class IncidenciasPresenter implements ServiceCallback {
    private IncidenciasEvents incidenciasEvents;
    private MessageEvents mensajesEvents;

    public IncidenciasPresenter() {
        this.incidenciasEvents = new IncidenciasEvents();
        this.mensajesEvents = new MessageEvents();
    }

    @Override
    public void onSuccess(int requestCode, BaseResult response) {
        // Only the route request is handled. ruta must not be null, since getRouteTrains is called on
        // it directly.
        if (requestCode == TrainService.ROUTE) {
            RouteTrainOutBean ruta = (RouteTrainOutBean) response;

            IncidenciasEvents.IncidenciasListEvent incidenciasListEvent = incidenciasEvents.new IncidenciasListEvent(ruta.getRouteTrains());
            de.greenrobot.event.EventBus.getDefault().post(incidenciasListEvent);
        }
    }

    @Override
    public void onError(int requestCode, ServiceException error) {
        // Every error becomes an error message, whatever the request code.
        MessageEvents.MessageEvent mensajeEvent = mensajesEvents.new MessageEvent(error.getErrorMessage(), true);
        de.greenrobot.event.EventBus.getDefault().post(mensajeEvent);
    }

    /**
     * Inicia la consulta de incidencias de un tren a partir de los datos del parámetro
     *
     * @param params Datos para la consulta de incidencias de un tren
     */
    public void consultarRuta(RouteTrainInBean params) {
        // Each call creates a new service with this presenter as its callback.
        TrainServiceImpl service = new TrainServiceImpl(this);
        service.getRoute(params);
    }
}
