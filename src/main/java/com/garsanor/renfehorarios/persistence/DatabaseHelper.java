/*
 * Defines the SQLite schema for the local station cache: a stations table with a favourite flag,
 * and a one-column table for the date of the last station refresh. Android calls onCreate when the
 * file is first created, and onUpgrade when the stored version is lower than DATABASE_VERSION.
 */
package com.garsanor.renfehorarios.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	// Database name
	private static final String DATABASE_NAME = "garsanorTrenes.db";
	// Database version
	private static final int DATABASE_VERSION = 2;

	// Stations
	// Stations table

	public static final String TABLE_STATIONS = "estaciones";

	// Stations columns
	public static final String COL_CODE = "codestation";
	public static final String COL_DESCRIPTION = "description";
	public static final String COL_TYPE = "tipostation";
	public static final String COL_FAVORITE = "isFavorito";

	// Station columns indices
	public static final int COLUMN_INDEX_CODE = 0;
	/**
	 * These are cursor positions, so they are valid only for queries that request columns in table
	 * order, as StationDao's projection does for code, description and type.
	 */
	public static final int COLUMN_INDEX_DESCRIPTION = 1;
	public static final int COLUMN_INDEX_TYPE = 2;
	public static final int COLUMN_INDEX_FAVORITE = 3;

	/**
	 * The key is the pair of code and description, so two rows may share a code if their
	 * descriptions differ. isFavorito is 0 when an insert leaves it out.
	 */
	private static final String CREATE_STATIONS_TABLE = "create table " + TABLE_STATIONS + "("
			+ COL_CODE + " text not null, " + COL_DESCRIPTION + " text not null, " + COL_TYPE + " text not null, " + COL_FAVORITE + " integer default 0, primary key(" + COL_CODE + ", "
			+ COL_DESCRIPTION + "));";
	
	// Last update
	// Last update table

	public static final String TABLE_LAST_UPDATE = "fechaActualizarEstaciones";

	// Last update columns
	public static final String COL_LAST_UPDATE = "lastUpdate";

	// Last update column indices
	public static final int COLUMN_INDEX_LAST_UPDATE = 0;
	
	private static final String CREATE_LAST_UPDATE_TABLE = "create table " + TABLE_LAST_UPDATE + "("
			+ COL_LAST_UPDATE + " text not null primary key" + ");";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		
		database.execSQL(CREATE_STATIONS_TABLE);
		database.execSQL(CREATE_LAST_UPDATE_TABLE);

	}

	/**
	 * Both tables are dropped and recreated empty, whatever the old version, so cached stations,
	 * favourite marks and the last update date are all lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Delete old tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATIONS);
		// Delete old tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LAST_UPDATE);

		// Create tables again
		onCreate(db);

	}

}
