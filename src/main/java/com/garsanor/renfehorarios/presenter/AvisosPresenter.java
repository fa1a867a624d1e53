package com.garsanor.renfehorarios.presenter;

import com.garsanor.renfehorarios.admin.ServiceException;
import com.garsanor.renfehorarios.models.BaseResult;
import com.garsanor.renfehorarios.models.avisos.Aviso;
import com.garsanor.renfehorarios.models.avisos.GarsanorAvisoMovil;
import com.garsanor.renfehorarios.servicios.ServiceCallback;
import com.garsanor.renfehorarios.servicios.TrainService;
import com.garsanor.renfehorarios.servicios.TrainServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class AvisosPresenter implements ServiceCallback {
    private AvisosEvents avisosEvents;
    private MessageEvents mensajesEvents;

    public AvisosPresenter() {
        this.avisosEvents = new AvisosEvents();
        this.mensajesEvents = new MessageEvents();
    }

    /**
     * Devuelve la posición del aviso de la lista que tiene la categoría indicada.
     *
     * @param categoria La categoría a buscar
     * @param lista La lista de avisos agrupados por categoría
     * @return La posición en la lista, o -1 si no se encuentra
     */
    private int indexOfCategoria(String categoria, List<Aviso> lista) {
        // Linear, case-insensitive search that returns the first match. categoria must not be
        // null, since equalsIgnoreCase is called on it.
        boolean encontrado = false;
        int i = 0;

        while (!encontrado && i < lista.size()) {
            if (categoria.equalsIgnoreCase(lista.get(i).getCategoria())) {
                encontrado = true;
            }
            else {
                i++;
            }
        }

        // i stops at the match, so it is only returned when encontrado is true.
        return encontrado ? i : -1;
    }

    @Override
    public void onSuccess(int requestCode, BaseResult response) {
        // Only the notices request is handled. Responses for any other code are ignored.
        if (requestCode == TrainService.NOTICES) {
            GarsanorAvisoMovil avisosMovil = (GarsanorAvisoMovil) response;
            List<Aviso> listaAvisosCategoria = new ArrayList<>();
            int index = -1;

            for (Aviso aviso : avisosMovil.getAvisos()) {
                // The first aviso seen for each category becomes the group head and is listed
                // inside its own group. Example: categories "A", "B", "a" give two heads. Head "A"
                // holds [A, a] and head "B" holds [B], in order of first appearance.
                index = indexOfCategoria(aviso.getCategoria(), listaAvisosCategoria);
                if (index != -1) {
                    listaAvisosCategoria.get(index).getListaAvisosPorCategoria().add(aviso);
                }
                else {
                    aviso.getListaAvisosPorCategoria().add(aviso);
                    listaAvisosCategoria.add(aviso);
                }
            }

            // Una vez agrupados los avisos por categoría, se envía el evento con el modelo
            AvisosEvents.AvisosListEvent avisosListEvent = avisosEvents.new AvisosListEvent();
            avisosListEvent.setAvisos(listaAvisosCategoria);
            de.greenrobot.event.EventBus.getDefault().post(avisosListEvent);
        }
    }

    @Override
    public void onError(int requestCode, ServiceException error) {
        // Emitted for any request code, with esError set to true.
        MessageEvents.MessageEvent mensajeEvent = mensajesEvents.new MessageEvent(error.getErrorMessage(), true);
        de.greenrobot.event.EventBus.getDefault().post(mensajeEvent);
    }

    /**
     * Inicia la carga de los avisos
     */
    public void cargarAvisos() {
        // Each call creates a new service with this presenter as its callback.
        TrainServiceImpl service = new TrainServiceImpl(this);
        service.loadNotices();
    }
}
