/*
 * Persists queued tracking event JSON strings in a one-table SQLite database so they survive
 * process restarts until the server acknowledges them. Rows are deleted by exact text match, so
 * duplicate strings are removed together.
 */
package cn.sybeno.trackingcode.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DataStorageManager extends SQLiteOpenHelper {

	/**
	 * Writable handle opened lazily by the first operation and then reused by all three; it is
	 * never closed here.
	 */
	private SQLiteDatabase tracker;
	
	DataStorageManager(Context context) {
		super(context,"sybeno.db",null,1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table  sybenoInfo(_id integer primary key autoincrement,info text) ";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertInfo(String info) {
		if(tracker == null){
			tracker = getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put("info", info);
		tracker.insert("sybenoInfo", null, values);
	}

	public void deleteInfo(String info) {
		if(tracker == null){
			tracker = getWritableDatabase();
		}
	    tracker.delete("sybenoInfo", "info=?", new String[] { info });
	}

	/**
	 * Returns every row in both columns with no ordering clause; the caller owns the cursor and
	 * must close it.
	 */
	public Cursor queryInfos() {
		if(tracker == null){
			tracker = getWritableDatabase();
		}
		return tracker.query("sybenoInfo", null,
				null, null, null, null, null);
	}
}
