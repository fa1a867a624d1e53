/*
 * Holds the selected theme id in a static field and turns it into an Activity style. changeTheme
 * stores a new id, then restarts the activity by finishing it and starting a fresh instance of the
 * same class. applyTheme sets the matching style and writes the applied id back to the application
 * object. Android honours setTheme only when it is called before the activity's views are created.
 */
package com.garsanor.renfehorarios.util;

import android.app.Activity;
import android.content.Intent;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

public class ThemeManager {

	
	
	public static final String PREFERENCES_NAME = "TemaPreferences";
	public static final String KEY_SELECTED_THEME = "TemaSeleccionado";
	/**
	 * Theme ids run from 0 to 5. applyTheme maps each one to a style; any other value falls back
	 * to the default style.
	 */
	public static final int THEME_DEFAULT = 0;
	public static final int THEME_PASTEL = 1;
	public static final int THEME_LIGHT = 2;
	public static final int THEME_BLACK = 3;
	public static final int THEME_DARK_GREY = 4;
	public static final int THEME_GREY = 5;
	
	/**
	 * Read once when the class loads, so GarsanorTrenesAplication must already have its instance by
	 * the first use of ThemeManager.
	 */
	private static int currentTheme = GarsanorTrenesAplication.getInstance().getThemeSelected(); 
	
	/**
	 * Only the static field changes here; the id is persisted when applyTheme runs. Example:
	 * changeTheme(a, THEME_GREY) finishes a and starts a new instance of a.getClass(). If that
	 * instance calls applyTheme, it gets GarsanorTrenesGris and 5 is stored.
	 */
	public static void changeTheme(Activity activity, int themeId){
		ThemeManager.currentTheme = themeId;
		//Volvemos a cargar la activity
		activity.finish();
		activity.startActivity(new Intent(activity , activity.getClass()));

	}
		
	
	public static void applyTheme(Activity activity){
		switch(currentTheme){
		case THEME_DEFAULT:
			activity.setTheme(R.style.GarsanorTrenes);
			GarsanorTrenesAplication.getInstance().setThemeSelected(THEME_DEFAULT);
			break;
		case THEME_BLACK:
			activity.setTheme(R.style.GarsanorTrenesNegro);
			GarsanorTrenesAplication.getInstance().setThemeSelected(THEME_BLACK);
			break;
		case THEME_PASTEL:
			activity.setTheme(R.style.GarsanorTrenesPastel);
			GarsanorTrenesAplication.getInstance().setThemeSelected(THEME_PASTEL);
			break;
		case THEME_LIGHT:
			activity.setTheme(R.style.GarsanorTrenesLight);
			GarsanorTrenesAplication.getInstance().setThemeSelected(THEME_LIGHT);
			break;
		case THEME_DARK_GREY:
			activity.setTheme(R.style.GarsanorTrenesGrisOscuro);
			GarsanorTrenesAplication.getInstance().setThemeSelected(THEME_DARK_GREY);
			break;
		case THEME_GREY:
			activity.setTheme(R.style.GarsanorTrenesGris);
			GarsanorTrenesAplication.getInstance().setThemeSelected(THEME_GREY);
			break;
		// An unknown id such as 9 applies the default style and also overwrites the stored
		// selection with 0.
		default:
			activity.setTheme(R.style.GarsanorTrenes);
			GarsanorTrenesAplication.getInstance().setThemeSelected(THEME_DEFAULT);
		}
	}
	
}
