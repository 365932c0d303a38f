@file:JvmName("VideoUrls")

package app.util

/** Matches the id in a YouTube watch link (watch?v=ID). */
private val VIDEO_ID = Regex("[?&]v=([A-Za-z0-9_-]{11})")

/**
 * The YouTube video id of a link, or the text itself when it holds no link form (it is then taken
 * to be the id).
 */
fun String.getVideoId(): String = VIDEO_ID.find(this)?.groupValues?.get(1) ?: this
