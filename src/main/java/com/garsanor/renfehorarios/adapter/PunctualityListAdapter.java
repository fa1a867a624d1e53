/*
 * Builds the rows of a punctuality board, one per PunctualityTrainBean, showing scheduled and real
 * times, train type, train code and a station name. The station column depends on the viewMode
 * given at construction, and the train type and code colour follow the selected theme. Because
 * rows are recycled, each bind resets every property it may have changed. A zero delay hides the
 * real-time text and its clock and paints the indicator in the secondary colour; any other delay
 * shows them on a red indicator.
 */
package com.garsanor.renfehorarios.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.models.PunctualityTrainBean;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.util.ThemeManager;

import java.util.List;

public class PunctualityListAdapter extends ArrayAdapter<PunctualityTrainBean> {

    private List<PunctualityTrainBean> punctualities;

    private Context context;

    /**
     * A value of 0 selects the origin station description for every row; any other value selects
     * the way station description.
     */
    private int viewMode;

    public PunctualityListAdapter(Context context, int textViewResourceId, List<PunctualityTrainBean> punctualities, int viewMode) {
        super(context, textViewResourceId, punctualities);

        this.context = context;
        this.punctualities = punctualities;
        this.viewMode = viewMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // The layout resource passed to the constructor reaches only ArrayAdapter; rows always use
        // item_puntualidad.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_puntualidad, null);
        }

        // Views are looked up on every bind, because no holder is kept in the tag.
        TextView tvHoraRetrasada = (TextView) v.findViewById(R.id.txtPuntualidadHoraRetrasada);
        TextView tvHoraProgramada = (TextView) v.findViewById(R.id.txtPuntualidadHoraProgramada);
        ImageView txtPuntualidadReloj1 = (ImageView) v.findViewById(R.id.txtPuntualidadReloj1);
        ImageView txtPuntualidadReloj2 = (ImageView) v.findViewById(R.id.txtPuntualidadReloj2);
        TextView tvTipoTren = (TextView) v.findViewById(R.id.txtPuntualidadTipoTren);
        TextView tvCdgoTren = (TextView) v.findViewById(R.id.txtPuntualidadCdgoTren);
        TextView tvEstacion = (TextView) v.findViewById(R.id.txtPuntualidadEstacion);
        LinearLayout lyRetrasoIndicador = (LinearLayout) v.findViewById(R.id.lyRetrasoIndicador);

        // Train type and code colour follow the selected theme
        switch (GarsanorTrenesAplication.getInstance().getThemeSelected()) {

            // Any other theme value keeps whatever colours the recycled row already had.
            case ThemeManager.THEME_DEFAULT:

                // These colours come from the adapter's context resources, while the delay
                // indicator below reads its colours through the application instance.
                tvTipoTren.setTextColor(context.getResources().getColor(R.color.renfetrenes_color));
                tvCdgoTren.setTextColor(context.getResources().getColor(R.color.renfetrenes_color));

                break;

            case ThemeManager.THEME_PASTEL:

                tvTipoTren.setTextColor(context.getResources().getColor(R.color.renfetrenespastel_color));
                tvCdgoTren.setTextColor(context.getResources().getColor(R.color.renfetrenespastel_color));

                break;

            case ThemeManager.THEME_LIGHT:

                tvTipoTren.setTextColor(context.getResources().getColor(R.color.renfetreneslight_color));
                tvCdgoTren.setTextColor(context.getResources().getColor(R.color.renfetreneslight_color));

                break;

            case ThemeManager.THEME_BLACK:

                tvTipoTren.setTextColor(context.getResources().getColor(R.color.renfetrenesnegro_color));
                tvCdgoTren.setTextColor(context.getResources().getColor(R.color.renfetrenesnegro_color));

                break;

            case ThemeManager.THEME_DARK_GREY:

                tvTipoTren.setTextColor(context.getResources().getColor(R.color.renfetrenesgrisoscuro_color));
                tvCdgoTren.setTextColor(context.getResources().getColor(R.color.renfetrenesgrisoscuro_color));

                break;

            case ThemeManager.THEME_GREY:

                tvTipoTren.setTextColor(context.getResources().getColor(R.color.renfetrenesgris_color));
                tvCdgoTren.setTextColor(context.getResources().getColor(R.color.renfetrenesgris_color));

                break;

        }


        PunctualityTrainBean p = punctualities.get(position);

        if (p != null) {

            String horaProg = p.getProgTime();
            String horaReal = p.getRealTime();
            String tipoTren = p.getTrainDes().trim();
            String cdgoTren = p.getTrainCode();
            String estacion;

            if (viewMode == 0) {

                estacion = p.getOrigStationDes();

            } else {

                estacion = p.getWayStationDes();
            }

            // Null texts are replaced by empty strings so that a recycled row never shows the
            // previous train's values.
            if (horaProg != null) {
                tvHoraProgramada.setText(horaProg);
            } else {
                tvHoraProgramada.setText("");
            }

            // The delay is compared as text, so only the exact string "0" counts as on time. For
            // example, "0" hides the real time and shows the scheduled time in bold black, while
            // "5" shows the real time and the scheduled time in regular grey.
            if (p.getDelay().equals("0")) {

                // Visibility, background, colour and typeface are set in both branches, so a row
                // recycled from a delayed train does not keep its red look on an on-time one.
                tvHoraRetrasada.setVisibility(View.GONE);
                txtPuntualidadReloj1.setVisibility(View.GONE);

                // When on time, the indicator takes the secondary colour and the scheduled time
                // becomes the prominent text.
                lyRetrasoIndicador.setBackgroundColor(GarsanorTrenesAplication.getInstance().getResources().getColor(R.color.renfetrenes_color_secundario));
                tvHoraProgramada.setTextColor(context.getResources().getColor(android.R.color.black));
                tvHoraProgramada.setTypeface(Typeface.DEFAULT_BOLD);

            } else {

                tvHoraRetrasada.setVisibility(View.VISIBLE);
                txtPuntualidadReloj1.setVisibility(View.VISIBLE);

                lyRetrasoIndicador.setBackgroundColor(GarsanorTrenesAplication.getInstance().getResources().getColor(R.color.fondo_rojo_retraso));
                tvHoraProgramada.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
                tvHoraProgramada.setTypeface(Typeface.DEFAULT);
            }

            if (horaReal != null) {
                tvHoraRetrasada.setText(horaReal);
            } else {
                tvHoraRetrasada.setText("");
            }

            if (tipoTren != null) {
                tvTipoTren.setText(tipoTren);
            } else {
                tvTipoTren.setText("");
            }

            if (cdgoTren != null) {
                tvCdgoTren.setText(cdgoTren);
            } else {
                tvCdgoTren.setText("");
            }

            if (estacion != null) {
                tvEstacion.setText(estacion);
            } else {
                tvEstacion.setText("");
            }
        } else {
            // A null entry shows dashes for both times and blanks the rest, but leaves visibility,
            // colours and typefaces as the recycled row had them.
            tvHoraRetrasada.setText("--");
            tvHoraProgramada.setText("--");
            tvEstacion.setText("");
            tvTipoTren.setText("");
            tvCdgoTren.setText("");
        }

        return v;
    }
}
