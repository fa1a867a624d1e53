/*
 * Lists the user's stored favorites in a ListView and rebuilds that list whenever the fragment
 * resumes or receives an EmptyEvent. onCreateView must run before any reload, because
 * loadFavorites sets its adapter on the listView found there. onResume also highlights a drawer
 * entry and logs the screen state before reloading.
 */
package com.garsanor.renfehorarios.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.activity.MainActivity;
import com.garsanor.renfehorarios.adapter.FavoritesListAdapter;
import favorites.Favorite;
import com.garsanor.renfehorarios.presenter.MessageEvents;
import com.garsanor.renfehorarios.util.FavoritesStorage;

import java.util.List;

public class FavoritesFragment extends EventBusFragment {

	/**
	 * Cached layout. Later onCreateView calls return this same view, so listView keeps pointing
	 * into it.
	 */
	private View rootView;
    public ListView listView;
	List<Favorite> favorites;
	private FavoritesListAdapter adapter;
	

	public FavoritesFragment() {

	}

	private void refresh() {
		loadFavorites();
	}

	private ActionBar getSupportActionBar() {
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	/**
	 * Load the stored favorites into the list
	 */
	private void loadFavorites() {
		// Reads a fresh list from storage each time and wraps it in a new adapter, so changes
		// saved elsewhere appear without diffing.
		favorites = FavoritesStorage.getFavorites(getActivity()).getFavorites();
		adapter = new FavoritesListAdapter(getActivity(),
				R.layout.item_lista_favoritos, favorites);

		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
	}

	/**
	 * Setup the action bar
	 */
	private void setupActionBar() {
		ActionBar actionBarSupport = getSupportActionBar();

		actionBarSupport.setDisplayShowTitleEnabled(true);
		actionBarSupport.setTitle(R.string.favoritos);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater inflaterMenu = getActivity().getMenuInflater();
        inflaterMenu.inflate(R.menu.main, menu);

        // Setup ActionBar
        setupActionBar();
        super.onCreateOptionsMenu(menu, inflater);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_lista_favoritos,
					container, false);

			// Needed for onCreateOptionsMenu to be called and the favorites title to be set.
			setHasOptionsMenu(true); // it will need a menu
			listView = (ListView) rootView.findViewById(R.id.listaAdapterFavoritos);
		}
		return rootView;
	}

	/**
	 * An EmptyEvent reloads the list the same way a resume does.
	 */
	public void onEvent(MessageEvents.EmptyEvent event) {
		loadFavorites();
	}

	/**
	 * Highlights drawer item 2, logs the state, then reloads. The host must be a MainActivity or
	 * the cast throws.
	 */
	@Override
	public void onResume() {
		((MainActivity) getActivity()).getNavigationDrawerFragment().getDrawerListView().setItemChecked(2, true);
        com.adobe.mobile.Analytics.trackState("Consulta favoritos", null);
        refresh();
		super.onResume();
	}
}
