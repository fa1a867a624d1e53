/*
 * Pairs the outward and return train lists of one search result, the type that
 * TrainListClient.getTrainList parses. Either list stays null until it is set or filled from the
 * response.
 */
package com.garsanor.services.beans.trainlist;

import java.io.Serializable;
import java.util.List;

public class TrainList implements Serializable{

    /**
     * Protected, so subclasses and classes in this package can read it without the getter.
     */
    protected List<TrainInfo> trainListOutward;

    protected List<TrainInfo> trainListReturn;

    public TrainList() {
    }

    public List<TrainInfo> getTrainListOutward() {
        return trainListOutward;
    }

    public List<TrainInfo> getTrainListReturn() {
        return trainListReturn;
    }

    public void setTrainListOutward(List<TrainInfo> trainListOutward) {
        this.trainListOutward = trainListOutward;
    }

    public void setTrainListReturn(List<TrainInfo> trainListReturn) {
        this.trainListReturn = trainListReturn;
    }

    public TrainList(List<TrainInfo> trainListOutward, List<TrainInfo> trainListReturn) {
        this.trainListOutward = trainListOutward;
        this.trainListReturn = trainListReturn;
    }
}
