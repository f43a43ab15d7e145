/*
 * Opens a SQLite database by name with empty creation and upgrade hooks, so callers must create
 * their own tables; the shorter constructors pass a null cursor factory and version 1.
 */
package org.drarolor.newsapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public DatabaseHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DatabaseHelper(Context context, String dbname) {
		this(context, dbname, DATABASE_VERSION);
	}

	public DatabaseHelper(Context context) {
		// A null name makes SQLiteOpenHelper use an in-memory database.
		this(context, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
