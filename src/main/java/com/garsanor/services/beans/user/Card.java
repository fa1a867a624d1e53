package com.garsanor.services.beans.user;

import java.io.Serializable;

/**
 * Gson bean for a payment card of the user (masked number and brand), carried in the user
 * calls' bodies.
 */
public class Card implements Serializable {

    private String number;
    private String brand;

    public Card() {
    }
}
