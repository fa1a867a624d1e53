/*
 * Reads and writes the station cache defined by DatabaseHelper. Each public method opens the
 * database through the helper, runs one operation and closes the helper again. So the database
 * field only holds the handle of the call in progress, and nothing stays open between calls.
 * Stations are matched on code, description and type, and favourites are a 0/1 flag.
 * getAllStations also copies its result into the application singleton.
 */
package com.garsanor.renfehorarios.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garsanor.renfehorarios.models.Station;

import java.util.ArrayList;
import java.util.List;

public class StationDao {

	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	/**
	 * This order fixes cursor positions 0 to 2, matching the COLUMN_INDEX constants read in
	 * cursorToStation. The favourite flag is not fetched, so returned Station objects never carry
	 * it.
	 */
	private String[] stationColumns = {
		DatabaseHelper.COL_CODE, DatabaseHelper.COL_DESCRIPTION, DatabaseHelper.COL_TYPE
	};
	private String[] lastUpdateColumns = {
		DatabaseHelper.COL_LAST_UPDATE
	};

	public StationDao(Context context) {

		dbHelper = new DatabaseHelper(context);

	}

	public void deleteStation(Station station) {

		String[] conditionArgs = { station.getCode(), station.getDescription(), station.getStationType() };
		database = dbHelper.getWritableDatabase();

		// All three columns must match, so a station whose type differs from the stored row
		// deletes nothing.
		database.delete(
				DatabaseHelper.TABLE_STATIONS, 
				DatabaseHelper.COL_CODE + " = ? and " +
				DatabaseHelper.COL_DESCRIPTION + " = ? and " +
				DatabaseHelper.COL_TYPE	 + " = ?", conditionArgs);

		dbHelper.close();

	}

	public void clearFavorites() {

		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.COL_FAVORITE, 0);
		database = dbHelper.getWritableDatabase();
		// The null where clause resets the flag on every row.
		database.update(DatabaseHelper.TABLE_STATIONS, values, null, null);
		dbHelper.close();

	}

	public List<Station> getAllStations() {

		List<Station> stations = new ArrayList<Station>();

		database = dbHelper.getReadableDatabase();
		// Sorted by description ascending, so "Atocha" comes before "Chamartín".
		Cursor cursor = database.query(DatabaseHelper.TABLE_STATIONS,
				stationColumns, null, null, null, null, DatabaseHelper.COL_DESCRIPTION);

		// On an empty result, moveToFirst leaves the cursor after the last row, so the loop runs
		// zero times and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Station station = cursorToStation(cursor);
			stations.add(station);
			cursor.moveToNext();
		}

		// Make sure to close the cursor
		cursor.close();

		dbHelper.close();

		// This call gives findStationByCode its data. getInstance must be non-null, so it only
		// works after the application's onCreate.
		GarsanorTrenesAplication.getInstance().setStations(stations);

		return stations;
	}

	public List<Station> getFavoriteStations() {

		List<Station> stations = new ArrayList<Station>();

		database = dbHelper.getReadableDatabase();

		// Only rows whose flag is 1 match. They are ordered by description descending, the reverse
		// of getAllStations.
		String[] conditionArgs = { "1" };
		Cursor cursor = database.query(
				DatabaseHelper.TABLE_STATIONS,
				stationColumns,
				DatabaseHelper.COL_FAVORITE + " = ?",
				conditionArgs,
				null,
				null,
				DatabaseHelper.COL_DESCRIPTION + " desc");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Station station = cursorToStation(cursor);
			stations.add(station);
			cursor.moveToNext();
		}

		// Make sure to close the cursor
		cursor.close();

		dbHelper.close();

		return stations;

	}

	public String getLastUpdate() {

		String result = "";

		database = dbHelper.getReadableDatabase();

		Cursor cursor = database.query(
				DatabaseHelper.TABLE_LAST_UPDATE,
				lastUpdateColumns,
				null,
				null,
				null,
				null,
				null);

		cursor.moveToFirst();
		// With an empty table, result stays "", so callers get an empty string rather than null
		// when no date was ever stored.
		if (cursor.getCount() > 0) {

			result = cursor.getString(DatabaseHelper.COLUMN_INDEX_LAST_UPDATE);

		}
		// Make sure to close the cursor
		cursor.close();

		dbHelper.close();

		return result;

	}

	public void saveStation(Station station) {

		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.COL_CODE, station.getCode());
		values.put(DatabaseHelper.COL_DESCRIPTION, station.getDescription());
		values.put(DatabaseHelper.COL_TYPE, station.getStationType());
		database = dbHelper.getWritableDatabase();
		// replace deletes any row with the same code and description and inserts a new row without
		// isFavorito. So re-saving a station resets its favourite flag to 0.
		database.replace(DatabaseHelper.TABLE_STATIONS, null, values);
		dbHelper.close();

	}

	public void markFavorite(Station station) {

		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.COL_FAVORITE, 1);
		// As in deleteStation, all three columns must match. An unknown station updates no row and
		// raises no error.
		String[] conditionArgs = { station.getCode(), station.getDescription(), station.getStationType() };
		database = dbHelper.getWritableDatabase();
		database.update(
				DatabaseHelper.TABLE_STATIONS,
				values,
				DatabaseHelper.COL_CODE + " = ? and " + DatabaseHelper.COL_DESCRIPTION + " = ? and " + DatabaseHelper.COL_TYPE + "= ?",
				conditionArgs);

		dbHelper.close();

	}

	private Station cursorToStation(Cursor cursor) {

		Station station = new Station();

		station.setCode(cursor.getString(DatabaseHelper.COLUMN_INDEX_CODE));
		station.setDescription(cursor.getString(DatabaseHelper.COLUMN_INDEX_DESCRIPTION));
		station.setStationType(cursor.getString(DatabaseHelper.COLUMN_INDEX_TYPE));

		return station;

	}

	public void saveStations(List<Station> stations) {

		database = dbHelper.getWritableDatabase();

		// One transaction covers the whole list, so all inserts commit together. Calling
		// setTransactionSuccessful before endTransaction is what makes them commit rather than
		// roll back.
		database.beginTransaction();
		for (Station station : stations) {

			insertStation(station, database);

		}
		database.setTransactionSuccessful();
		database.endTransaction();
		dbHelper.close();

	}

	private void insertStation(Station station, SQLiteDatabase database) {

		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.COL_CODE, station.getCode());
		values.put(DatabaseHelper.COL_DESCRIPTION, station.getDescription());
		values.put(DatabaseHelper.COL_TYPE, station.getStationType());
		// Same replace behaviour as saveStation, but on the handle passed in, so it joins the
		// caller's transaction.
		database.replace(DatabaseHelper.TABLE_STATIONS, null, values);

	}

	public void saveLastUpdate(String lastUpdate) {

		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.COL_LAST_UPDATE, lastUpdate);
		database = dbHelper.getWritableDatabase();
		// Deleting first leaves at most one row, so getLastUpdate reads the newest date. A null
		// lastUpdate breaks the not-null column: replace then logs the error and returns -1,
		// leaving the table empty.
		database.delete(DatabaseHelper.TABLE_LAST_UPDATE, null, null);
		database.replace(DatabaseHelper.TABLE_LAST_UPDATE, null, values);
		dbHelper.close();

	}

}
