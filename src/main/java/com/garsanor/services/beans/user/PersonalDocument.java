package com.garsanor.services.beans.user;

import java.io.Serializable;

/**
 * Gson bean for an identity document of the user, carried in the user calls' bodies.
 */
public class PersonalDocument implements Serializable {

    private String type;
    private String number;

    public PersonalDocument() {
    }
}
