/*
 * Feeds an ExpandableListView with notices grouped by category. Each group is an Aviso whose
 * category text becomes the header, and its getListaAvisosPorCategoria() list supplies the child
 * rows, each showing that notice's getTitular() text. Header and child rows share one holder class
 * kept in the view's tag, so a recycled row skips its findViewById lookup. Each time a header is
 * bound it asks the list to expand that group, so groups are shown open.
 */
package com.garsanor.renfehorarios.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.models.avisos.Aviso;

import java.util.List;

public class AvisoExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Aviso> avisos;

    /**
     * Holds the inflated TextViews of one row. A header row fills only headerText and a child row
     * fills only childText, so a recycled view must come back to the same kind of row that created
     * its holder.
     */
    static class AvisoViewHolder {
        TextView headerText;
        TextView childText;
    }

    public AvisoExpandableAdapter(Context context, List<Aviso> avisos) {
        this.context = context;
        this.avisos = avisos;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return avisos.get(groupPosition).getListaAvisosPorCategoria().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the position within the group, so the same id recurs in every group; group
        // ids are likewise just positions.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        AvisoViewHolder avisoViewHolder = null;

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout parameters of the XML root are not applied. The
            // holder is created only for a fresh view and is reached through the tag on later
            // binds.
            convertView = layoutInflater.inflate(R.layout.item_child_lista_avisos, null);

            avisoViewHolder = new AvisoViewHolder();
            avisoViewHolder.childText = (TextView) convertView.findViewById(R.id.lblAvisosChildTxtAviso);

            convertView.setTag(avisoViewHolder);
        } else {

            avisoViewHolder = (AvisoViewHolder) convertView.getTag();
        }

        Aviso aviso =
                avisos.get(groupPosition).
                        getListaAvisosPorCategoria().get(childPosition);

        avisoViewHolder.childText.setText(aviso.getTitular());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return avisos.get(groupPosition).getListaAvisosPorCategoria().size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return avisos.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.avisos.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(
            int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {

        AvisoViewHolder avisoViewHolder = null;

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_header_lista_avisos, null);

            avisoViewHolder = new AvisoViewHolder();
            avisoViewHolder.headerText = (TextView) convertView.findViewById(R.id.lblAvisosHeadRegion);

            convertView.setTag(avisoViewHolder);
        } else {

            avisoViewHolder = (AvisoViewHolder) convertView.getTag();
        }

        Aviso aviso = avisos.get(groupPosition);

        String headerTitle = aviso.getCategoria();

        avisoViewHolder.headerText.setText(headerTitle);

        // The parent passed to a group view is the ExpandableListView itself. Expanding here on
        // every bind keeps each group expanded whenever its header is bound.
        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        mExpandableListView.expandGroup(groupPosition);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
