/*
 * Shows the saved favourites in a ListView under its own layout and drawer, and keeps drawer item
 * 2 checked. It reuses only MainActivity's base setup, which also registers it with EventBus. The
 * list is read from FavoritesStorage on creation and read again whenever an EmptyEvent is posted.
 */
package com.garsanor.renfehorarios.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.adapter.FavoritesListAdapter;
import com.garsanor.renfehorarios.fragment.NavigationDrawerFragment;
import favorites.Favorite;
import com.garsanor.renfehorarios.presenter.MessageEvents;
import com.garsanor.renfehorarios.util.FavoritesStorage;
import com.garsanor.renfehorarios.util.ThemeManager;

import java.util.List;

/**
 * Activity que muestra la lista de favoritos
 */
public class ListaFavoritosActivity extends MainActivity
		implements NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Stays true until the first drawer callback arrives.
	 */
	private boolean ignoreNextSelection = true;
	private FavoritesListAdapter favoritesAdapter;
	public ListView listView;
	public static final String EXTRA_POSITION = "position";
	List<Favorite> favorites;

	@Override
	public void setupActionBarTitle() {
		getSupportActionBar().setTitle(getString(R.string.favoritos));
		// Position 2 is the favourites item in MainActivity's drawer order.
		navigationDrawerFragment.setSelectedPosition(2);
		navigationDrawerFragment.getDrawerListView().setItemChecked(2, true);
	}


	public void hideToolbarLayout() {
		// INVISIBLE hides the toolbar row but keeps its space in the layout.
		toolbarLayout.setVisibility(View.INVISIBLE);
	}


	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// The first selection reported is dropped; every later one goes to MainActivity's fragment
		// switching.
		if (ignoreNextSelection) {
			ignoreNextSelection = false;
		} else
			super.onNavigationDrawerItemSelected(position);
	}

	@Override
	protected void onCreate(final Bundle icicle) {
		// MainActivity's base setup only; the layout, view fields and drawer are set below.
		setupBase(icicle);
		Config.setContext(this);
		Config.setDebugLogging(true);

		// The theme is applied before setContentView, in the same order MainActivity uses.
		ThemeManager.applyTheme(this);
		setContentView(R.layout.activity_lista_favoritos);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbarLayout = (LinearLayout) findViewById(R.id.lyToolBar);
		setSupportActionBar(toolbar);
		listView = (ListView) findViewById(R.id.listaAdapterFavoritos);
		// These ids come from this activity's own layout, not activity_main's navigation_drawer
		// and drawer_layout.
		navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_fav);
		navigationDrawerFragment.setUp(R.id.navigation_drawer_fav, (DrawerLayout) findViewById(R.id.drawer_layout_fav));
		navigationDrawerFragment.setSelectedPosition(2);
		navigationDrawerFragment.getDrawerListView().setItemChecked(2, true);
		hideToolbarLayout();
		refreshFavorites();
	}

	private void refreshFavorites() {
		loadFavorites();
	}

	private void loadFavorites() {
		// Each load builds a new adapter over the stored list rather than updating the old one.
		favorites = FavoritesStorage.getFavorites(this).getFavorites();
		favoritesAdapter = new FavoritesListAdapter(
				this, R.layout.item_lista_estaciones,
				favorites);
		favoritesAdapter.notifyDataSetChanged();
		listView.setAdapter(favoritesAdapter);
	}

	/**
	 * Delivered through the EventBus registration made in setupBase; it rebuilds the list from
	 * storage.
	 */
	public void onEvent(MessageEvents.EmptyEvent event) {
		loadFavorites();
	}

	@Override
	public void onPause() {
		super.onPause();
	}



	@Override
	public void onResume() {
		super.onResume();
		// Records the favourites screen as an analytics state on every resume, with no context
		// data.
		Analytics.trackState("Consulta favoritos", null);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
