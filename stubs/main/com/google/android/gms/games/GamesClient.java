// Stand-in for the Google Play Games client: no games service is rebuilt. It keeps the player's
// unlocked achievements and each leaderboard's best score in memory, and hands out plain Intents
// for the screens the real service would show.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {
    public static final int STATUS_OK = 0;

    public final Set<String> unlockedAchievements = new HashSet<String>();
    public final Map<String, Long> bestScores = new HashMap<String, Long>();
    private final String playerName;

    public GamesClient(String playerName) {
        this.playerName = playerName;
    }

    public void unlockAchievement(String id) {
        unlockedAchievements.add(id);
    }

    public void submitScore(String leaderboardId, long score) {
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }

    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
    }

    public Intent getAchievementsIntent() {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    /**
     * Answers at once with this player's best on the leaderboard, if one was submitted; the span
     * and collection are not told apart, as there is one player.
     */
    public void loadPlayerCenteredScores(OnLeaderboardScoresLoadedListener listener, String leaderboardId,
            int span, int leaderboardCollection, int maxResults) {
        LeaderboardScoreBuffer buffer = new LeaderboardScoreBuffer();
        Long best = bestScores.get(leaderboardId);
        if (best != null && maxResults > 0) {
            buffer.add(playerName, best);
        }
        listener.onLeaderboardScoresLoaded(STATUS_OK, null, buffer);
    }
}
