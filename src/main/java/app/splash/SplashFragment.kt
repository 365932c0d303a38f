/*
 * Inflates the splash layout through data binding and returns its root as the fragment's view. The
 * binding is stored, but no other code here uses it, and the two view-teardown overrides add no
 * work of their own.
 */
package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.BannerBindingBase
import app.di.base.InjectingFragment
import com.ixnenia.news.R

class SplashFragment: InjectingFragment() {

  companion object {
    val CANONICAL_NAME = SplashFragment::class.java.canonicalName as String
  }

  private lateinit var binding: BannerBindingBase

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment framework adds the returned root to container
    // itself.
    binding = DataBindingUtil.inflate<BannerBindingBase>(
        inflater,
        R.layout.fragment_splash,
        container, false
    )
    return binding.root
  }

  override fun releaseViews() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
