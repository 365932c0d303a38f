package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixnenia.news.R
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
}
