/*
 * Keeps a full-text-search (FTS3) virtual table of icon names and resource ids in SQLite. open
 * must be called before createList or searchByInputText, since both use the database it assigns.
 * The first open, or an open after a version change, runs DatabaseHelper's onCreate or onUpgrade,
 * which reports status and calls InitializeActivity.loadIconDB. searchByInputText runs an FTS
 * MATCH query and returns a cursor positioned on its first row.
 */
package com.synelio.stockui.fragment.icons.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.synelio.stockui.InitializeActivity;

/* Uses a sqlite helper to build Full Text Search Virtual DB	 */
public class SearchDbHelper {

    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_URI = "uri";
    private static final String TAG = "SearchDbHelper";
    private static final String FTS_VIRTUAL_TABLE = "Icons";
    private static final String DATABASE_NAME = "BigDX_Icons";
    // Database Version
    private static final int DATABASE_VERSION = 31;
    private static final String DATABASE_CREATE =
            "CREATE VIRTUAL TABLE " + FTS_VIRTUAL_TABLE + " USING fts3(name, uri UNIQUE (name));";
    private final Context context;
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    public SearchDbHelper(Context ctx) {
        Log.i(TAG, "SearchDbHelper");
        this.context = ctx;
    }

    public SearchDbHelper open() throws SQLException {
        Log.i(TAG, "open");
        // A new open helper is created on each call. close only closes the one from the most
        // recent open.
        mDbHelper = new DatabaseHelper(context);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        Log.i(TAG, "close");
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    public int getDatabaseVersion() {
        return DATABASE_VERSION;
    }

    public long createList(String name, Integer uri) {
        Log.i(TAG, "createList");
        ContentValues initialValues = new ContentValues();
        initialValues.put(COLUMN_NAME, name);
        initialValues.put(COLUMN_URI, uri);

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
        return mDb.insert(FTS_VIRTUAL_TABLE, null, initialValues);
    }

    public Cursor searchByInputText(String inputText) throws SQLException {
        Log.i(TAG, "searchByInputText");
        // docid is renamed _id, a column that Android cursor adapters expect. The input is bound
        // to the ? placeholder as the FTS MATCH expression.
        String query = "SELECT docid as _id," + COLUMN_NAME +
                ", " + COLUMN_URI + " from " + FTS_VIRTUAL_TABLE +
                " where " + COLUMN_NAME + " MATCH ?;";
        Cursor mCursor = mDb.rawQuery(query, new String[]{inputText});
        // moveToFirst returns false on an empty result, and the cursor is still returned.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Wraps SQLiteOpenHelper. getWritableDatabase calls onCreate or onUpgrade when the stored
     * version differs from DATABASE_VERSION.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.w(TAG, DATABASE_CREATE);
            db.execSQL(DATABASE_CREATE);
            InitializeActivity.setStatusText("Creating Icon Database");
            // Runs inside getWritableDatabase, before open returns, so loading starts while the
            // new empty table is still being set up.
            InitializeActivity.loadIconDB();
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // All existing rows are removed before onCreate recreates the table and starts a new
            // load.
            db.execSQL("DROP TABLE IF EXISTS " + FTS_VIRTUAL_TABLE);
            InitializeActivity.setStatusText("Upgrading Icon Database");
            onCreate(db);
        }
    }

}
