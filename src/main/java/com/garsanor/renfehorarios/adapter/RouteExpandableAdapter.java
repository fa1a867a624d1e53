/*
 * Shows a train journey, possibly made of several legs, as an expandable list: each group is one
 * RouteTrainBean and its children are that leg's stations. The constructor trims each leg to the
 * stretch between its departure-flagged and arrival-flagged stations. Each child view draws two
 * line images, img1 and img2, around a centre image, and these mark the journey's start, the edges
 * of each leg and the final stop. Every leg header after the first names the transfer train and is
 * expanded when drawn.
 */
package com.garsanor.renfehorarios.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.models.RouteStation;
import com.garsanor.renfehorarios.models.RouteTrainBean;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RouteExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<RouteTrainBean> groups;

    public RouteExpandableAdapter(Context _context, List<RouteTrainBean> listGroups) {

        context = _context;
        // Trimming works on a new ArrayList holding the same beans; removals go through each
        // bean's route station iterator.
        List<RouteTrainBean> listAux = new ArrayList<RouteTrainBean>(listGroups);

        for (RouteTrainBean rBeanAux : listAux) {

            boolean foundDeparture = false;
            boolean foundArrival = false;

            Iterator<RouteStation> it = rBeanAux.getRouteStations().iterator();

            while (it.hasNext()) {

                RouteStation rs = it.next();

                // A station before the departure-flagged one is dropped when its departure flag is
                // "0", and every station after both flags have been seen is dropped; the departure
                // station, the arrival station and everything between them stay. For example,
                // A(dep 0), B(dep 1), C(dep 0, arr 0), D(dep 0, arr 1), E(dep 0) keeps B, C and D.
                if ((foundDeparture && foundArrival) || (!foundDeparture && rs.getIsCheckStationDeparture().equals("0"))) {

                    it.remove();
                } else if (rs.getIsCheckStationDeparture().equals("1")) {

                    foundDeparture = true;
                } else if (rs.getIsCheckStationArrival().equals("1")) {

                    foundArrival = true;
                }
            }
        }

        groups = listAux;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return groups.get(groupPosition).getRouteStations().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are always 0, which is consistent with hasStableIds returning false.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View v = convertView;

        if (v == null) {
            // Child rows are inflated through the application context rather than the adapter's
            // context.
            LayoutInflater vi = (LayoutInflater) GarsanorTrenesAplication.getInstance().getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_recorrido, null);
        }

        TextView tvHora = (TextView) v.findViewById(R.id.txtRecorridoHora);
        TextView tvEstacion = (TextView) v.findViewById(R.id.txtRecorridoEstacion);
        ImageView img1 = (ImageView) v.findViewById(R.id.lineaHorizArriba);
        ImageView iv = (ImageView) v.findViewById(R.id.circuloCentro);
        ImageView img2 = (ImageView) v.findViewById(R.id.lineaHorizAbajo);

        final List<RouteStation> routeStationsAux = groups.get(groupPosition).getRouteStations();

        RouteStation rs = routeStationsAux.get(childPosition);

        if (rs != null) {

            String hLlegada = rs.getArrivalTime();
            String hSalida = rs.getDepartureTime();
            String estacion = rs.getStationDesc();

            if (hLlegada != null) {
                tvHora.setText(hLlegada);
            } else if (hSalida != null) {
                tvHora.setText(hSalida);
            } else {
                tvHora.setText("--");
            }

            if (estacion != null) {
                tvEstacion.setText(estacion);
            } else {
                tvEstacion.setText("--");
            }
        } else {

            tvHora.setText("--");

            tvEstacion.setText("--");
        }

        // Comparing with element 0 is true at child 0, and also for any later station that
        // RouteStation.equals treats as equal to it. The first station of group 0 gets no img1 and
        // a full img2; the last station of the last group gets the reverse. With a single group,
        // these two rules apply to its two ends.
        if (groupPosition == 0 && routeStationsAux.get(0).equals(routeStationsAux.get(childPosition))) {

            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.VISIBLE);
            img2.setImageResource(R.drawable.fondo_verde_garsanor);

        } else if (groupPosition == getGroupCount() - 1 && routeStationsAux.get(routeStationsAux.size() - 1).equals(routeStationsAux.get(childPosition))) {

            img1.setVisibility(View.VISIBLE);
            img1.setImageResource(R.drawable.fondo_verde_garsanor);
            img2.setVisibility(View.INVISIBLE);

        } else {

            // Any other station gets a short segment at the edge of its leg and full segments
            // elsewhere. For example, a middle leg of three stations draws short-full, full-full,
            // then full-short.
            if (childPosition == 0 && routeStationsAux.get(0).equals(routeStationsAux.get(childPosition))) {

                img1.setImageResource(R.drawable.linea_corta);

            } else {
                img1.setImageResource(R.drawable.fondo_verde_garsanor);
            }

            if (childPosition == getChildrenCount(groupPosition) - 1
                    && routeStationsAux.get(routeStationsAux.size() - 1).equals(routeStationsAux.get(childPosition))) {

                img2.setImageResource(R.drawable.linea_corta);

            } else {
                img2.setImageResource(R.drawable.fondo_verde_garsanor);
            }

            // Both segments are made visible again, because a recycled row may have had one hidden
            // by the end-of-route branches.
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
        }

        // The final-stop check comes first, so a route of one group with one station shows the
        // final marker rather than the start marker.
        if (childPosition == getChildrenCount(groupPosition) - 1 && groupPosition == getGroupCount() - 1) {
            iv.setImageResource(R.drawable.recorrido_final);
        } else if (groupPosition == 0 && routeStationsAux.get(0).equals(routeStationsAux.get(childPosition))) {
            iv.setImageResource(R.drawable.recorrido_inicio);
        } else {
            iv.setImageResource(R.drawable.recorrido_parada);
        }

        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return groups.get(groupPosition).getRouteStations().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {

        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater infalInflater =
                (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v;
        // Group views ignore convertView and are inflated anew on every call. The first leg uses
        // the vacio layout and is neither labelled nor expanded here.
        if (groupPosition == 0) {

            v = infalInflater.inflate(R.layout.vacio, null);

        } else {
            v = infalInflater.inflate(R.layout.item_header_recorrido, null);
        }


        if (groupPosition != 0) {


            TextView txtTransbordo = (TextView) v.findViewById(R.id.txtTransbordo);

            List<RouteStation> lRouteStation = groups.get(groupPosition).getRouteStations();

            // Any station of the leg flagged as departure sets the transfer label, which is the
            // transbordo string, the train description and the train code joined by spaces.
            for (RouteStation rS : lRouteStation) {

                if (rS.getIsCheckStationDeparture().equals("1")) {

                    if (txtTransbordo != null) {

                        txtTransbordo.setText(
                                context.getString(R.string.transbordo) + " " + groups.get(groupPosition).getTrainDesc() +
                                        " " + groups.get(groupPosition).getTrainCode());
                    }
                }
            }

            ExpandableListView mExpandableListView = (ExpandableListView) parent;
            mExpandableListView.expandGroup(groupPosition);

        }

        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
