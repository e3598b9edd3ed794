/*
 * Drives the language and colour-blind features end to end with Robolectric. One path runs from a
 * language in the list to its colour names, then the purchase screen, then a game in that
 * language. The other runs from the home switch down to the colours a game draws. PaidBilling sets
 * whether purchases come back paid, and the After method resets it to unpaid so one test's answer
 * does not carry into the next. The helpers french and buy are steps shared by two tests.
 */
package com.aurelhubert.truecolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.PaidBilling;
import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.adapter.LanguageAdapter;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.model.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {

    @After
    public void unpaid() {
        PaidBilling.set(false);
    }

    /**
     * Builds any activity fully set up with the given intent.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Mode 0 is MODE_PRIVATE; "true_color_sp" must be the app's preferences name for these reads
     * to see what the screens wrote.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("true_color_sp", 0);
    }

    /** Opens the colours of French from the languages list. */
    private static LanguageColorsActivity french() {
        LanguagesActivity languages = start(LanguagesActivity.class, new Intent());
        ListView list = (ListView) languages.findViewById(R.id.languages_list);
        // The list must hold nine languages.
        assertEquals(9, list.getAdapter().getCount());
        int position = 0;
        // Walks the positions until the language named "fr"; if there is none, getLanguage runs
        // past the end and throws.
        while (!((LanguageAdapter) list.getAdapter()).getLanguage(position).name.equals("fr")) {
            position++;
        }
        // Clicking the row makes the item listener start the colours screen, whose intent must
        // carry "fr".
        list.performItemClick(null, position, position);
        Intent colors = shadowOf(languages).getNextStartedActivity();
        assertEquals("fr", colors.getStringExtra("language"));
        return start(LanguageColorsActivity.class, colors);
    }

    /** Plays from the colours screen and buys the languages on the purchase screen it opens. */
    private static GetProActivity buy(LanguageColorsActivity colors) {
        // Play must open the purchase screen here, and the buy button starts a purchase whose
        // answer comes from PaidBilling.
        colors.findViewById(R.id.language_colors_play).performClick();
        Intent purchase = shadowOf(colors).getNextStartedActivity();
        assertEquals(GetProActivity.class.getName(), purchase.getComponent().getClassName());
        GetProActivity getPro = start(GetProActivity.class, purchase);
        getPro.findViewById(R.id.get_pro_buy).performClick();
        return getPro;
    }

    @Test
    public void frenchShowsItsColourNamesAndPlayIsBehindThePurchase() {
        LanguageColorsActivity colors = french();
        ListView names = (ListView) colors.findViewById(R.id.language_colors_list);
        // The French names come in the list's order, Jaune at 0 and Rouge at 1.
        assertEquals("Jaune", names.getAdapter().getItem(0));
        assertEquals("Rouge", names.getAdapter().getItem(1));

        GetProActivity getPro = buy(colors);
        // On an unpaid answer the message is shown and the screen stays open. "batch_2", the flag
        // that a paid language purchase writes, stays absent.
        assertEquals(getPro.getString(R.string.purchase_not_done), ((TextView) getPro.findViewById(R.id.get_pro_message)).getText().toString());
        assertFalse(getPro.isFinishing());
        assertFalse(prefs().contains("batch_2"));
    }

    @Test
    public void paidTheLanguagesArePlayedInFrench() {
        // Set before the purchase so that onPurchaseFinished gets a paid answer.
        PaidBilling.set(true);
        GetProActivity getPro = buy(french());
        assertTrue(prefs().getBoolean("batch_2", false));
        assertEquals(Activity.RESULT_OK, shadowOf(getPro).getResultCode());
        assertTrue(getPro.isFinishing());

        // With the flag now stored, a second pass through the list makes play open the game
        // chooser instead of the purchase screen, carrying "fr".
        LanguageColorsActivity colors = french();
        colors.findViewById(R.id.language_colors_play).performClick();
        Intent chooserIntent = shadowOf(colors).getNextStartedActivity();
        assertEquals(GameTypeActivity.class.getName(), chooserIntent.getComponent().getClassName());
        assertEquals("fr", chooserIntent.getStringExtra("language"));

        GameTypeActivity chooser = start(GameTypeActivity.class, chooserIntent);
        chooser.findViewById(R.id.game_type_chrono).performClick();
        // Starting the game from the chooser's intent is what switches Color to French; the
        // assertions then read Color's static state.
        start(GameActivity.class, shadowOf(chooser).getNextStartedActivity());
        assertEquals("fr", Color.currentLanguageName);
        assertEquals("Jaune", Color.getColorsName()[0]);
    }

    @Test
    public void colourBlindModeDrawsTheBlindModeColours() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The click toggles the switch, and HomeActivity's listener stores the new value in
        // preferences.
        home.findViewById(R.id.home_color_blind).performClick();
        assertTrue(prefs().getBoolean("color_blind_mode", false));

        // A fresh game reads the flag at start, so Color's blind mode and colour set follow it,
        // and the first button's drawable comes from the blind-mode resource.
        GameActivity game = start(GameActivity.class, new Intent().putExtra("game", Game.FIND_THE_COLOR));
        assertTrue(Color.getBlindModeValue());
        assertEquals(Color.START_BLIND_COLORS, Color.currentColors);
        ImageView first = (ImageView) game.findViewById(R.id.game_find_the_color_1);
        assertEquals(R.drawable.tap_circle_color_1_states_blind_mode, shadowOf(first.getDrawable()).getCreatedFromResId());
    }
}
