/*
 * Stand-in for i.f.a.f.a.d, a second R8-shortened name under which the app's Kotlin code names
 * com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API, served by no registry). The Java
 * code hands the same player on as i.f.a.f.a.YouTubePlayer, so d is that type under its other name.
 */
package i.f.a.f.a

typealias d = YouTubePlayer
