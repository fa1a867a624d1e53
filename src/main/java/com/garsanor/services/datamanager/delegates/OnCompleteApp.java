package com.garsanor.services.datamanager.delegates;

/**
 * Receives the text that AppDataManager.getText found, or its default with the error.
 */
public interface OnCompleteApp {

    void onResponse(String text, ErrorResponse error);
}
