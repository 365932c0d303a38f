/*
 * Stand-in for i.f.a.f.a.c, a second R8-shortened name under which the app's Kotlin code names
 * com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API, served by no registry):
 * the same type as i.f.a.f.a.YouTubeInitializationResult.
 */
package i.f.a.f.a

typealias c = YouTubeInitializationResult
