/*
 * Opens the SQLite database file ssqsDatabase.db at schema version 1 through one shared, lazily
 * created helper, and builds three player tables with nearly identical columns when the file is
 * first created. Callers get the helper from getInstance; onCreate runs the three CREATE TABLE
 * statements in order, and onUpgrade leaves existing tables as they are.
 */
package com.dorvovex.shishiqiushi.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SSQSOpenHelper extends SQLiteOpenHelper{
	/**
	 * Shared helper returned by getInstance; it is built on the first call and the same object is
	 * returned afterwards.
	 */
	private static SQLiteOpenHelper instance;

	public SSQSOpenHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		
	}
	/**
	 * This table differs from the other two only in its fifth column, player_matchId instead of
	 * player_id; no primary key is declared, so rows with the same id are accepted.
	 */
	String createTable5Sql = "CREATE TABLE table5Sql (" +
			"id integer," +
			"player_name vachar(20)," +
			"player_imageurl1 vachar(20)," +
			"player_imageurl2 TEXT," +
			"player_matchId TEXT," +
			"player_persionId TEXT," +
			"player_Position TEXT," +
			"player_price TEXT," +
			"player_flag TEXT)";
	String createTable7Sql = "CREATE TABLE table7Sql (" +
			"id integer," +
			"player_name vachar(20)," +
			"player_imageurl1 vachar(20)," +
			"player_imageurl2 TEXT," +
			"player_id TEXT," +
			"player_persionId TEXT," +
			"player_Position TEXT," +
			"player_price TEXT," +
			"player_flag TEXT)";
	String createTable11Sql = "CREATE TABLE table11Sql (" +
			"id integer ," +
			"player_name vachar(20)," +
			"player_imageurl1 vachar(20)," +
			"player_imageurl2 TEXT," +
			"player_id TEXT," +
			"player_persionId TEXT," +
			"player_Position TEXT," +
			"player_price TEXT," +
			"player_flag TEXT)";
	/**
	 * The version is fixed at 1 here, so onUpgrade is reached only if this number is raised above
	 * the version stored in an existing file.
	 */
	public static SQLiteOpenHelper getInstance(Context context){
		if(instance == null){
			instance = new SSQSOpenHelper(context, "ssqsDatabase.db", null, 1);
		}
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet; each statement fails if its table
		// already exists, since none uses IF NOT EXISTS.
		db.execSQL(createTable5Sql);
		db.execSQL(createTable7Sql);
		db.execSQL(createTable11Sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
}
