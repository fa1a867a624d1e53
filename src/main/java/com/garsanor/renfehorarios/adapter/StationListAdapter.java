/*
 * Lists stations, each row showing the station description and an icon chosen by station type:
 * type "1" gets ic_lista_estacion, and every other value, null included, gets ic_lista_nucleo.
 */
package com.garsanor.renfehorarios.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.models.Station;

import java.util.List;

public class StationListAdapter extends ArrayAdapter<Station> {

    private List<Station> stations;

    public StationListAdapter(Context context, int textViewResourceId, List<Station> stations) {
        super(context, textViewResourceId, stations);
        this.stations = stations;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_lista_estaciones, null);
        }

        // Rows are recycled without a holder, so the views are looked up on every bind.
        TextView tv = (TextView) v.findViewById(R.id.listaEstacionesEstacion);
        ImageView iv = (ImageView) v.findViewById(R.id.listaEstacionesImgLocaliz);

        Station c = stations.get(position);

        String stationType;

        // A null station blanks the text but leaves the recycled row's icon as it was.
        if (c != null) {

            if (c.getDescription() != null) {

                tv.setText(c.getDescription());
            } else {

                tv.setText("");
            }

            // The assignment inside the condition stores the type before the null test, so a null
            // type falls to the else branch instead of failing.
            if ((stationType = c.getStationType()) != null && stationType.equals("1")) {
                iv.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ic_lista_estacion));
            } else {
                iv.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.ic_lista_nucleo));
            }
        } else {
            tv.setText("");
        }

        return v;

    }
}
