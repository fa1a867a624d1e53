package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.admin.ServiceException;
import com.garsanor.renfehorarios.models.BaseResult;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.models.TrainStationInBean;
import com.garsanor.renfehorarios.models.TrainStationsOutBean;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.persistence.StationDao;
import com.garsanor.renfehorarios.servicios.ServiceCallback;
import com.garsanor.renfehorarios.servicios.TrainService;
import com.garsanor.renfehorarios.servicios.TrainServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class EstacionesPresenter implements ServiceCallback {
    private EstacionesEvents estacionesEvents;
    private MessageEvents mensajesEvents;

    public EstacionesPresenter() {
        this.estacionesEvents = new EstacionesEvents();
        this.mensajesEvents = new MessageEvents();
    }

    @Override
    public void onSuccess(int requestCode, BaseResult response) {
        // Only the stations request is handled.
        if (requestCode == TrainService.STATIONS) {
            TrainStationsOutBean estacionesOut = (TrainStationsOutBean) response;
            StationDao dao = GarsanorTrenesAplication.getInstance().getStationDao();

            // A null response, a null list or an empty list falls back to the stations stored by
            // the DAO, which are then left untouched.
            if (estacionesOut == null || estacionesOut.getStations() == null || estacionesOut.getStations().isEmpty()) {
                estacionesOut = new TrainStationsOutBean();
                estacionesOut.setStations(dao.getAllStations());
            }
            else {
                // Stations and the last update are persisted only when the response brings a
                // non-empty list.
                dao.saveStations(estacionesOut.getStations());
                dao.saveLastUpdate(estacionesOut.getLastUpdate());
            }

            // Una vez obtenida la lista completa de estaciones, se envía el evento con el modelo
            EstacionesEvents.EstacionesListEvent estacionesEvent = estacionesEvents.new EstacionesListEvent();
            // In the fallback branch this is whatever getAllStations returned, possibly null or
            // empty.
            estacionesEvent.setEstaciones(estacionesOut.getStations());
            de.greenrobot.event.EventBus.getDefault().post(estacionesEvent);
        }
    }

    @Override
    public void onError(int requestCode, ServiceException error) {
        // Obtenemos la lista de base de datos para utilizar los datos contenidos en caso de que sean
        // recuperados
        List<Station> listaEstaciones = new ArrayList<>();
        StationDao dao = GarsanorTrenesAplication.getInstance().getStationDao();
        // The initial empty list is replaced by the DAO result, which may be null. The check below
        // covers both null and empty.
        listaEstaciones = dao.getAllStations();

        // Stored stations take precedence over the error. The message is only emitted when nothing
        // is stored.
        if (listaEstaciones != null && !listaEstaciones.isEmpty()) {
            // Una vez obtenida la lista completa de estaciones, se envía el evento con el modelo
            EstacionesEvents.EstacionesListEvent estacionesEvent = estacionesEvents.new EstacionesListEvent();
            estacionesEvent.setEstaciones(listaEstaciones);
            de.greenrobot.event.EventBus.getDefault().post(estacionesEvent);
        }
        else {
            MessageEvents.MessageEvent mensajeEvent = mensajesEvents.new MessageEvent(error.getErrorMessage(), true);
            de.greenrobot.event.EventBus.getDefault().post(mensajeEvent);
        }
    }

    /**
     * Consulta la lista de estaciones a partir de los datos del parámetro
     *
     * @param trainStationInBean Datos a utilizar para la consulta
     */
    public void consultarTrayecto(TrainStationInBean trainStationInBean) {
        // Results come back through onSuccess and onError of this presenter.
        TrainServiceImpl service = new TrainServiceImpl(this);
        service.getStations(trainStationInBean);
    }
}
