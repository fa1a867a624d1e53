package com.garsanor.renfehorarios.admin;

/**
 * Excepcion del servicio WebService.
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    /** Codigo de error (solo si codePresent es true). */
    private String code;

    /** Mensaje de error. */
    private String message;

    /** Indica si el codigo de error esta presente. */
    private boolean codePresent;

    /**
     * Constructor sin codigo de error.
     *
     * @param message Mensaje de error (codePresent se establece a false).
     */
    public ServiceException(String message) {
        // The message goes into this class's own field and is not passed to Exception, so the
        // inherited getMessage() returns null; read it with getErrorMessage(). code stays null
        // with this constructor.
        this.message = message;
        this.codePresent = false;
    }

    /**
     * @return codigo de error.
     */
    public String getCode() {
        return code;
    }

    /**
     * @return mensaje de error.
     */
    public String getErrorMessage() {
        return message;
    }

    /**
     * @return true si el codigo de error esta presente, false en otro caso.
     */
    public boolean isCodePresent() {
        return codePresent;
    }

    /**
     * @param code codigo de error.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param message mensaje de error.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param codePresent true si el codigo de error esta presente, false en otro caso.
     */
    public void setCodePresent(boolean codePresent) {
        this.codePresent = codePresent;
    }

    /**
     * Constructor.
     *
     * @param code    Codigo de error.
     * @param message Mensaje de error (codePresent se establece a true).
     */
    public ServiceException(String code, String message) {
        // Only this constructor sets codePresent to true. setCodePresent can change the flag later
        // whatever code holds, so check isCodePresent() and getCode() separately.
        this.code = code;
        this.message = message;
        this.codePresent = true;
    }
}
