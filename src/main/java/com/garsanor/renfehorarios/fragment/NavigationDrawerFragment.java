package com.garsanor.renfehorarios.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.adapter.DrawerListAdapter;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import java.util.ArrayList;
import java.util.List;

import drawer.DrawerItem;

/**
 * Fragmento encargado de inicializar y mostrar el menú lateral.
 */
@SuppressWarnings("deprecation")
public class NavigationDrawerFragment extends Fragment {
	/**
	 * Remember the position of the selected item.
	 */
	private static final String SELECTED_POSITION_KEY = "selected_navigation_drawer_position";

	/**
	 * Shared preference that tracks whether the user has already opened the
	 * drawer.
	 */
	private static final String LEARNED_KEY = "navigation_drawer_learned";

	/**
	 * A pointer to the current callbacks instance (the Activity).
	 */
	private NavigationDrawerCallbacks callbacks;

	/**
	 * Helper component that ties the action bar to the navigation drawer.
	 */
	private ActionBarDrawerToggle drawerToggle;

	private DrawerLayout drawerLayout;
	private View drawerView;
	private ListView drawerListView;
	private View rootView;

	private boolean hasLearnedDrawer;
	private boolean isRestored;

	private int selectedPosition = 0;

	private String[] menuItemTitles;
	private List<DrawerItem> menuItems;
	private TypedArray menuIcons;

	/**
	 * Users of this fragment must call this method to set up the navigation
	 * drawer interactions.
	 * 
	 * @param fragmentId
	 *            The android:id of this fragment in its activity's layout.
	 * @param drawerLayout
	 *            The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(final int fragmentId, final DrawerLayout drawerLayout) {
		// This must be called by the activity after the fragment's view exists. The drawer view is
		// looked up in the activity's layout.
		drawerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;

		this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the navigation drawer and the action bar app icon.
		drawerToggle = new ActionBarDrawerToggle(getActivity(), this.drawerLayout, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close) {
			@Override
			public void onDrawerOpened(final View drawerView) {
				super.onDrawerOpened(drawerView);
				// The toggle callbacks can arrive after the fragment has been detached. Returning
				// early avoids using a null activity.
				if (!isAdded()) {
					return;
				}

				// The flag is persisted on the first open, so the drawer no longer opens by itself
				// on later launches.
				if (!hasLearnedDrawer) {
					hasLearnedDrawer = true;
					final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
					sp.edit().putBoolean(LEARNED_KEY, true).apply();
				}

				getActivity().supportInvalidateOptionsMenu();
				final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				// This needs the fragment's view to exist.
				imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
			}

			@Override
			public void onDrawerClosed(final View drawerView) {
				super.onDrawerClosed(drawerView);
				if (!isAdded()) {
					return;
				}

				getActivity().supportInvalidateOptionsMenu();
			}
		};

		// If the user hasn't 'learned' about the drawer, open it.
		if (!hasLearnedDrawer && !isRestored) {
			this.drawerLayout.openDrawer(drawerView);
		}

		// Defer code dependent on restoration of previous instance state.
		this.drawerLayout.post(new Runnable() {
			@Override
			public void run() {
				drawerToggle.syncState();
			}
		});

		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	
	private void restoreActionBarTitle() {
		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setTitle(R.string.app_name);
	}

	private ActionBar getActionBar() {
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	/**
	 * Selecciona la opción clicada en el menú lateral (fragment).
	 * 
	 * @param position El índice del menú clicado.
	 */
	private void selectItem(int position) {
		selectedPosition = position;
		if (drawerListView != null) {
			drawerListView.setItemChecked(selectedPosition, true);
		}
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(drawerView);
		}
		if (callbacks != null) {
			callbacks.onNavigationDrawerItemSelected(position);
		}
	}

	/**
	 * Only the field is updated. The list check and the activity callback are not triggered.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}	
	
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			callbacks = (NavigationDrawerCallbacks) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forward the new configuration the drawer toggle component.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
		hasLearnedDrawer = sp.getBoolean(LEARNED_KEY, false);

		if (savedInstanceState != null) {
			// A restored position also sets isRestored, which suppresses the automatic opening in
			// setUp.
			selectedPosition = savedInstanceState.getInt(SELECTED_POSITION_KEY);
			isRestored = true;
		}

		// This runs before onCreateView and setUp, so only the callback fires here. The list is
		// checked later in onCreateView.
		selectItem(selectedPosition);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		// If the drawer is opened, show the global menu.
		if (drawerLayout != null && isDrawerOpen()) {
			inflater.inflate(R.menu.global, menu);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

		drawerListView = (ListView) rootView.findViewById(R.id.drawer_list);
		drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
				selectItem(position);
			}
		});

		// Recogemos el listado de elementos de menú, sus iconos y respectivo
		// params.
		menuItemTitles = getResources().getStringArray(R.array.opciones_menu_lateral);
		menuIcons = getResources().obtainTypedArray(R.array.iconos_opciones_menu_lateral);
		menuItems = new ArrayList<DrawerItem>();

		// Titles and icons are parallel arrays by index. A missing icon yields -1.
		for (int i = 0; i < menuItemTitles.length; i++) {
			DrawerItem menuItem = new DrawerItem(menuItemTitles[i], menuIcons.getResourceId(i, -1));
			menuItems.add(menuItem);
		}

		// The typed array is released only after every icon id has been read.
		menuIcons.recycle();

		DrawerListAdapter adapter = new DrawerListAdapter(GarsanorTrenesAplication.getInstance(),
				R.layout.fragment_lista, R.id.section_label, menuItems);
		drawerListView.setAdapter(adapter);

		drawerListView.setItemChecked(selectedPosition, true);

		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing this keeps selectItem from reaching a detached activity.
		callbacks = null;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Let the drawer toggle handle the item first.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(SELECTED_POSITION_KEY, selectedPosition);
	}

	public void closeDrawer() {
		drawerLayout.closeDrawer(Gravity.LEFT);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public ListView getDrawerListView() {
		return drawerListView;
	}

	public boolean isDrawerOpen() {
		return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
	}

	/**
	 * Callbacks interface that all activities using this fragment must
	 * implement.
	 */
	public static interface NavigationDrawerCallbacks {

		void onNavigationDrawerItemSelected(int position);
	}
}
