/*
 * getName, getLabel and getIcon all depend on the type fixed by the constructor used. The station
 * and journey forms read the stored Station objects, and any other type is read as a train.
 * Equality and hash both come from getName, so two favourites match when their type and codes
 * match, whatever their labels.
 */
package favorites;

import com.garsanor.renfehorarios.admin.AppConstants;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.services.beans.trainlist.TrainInfo;

import java.io.Serializable;

/**
 * A stored favourite: a station (FAVORITE_STATION), a journey between two stations
 * (FAVORITE_JOURNEY) or a train (FAVORITE_TRAIN). Its name is the key it is looked up by, and
 * favourites of the same thing share it and are equal.
 */
public class Favorite implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only the fields set by the chosen constructor are non-null; the getters for the others
     * return null.
     */
    private final int type;
    private Station originStation;
    private Station destinationStation;
    private TrainInfo trainInfo;

    public Favorite(Station station) {
        this.type = AppConstants.FAVORITE_STATION;
        this.originStation = station;
    }

    public Favorite(Station originStation, Station destinationStation) {
        this.type = AppConstants.FAVORITE_JOURNEY;
        this.originStation = originStation;
        this.destinationStation = destinationStation;
    }

    public Favorite(TrainInfo trainInfo) {
        this.type = AppConstants.FAVORITE_TRAIN;
        this.trainInfo = trainInfo;
    }

    public String getName() {
        if (type == AppConstants.FAVORITE_STATION) {
            return type + ":" + originStation.getCode();
        } else if (type == AppConstants.FAVORITE_JOURNEY) {
            // Order matters: a journey from A to B and one from B to A get different names.
            return type + ":" + originStation.getCode() + ":" + destinationStation.getCode();
        }
        // A train's name adds its origin and arrival station codes, so the same train code between
        // other stations is a separate favourite.
        return type + ":" + trainInfo.getTrainCode() + ":" + trainInfo.getOriginStation().getStationCode()
                + ":" + trainInfo.getArrivalStation().getStationCode();
    }

    public String getLabel() {
        if (type == AppConstants.FAVORITE_STATION) {
            return originStation.getDescription();
        } else if (type == AppConstants.FAVORITE_JOURNEY) {
            return originStation.getDescription() + " - " + destinationStation.getDescription();
        }
        return trainInfo.getTrainDescription() + " " + trainInfo.getTrainCode() + " ("
                + trainInfo.getOriginStation().getStationDescription() + " - "
                + trainInfo.getArrivalStation().getStationDescription() + ")";
    }

    public int getIcon() {
        return FavoritesStorage.getListIcon(type);
    }

    public int getType() {
        return type;
    }

    public Station getOriginStation() {
        return originStation;
    }

    public Station getDestinationStation() {
        return destinationStation;
    }

    public TrainInfo getTrainInfo() {
        return trainInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Only names are compared. FavoriteList's contains and remove therefore match a newly
        // built Favorite for the same station, journey or train.
        return o instanceof Favorite && getName().equals(((Favorite) o).getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
