/*
 * Binds a VideoData model to a video list item. It fills the category title and description and
 * rebuilds a row of tag chips, each inflated from item_title with an icon looked up in the app
 * config. It also formats the upload time as minutes, hours or a full date. setModel and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind; executeBindings takes a
 * snapshot of the flags, clears them and binds the views.
 */
package app.binding

import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.ConfigRepository
import app.util.bindText
import app.util.dp
import app.util.show
import app.feed.model.VideoData
import com.ixnenia.app.IxneniaApplication
import com.ixnenia.news.R
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * mapBindings fixes the array layout: index 0 is the root MotionLayout, 5, 6 and 7 come from
 * sViewsWithIds, and the other entries are passed by position to the base class.
 */
class VideoItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : VideoDescriptionBindingBase(component, root, 0, bindings[7] as View?, bindings[1] as LinearLayout?, bindings[5] as View?, bindings[3] as TextView?, bindings[2] as TextView?, bindings[6] as TextView?, bindings[4] as TextView?) {
    // bit 1: model changed, bit 2: everything invalidated
    private var mDirtyFlags: Long = -1

    /**
     * Maps eight views into bindings; sViewsWithIds assigns indices 5, 6 and 7 by view id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    private val mboundView0: MotionLayout?

    init {
        // Once the views are captured, the tags that mapBindings used to find them are cleared.
        tagsLayout.setTag(null)
        mboundView0 = bindings[0] as MotionLayout?
        mboundView0!!.setTag(null)
        categoryTitleText.setTag(null)
        descriptionText.setTag(null)
        timestampText.setTag(null)
        // Storing the binding on the root under the dataBinding id lets DataBindingUtil find it
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // invalidateAll() sets the full-invalidation flag, so the first pass binds every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces a pending model bit; 2 still passes the
            // mask-3 check, so the next pass binds everything.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            return mDirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        var description: String? = null
        var categoryTitle: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing under the lock means a setModel that arrives during binding
            // sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val videoData = mModel
        if ((dirtyFlags and 3) != 0.toLong() && videoData != null) {
            description = videoData.description
            categoryTitle = videoData.categoryTitle
        }
        // Mask 3 covers both bits, so the values 1, 2 and the initial -1 all enter this branch.
        if ((dirtyFlags and 3) != 0.toLong()) {

            // This branch requires a model: binding with no model set throws here.
            val data = videoData!!
            val parent = tagsLayout
            // Old chips are removed first so that repeated binds don't pile up duplicates.
            parent.removeAllViews()
            val inflater = LayoutInflater.from(parent.context)
            for (tag in data.tags) {
                val titleBinding = DataBindingUtil.inflate<IconTextItemBinding>(inflater, R.layout.item_title, parent, false)
                titleBinding.tvTitle.text = tag.title

                run {
                    val context = titleBinding.ivTitle.context
                    val repository: ConfigRepository = (context.applicationContext as IxneniaApplication).appConfigProvider
                    val config = repository.getConfig()
                    config?.let {
                        // When the config hasn't loaded yet or no icon id matches, the image view
                        // is left as inflated and show() is not called.
                        val icon = config.icons.find { it.id == tag.iconId }
                        icon?.let {
                            Picasso.get().load(icon.uri).into(titleBinding.ivTitle, null)
                            titleBinding.ivTitle.show()
                        }
                    }
                }

                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // This is 4 dp converted to pixels, used as the spacing after each chip.
                layoutParams.marginEnd = 4.dp(parent.context.resources).toInt()
                parent.addView(titleBinding.root, layoutParams)
            }
            bindText(categoryTitleText, categoryTitle)
            bindText(descriptionText, description)
            val textView = timestampText
            val context = textView.context
            val currentTime = java.lang.System.currentTimeMillis()
            val uploadedAt = data.uploadedAt
            // For example, a delta of 5,400,000 ms gives "90" in the minutes format, and
            // 36,000,000 ms gives "10" in the hours format; integer division truncates.
            val delta = currentTime - uploadedAt

            // Millisecond thresholds: under 3 hours (10,800,000) and under 2 days (172,800,000);
            // older items show a full date in Hindi (India).
            if (delta < 3 * DateUtils.HOUR_IN_MILLIS) {
                textView.text = String.format(context.getString(R.string.timestamp_minutes), delta / DateUtils.MINUTE_IN_MILLIS)
            } else if (delta < 2 * DateUtils.DAY_IN_MILLIS) {
                textView.text = String.format(context.getString(R.string.timestamp_hours), delta / DateUtils.HOUR_IN_MILLIS)
            } else {
                val dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale("hi", "IN"))
                textView.text = dateFormat.format(Date(uploadedAt))
            }
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.separator, 5)
            sViewsWithIds.put(R.id.tv_detail, 6)
            sViewsWithIds.put(R.id.delimiter, 7)
        }
    }

    /**
     * The model is stored before the dirty bit is set, so the pass that the bit triggers reads the
     * new model.
     */
    override fun setModel(videoData: VideoData?) {
        mModel = videoData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.model == variableId) {
            setModel(variable as VideoData?)
            return true
        }
        return false
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
