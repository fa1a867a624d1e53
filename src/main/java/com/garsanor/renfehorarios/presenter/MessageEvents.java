package com.garsanor.renfehorarios.presenter;

/**
 * Contiene los diferentes eventos relativos a notificación de mensajes en la aplicación
 */
public class MessageEvents {
    /**
     * Mensaje a notificar, indicando si se trata de un error
     */
    public class MessageEvent {
        private String mensaje;
        private boolean esError;

        /**
         * Non-static inner class, so an instance is created through an enclosing MessageEvents, as
         * in mensajesEvents.new MessageEvent(...).
         */
        public MessageEvent(String mensaje, boolean esError) {
            this.mensaje = mensaje;
            this.esError = esError;
        }

        public String getMensaje() {
            return this.mensaje;
        }

        public boolean isEsError() {
            return esError;
        }

        public void setEsError(boolean esError) {
            this.esError = esError;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }
    }

    public class EmptyEvent {

    }
}
