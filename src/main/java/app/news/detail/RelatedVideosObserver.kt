/*
 * Applies each new video value to the news detail screen. A non-empty related list puts a carousel
 * child fragment into the related-videos container, and an empty list removes it and hides that
 * section. Then the web view is blanked and, once the detail fragment is started, it loads the
 * source link and logs a view event with the feed rank.
 */
package app.news.detail

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.di.base.InjectingFragment
import app.feed.model.VideoData
import app.recommendation.ui.RelatedVideosCarouselFragment
import app.util.hide
import app.util.show

class RelatedVideosObserver<T>(private val detailFragment: NewsDetailFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val videoData: VideoData = value as VideoData
        if (!videoData.relatedVideos.isEmpty()) {
            // this@fragment is the carousel itself, handed to the opener along with the data it
            // was built from.
            val fragment: RelatedVideosCarouselFragment = RelatedVideosCarouselFragment().apply fragment@ {
                arguments = Bundle().apply {
                    putParcelable("KEY_VIDEO_DATA", videoData)
                }
                videoSelectedListener = RelatedVideoOpener(this@fragment, videoData)
            }
            detailFragment.childFragmentManager.beginTransaction()
                .replace(detailFragment.binding.flRelatedVideos.id, fragment, RelatedVideosCarouselFragment.TAG)
                .commit()
            detailFragment.binding.flRelatedVideos.show()
            detailFragment.binding.newsDetailSectionHeader.show()
        } else {
            (detailFragment.childFragmentManager.findFragmentByTag(RelatedVideosCarouselFragment.TAG) as InjectingFragment?)?.run {
                detailFragment.childFragmentManager.beginTransaction()
                    .remove(this@run)
                    .commit()
            }
            detailFragment.binding.newsDetailSectionHeader.hide()
            detailFragment.binding.flRelatedVideos.hide()
        }
        // Blanking first keeps the old page off screen until the new link loads once the fragment
        // is started.
        detailFragment.binding.webView.loadUrl("about:blank")
        detailFragment.lifecycleScope.launchWhenStarted {
            detailFragment.binding.webView.loadUrl(videoData.sourceLink)
            detailFragment.apply {
                val position: Int = feedViewModel.feedPosition.value as Int
                analytics.log("video_detail_view", analytics.videoParams(videoData).apply {
                    put("rank", position)
                })
            }
        }
    }
}
