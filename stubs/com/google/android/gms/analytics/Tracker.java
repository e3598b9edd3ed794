// Stand-in for Google Analytics' Tracker: a plain stand-in written for this project. Each hit sent
// is kept in a list, together with the screen name current when it was sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public static final String KEY_SCREEN_NAME = "screen_name";

    private String screenName;
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> recorded = new HashMap<>(hit);
        recorded.put(KEY_SCREEN_NAME, screenName);
        sentHits.add(recorded);
    }


    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
