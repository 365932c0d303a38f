/*
 * Swaps a tagged fragment into a container with commit(), which runs later and throws if the
 * activity's state is already saved.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Replaces the content of [containerId] with [fragment], under [tag]. */
fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .commit()
}
