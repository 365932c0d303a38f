/*
 * Stand-in for i.f.a.f.a.YouTubeInitializationResult, the R8-shortened package of
 * com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API, served by no registry):
 * the result of a failed initialization of a player or thumbnail view. The app also names it i.f.a.f.a.c (c.kt).
 * The stand-in's views never fail, so it has no values.
 */
package i.f.a.f.a;

public enum YouTubeInitializationResult {
}
