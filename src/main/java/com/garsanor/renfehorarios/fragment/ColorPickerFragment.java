/*
 * Shows six color buttons, and each one switches the app theme through ThemeManager. onCreateView
 * inflates the layout once, sets this fragment as the click listener of every button, and paints
 * each button's background with a fixed hex color so the buttons preview their themes. onClick
 * maps the tapped id to a theme constant. Enabling the options menu in onCreateView makes the
 * framework call onCreateOptionsMenu, which inflates the main menu and sets the action bar title.
 */
package com.garsanor.renfehorarios.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.util.ThemeManager;

public class ColorPickerFragment extends Fragment implements
		View.OnClickListener {
	/**
	 * Key under which newInstance stores the position in the fragment arguments.
	 */
	public static final String POSITION_ARG = "position";

	/**
	 * Cached inflated layout. It is kept across view recreation, so inflating, wiring listeners
	 * and coloring run once per fragment instance.
	 */
	private View rootView;
	private Button garsanorButton, blackButton, pastelButton, darkGrayButton, lightButton, lightGrayButton;

	public ColorPickerFragment() {
	}
	
	/**
	 * @return A new instance of fragment ColorPickerFragment
	 */
	public static ColorPickerFragment newInstance(int position) {
		// Arguments are set before the fragment is attached. The framework keeps them when it
		// recreates the fragment, which constructor parameters would not survive.
		ColorPickerFragment fragment = new ColorPickerFragment();
		Bundle args = new Bundle();
		args.putInt(POSITION_ARG, position);
		fragment.setArguments(args);
		return fragment;
	}

	private ActionBar getSupportActionBar() {
		// Casts the host to AppCompatActivity, so the fragment must live in one. setupActionBar
		// uses the result without a null check, so the host must also provide a support action
		// bar.
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	/**
	 * Setup the action bar
	 */
	private void setupActionBar() {
		ActionBar actionBarSupport = getSupportActionBar();

		actionBarSupport.setDisplayShowTitleEnabled(true);
		actionBarSupport.setTitle(R.string.action_title_change_color);
	}

    // The button argument is not used; the button is looked up again by its id
    private void applyButtonColor(Button button, String color, int id) {
        // id must name a Button inside rootView whose background is a GradientDrawable, such as a
        // shape drawable. Any other background makes this cast throw ClassCastException.
        Button buttonLayout = (Button) rootView.findViewById(id);
        GradientDrawable bgShape = (GradientDrawable) buttonLayout.getBackground();
        // parseColor reads "#RRGGBB" as fully opaque, so "#000000" gives 0xFF000000. A string it
        // cannot parse throws IllegalArgumentException.
        bgShape.setColor(Color.parseColor(color));
    }

	@Override
	public void onClick(View v) {
		// Each case passes the host activity to ThemeManager with its matching theme constant. An
		// id outside the six cases matches nothing and does nothing.
		switch (v.getId()) {
            case R.id.btnColorGarsanor:
                ThemeManager.changeTheme(getActivity(), ThemeManager.THEME_DEFAULT);
                break;
            case R.id.btnColorNegro:
                ThemeManager.changeTheme(getActivity(), ThemeManager.THEME_BLACK);
                break;
            case R.id.btnColorPastel:
                ThemeManager.changeTheme(getActivity(), ThemeManager.THEME_PASTEL);
                break;
            case R.id.btnColorGrisOscuro:
                ThemeManager.changeTheme(getActivity(), ThemeManager.THEME_DARK_GREY);
                break;
            case R.id.btnColorClaro:
                ThemeManager.changeTheme(getActivity(), ThemeManager.THEME_LIGHT);
                break;
            case R.id.btnColorGrisClaro:
                ThemeManager.changeTheme(getActivity(), ThemeManager.THEME_GREY);
                break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates through the activity's inflater rather than the one passed in. The main menu
		// items are added first, then the title is set.
		MenuInflater inflaterMenu = getActivity().getMenuInflater();
		inflaterMenu.inflate(R.menu.main, menu);

		// Setup ActionBar
		setupActionBar();
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On later calls the cached view is returned untouched, so the block below runs only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_cambiar_color,
					container, false);

			// Without this flag onCreateOptionsMenu is not called and the title set there never
			// appears.
			setHasOptionsMenu(true); // it will need a menu
			
			garsanorButton = (Button) rootView.findViewById(R.id.btnColorGarsanor);
			blackButton = (Button) rootView.findViewById(R.id.btnColorNegro);
			pastelButton =  (Button) rootView.findViewById(R.id.btnColorPastel);
			darkGrayButton =  (Button) rootView.findViewById(R.id.btnColorGrisOscuro);
			lightButton =  (Button) rootView.findViewById(R.id.btnColorClaro);
			lightGrayButton =  (Button) rootView.findViewById(R.id.btnColorGrisClaro);
			
			// All six buttons share this fragment as listener, and onClick tells them apart by
			// view id.
			garsanorButton.setOnClickListener(this);
			blackButton.setOnClickListener(this);
			pastelButton.setOnClickListener(this);
			darkGrayButton.setOnClickListener(this);
			lightButton.setOnClickListener(this);
			lightGrayButton.setOnClickListener(this);

            // Each id must be the one its button was found by, because the color is applied to the
            // view looked up by that id.
            applyButtonColor(garsanorButton, "#990099", R.id.btnColorGarsanor);
            applyButtonColor(blackButton, "#000000", R.id.btnColorNegro);
            applyButtonColor(pastelButton, "#c166c1", R.id.btnColorPastel);
            applyButtonColor(darkGrayButton, "#808080", R.id.btnColorGrisOscuro);
            applyButtonColor(lightButton, "#e0b2e0", R.id.btnColorClaro);
            applyButtonColor(lightGrayButton, "#c0c0c0", R.id.btnColorGrisClaro);
		}
		return rootView;
	}
}
