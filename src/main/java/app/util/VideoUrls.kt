@file:JvmName("VideoUrls")

package app.util

/**
 * Matches the id in the YouTube link forms: watch?v=ID, youtu.be/ID, /embed/ID, /v/ID and /shorts/ID.
 */
private val VIDEO_ID = Regex("(?:[?&]v=|youtu\\.be/|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})")

/**
 * The YouTube video id of a link, or the text itself when it holds no link form (it is then taken
 * to be the id).
 */
fun String.getVideoId(): String = VIDEO_ID.find(this)?.groupValues?.get(1) ?: this
