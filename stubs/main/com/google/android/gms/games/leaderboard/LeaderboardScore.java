// Stand-in for Google Play Games' LeaderboardScore: no games service is rebuilt.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
    private final String holderName;
    private final long score;

    LeaderboardScore(String holderName, long score) {
        this.holderName = holderName;
        this.score = score;
    }

    public String getScoreHolderDisplayName() {
        return holderName;
    }

    public String getDisplayScore() {
        return Long.toString(score);
    }
}
