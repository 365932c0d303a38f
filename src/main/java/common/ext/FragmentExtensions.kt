@file:JvmName("FragmentExtensions")

package common.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Adds [fragment] to the container [containerId] under [tag], on top of what the container holds.
 */
fun AppCompatActivity.addTo(containerId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment, tag)
        .commit()
}
