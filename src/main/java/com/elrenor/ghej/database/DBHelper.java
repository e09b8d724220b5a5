/*
 * Keeps a local SQLite database of filter options. When the database is first created, the helper
 * runs the asset SQL script one statement at a time. After that, getDistricts and getCategories
 * read id and name rows through one shared query helper and return them as FilterItem lists. The
 * schema version is fixed at 1 and onUpgrade is empty, so the script runs only when no database
 * file exists yet.
 */
package com.elrenor.ghej.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.database.model.FilterItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库：筛选用的区域和分类。首次打开时执行 assets 中的建表和数据脚本。
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String SCRIPT = "city_category.sql";

    private Context mContext;

    public DBHelper(Context context) {
        // The application context is passed to the superclass and kept in mContext, so the helper
        // holds no reference to the calling Activity.
        super(context.getApplicationContext(), GlobalConstant.DB_NAME, null, 1);
        mContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(mContext.getAssets().open(SCRIPT), "UTF-8"))) {
            String line;
            // Lines are collected until one ends with a semicolon, so one statement may span
            // several lines. Each statement then goes to execSQL by itself, because execSQL runs a
            // single statement. Text after the last semicolon is never executed.
            while ((line = reader.readLine()) != null) {
                sql.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    db.execSQL(sql.toString());
                    sql.setLength(0);
                }
            }
        } catch (IOException e) {
            // The checked IOException is wrapped in an unchecked one, so a missing or unreadable
            // script makes the database open fail instead of being ignored.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 某城市的区域
     */
    public List<FilterItem> getDistricts(String cityCode) {
        return query("SELECT id, name FROM district WHERE city_id = ? ORDER BY id", new String[]{cityCode});
    }

    public List<FilterItem> getCategories() {
        return query("SELECT id, name FROM category ORDER BY id", null);
    }

    private List<FilterItem> query(String sql, String[] args) {
        List<FilterItem> list = new ArrayList<>();
        // The args fill the ? placeholders, and null means the query has none. Column 0 is read as
        // the id and column 1 as the name, so every query passed here must select id first and
        // then name.
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                list.add(new FilterItem(cursor.getInt(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
