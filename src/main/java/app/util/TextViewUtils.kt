/*
 * Maps InteractionType to its server string.
 */
package app.util

import app.feed.model.InteractionType

object TextViewUtils {

    /**
     * The interaction type as the server names it: the same keys as a video's interaction counts
     * (like, sad, ws, fb).
     */
    @JvmStatic
    fun toTypeString(type: InteractionType): String = when (type) {
        // This when over the enum must be exhaustive, so a new type will not compile until it is
        // mapped here.
        InteractionType.POSITIVE -> "like"
        InteractionType.NEGATIVE -> "sad"
        InteractionType.WHATSAPP -> "ws"
        InteractionType.FACEBOOK -> "fb"
    }
}
