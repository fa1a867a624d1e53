/*
 * Keeps the user's favorites as one FavoriteList cached on the GarsanorTrenesAplication instance
 * and mirrored to the private file "fav1.txt" through Java object serialization. Lookups and edits
 * all start with getFavorites, which fills the cache from the file the first time it is needed.
 * Edits then hand the whole list to saveFavorites, which rewrites the file and posts an event on
 * the default EventBus. The two icon helpers only map a value to a drawable id and touch no stored
 * state.
 */
package com.garsanor.renfehorarios.util;

import android.content.Context;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.admin.AppConstants;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;
import com.garsanor.renfehorarios.presenter.MessageEvents;

import de.greenrobot.event.EventBus;

import favorites.Favorite;
import favorites.FavoriteList;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FavoritesStorage {
		
	/**
	 * Read-modify-write on the shared cached list. saveFavorites writes it back and also posts a
	 * MessageEvents.EmptyEvent.
	 */
	public static void addFavorite(Context context, Favorite fav) {		
		FavoriteList favorites = getFavorites(context);
		favorites.addFavorite(fav);
		saveFavorites(context, favorites);
	}

	/**
	 * Same read-modify-write as addFavorite. saveFavorites posts its event even when the write
	 * fails, because its catch only prints the stack trace.
	 */
	public static void removeFavorite(Context context, Favorite fav) {
		FavoriteList favorites = getFavorites(context);
		favorites.removeFavorite(fav);
		saveFavorites(context, favorites);
	}

	/**
	 * Any type other than FAVORITE_STATION or FAVORITE_JOURNEY falls through to the train list icon.
	 */
	public static int getListIcon(int type){
		if (type == AppConstants.FAVORITE_STATION)
			return R.drawable.ic_lista_estacion;
		else if (type == AppConstants.FAVORITE_JOURNEY)
			return R.drawable.ic_lista_trayecto;
		else 
			return R.drawable.ic_lista_tren;
	}
	
	public static int getFavoriteIcon(final boolean selected){
		if (!selected) {
			return (R.drawable.ic_ab_favoritos);
		}else{
			return (R.drawable.ic_ab_favoritos_on);
		}
	}
	
	/**
	 * Makes sure the cache is loaded, then lets FavoriteList match the name. What it returns when
	 * nothing matches is up to FavoriteList.
	 */
	public static Favorite findFavorite(Context context,  String name){
		FavoriteList favorites = getFavorites(context);
		return favorites.findFavorite(name);
	}
	
	/**
	 * loadFavorites already returns an empty list when the file is missing or unreadable. So the
	 * second branch runs only when the file holds a serialized null, and only that branch writes a
	 * fresh empty list back to disk. A plain missing file is not created here; it is first written
	 * on the next add or remove.
	 */
	public static FavoriteList getFavorites(Context context) {
		FavoriteList favorites = GarsanorTrenesAplication.getInstance().getDataSource();
		if (favorites == null){
			favorites = loadFavorites(context);
			GarsanorTrenesAplication.getInstance().setDataSource(favorites);
		}
		
		if (favorites == null){
			favorites = new FavoriteList();
			saveFavorites(context, favorites);
			GarsanorTrenesAplication.getInstance().setDataSource(favorites);
		}
		return favorites;
	}
	
	/**
	 * Any exception is swallowed and becomes an empty FavoriteList instead of reaching the caller.
	 * That covers a missing file, a corrupt stream, an unknown class, or an object of the wrong
	 * type.
	 */
	public static FavoriteList loadFavorites(Context context) {
		
	    FileInputStream fis = null;
	    FavoriteList favorites;
	    try {
	      fis = context.openFileInput("fav1.txt");
	      ObjectInputStream is = new ObjectInputStream(fis);
	      // A file holding some other type throws ClassCastException here, and the catch below
	      // turns that into an empty list.
	      favorites = (FavoriteList) is.readObject();
	      is.close();
	      fis.close();
	    } catch (Exception e) {
	      favorites = new FavoriteList();
	      // The file is closed here too when reading it fails.
	      try {
	        if (fis != null) fis.close();
	      } catch (Exception ignored) {
	      }
	    }
	    return favorites;
	} 
	 
	public static boolean isFavorite(Context context, Favorite favorite) {
		FavoriteList favorites = getFavorites(context);
		return favorites.containsFavorite(favorite);
	}

	/**
	 * MODE_PRIVATE replaces the whole file on each call, so the list passed in becomes the
	 * complete stored set.
	 */
	private static void saveFavorites(Context context, FavoriteList favorites) {
		
		FileOutputStream fos;
		try {
			fos = context.openFileOutput("fav1.txt", Context.MODE_PRIVATE);
			ObjectOutputStream os = new ObjectOutputStream(fos);
		    os.writeObject(favorites);
		    os.close();
		    fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posted after the try block, so listeners are notified whether or not the write
		// succeeded.
		EventBus.getDefault().post(new MessageEvents().new EmptyEvent());
	}

}
