/*
 * Supplies the rows of the navigation drawer list. Each DrawerItem is drawn as an icon plus a
 * title inside the fragment_lista layout, and the items and count come straight from the list
 * passed to the constructor.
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

import java.util.List;

import drawer.DrawerItem;

/**
 * Adaptador que gestiona las vistas del menu deplegable para la navegacion.
 *
 */
public class DrawerListAdapter extends ArrayAdapter<DrawerItem>{

	private Context context;
	private List<DrawerItem> drawerItems;

	public DrawerListAdapter(Context context, int layoutResID, int resourceId, List<DrawerItem> listItems) {

		// The layout and text view ids are passed only to ArrayAdapter; getView below always
		// inflates its own layout.
		super(context, layoutResID, resourceId, listItems);

		this.context = context;
		this.drawerItems = listItems;
	}

	@Override
	public DrawerItem getItem(int position) {

		return drawerItems.get(position);
	}

	@Override
	public int getCount() {

		return drawerItems.size();
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {

		final DrawerItem rowItem = drawerItems.get(position);

		// A recycled row is reused as it is, and its icon and title are looked up and overwritten
		// on every bind.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(R.layout.fragment_lista, null);
		}

		ImageView icon = (ImageView) view.findViewById(R.id.drawer_item_icon);
		TextView title = (TextView) view.findViewById(R.id.section_label);

		icon.setImageResource(rowItem.getIcon());
		title.setText(rowItem.getTitle());

		return view;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}
}
