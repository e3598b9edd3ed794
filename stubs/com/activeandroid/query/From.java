// Stand-in for the ActiveAndroid ORM: a small working replacement over android.database.sqlite,
// written for this project.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.Collections;
import java.util.List;

/**
 * The table part of a Select or Delete, with its optional where clause, order and limit. A where
 * clause is used as given; its ? placeholders are bound to the arguments.
 */
public class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] args;
    private String orderBy;
    private String limit;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause) {
        where = clause;
        args = null;
        return this;
    }

    public From where(String clause, Object... args) {
        where = clause;
        this.args = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            this.args[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    /** Returns the matching rows; for a Delete, removes them and returns an empty list. */
    public <T extends Model> List<T> execute() {
        if (delete) {
            ActiveAndroid.delete(type, where, args);
            return Collections.emptyList();
        }
        return ActiveAndroid.select(type, where, args, orderBy, limit);
    }

    /** Returns the first matching row, or null when there is none. */
    public <T extends Model> T executeSingle() {
        List<T> rows = ActiveAndroid.select(type, where, args, orderBy, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
