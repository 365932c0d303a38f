// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API,
// served by no registry): the result of initializing a player or thumbnail view.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
