package com.garsanor.renfehorarios.admin;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Envelope de serializacion SOAP con el indicador nullable activado.
 */
public class NullableSoapObject extends SoapSerializationEnvelope {

    /**
     * super(version) has to run first in a constructor, so nullable is set only once the envelope is
     * built.
     */
    public NullableSoapObject(int version)
    {
        super(version);
        nullable = true;
    }

}
