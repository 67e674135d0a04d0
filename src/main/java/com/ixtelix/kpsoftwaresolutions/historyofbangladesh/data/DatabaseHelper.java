/*
 * Provides the file behind the read-only history database. createDataBase puts the asset copy in
 * place, and openDataBase opens that file by path. On a fresh install, createDataBase must run
 * before openDataBase or there is no file to open. close releases the handle opened by path as
 * well as the helper's own.
 */
package com.ixtelix.kpsoftwaresolutions.historyofbangladesh.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Copies the prepackaged database from the assets to the app's database path and opens it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "history.db";
    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    public void createDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        // An existing file is kept as it is, so the asset is copied only on first start and later
        // changes to the file survive restarts.
        if (dbFile.exists()) {
            return;
        }
        try (InputStream mInput = mContext.getAssets().open(DB_NAME)) {
            Files.copy(mInput, dbFile.toPath());
        } catch (IOException mIOException) {
            // A failed copy can leave a partial file. Deleting it lets the exists check above
            // retry on the next start instead of keeping a broken file.
            dbFile.delete();
            throw mIOException;
        }
    }

    public void openDataBase() throws SQLException {
        // Without a create flag, a missing file makes this throw rather than open an empty
        // database; writes through this handle are refused.
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // The null check lets close run before open or run twice without error.
        if (mDataBase != null) {
            mDataBase.close();
            mDataBase = null;
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
