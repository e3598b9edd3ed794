// Stand-in for Google Analytics' HitBuilders: a plain stand-in written for this project. The
// builders make plain maps holding the hit type and the values set.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static final String KEY_TYPE = "type";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_ACTION = "action";

    public static class AppViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put(KEY_TYPE, "screenview");
            return hit;
        }
    }

    public static class EventBuilder {

        private String category;
        private String action;

        public EventBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public EventBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put(KEY_TYPE, "event");
            hit.put(KEY_CATEGORY, category);
            hit.put(KEY_ACTION, action);
            return hit;
        }
    }
}
