// Stand-in for Google Play Games' LeaderboardScoreBuffer: no games service is rebuilt.
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardScoreBuffer {
    private final List<LeaderboardScore> scores = new ArrayList<LeaderboardScore>();

    /**
     * Only this stub has add; the games service fills the real buffer.
     */
    public void add(String holderName, long score) {
        scores.add(new LeaderboardScore(holderName, score));
    }

    public int getCount() {
        return scores.size();
    }

    public LeaderboardScore get(int i) {
        return scores.get(i);
    }

    public void close() {
        scores.clear();
    }
}
