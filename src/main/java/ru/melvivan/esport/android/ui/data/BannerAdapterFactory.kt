/*
 * Turns a list of BannerModel entries into pages for either a ViewPager or a RecyclerView. Both
 * adapters read the factory's models, inflater and layout, and bind each inflated item through the
 * shared fillView. fillView loads the cover with Fresco, resizes the image view to the loaded
 * image's aspect ratio, and attaches the click listener that the action callback returns for that
 * model. The companion builds a banner model for a ladder and offers date text helpers for
 * instants.
 */
package ru.melvivan.esport.android.ui.data

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toLocalDateTime

import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.util.LadderView
import ru.melvivan.esport.util.PortalApiUtil

/**
 * Positions in both adapters are indices into models. action is called each time a view is bound
 * to get that view's click listener.
 */
class BannerAdapterFactory(private val models: List<BannerModel>, private val context: Context, private val action: (BannerModel) -> View.OnClickListener) {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val layer = R.layout.item_banner

    /**
     * Only the pager adapter has a builder here. RecyclerAdapter is constructed directly with this
     * factory as its source.
     */
    fun buildViewPagerAdapter() = PagerAdapter(this)

    class RecyclerAdapter(private val source: BannerAdapterFactory, headerLayout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        enum class Type {
            // HEADER is never used
            HEADER,
            ITEM
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            /**
             * getItemViewType always returns the ITEM ordinal, so this lookup always lands on
             * ITEM. A viewType outside the enum range would throw from entries.
             */
            return when(Type.entries[viewType]) {
                Type.ITEM -> {
                    val view = source.layoutInflater.inflate(source.layer, parent, false)
                    view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        .apply {
                            // The horizontal margin dimension, truncated to whole pixels, is
                            // applied on the left, right and bottom, with no top margin.
                            val spacing = source.context.resources.getDimension(R.dimen.activity_horizontal_margin).toInt()
                            setMargins(spacing, 0, spacing, spacing)
                        }
                    RecyclerAdapter.ViewHolder(view)
                }

                Type.HEADER -> throw RuntimeException("Wrong viewType: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView

            // There is no header row, so each position binds the model at the same index.
            val model = source.models[position]
            // fillView also replaces the click listener, so a recycled holder gets the listener
            // for its new model.
            source.fillView(position, view, model)
        }

        override fun getItemViewType(position: Int): Int {
            return Type.ITEM.ordinal
        }

        override fun getItemCount(): Int = source.models.size
    }

    class PagerAdapter(private val source: BannerAdapterFactory) : androidx.viewpager.widget.PagerAdapter() {
        /**
         * instantiateItem returns the inflated view itself as the page key, so comparing identity
         * matches a page to its view.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun getCount(): Int = source.models.size

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val view = source.layoutInflater.inflate(source.layer, container, false)
            val model = source.models[position]
            source.fillView(position, view, model)
            // The view is attached before it is returned because the pager expects instantiateItem
            // to have added the page to the container.
            container.addView(view, 0)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is the view returned by instantiateItem, so the cast holds for pages this
            // adapter created.
            container.removeView(obj as View)
        }
    }

    // Runs the function and shows the view when the value is present, otherwise applies the given visibility
    private fun <T> View.visibility(value: T?, invisibility: Int = View.GONE, function: (T) -> Unit) {
        if (value != null) {
            function(value)
            visibility = View.VISIBLE
        } else {
            visibility = invisibility
        }
    }

    /**
     * If the layout has no background view, the image steps are skipped but the click listener is
     * still set.
     */
    private fun fillView(position: Int, view: View, model: BannerModel) {
        view.findViewById<SimpleDraweeView>(R.id.item_banner_background)?.let { background ->
            val listener = object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    updateViewSize(imageInfo)
                }

                // Intermediate images also resize the view, so its height is set before the final
                // image arrives.
                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                    updateViewSize(imageInfo)
                }

                // Example: a 1200 by 600 image gives an aspect ratio of 2.0, so with the width
                // matching the parent, the view's height becomes half its width.
                fun updateViewSize(imageInfo: ImageInfo?) {
                    imageInfo?.let {
                        background.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        background.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        background.aspectRatio = it.width.toFloat() / it.height
                    }
                }
            }

            background.setImageURI(model.coverUrl)
            background.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            // The tag records the position this view was last bound to.
            view.tag = position
            // Assigning this controller replaces the one that setImageURI created. This one
            // carries the listener, so size updates come from this request.
            background.controller = Fresco.newDraweeControllerBuilder()
                .setUri(model.coverUrl)
                .setControllerListener(listener)
                .build()
        }

        view.setOnClickListener(action(model))
    }

    companion object {
        fun model(locale: Locale, ladder: LadderView, projectData: ProjectData): BannerModel {
            return BannerModel(coverUrl = PortalApiUtil.backgroundUrl(projectData, ladder.game), link = "/ladder/${ladder.url}")
        }

        fun Pair<Instant?, Instant?>.diffText(): String {
            // Both instants are converted in UTC and only their dates are subtracted, so the time
            // of day is dropped. For example, two instants three calendar days apart in UTC give a
            // three-day period before TextUtil formats it.
            val timeZone = TimeZone.UTC
            val start = first?.toLocalDateTime(timeZone)
            val end = second?.toLocalDateTime(timeZone)
            // If either bound is null, the result is an empty string rather than a partial period.
            return if (start != null && end != null) {
                TextUtil.asString(end.date.minus(start.date), TextUtil.LOCALE_RU)
            } else {
                ""
            }
        }

        fun Instant.asDateTimeText(): String {
            val dateFormatter = DateTimeFormatter.ofPattern("dd MMM, HH:mm", TextUtil.LOCALE_RU)
            // Unlike diffText, this uses the device's default time zone, so the clock time shown
            // follows the device setting. The month abbreviation comes from TextUtil.LOCALE_RU.
            return dateFormatter.format(toJavaInstant().atZone(ZoneId.systemDefault()))
        }
    }
}
