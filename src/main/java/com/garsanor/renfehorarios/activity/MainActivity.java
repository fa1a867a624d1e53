package com.garsanor.renfehorarios.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.adobe.mobile.Config;
import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.admin.AppConstants;
import com.garsanor.renfehorarios.fragment.ColorPickerFragment;
import com.garsanor.renfehorarios.fragment.ContactDialogFragment;
import com.garsanor.renfehorarios.fragment.FavoritesFragment;
import com.garsanor.renfehorarios.fragment.NavigationDrawerFragment;
import com.garsanor.renfehorarios.fragment.OtherAppsFragment;
import com.garsanor.renfehorarios.fragment.PagerFragment;
import com.garsanor.renfehorarios.fragment.StationListFragment;
import com.garsanor.renfehorarios.fragment.WarningListFragment;
import com.garsanor.renfehorarios.util.FragmentTransactionHelper;
import com.garsanor.renfehorarios.util.ThemeManager;

/**
 * Hosts the navigation drawer and swaps fragments into R.id.container by drawer position.
 * Subclasses reuse its toolbar, toolbarLayout and drawer fields.
 */
public class MainActivity extends BaseActivity
		implements NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Fragment managing the behaviors, interactions and presentation of the
	 * navigation drawer.
	 */
	protected NavigationDrawerFragment navigationDrawerFragment;

	/**
	 * Used to store the last screen title, set by
	 * {@link #setTitleForSection(int)} and shown by {@link #setupActionBarTitle()}.
	 */
	private CharSequence title;

	protected Toolbar toolbar;
	protected LinearLayout toolbarLayout;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ThemeManager.applyTheme(this);

		setContentView(R.layout.activity_main);

		Config.setContext(this);
		Config.setDebugLogging(true);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbarLayout = (LinearLayout) findViewById(R.id.lyToolBar);
		setSupportActionBar(toolbar);

		navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(
				R.id.navigation_drawer);
		// The activity's own title is kept as a fallback until a section sets another one.
		title = getTitle();
		navigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
		// The drawer starts closed every time this activity is created, also when setUp opened it.
		navigationDrawerFragment.closeDrawer();
	}

	@Override
	public void onAttachFragment(Fragment fragment) {

		// toolbarLayout is null for fragments attached before onCreate looks it up, so those are
		// skipped. DialogFragments leave the toolbar as it is. Only PagerFragment shows the
		// toolbar; every other fragment hides it.
		if (toolbarLayout != null && !(fragment instanceof androidx.fragment.app.DialogFragment) ) {
			if (fragment instanceof PagerFragment) {
				setToolbarVisible(true);
			} else {
				setToolbarVisible(false);
			}
		}
		super.onAttachFragment(fragment);
	}

	public void launchExternalApp(String strgPackageName) {
		PackageManager PM = getPackageManager();
		Intent appStartIntent;

		try {
			appStartIntent = PM.getLaunchIntentForPackage(strgPackageName);
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher entry. Throwing sends both cases to the store fallback.
            if (null == appStartIntent) {
                throw new PackageManager.NameNotFoundException();
            }
            appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(appStartIntent);
        } catch (PackageManager.NameNotFoundException nameException) {
            // Not installed: open its page in the store instead
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + strgPackageName)));
            } catch (ActivityNotFoundException anfe) {
                // No app handles market: URIs, so the web store page is opened instead.
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + strgPackageName)));
            }
        }
	}

	public NavigationDrawerFragment getNavigationDrawerFragment() {
		return navigationDrawerFragment;
	}

	/**
	 * Locks the drawer closed and hides its toggle, or frees both. The drawer layout is the one
	 * that holds the navigation drawer, in this layout or a subclass's.
	 */
	public void setNavigationDrawerEnabled(boolean enabled) {
		((DrawerLayout) navigationDrawerFragment.getView().getParent()).setDrawerLockMode(enabled
				? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
	}

	public void setToolbarVisible(boolean visible) {
		toolbarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// update the main content by replacing fragments
		FragmentManager fragmentManager = getSupportFragmentManager();
		// These positions must match the drawer's item order; ListaFavoritosActivity relies on 2
		// being favourites. 5 (notices) and 6 (colour theme) follow the first five.
		switch (position) {
		case 0:
			String tag = PagerFragment.TAG;
			// An existing pager is reused instead of adding a second fragment with the same tag.
			if (fragmentManager.findFragmentByTag(tag) != null) {
				fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} else {
				fragmentManager
						.beginTransaction()
						.replace(R.id.container, PagerFragment.newInstance(),
								tag)
						.commit();
			}
			break;
        case 1:
            showStationsFragment();
            break;
		case 2:
			FavoritesFragment favoritesFragment = new FavoritesFragment();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.container, favoritesFragment,
					"LISTA_FAVORITOS_FRAGMENT");
			transaction.addToBackStack("LISTA_FAVORITOS_FRAGMENT");
			transaction.commit();
			break;
		case 3:
			ContactDialogFragment cdf = new ContactDialogFragment();
			cdf.show(getSupportFragmentManager(), "CONTACTO");
			break;
		case 4:
			Fragment newFragment = new OtherAppsFragment();
			fragmentManager.beginTransaction()
					.replace(R.id.container, newFragment)
					.addToBackStack("Otras Apps")
					.commit();
			break;
		case 5:
			fragmentManager.beginTransaction()
					.replace(R.id.container, new WarningListFragment(), "LISTA_AVISOS_FRAGMENT")
					.addToBackStack("LISTA_AVISOS_FRAGMENT")
					.commit();
			break;
		case 6:
			fragmentManager.beginTransaction()
					.replace(R.id.container, ColorPickerFragment.newInstance(position),
							AppConstants.FRAGMENT_CHANGE_COLOR)
					.addToBackStack(AppConstants.FRAGMENT_CHANGE_COLOR)
					.commit();
			break;
		// Unknown positions get an empty Fragment that carries the position in its arguments.
		default:
			// update the main content by replacing fragments
			newFragment = new Fragment();
			Bundle args = new Bundle();
			args.putInt("position", position);
			newFragment.setArguments(args);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, newFragment)
					.commit();
			break;
		}
	}

	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Calls BaseActivity.onCreate directly and skips this class's layout and drawer setup.
	 * navigationDrawerFragment and toolbar stay null unless the caller sets them.
	 */
	protected void setupBase(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Config.setContext(this);
		Config.setDebugLogging(true);
		title = getTitle();
	}

	/**
	 * Only sections 0 and 1 set a title; any other number keeps the previous one.
	 */
	public void setTitleForSection(int number) {
		switch (number) {
		case 0:
			title = getString(R.string.trenes);
			break;
		case 1:
			title = getString(R.string.warnings);
			break;
		}
	}

    /**
     * Each call adds a new StationListFragment under the same tag and does not check for an
     * existing one.
     */
    private void showStationsFragment() {
        Bundle args = new Bundle();
        args.putBoolean("BUNDLE_STATIONS_TO_PUNCTUALITY", true);
        Fragment fragment = new StationListFragment();
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransactionHelper.prepareTransaction(transaction);
        transaction.replace(R.id.container, fragment,
                "CONSULTA_LISTA_ESTACIONES_FRAGMENT");
        transaction.addToBackStack("CONSULTA_LISTA_ESTACIONES_FRAGMENT");
        transaction.commit();
    }

	public void setupActionBarTitle() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setTitle(title);
	}

	@Override
	public void onBackPressed() {
		if (navigationDrawerFragment.isDrawerOpen()) {
			navigationDrawerFragment.closeDrawer();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (!navigationDrawerFragment.isDrawerOpen()) {
			// Only show items in the action bar relevant to this screen if the
			// drawer is not showing. Otherwise, let the drawer decide what to
			// show
			// in the action bar.
			getMenuInflater().inflate(R.menu.main, menu);
			setupActionBarTitle();
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class SectionFragment extends Fragment {
		/**
		 * Returns a new instance of this fragment for the given section number.
		 */
		public static SectionFragment newInstance(int sectionNumber) {
			SectionFragment fragment = new SectionFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_main,
					container, false);
			return rootView;
		}

		@Override
		public void onAttach(Activity activity) {
			// The host must be a MainActivity, and the fragment must come from newInstance.
			// Otherwise the cast fails, or getArguments() is null.
			super.onAttach(activity);
			((MainActivity) activity).setTitleForSection(getArguments().getInt(
					ARG_SECTION_NUMBER));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Config.pauseCollectingLifecycleData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Config.collectLifecycleData();
	}

}
