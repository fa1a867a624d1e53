package com.garsanor.services.beans.trainlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One fare of an occupancy of a train class, as the train list service sends it. The price is a
 * string such as "25.50". minorPriceRM marks a reduced fare, which the train's headline price
 * skips.
 */
public class Fare implements Serializable {

    private String fareDescription;
    private String price;
    private boolean minorPriceRM;
    /**
     * The class the fare hangs off, set by getFareList. Transient, so neither Gson nor Java
     * serialization walks back from the fare to its class.
     */
    private transient ClassInfo classTrain;

    public Fare() {
    }

    public String getFareDescription() {
        return fareDescription;
    }

    public String getPrice() {
        return price;
    }

    public boolean isMinorPriceRM() {
        return minorPriceRM;
    }

    public ClassInfo getClassTrain() {
        return classTrain;
    }

    /**
     * The fares of every occupancy of every class of the train, in that order, each one linked to
     * its class. Empty when the train has no classes.
     */
    public static List<Fare> getFareList(TrainInfo trainInfo) {
        List<Fare> fares = new ArrayList<Fare>();
        if (trainInfo == null || trainInfo.getClassTrain() == null) {
            return fares;
        }
        for (ClassInfo classInfo : trainInfo.getClassTrain()) {
            if (classInfo == null || classInfo.getOcupations() == null) {
                continue;
            }
            for (Occupancy occupancy : classInfo.getOcupations()) {
                if (occupancy == null || occupancy.getFares() == null) {
                    continue;
                }
                for (Fare fare : occupancy.getFares()) {
                    if (fare != null) {
                        fare.classTrain = classInfo;
                        fares.add(fare);
                    }
                }
            }
        }
        return fares;
    }
}
