// Stand-in for Google Play Games' Leaderboard: no games service is rebuilt, and MainActivity reads
// nothing from it.
package com.google.android.gms.games.leaderboard;

public interface Leaderboard {
}
