// Stand-in for Google Play games services' Games entry point: a plain stand-in written for this
// project. Each API answers as a plain local server would, for one local player.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

import java.util.HashMap;
import java.util.Map;

public final class Games {

    public static final InvitationsApi Invitations = new InvitationsApi();
    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
    public static final PlayersApi Players = new PlayersApi();
    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    private Games() {
    }

    public static class InvitationsApi {

        private OnInvitationReceivedListener listener;

        public void registerInvitationListener(GoogleApiClient apiClient,
                OnInvitationReceivedListener listener) {
            this.listener = listener;
        }

        public OnInvitationReceivedListener getInvitationListener() {
            return listener;
        }
    }

    public static class PlayersApi {

        public static final String LOCAL_PLAYER_ID = "local_player";
        public static final String LOCAL_PLAYER_NAME = "You";

        /**
         * Returns one fixed id and ignores the client, whereas the real API returns the signed-in
         * player's id.
         */
        public String getCurrentPlayerId(GoogleApiClient apiClient) {
            return LOCAL_PLAYER_ID;
        }
    }

    public static class AchievementsApi {

        private final Map<String, Integer> steps = new HashMap<>();

        public void increment(GoogleApiClient apiClient, String achievementId, int numSteps) {
            steps.put(achievementId, getSteps(achievementId) + numSteps);
        }

        public int getSteps(String achievementId) {
            Integer count = steps.get(achievementId);
            return count == null ? 0 : count;
        }

    }

    public static class LeaderboardsApi {

        public static final String ACTION_VIEW_LEADERBOARD_SCORES =
                "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
        public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

        private final Map<String, Long> scores = new HashMap<>();

        /**
         * Keeps the last score sent, even a lower one, whereas a real leaderboard keeps the
         * player's best score.
         */
        public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
            scores.put(leaderboardId, score);
        }

        /** The last score submitted to the leaderboard, or null if none was. */
        public Long getLastScore(String leaderboardId) {
            return scores.get(leaderboardId);
        }

        public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
            Intent intent = new Intent(ACTION_VIEW_LEADERBOARD_SCORES);
            intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
            return intent;
        }

    }
}
