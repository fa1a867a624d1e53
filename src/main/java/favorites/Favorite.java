package favorites;

import com.garsanor.renfehorarios.admin.AppConstants;
import com.garsanor.renfehorarios.models.Station;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.services.beans.trainlist.TrainInfo;

import java.io.Serializable;

/**
 * A stored favourite: a station (MODE_FIRST), a journey between two stations (MODE_SECOND) or a
 * train (MODE_THIRD). Its name is the key it is looked up by, and favourites of the same thing
 * share it and are equal.
 */
public class Favorite implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int type;
    private Station originStation;
    private Station destinationStation;
    private TrainInfo trainInfo;

    public Favorite(Station station) {
        this.type = AppConstants.MODE_FIRST;
        this.originStation = station;
    }

    public Favorite(Station originStation, Station destinationStation) {
        this.type = AppConstants.MODE_SECOND;
        this.originStation = originStation;
        this.destinationStation = destinationStation;
    }

    public Favorite(TrainInfo trainInfo) {
        this.type = AppConstants.MODE_THIRD;
        this.trainInfo = trainInfo;
    }

    public String getName() {
        if (type == AppConstants.MODE_FIRST) {
            return type + ":" + originStation.getCode();
        } else if (type == AppConstants.MODE_SECOND) {
            return type + ":" + originStation.getCode() + ":" + destinationStation.getCode();
        }
        return type + ":" + trainInfo.getTrainCode() + ":" + trainInfo.getOriginStation().getStationCode()
                + ":" + trainInfo.getArrivalStation().getStationCode();
    }

    public String getLabel() {
        if (type == AppConstants.MODE_FIRST) {
            return originStation.getDescription();
        } else if (type == AppConstants.MODE_SECOND) {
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
        return o instanceof Favorite && getName().equals(((Favorite) o).getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
