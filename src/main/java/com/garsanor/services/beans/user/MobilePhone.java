package com.garsanor.services.beans.user;

import java.io.Serializable;

/**
 * Gson bean for the user's mobile phone, carried in the user calls' bodies.
 */
public class MobilePhone implements Serializable {

    private String prefix;
    private String number;

    public MobilePhone() {
    }
}
