package com.up.upcbmls.util.sqllite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept in a small SQLite database on the device. Lists come oldest first;
 * the search screens reverse them so the newest shows on top. A keyword is stored once.
 */
public class RecordsDao {
    private static final String DB_NAME = "search_records.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "records";

    private final RecordsOpenHelper helper;

    public RecordsDao(Context context) {
        helper = new RecordsOpenHelper(context.getApplicationContext());
    }

    /**
     * Saves a keyword unless it is already in the history.
     */
    public void addRecords(String record) {
        if (isHasRecord(record)) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", record);
        db.insert(TABLE, null, values);
    }

    private boolean isHasRecord(String record) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"id"}, "name = ?", new String[]{record}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Every saved keyword, oldest first.
     */
    public List<String> getRecordsList() {
        return query(null, null);
    }

    /**
     * The saved keywords that contain record, oldest first.
     */
    public List<String> querySimlarRecord(String record) {
        return query("name LIKE ?", new String[]{"%" + record + "%"});
    }

    private List<String> query(String selection, String[] args) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{"name"}, selection, args, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Removes one keyword.
     */
    public void delete(String record) {
        helper.getWritableDatabase().delete(TABLE, "name = ?", new String[]{record});
    }

    /**
     * Empties the history.
     */
    public void deleteAllRecords() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    private static class RecordsOpenHelper extends SQLiteOpenHelper {
        RecordsOpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR(200))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
