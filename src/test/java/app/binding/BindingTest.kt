package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.feed.model.Interactions
import app.feed.model.VideoData
import com.ixnenia.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every layout of the app inflates to its binding through the data-binding runtime and the app's mappers. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun everyLayoutInflatesToItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        for (name in layouts) {
            val id = R.layout::class.java.getField(name).getInt(null)
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, id, FrameLayout(context), false)
            assertNotNull("binding of $name", binding)
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root))
        }
    }

    @Test
    fun bindingsPutEachValueInItsOwnView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val guide = GuideViewBindingImpl(null, inflater.inflate(R.layout.layout_guide_swipe_up, FrameLayout(context), false))
        assertEquals(R.id.tv_guide_text, guide.guideText.id)
        assertEquals(R.id.tv_guide_subtext, guide.guideSubtext.id)

        // a recent upload shows how long ago it was
        val description: VideoDescriptionBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.layout_video_description, FrameLayout(context), false)
        for ((age, label) in listOf(5 * 60_000L to "5 minutes ago", 5 * 3_600_000L to "5 hours ago")) {
            description.setModel(VideoData("v1", "Title", "Text", "", "", "", "c", "Category",
                System.currentTimeMillis() - age - 1000, Interactions(0, 0, 0, 0, 0), emptyList(), emptyList(), emptySet()))
            description.executePendingBindings()
            assertEquals(label, description.timestampText.text.toString())
        }
    }
}
