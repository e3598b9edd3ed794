/*
 * Stores the languages offered for color names as ActiveAndroid rows, each with a code, a display
 * name and a flag drawable id. initLanguages fills the table from the fixed code list, and all
 * returns the rows sorted by display name.
 */
package com.aurelhubert.truecolor.model;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;
import java.util.Locale;

@Table(name = "Language")
public class Language extends Model {

    @Column(name = "Name")
    public String name;
	
    @Column(name = "DisplayName")
 	public String displayName;

    @Column(name = "Resource")
    public int resource;
    
    /**
     * Each code needs a matching flag_<code> drawable, or its stored resource is 0.
     */
    private static String[] supportedLanguages = {"it", "pt", "nl", "fr", "ru", "es", "en", "zh", "de"};
    
	public static void clear() {
		new Delete().from(Language.class).execute();
	}

	public static List all() {
        return new Select().from(Language.class).orderBy("DisplayName").execute();
    }
	
	public static void initLanguages(Context c) {
        // All inserts share one transaction. endTransaction in the finally block commits only once
        // setTransactionSuccessful has run, so an exception rolls back every insert.
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < supportedLanguages.length; i++ ) {
                String name = supportedLanguages[i];
                Locale locale = new Locale(name);
                // Codes already in the table are skipped, so repeated calls add no duplicates and
                // never refresh an existing display name.
                if (getLanguageByName(name) == null ) {
                    Language l = new Language();
                    l.name = supportedLanguages[i];
                    // The display name is written in the device's default locale at the time of
                    // the insert.
                    l.displayName = locale.getDisplayName();
                    l.resource = c.getResources().getIdentifier("flag_"+supportedLanguages[i], "drawable", c.getPackageName());
                    l.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        }
        finally {
            ActiveAndroid.endTransaction();
        }
    }
	
	public static Language getLanguageByName(String name) {
		return new Select().from(Language.class).where("Name = ?", name).executeSingle();
	}
	
}
