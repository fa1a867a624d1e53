package com.garsanor.renfehorarios.servicios;

import com.garsanor.renfehorarios.admin.ServiceException;
import com.garsanor.renfehorarios.models.BaseResult;

/**
 * TrainServiceImpl calls these methods from onPostExecute, so both run on the main thread.
 */
public interface ServiceCallback {
    /**
     * Called when a service is successful
     *
     * @param requestCode The same request code the service received
     * @param result      Data returned by the service
     */
    void onSuccess(int requestCode, BaseResult result);

    /**
     * Called when a service fails
     *
     * @param requestCode The same request code the service received
     * @param error       Error that happened in the service
     */
    void onError(int requestCode, ServiceException error);
}
