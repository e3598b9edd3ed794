// Stand-in for the ActiveAndroid ORM: a small working replacement over android.database.sqlite,
// written for this project.
package com.activeandroid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the app database, "Application.db". Each model table is created on first use. select and
 * delete are public only so the query package can run its queries.
 */
public final class ActiveAndroid {

    private static SQLiteOpenHelper helper;
    private static final Set<String> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /** Opens (or creates) the database, closing and forgetting any earlier one. */
    public static void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        createdTables.clear();
        helper = new SQLiteOpenHelper(context, "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        helper.getWritableDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        helper.getWritableDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        helper.getWritableDatabase().endTransaction();
    }

    /** Returns the rows of the type's table that match, as new model instances. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> select(Class<? extends Model> type, String where, String[] args,
            String orderBy, String limit) {
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = database(type);
        try (Cursor cursor = db.query(Model.tableName(type), null, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                rows.add((T) Model.read(type, cursor));
            }
        }
        return rows;
    }

    /** Deletes the rows of the type's table that match (all rows when where is null). */
    public static void delete(Class<? extends Model> type, String where, String[] args) {
        database(type).delete(Model.tableName(type), where, args);
    }

    /** Returns the database, first creating the type's table unless it is known to exist. */
    static SQLiteDatabase database(Class<? extends Model> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = Model.tableName(type);
        if (!createdTables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                    + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : Model.columns(type)) {
                sql.append(", ").append(field.getAnnotation(Column.class).name())
                        .append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
            // A table created inside a transaction is gone again if that transaction rolls back.
            if (!db.inTransaction()) {
                createdTables.add(table);
            }
        }
        return db;
    }
}
