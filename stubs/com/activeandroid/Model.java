// Stand-in for the ActiveAndroid ORM: a small working replacement over android.database.sqlite,
// written for this project.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class of the stored models. The table is named by @Table on the subclass, and its columns
 * are the subclass fields marked @Column (int, long, boolean or String; a boolean is stored as
 * 0/1), next to an Id column holding the row id.
 */
public abstract class Model {

    Long id;

    /** Returns the row id, or null before the first save. */
    public Long getId() {
        return id;
    }

    /** Inserts the row when it has no id yet and keeps the new id; updates it by id otherwise. */
    public void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else {
                    values.put(name, (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteDatabase db = ActiveAndroid.database(getClass());
        if (id == null) {
            id = db.insertOrThrow(tableName(getClass()), null, values);
        } else {
            db.update(tableName(getClass()), values, "Id = ?", new String[] {String.valueOf(id)});
        }
    }

    static String tableName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> columns(Class<? extends Model> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** Builds a new instance of the model class from the cursor's current row. */
    static Model read(Class<? extends Model> type, Cursor cursor) {
        try {
            Model model = type.getConstructor().newInstance();
            model.id = cursor.getLong(cursor.getColumnIndex("Id"));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                if (field.getType() == boolean.class) {
                    field.setBoolean(model, cursor.getInt(index) != 0);
                } else if (field.getType() == int.class) {
                    field.setInt(model, cursor.getInt(index));
                } else if (field.getType() == long.class) {
                    field.setLong(model, cursor.getLong(index));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
