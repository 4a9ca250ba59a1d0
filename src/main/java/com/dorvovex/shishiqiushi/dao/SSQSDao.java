/*
 * Reads, clears and writes saved lineups through the singleton SSQSOpenHelper. Every public method
 * first passes the lineup name through table(), which is the only path from a caller's string to a
 * table name in SQL. saveLineup only inserts rows and never clears what a table already holds.
 */
package com.dorvovex.shishiqiushi.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps lineups on the phone, in SSQSOpenHelper's player tables: a lineup is stored under the name
 * of its table (table5Sql, table7Sql or table11Sql), one row per slot, id = slot index.
 */
public class SSQSDao {

    /**
     * The fixed list that table() checks against; a new lineup table must be added here before any
     * method accepts its name.
     */
    private static final List<String> TABLES = Arrays.asList("table5Sql", "table7Sql", "table11Sql");

    private final SQLiteOpenHelper helper;

    public SSQSDao(Context context) {
        helper = SSQSOpenHelper.getInstance(context);
    }

    /** Table names cannot be bound as values, so only the helper's own tables are accepted. */
    private static String table(String lineupName) {
        if (!TABLES.contains(lineupName)) {
            throw new IllegalArgumentException("no lineup table " + lineupName);
        }
        return lineupName;
    }

    /** Whether a lineup is saved under this name. */
    public boolean hasLineup(String lineupName) {
        // Only the id column is fetched because only the row count matters; an empty table gives
        // count 0 and so false.
        Cursor cursor = helper.getReadableDatabase().query(table(lineupName), new String[]{"id"}, null, null, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            // Closed in finally so the cursor is released even if getCount throws.
            cursor.close();
        }
    }

    public void deleteLineup(String lineupName) {
        // A null where clause deletes every row, which removes the whole lineup.
        helper.getWritableDatabase().delete(table(lineupName), null, null);
    }

    public void saveLineup(String lineupName, List<SelectPlayerInfo_Model> players) {
        String table = table(lineupName);
        // table5Sql names the match column player_matchId, the others player_id.
        String matchColumn = "table5Sql".equals(table) ? "player_matchId" : "player_id";
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction for all slots makes the rows appear together; if an exception escapes,
        // endTransaction runs without setTransactionSuccessful and every insert is rolled back.
        db.beginTransaction();
        try {
            for (int i = 0; i < players.size(); i++) {
                SelectPlayerInfo_Model player = players.get(i);
                ContentValues values = new ContentValues();
                // The slot index becomes id, so order is kept: the third slot is stored with id 2.
                values.put("id", i);
                values.put("player_name", player.player_name);
                values.put("player_imageurl1", player.player_imagUrl1);
                values.put("player_imageurl2", player.player_imagUrl2);
                values.put(matchColumn, player.player_matchId);
                values.put("player_persionId", player.player_persionId);
                values.put("player_Position", player.player_Position);
                // Price and flag are stored as text, so 7.5f becomes "7.5" and the flag "true" or
                // "false"; readers must parse them back.
                values.put("player_price", String.valueOf(player.player_price));
                values.put("player_flag", String.valueOf(player.player_flag));
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
