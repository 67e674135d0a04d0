/*
 * Reads the bundled history table into History objects. A caller constructs it, calls
 * createDatabase so the helper prepares the database file, then calls open to store a readable
 * SQLiteDatabase in db, and only then queries. close releases everything through the helper. Both
 * query methods map the columns id, title_bangla, title_english, history_bangla and
 * history_english onto the matching History setters.
 */
package com.ixtelix.kpsoftwaresolutions.historyofbangladesh.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.ixtelix.kpsoftwaresolutions.historyofbangladesh.model.History;

import java.io.IOException;
import java.util.ArrayList;

public class DataBase {

    private SQLiteDatabase db;
    /**
     * Created once in the constructor and reused by every getHistories call.
     */
    private ArrayList<History> histories;
    private DatabaseHelper dbHelper;

    public DataBase(Context mContext) {
        dbHelper = new DatabaseHelper(mContext);
        histories = new ArrayList<History>();
    }

    /**
     * Wraps IOException in android's unchecked SQLException and returns this, so calls chain as
     * new DataBase(ctx).createDatabase().open().
     */
    public DataBase createDatabase() throws SQLException {
        try {
            dbHelper.createDataBase();
        } catch (IOException mIOException) {
            throw new SQLException("Could not copy the database", mIOException);
        }
        return this;
    }

    /**
     * Must run before either query method, because db stays null until here and a query on it
     * would throw a NullPointerException.
     */
    public DataBase open() throws SQLException {
        dbHelper.openDataBase();
        dbHelper.close();
        db = dbHelper.getReadableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public ArrayList<History> getHistories() {
        // The same list instance is returned on every call, so clearing it here also empties and
        // refills any list a caller kept from an earlier call.
        histories.clear();
        Cursor cur = null;
        String selectQuery = "SELECT * FROM history";
        cur = db.rawQuery(selectQuery, null);
        try {
            // An empty table leaves moveToFirst false, so an empty list is returned.
            if (cur.moveToFirst()) {
                do {
                    History history = new History();
                    history.setId(cur.getInt(cur.getColumnIndex("id")));
                    history.setTitleBangla(cur.getString(cur.getColumnIndex("title_bangla")));
                    history.setTitleEnglish(cur.getString(cur.getColumnIndex("title_english")));
                    history.setHistoryBangla(cur.getString(cur.getColumnIndex("history_bangla")));
                    history.setHistoryEnglish(cur.getString(cur.getColumnIndex("history_english")));
                    histories.add(history);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            // Runs even when a column read throws, so the cursor is always released.
            cur.close();
        }
        return histories;
    }

    public History getHistoryById(int id) {
        History mHistory = null;
        Cursor cur = null;
        String selectQuery = "SELECT * FROM history WHERE id = '" + id + "';";
        cur = db.rawQuery(selectQuery, null);
        try {
            // Fills a new History; null is returned when no row matches
            if (cur.moveToFirst()) {
                mHistory = new History();
                // If several rows share the id, each pass overwrites the same object, so the last
                // row's values are returned.
                do {
                    mHistory.setId(cur.getInt(cur.getColumnIndex("id")));
                    mHistory.setTitleBangla(cur.getString(cur.getColumnIndex("title_bangla")));
                    mHistory.setTitleEnglish(cur.getString(cur.getColumnIndex("title_english")));
                    mHistory.setHistoryBangla(cur.getString(cur.getColumnIndex("history_bangla")));
                    mHistory.setHistoryEnglish(cur.getString(cur.getColumnIndex("history_english")));
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            // A read failure returns null here.
            return null;
        } finally {
            cur.close();
        }
        return mHistory;
    }
}
