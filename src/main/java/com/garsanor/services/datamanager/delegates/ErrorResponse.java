/*
 * Holder for an error code and its description. Both are null until their setters are called.
 */
package com.garsanor.services.datamanager.delegates;

/**
 * Error handed to the callbacks: a code and its description.
 */
public class ErrorResponse {

    private String codError;
    private String descError;

    public ErrorResponse() {
    }

    public String getCodError() {
        return codError;
    }

    public void setCodError(String codError) {
        this.codError = codError;
    }

    public String getDescError() {
        return descError;
    }

    public void setDescError(String descError) {
        this.descError = descError;
    }
}
