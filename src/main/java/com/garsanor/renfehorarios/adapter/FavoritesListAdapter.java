/*
 * Binds the user's saved favourites to list rows and turns taps into navigation. Each row shows
 * the favourite's label and icon, and stores the favourite's name in the tags of both the row and
 * its delete icon. The click handlers read that name back and fetch the current Favorite from
 * FavoritesStorage, not the object captured at bind time. A row tap opens the train list,
 * punctuality or route screen, depending on the favourite type, by replacing the container
 * fragment and adding the change to the back stack; the delete icon removes the favourite from
 * storage.
 */
package com.garsanor.renfehorarios.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.admin.AppConstants;
import com.garsanor.renfehorarios.fragment.PunctualityFragment;
import com.garsanor.renfehorarios.fragment.RouteFragment;
import com.garsanor.renfehorarios.fragment.TrainListFragment;
import favorites.Favorite;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.renfehorarios.util.FragmentTransactionHelper;
import com.garsanor.services.beans.trainlist.TrainInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


public class FavoritesListAdapter extends ArrayAdapter<Favorite> {

    private List<Favorite> favorites;

    private Context context;

    public FavoritesListAdapter(Context context, int textViewResourceId, List<Favorite> favorites) {
        super(context, textViewResourceId, favorites);
        this.favorites = favorites;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        final Favorite c = favorites.get(position);

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_lista_favoritos, null);
        }

        TextView tv = (TextView) v.findViewById(R.id.listaEstacionesEstacion);
        ImageView iv = (ImageView) v.findViewById(R.id.listaEstacionesImgLocaliz);
        ImageView iv2 = (ImageView) v.findViewById(R.id.eliminarFavorito);

        String favoriteName = c.getName();

        // Both tags are reset on every bind, so a recycled row and its delete icon always resolve
        // to the favourite currently shown at this position.
        v.setTag(favoriteName);

        iv2.setTag(favoriteName);

        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle args;

                Fragment fr = null;

                // Inside the listener, v is the clicked row and not the outer variable; its tag is
                // the name set above. A type that matches none of the three constants leaves the
                // tap with no effect.
                Favorite fav = FavoritesStorage.getFavorites(context).findFavorite(v.getTag().toString());

                // The pattern gives a two-digit day, a two-digit month and a four-digit year
                // separated by hyphens; only the train branch uses it.
                SimpleDateFormat formateador = new SimpleDateFormat("dd-MM-yyyy");

                if (fav.getType() == AppConstants.FAVORITE_JOURNEY) {

                    args = new Bundle();

                    // A journey favourite opens today's timetable: the current Calendar is the
                    // query date, and the date label is the app's 'today' string.
                    args.putSerializable("BUNDLE_TRAINS_CALENDAR",
                            Calendar.getInstance());

                    args.putSerializable("BUNDLE_TRAINS_ORIGIN_STATION",
                            fav.getOriginStation());

                    args.putSerializable("BUNDLE_TRAINS_DESTINATION_STATION",
                            fav.getDestinationStation());

                    args.putString("BUNDLE_TEXTO_FECHA",
                            GarsanorTrenesAplication.getInstance().getString(R.string.hoy));

                    fr = new TrainListFragment();
                    fr.setArguments(args);

                    // The cast requires the adapter to have been built with a MainActivity as its
                    // context. The helper prepares the transaction before the replace, and the
                    // fragment tag also serves as the back stack entry name.
                    FragmentTransaction fm =
                            ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                    FragmentTransactionHelper.prepareTransaction(fm);

                    fm.replace(R.id.container, fr, "CONSULTA_LISTA_TRENES_FRAGMENT");
                    fm.addToBackStack("CONSULTA_LISTA_TRENES_FRAGMENT");

                    fm.commit();

                } else if (fav.getType() == AppConstants.FAVORITE_STATION) {

                    args = new Bundle();

                    // A station favourite always opens punctuality with the station treated as the
                    // origin.
                    args.putBoolean("BUNDLE_PUNTUALIDAD_IS_ORIGIN", true);

                    args.putSerializable("BUNDLE_PUNTUALIDAD_LISTA",
                            fav.getOriginStation());

                    fr = new PunctualityFragment();
                    fr.setArguments(args);

                    FragmentTransaction fm =
                            ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                    FragmentTransactionHelper.prepareTransaction(fm);

                    fm.replace(R.id.container, fr, "CONSULTA_PUNTUALIDAD_FRAGMENT");
                    fm.addToBackStack("CONSULTA_PUNTUALIDAD_FRAGMENT");

                    fm.commit();
                } else if (fav.getType() == AppConstants.FAVORITE_TRAIN) {

                    args = new Bundle();

                    // A train favourite carries its own TrainInfo, whose stations, codes,
                    // descriptions and travel duration fill the route screen's arguments, together
                    // with today's date formatted by the pattern above.
                    TrainInfo trainInfo = fav.getTrainInfo();

                    fr = new RouteFragment();

                    args.putString("BUNDLE_ROUTE_ORIG_STATION",
                            trainInfo.getOriginStation().getStationCode());

                    args.putString("BUNDLE_ROUTE_ORIG_STATION_DESC",
                            trainInfo.getOriginStation().getStationDescription());

                    args.putString("BUNDLE_ROUTE_DEST_STATION",
                            trainInfo.getArrivalStation().getStationCode());

                    args.putString("BUNDLE_ROUTE_DEST_STATION_DESC",
                            trainInfo.getArrivalStation().getStationDescription());

                    args.putString("BUNDLE_ROUTE_TRAIN_CODE",
                            trainInfo.getTrainCode());

                    args.putString("BUNDLE_ROUTE_TRAIN_DESC",
                            trainInfo.getTrainDescription());

                    args.putSerializable("BUNDLE_TRAIN_INFO",
                            trainInfo);

                    args.putString("BUNDLE_ROUTE_TRAVEL_DATE",
                            formateador.format(new Date()));

                    args.putString("BUNDLE_TEXTO_FECHA",
                            GarsanorTrenesAplication.getInstance().getString(R.string.hoy));

                    args.putString("BUNDLE_TIEMPO_RECORRIDO",
                            trainInfo.getTravelDuration());

                    fr.setArguments(args);

                    FragmentTransaction fm =
                            ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                    FragmentTransactionHelper.prepareTransaction(fm);

                    fm.replace(R.id.container, fr, "CONSULTA_RECORRIDO_FRAGMENT");
                    fm.addToBackStack("CONSULTA_RECORRIDO_FRAGMENT");

                    fm.commit();
                }
            }
        });

        tv.setText(c.getLabel());

        // The icon is applied as the view's background resource, not as its image source.
        iv.setBackgroundResource(c.getIcon());

        iv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Removal looks the favourite up again by the icon's tag, so it deletes whatever
                // storage holds under that name at the moment of the tap.
                final Favorite favToDelete = FavoritesStorage.getFavorites(context).findFavorite(v.getTag().toString());

                FavoritesStorage.removeFavorite(context, favToDelete);
            }
        });

        return v;

    }
}
