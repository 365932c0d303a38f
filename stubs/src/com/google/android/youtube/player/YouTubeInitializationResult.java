/*
 * Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API, served by
 * no registry): the result of a failed initialization of a player or thumbnail view. The stand-in's views never
 * fail, so it has no values.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
