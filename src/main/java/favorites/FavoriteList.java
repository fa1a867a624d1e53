package favorites;

import com.garsanor.renfehorarios.admin.AppConstants;
import com.garsanor.renfehorarios.models.Station;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites, kept in the order they were added; each one at most once.
 */
public class FavoriteList implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<Favorite> favorites = new ArrayList<Favorite>();

    public FavoriteList() {
    }

    public void addFavorite(Favorite favorite) {
        if (!favorites.contains(favorite)) {
            favorites.add(favorite);
        }
    }

    public void removeFavorite(Favorite favorite) {
        favorites.remove(favorite);
    }

    public boolean containsFavorite(Favorite favorite) {
        return favorites.contains(favorite);
    }

    /**
     * Null when no favourite has that name.
     */
    public Favorite findFavorite(String name) {
        for (Favorite favorite : favorites) {
            if (favorite.getName().equals(name)) {
                return favorite;
            }
        }
        return null;
    }

    public List<Favorite> getFavorites() {
        return favorites;
    }

    /**
     * The favourite stations, in a new list the caller may change.
     */
    public List<Station> getStations() {
        List<Station> stations = new ArrayList<Station>();
        for (Favorite favorite : favorites) {
            if (favorite.getType() == AppConstants.FAVORITE_STATION) {
                stations.add(favorite.getOriginStation());
            }
        }
        return stations;
    }
}
