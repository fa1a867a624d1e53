/*
 * Holds one train entry from a train search and turns its nested class, occupancy and fare data
 * into a price label for display. The schedule and status values are stored as strings just as
 * they arrive. Stations, classes and incidences are nested objects. calculateTravelPrice walks
 * classTrain down to the fare lists and uses the blocked and completed flags only when it finds no
 * priced fare. Instances are filled through the setters or the all-fields constructor.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class TrainInfo implements Serializable{

    private String originDate;

    private String arrivalDate;

    private String trainCode;

    private String trainDescription;

    private String trainOperator;

    private String trainProductCode;

    private String travelDuration;

    /**
     * Kept as raw text; nothing in this class interprets it.
     */
    private String availableForSale;

    /**
     * Read by calculateTravelPrice, which compares it with "SI" ignoring case to produce "No.
     * disp" when no price was found.
     */
    private String blocked;

    /**
     * Read by calculateTravelPrice, which compares it with "1" ignoring case to produce "Completo"
     * when no price was found and the train is not blocked.
     */
    private String completed;

    private String trainGroupCodeForm;

    private String travelException;

    private Station originStation;

    private Station arrivalStation;

    /**
     * Searched by calculateTravelPrice for the class whose code is "T"; other classes never affect
     * the price.
     */
    private List<ClassInfo> classTrain;

    private List<Incidency> incidences;

    /**
     * The all-fields constructor sets neither this flag nor trainProductsDiscounts, so both stay
     * false unless their setters are called.
     */
    private boolean datosTrenExpandido;

    private boolean trainProductsDiscounts;

    /**
     * Leaves every reference field null and both flags false; the setters fill it in afterwards.
     */
    public TrainInfo() {
    }

    /**
     * Builds the price label for the train. Only classes whose code equals "T" ignoring case are
     * searched. Within them, the fare list of every occupancy is scanned, and the last fare whose
     * isMinorPriceRM() is false wins, with later lists overwriting earlier picks. Example: fares
     * [A(false, 25.5), B(true, 19)] pick A, and the label is "25.5 €".
     */
    public CharSequence calculateTravelPrice(){
        // Starts as a fresh Fare rather than null, so fare.getPrice() can be called before any
        // list has supplied a candidate.
        Fare fare = new Fare();

        if( classTrain != null){
            for(ClassInfo classInfo : classTrain){
                // getClassCode() is called directly, so every ClassInfo in the list needs a
                // non-null class code.
                if( classInfo.getClassCode().equalsIgnoreCase("T")){
                    List<Occupancy> ocupationInfoList = classInfo.getOcupations();
                    if(ocupationInfoList != null){
                        for(Occupancy ocupationInfo:ocupationInfoList){
                            List<Fare> listFares = ocupationInfo.getFares();
                            if(listFares != null){
                                for(Fare enumFares : listFares){
                                    // Overwrites on every match, so when several non-minor fares
                                    // exist, the last one in the list is kept, not the first.
                                    if( enumFares.isMinorPriceRM() == false){
                                        fare = enumFares;
                                    }
                                }
                                // When the chosen fare still has no price (no non-minor fare yet,
                                // or one without a price), the first fare of this list is used
                                // instead. An empty list or a null first element is skipped.
                                if (fare.getPrice() == null){
                                    if(!listFares.isEmpty()) {
                                        if (listFares.get(0) != null) {
                                            fare = listFares.get(0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        CharSequence textPrice;
        // A price always wins. Without one, the blocked flag is checked before the completed flag,
        // and "--" is the result when neither applies.
        if (fare != null && fare.getPrice() != null) {
            // The price becomes text through string concatenation, so its own toString form
            // decides the digits shown.
            textPrice = fare.getPrice() + " €";
        } else if ("SI".equalsIgnoreCase(getBlocked()))
            textPrice = "No. disp";
        else if ("1".equalsIgnoreCase(getCompleted()))
            textPrice = "Completo";
        else
            textPrice = "--";
        return textPrice;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public Station getArrivalStation() {
        return arrivalStation;
    }

    public String getAvailableForSale() {
        return availableForSale;
    }

    public String getBlocked() {
        return blocked;
    }

    public List<ClassInfo> getClassTrain() {
        return classTrain;
    }

    public String getCompleted() {
        return completed;
    }

    public List<Incidency> getIncidences() {
        return incidences;
    }

    public String getOriginDate() {
        return originDate;
    }

    public Station getOriginStation() {
        return originStation;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public String getTrainDescription() {
        return trainDescription;
    }

    public String getTrainGroupCodeForm() {
        return trainGroupCodeForm;
    }

    public String getTrainOperator() {
        return trainOperator;
    }

    public String getTrainProductCode() {
        return trainProductCode;
    }

    public String getTravelDuration() {
        return travelDuration;
    }

    public String getTravelException() {
        return travelException;
    }

    public boolean isDatosTrenExpandido() {
        return datosTrenExpandido;
    }

    public boolean isTrainProductsDiscounts() {
        return trainProductsDiscounts;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalStation(Station arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public void setAvailableForSale(String availableForSale) {
        this.availableForSale = availableForSale;
    }

    public void setBlocked(String blocked) {
        this.blocked = blocked;
    }

    public void setClassTrain(List<ClassInfo> classTrain) {
        this.classTrain = classTrain;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public void setDatosTrenExpandido(boolean datosTrenExpandido) {
        this.datosTrenExpandido = datosTrenExpandido;
    }

    public void setIncidences(List<Incidency> incidences) {
        this.incidences = incidences;
    }

    public void setOriginDate(String originDate) {
        this.originDate = originDate;
    }

    public void setOriginStation(Station originStation) {
        this.originStation = originStation;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public void setTrainDescription(String trainDescription) {
        this.trainDescription = trainDescription;
    }

    public void setTrainGroupCodeForm(String trainGroupCodeForm) {
        this.trainGroupCodeForm = trainGroupCodeForm;
    }

    public void setTrainOperator(String trainOperator) {
        this.trainOperator = trainOperator;
    }

    public void setTrainProductCode(String trainProductCode) {
        this.trainProductCode = trainProductCode;
    }

    public void setTrainProductsDiscounts(boolean trainProductsDiscounts) {
        this.trainProductsDiscounts = trainProductsDiscounts;
    }

    public void setTravelDuration(String travelDuration) {
        this.travelDuration = travelDuration;
    }

    public void setTravelException(String travelException) {
        this.travelException = travelException;
    }

    /**
     * Sets every field except the two boolean flags, which keep their default false.
     */
    public TrainInfo(String originDate, String arrivalDate, String trainCode, String trainDescription, String trainOperator, String trainProductCode, String travelDuration, String availableForSale, String blocked, String completed, String trainGroupCodeForm, String travelException, Station originStation, Station arrivalStation, List<ClassInfo> classTrain, List<Incidency> incidences) {
        this.originDate = originDate;
        this.arrivalDate = arrivalDate;
        this.trainCode = trainCode;
        this.trainDescription = trainDescription;
        this.trainOperator = trainOperator;
        this.trainProductCode = trainProductCode;
        this.travelDuration = travelDuration;
        this.availableForSale = availableForSale;
        this.blocked = blocked;
        this.completed = completed;
        this.trainGroupCodeForm = trainGroupCodeForm;
        this.travelException = travelException;
        this.originStation = originStation;
        this.arrivalStation = arrivalStation;
        this.classTrain = classTrain;
        this.incidences = incidences;
    }
}
