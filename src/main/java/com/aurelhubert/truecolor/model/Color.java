package com.aurelhubert.truecolor.model;

import android.content.Context;
import android.content.res.Configuration;

import com.aurelhubert.truecolor.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds the shared color state and picks colors with names for the games. Color indices 0-3 are
 * the start colors and 4-7 the added ones, in the order they were added.
 */
public class Color {

	public int color;
	public String name;
	public int drawable;
	public int index;

	/**
	 * Index of the color that getAColor returned last, so the next call can pick a different one.
	 * It starts at -1, which matches no index.
	 */
	public static int lastIndex = -1;
	private static boolean isColorBlindModeActivated = false;
	
	// Initialization of the different arraylists
	// A color, a drawable and a string name contains the same index
	public static final ArrayList<Integer> START_COLORS = new StartColors();
    
    /**
     * These are added one at a time after the start colors, so their list order is their index
     * order 4-7.
     */
    public static final ArrayList<Integer> COLORS_TO_ADD = new ColorsToAdd();
    
    public static final ArrayList<Integer> START_BLIND_COLORS = new StartBlindColors();
    
    public static final ArrayList<Integer> BLIND_COLORS_TO_ADD = new BlindColorsToAdd();
    
    /**
     * Entry i is the drawable for color i in currentColors, with the start colors first and the
     * added ones after them.
     */
    public static final ArrayList<Integer> DRAWABLES = new Drawables();

    public static final ArrayList<Integer> DRAWABLES_BLIND_MODE = new DrawablesBlindMode();
    
	public static String currentLanguageName = "";

	public static String[] getColorsName() {
		return colorsName;
	}

	public static String[] colorsName;
	
	/**
	 * This must be declared after START_COLORS. Static fields start in textual order, and
	 * CurrentColors copies START_COLORS when it is built.
	 */
	public static ArrayList<Integer> currentColors = new CurrentColors();

	public static ArrayList<Integer> othersColors = new OthersColors();
	
	public static ArrayList<Integer> othersBlindColors = new OthersBlindColors();
	
	public static void resetColors() {
		currentColors.clear();
		currentColors.addAll(isColorBlindModeActivated ? START_BLIND_COLORS : START_COLORS);
		othersColors.clear();
		othersColors.addAll(COLORS_TO_ADD);
		othersBlindColors.clear();
		othersBlindColors.addAll(BLIND_COLORS_TO_ADD);
	}
	
	/**
	 * Return a random color, different from the last one returned.
	 * @param context
	 * @param nameColorAssociated true to give the color its own name, false to give it the name of another color
	 * @return the color
	 */
	public static Color getAColor(Context context, boolean nameColorAssociated) {
		// Needs at least two current colors, or no index different from lastIndex can be found.
		Color c = new Color();
		int index;

		do {
			index = (int) (Math.random() * Color.currentColors.size());
		} while (index == Color.lastIndex);
		
		c.color = Color.currentColors.get(index);
		c.index = index;
		
		if (!nameColorAssociated) {
			int nameIndex;
			do {
				nameIndex = (int) (Math.random() * Color.currentColors.size());
			} while (nameIndex == index);
			// When the name is taken from another color, index refers to that name, not to the
			// color shown.
			c.index = nameIndex;

			// If the color blind mode is activated, the name of an added color
			// is shifted by 4 in the names array
			if (isColorBlindModeActivated && nameIndex > 3) {
				// In blind mode, added color 4 reads name 8 and color 7 reads name 11. So
				// colorsName needs at least 12 entries once all blind colors are in.
				nameIndex += 4;
			}
			c.name = colorsName[nameIndex];
		} else {
			c.index = index;
			
			// If the color blind mode is activated, the name of an added color
            // is shifted by 4 in the names array
			int nameIndex = index;
            if (isColorBlindModeActivated && nameIndex > 3) {
                nameIndex += 4;
            }
			c.name = colorsName[nameIndex];
		}
		
		// Stores the color index, not the name index.
		Color.lastIndex = index;

		return c;
	}
	
	public static void setBlindModeValue(boolean isColorBlindModeActivated) {
		Color.isColorBlindModeActivated = isColorBlindModeActivated;
		// Only the start set is restored. The waiting lists are not refilled, so colors added
		// before the switch are dropped.
		currentColors.clear();
        currentColors.addAll(isColorBlindModeActivated ? START_BLIND_COLORS : START_COLORS);
	}
	
	public static void addNewColor() {
		if (isColorBlindModeActivated) {
			if (othersBlindColors.size() > 0) {
				// Appending to the end keeps the new color's index aligned with DRAWABLES. If
				// nothing is waiting, the call does nothing.
				currentColors.add(othersBlindColors.get(0));
				othersBlindColors.remove(0);
			}
		} else {
			if (othersColors.size() > 0) {
				currentColors.add(othersColors.get(0));
				othersColors.remove(0);
			}
		}
	}
	
	public static void addAllColors() {
		if (isColorBlindModeActivated) {
			while (othersBlindColors.size() > 0) {
				currentColors.add(othersBlindColors.get(0));
				othersBlindColors.remove(0);
			}
		} else {
			while (othersColors.size() > 0) {
				currentColors.add(othersColors.get(0));
				othersColors.remove(0);
			}
		}
	}
	
	public static boolean getBlindModeValue() {
		return isColorBlindModeActivated;
	}
	
	/**
	 * Needs at least four current colors so the four indices differ. Only the color at position
	 * numberColorAssociated (0-3) gets its own name. Any other value names none correctly.
	 */
	public static ArrayList<Color> getFourColors(Context context, int numberColorAssociated) {
		ArrayList<Color> colors = new ArrayList<Color>();
		ArrayList<Integer> numberUsed = new ArrayList<Integer>();

		while (colors.size() < 4) {
			int index;
	        do {
                index = (int) (Math.random() * Color.currentColors.size());
            } while (numberUsed.contains(index));
			
			Color c = new Color();
			c.color = Color.currentColors.get(index);
			c.drawable = isColorBlindModeActivated ? DRAWABLES_BLIND_MODE.get(index) : DRAWABLES.get(index);
			
			if (colors.size() == numberColorAssociated) {
				int nameIndex = index;
				if (isColorBlindModeActivated && nameIndex > 3) {
	                nameIndex += 4;
	            }
				c.name = colorsName[nameIndex];
			} else {
				int nameIndex;
				do {
					nameIndex = (int) (Math.random() * Color.currentColors.size());
				} while (nameIndex == index);
				
				// If the color blind mode is activated, the name of an added color
                // is shifted by 4 in the names array
				if (isColorBlindModeActivated && nameIndex > 3) {
                    nameIndex += 4;
                }
                c.name = colorsName[nameIndex];
			}
			
			numberUsed.add(index);
			
			colors.add(c);
		}
		
		return colors;
	}
	
	public static void resetLanguage(Context context) {
		changeCurrentLanguage(context, Locale.getDefault().getLanguage());
	}
	
	public static void changeCurrentLanguage(Context c, String lang) {
		currentLanguageName = lang;
		
		Locale locale = new Locale(lang);
	    Configuration config = new Configuration();

	    config.locale =  locale;
        // The resources are switched to the chosen language only long enough to read the names.
        c.getResources().updateConfiguration(config, null);
        
        // Get the color names in the chosen language
        colorsName = c.getResources().getStringArray(R.array.string_colors);
        
        // Reset to the default locale for the others translations
        config = new Configuration();
	    // Must come after the names are read, because other strings are read in the default
	    // locale.
	    config.locale =  Locale.getDefault();
	    c.getResources().updateConfiguration(config, null);
	}

}
