/*
 * Carries a user account in both directions through UserClient. It is the JSON body sent for
 * login, registration and update, and the type read back from every user call. Gson maps fields by
 * their declared names, so the JSON keys follow the field names rather than the getters. The lists
 * hold payment cards and frequent travellers, and the nested objects hold the phone and identity
 * document.
 */
package com.garsanor.services.beans.user;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable{

    private List<Card> cards;

    /**
     * Uses Boolean rather than boolean, so an unset acceptance stays null. The Gson built in
     * ClientConfig skips null fields when writing, so the key is left out of the request rather
     * than sent as false.
     */
    private Boolean communicationAcceptance;

    private String email;

    private String firstLastName;

    private List<FrequentTraveller> frequentTravellers;

    private MobilePhone mobilePhone;

    private String name;

    private String password;

    private String paymentCode;

    private PersonalDocument personalDocument;

    private String secondLastName;

    private String terminalCode;

    /**
     * Same as communicationAcceptance: null means the key is omitted from the request JSON.
     */
    private Boolean thirdPartyAcceptance;

    private String token;

    private String type;

    /**
     * The JSON key comes from this field, "username", even though the accessors are named
     * getUserName and setUserName.
     */
    private String username;

    public List<Card> getCards() {
        return cards;
    }

    public Boolean getCommunicationAcceptance() {
        return communicationAcceptance;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstLastName() {
        return firstLastName;
    }

    public List<FrequentTraveller> getFrequentTravellers() {
        return frequentTravellers;
    }

    public MobilePhone getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public PersonalDocument getPersonalDocument() {
        return personalDocument;
    }

    public String getSecondLastName() {
        return secondLastName;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public Boolean getThirdPartyAcceptance() {
        return thirdPartyAcceptance;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return username;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void setCommunicationAcceptance(Boolean communicationAcceptance) {
        this.communicationAcceptance = communicationAcceptance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstLastName(String firstLastName) {
        this.firstLastName = firstLastName;
    }

    public void setFrequentTravellers(List<FrequentTraveller> frequentTravellers) {
        this.frequentTravellers = frequentTravellers;
    }

    public void setMobilePhone(MobilePhone mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setPersonalDocument(PersonalDocument personalDocument) {
        this.personalDocument = personalDocument;
    }

    public void setSecondLastName(String secondLastName) {
        this.secondLastName = secondLastName;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public void setThirdPartyAcceptance(Boolean thirdPartyAcceptance) {
        this.thirdPartyAcceptance = thirdPartyAcceptance;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String username) {
        this.username = username;
    }
}
