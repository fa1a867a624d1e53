/*
 * Holds the contact and identity details of one frequent traveller attached to a user: first name,
 * both last names, email, mobile phone and personal document.
 */
package com.garsanor.services.beans.user;

import java.io.Serializable;

@SuppressWarnings("ALL")
class FrequentTraveller implements Serializable{

    private String email;

    private String firstLastName;

    private MobilePhone mobilePhone;

    private String name;

    private PersonalDocument personalDocument;

    private String secondLastName;

    public String getEmail() {
        return email;
    }

    public String getFirstLastName() {
        return firstLastName;
    }

    public MobilePhone getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public PersonalDocument getPersonalDocument() {
        return personalDocument;
    }

    public String getSecondLastName() {
        return secondLastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstLastName(String firstLastName) {
        this.firstLastName = firstLastName;
    }

    public void setMobilePhone(MobilePhone mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonalDocument(PersonalDocument personalDocument) {
        this.personalDocument = personalDocument;
    }

    public void setSecondLastName(String secondLastName) {
        this.secondLastName = secondLastName;
    }
}
