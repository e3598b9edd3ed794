package com.aurelhubert.truecolor.activity;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

/**
 * Answer to a reliable message sent by the activity; nothing follows it.
 */
class MultiplayerMessageSentCallback implements RealTimeMultiplayer.ReliableMessageSentCallback {
    final GameMultiplayerActivity activity;

    MultiplayerMessageSentCallback(GameMultiplayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
    }
}
