// Stand-in for the ActiveAndroid ORM: a small working replacement over android.database.sqlite,
// written for this project.
package com.activeandroid.query;

import com.activeandroid.Model;

/** Starts a query that reads rows of one model class. */
public class Select {

    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
