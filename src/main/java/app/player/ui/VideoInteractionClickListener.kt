/*
 * Handles clicks on a video's title, detail button and interaction buttons, with `kind` picking
 * the branch and `owner` expected to be a `VideoFragment` that supplies the binding,
 * `eventListener`, `eventTracker`, `videoData` and `debugPosition`. The title branch toggles a
 * `MotionLayout` and logs its new state, and the detail branch notifies the listener and logs.
 * Like is handed to the fragment. Dislike animates and toggles its own icon and reports to the
 * listener. Each share branch starts the icon animation, pauses playback, notifies the listener
 * twice and logs.
 */
package app.player.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import app.feed.model.InteractionType
import app.feed.model.ShareTarget
import app.events.Event

// Click handler shared by the title and the interaction buttons of a video; kind selects the action.
class VideoInteractionClickListener(val kind: Int, val owner: Any): View.OnClickListener {
    /** The kinds, by the view the listener is attached to. */
    object ViewType {
        /**
         * `kind` must be one of these six values; any other value falls to the `else` branch and
         * throws `NullPointerException`.
         */
        const val ATTRIBUTION = 0
        const val CTA = 1
        const val ACTION_LIKE = 2
        const val ACTION_DISLIKE = 3
        const val SHARE_WHATSAPP = 4
        const val SHARE_FACEBOOK = 5
    }

    /**
     * Every branch casts `owner` to `VideoFragment`, so an owner of another type fails with
     * `ClassCastException` before anything else happens in that branch.
     */
    override fun onClick(view: View?) {
        when (kind) {
            ViewType.ATTRIBUTION -> {
                val motionLayout = view as MotionLayout
                // Toggles the layout: at the start state it heads to the end state, and from any
                // other state, mid-transition included, it heads back to start.
                if (motionLayout.currentState == motionLayout.getStartState()) {
                    motionLayout.transitionToEnd()
                } else {
                    motionLayout.transitionToStart()
                }
                val videoFragment = owner as VideoFragment
                val videoEventLogger = videoFragment.eventTracker
                // The state is read right after the transition call, and -1 also counts as
                // expanded. For example, a collapsed title that is tapped calls `transitionToEnd`,
                // so the end state or -1 gives `expanded = true`.
                val expanded = motionLayout.currentState == motionLayout.getEndState() || motionLayout.currentState == -1
                val videoData = videoFragment.videoData
                val rank = videoFragment.debugPosition
                val properties = HashMap<String, Any>()
                videoEventLogger.addVideoProperties(properties, videoData)
                properties["rank"] = rank
                properties["expanded"] = expanded
                videoEventLogger.eventDispatcher.dispatch(Event(null, "video_title_click", properties, 1))
            }
            ViewType.CTA -> {
                val videoFragment = owner as VideoFragment
                val eventListener = videoFragment.eventListener
                // The listener is optional; when it is null the callback is skipped, but the click
                // is still logged below.
                if (eventListener != null) {
                    eventListener.onVideoOpened(videoFragment.videoData)
                }
                val videoEventLogger = videoFragment.eventTracker
                val videoData = videoFragment.videoData
                val rank = videoFragment.debugPosition
                val properties = HashMap<String, Any>()
                videoEventLogger.addVideoProperties(properties, videoData)
                properties["rank"] = rank
                videoEventLogger.eventDispatcher.dispatch(Event(null, "video_detail_click", properties, 1))
            }
            ViewType.ACTION_LIKE -> {
                val videoFragment = owner as VideoFragment
                // Like handling is delegated to the fragment, passing the positive button's icon.
                videoFragment.onInteractionClicked(videoFragment.binding.interactionsBinding.positiveButton.iconView)
            }
            ViewType.ACTION_DISLIKE -> {
                val videoFragment = owner as VideoFragment
                val imageView = videoFragment.binding.interactionsBinding.negativeButton.iconView
                val interactionType = InteractionType.NEGATIVE
                // The bounce runs only when the icon is about to become selected: it scales from
                // 0.5 back to 1.0 over 1000 ms, while deselecting happens without animation.
                if (!imageView.isSelected) {
                    imageView.scaleX = 0.5f
                    imageView.scaleY = 0.5f
                    imageView.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(BounceInterpolator())
                        .setDuration(1000L).start()
                }
                // The flip comes after the check above, so the listener gets the new state. For
                // example, an unselected icon animates, becomes selected, and `true` is reported.
                imageView.isSelected = !imageView.isSelected
                val eventListener = videoFragment.eventListener
                if (eventListener != null) {
                    eventListener.onInteraction(videoFragment.videoData, interactionType, imageView.isSelected)
                }
                // If the positive button's root is selected, the listener is told the positive
                // reaction is off. Only the listener is notified; this branch does not change the
                // positive button's selection.
                if (videoFragment.binding.interactionsBinding.positiveButton.root.isSelected) {
                    val positiveListener = videoFragment.eventListener
                    if (positiveListener != null) {
                        positiveListener.onInteraction(videoFragment.videoData, InteractionType.POSITIVE, false)
                    }
                }
                val videoEventLogger = videoFragment.eventTracker
                // The interaction is logged together with the video's `sadReaction` count and its
                // rank.
                videoEventLogger.logInteraction(interactionType, videoFragment.videoData.interactions.sadReaction, videoFragment.videoData, videoFragment.debugPosition)
            }
            ViewType.SHARE_WHATSAPP -> {
                val shareTarget = ShareTarget.WhatsApp
                val videoFragment = owner as VideoFragment
                val drawable = videoFragment.binding.interactionsBinding.whatsappButton.iconView.drawable
                // Only an `AnimatedVectorDrawable` icon is animated; any other drawable is left as
                // it is.
                if (drawable is AnimatedVectorDrawable) {
                    drawable.start()
                }
                // Playback is paused before the share is handed to the listener.
                videoFragment.playerController.pause()
                val eventListener = videoFragment.eventListener
                if (eventListener != null) {
                    // The interaction callback fires before `onShare`, and each callback is
                    // null-checked on its own.
                    eventListener.onInteraction(videoFragment.videoData, InteractionType.WHATSAPP, true)
                }
                val shareListener = videoFragment.eventListener
                if (shareListener != null) {
                    shareListener.onShare(videoFragment.videoData, shareTarget)
                }
                // The share click is logged with the "feed" source tag and the video's WhatsApp
                // share count (`wsShare`).
                videoFragment.eventTracker.logShareClick(shareTarget, "feed", videoFragment.videoData.interactions.wsShare, videoFragment.videoData, videoFragment.debugPosition)
            }
            // Mirrors the WhatsApp branch, but uses the Facebook icon, the FACEBOOK interaction
            // type and the `fbShare` count.
            ViewType.SHARE_FACEBOOK -> {
                val shareTarget = ShareTarget.Facebook
                val videoFragment = owner as VideoFragment
                val drawable = videoFragment.binding.interactionsBinding.facebookButton.iconView.drawable
                if (drawable is AnimatedVectorDrawable) {
                    drawable.start()
                }
                videoFragment.playerController.pause()
                val eventListener = videoFragment.eventListener
                if (eventListener != null) {
                    eventListener.onInteraction(videoFragment.videoData, InteractionType.FACEBOOK, true)
                }
                val shareListener = videoFragment.eventListener
                if (shareListener != null) {
                    shareListener.onShare(videoFragment.videoData, shareTarget)
                }
                videoFragment.eventTracker.logShareClick(shareTarget, "feed", videoFragment.videoData.interactions.fbShare, videoFragment.videoData, videoFragment.debugPosition)
            }
            else -> throw NullPointerException()
        }
    }
}
