/*
 * Turns LadderView data into LadderModel values and renders them into item_ladder cards, for
 * either a ViewPager or a RecyclerView. Both adapters share the factory's list, inflater and
 * layout. Both hand each card to fillView, which sets texts, visibility, images and progress, then
 * attaches the listener returned by action. The recycler adapter puts one header row before the
 * models, so its positions are shifted by one; the pager maps positions directly. The companion
 * formats dates with TextUtil.LOCALE_RU for the labels model builds.
 */
package ru.melvivan.esport.android.ui.data

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toLocalDateTime
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.ui.data.LadderModel
import ru.melvivan.esport.util.Futurity
import ru.melvivan.esport.util.LadderView
import ru.melvivan.esport.util.futurity
import ru.melvivan.esport.util.PortalApiUtil
import ru.melvivan.esport.util.progressBar
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class LadderAdapterFactory(
    private val models: List<LadderModel>,
    private val context: Context,
    private val action: (LadderModel)->View.OnClickListener
) {

    private val layoutInflater = LayoutInflater.from(context)

    private val layer = R.layout.item_ladder

    companion object {
        /**
         * Converts to the device's default time zone before formatting, so the same instant can
         * show a different hour on another device. The pattern gives the day, an abbreviated month
         * and the 24-hour time.
         */
        fun Instant.asDateTimeText(): String =
            DateTimeFormatter.ofPattern("dd MMM, HH:mm", TextUtil.LOCALE_RU).format(this.toJavaInstant().atZone(ZoneId.systemDefault()))

        /**
         * Counts calendar dates in UTC and ignores the time of day. For example, a start of 1 Mar
         * 23:00 and a finish of 3 Mar 01:00 give a period of 2 days, although only 26 hours pass.
         * If either end is null the result is an empty string.
         */
        fun Pair<Instant?,Instant?>.diffText(): String {
            val tz = TimeZone.UTC
            val first = first?.toLocalDateTime(tz)
            val second = second?.toLocalDateTime(tz)
            return if(first == null || second == null) ""
                else TextUtil.asString(second.date.minus(first.date), TextUtil.LOCALE_RU)
        }

        /**
         * A null premium flag counts as not premium. iconUrl is always null, so fillView hides the
         * icon view. The button reads "Обзор" only for Futurity.FUTURE and "Принять Участие"
         * otherwise.
         */
        @JvmStatic
        fun model(locale: Locale, ladder: LadderView, projectData: ProjectData) = LadderModel(
            coverUrl = PortalApiUtil.backgroundUrl(projectData, ladder.game),
            iconUrl = null,
            header = ladder.title ?: "NO TITLE",
            status = if(true == ladder.premium) {
                "Premium Ладдер"
            } else {
                "Ладдер"
            },
            participants = "Количество участников: ?",
            fund = TextUtil.price(
                locale,
                null,
                null,
                prizeFund = ladder.prizeFundStringMap
            ),
            link = "/ladder/${ladder.url}",
            timelineValue = ladder.progressBar(),
            // Without either date there is no label, so the view is hidden.
            timelineLabel = if (ladder.start == null || ladder.finish == null) null
                else "Начало " + ladder.start?.asDateTimeText() + " • Окончание " + ladder.finish?.asDateTimeText(),
            organizerLabel = "Организовано NORTHCUP • " + Pair(ladder.start, ladder.finish).diffText(),
            buttonLabel = if(ladder.futurity() == Futurity.FUTURE) "Обзор" else "Принять Участие"
        )
    }

    fun buildViewPagerAdapter() = PagerAdapter(this)

    /**
     * Always passes a header layout, so this recycler shows one header row at position 0 before
     * the cards.
     */
    fun buildRecyclerViewAdapter(): RecyclerView.Adapter<*> = RecyclerAdapter(this,R.layout.item_ladder_header)

    /**
     * A null value applies the given hidden mode; GONE by default collapses the space. Otherwise
     * the setter runs first and the view is then made visible.
     */
    private fun<T: Any> visibility(view: View, value: T?, invisibility: Int = View.GONE, function: (T)->Unit) {
        if(value == null)
            view.visibility = invisibility
        else {
            function(value)
            view.visibility = View.VISIBLE
        }
    }

    private fun textAndVisibility(view: TextView, label: String?) = visibility(view, label) {
        view.text = it
    }

    private fun imageURIAndVisibility(view: SimpleDraweeView, url: String?) = visibility(view, url) {
        view.setImageURI(it)
    }

    /**
     * Treats the value as a fraction and truncates it to a percent: 0.42 gives 42, 0.999 gives 99.
     */
    private fun progressAndVisibility(view: ContentLoadingProgressBar, timelineValue: Float?) = visibility(view, timelineValue) {
        view.min = 0
        view.max = 100
        view.progress = (it * 100).toInt()
    }

    private fun fillView(position: Int, view: View, model: LadderModel) {

        view.findViewById<TextView?>(R.id.item_ladder_title)?.apply {
            text = model.header
        }

        view.findViewById<View?>(R.id.item_ladder_fund_wrapper)?.apply {
            // Uses INVISIBLE instead of GONE, so a card without a fund keeps the same space and
            // the neighbouring views do not shift.
            visibility(this, model.fund, View.INVISIBLE) {
                view.findViewById<TextView?>(R.id.item_ladder_fund_value)?.apply {
                    text = it
                }
            }
        }

        view.findViewById<TextView?>(R.id.item_ladder_description)?.apply {
            textAndVisibility(this, model.timelineLabel)
        }

        view.findViewById<TextView?>(R.id.item_ladder_description_details)?.apply {
            textAndVisibility(this, model.organizerLabel)
        }
        view.findViewById<TextView?>(R.id.item_ladder_status)?.apply {
            textAndVisibility(this, model.status)
        }
        view.findViewById<TextView?>(R.id.item_ladder_button)?.apply {
            textAndVisibility(this, model.buttonLabel)
        }
        view.findViewById<SimpleDraweeView?>(R.id.item_ladder_icon)?.apply {
            imageURIAndVisibility(this, model.iconUrl)
        }
        view.findViewById<ContentLoadingProgressBar?>(R.id.item_ladder_progress)?.apply {
            progressAndVisibility(this, model.timelineValue)
        }

        view.findViewById<SimpleDraweeView?>(R.id.item_ladder_background)?.apply {
            // Resizes the background to the loaded image's aspect ratio; created but not attached
            val listener = object : BaseControllerListener<ImageInfo>() {
                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                    updateViewSize(imageInfo)
                }
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    updateViewSize(imageInfo)
                }
                fun updateViewSize(imageInfo: ImageInfo?) {
                    if (imageInfo != null) {
                        layoutParams.width = imageInfo.width
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                    }
                }
            }
            // Center-crop fills the view with the cover, whatever the image's proportions. The tag
            // records the position the card was filled for.
            setImageURI(model.coverUrl)
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
            tag = position
        }

        // action runs once per fill, and the same listener goes on both the whole card and its
        // button.
        val listener = action(model)

        view.setOnClickListener(listener)
        // Unlike the optional lookup above, this one requires the layout to contain
        // item_ladder_button as a Button, or it throws.
        view.findViewById<Button>(R.id.item_ladder_button)!!.setOnClickListener(listener)

    }

    class RecyclerAdapter(private val source: LadderAdapterFactory, headerLayout: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val headerLayout: Int? = headerLayout

        enum class Type {
            HEADER, ITEM
        }

        class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            /**
             * viewType is the ordinal returned by getItemViewType and is mapped back to Type here.
             */
            return when(Type.entries[viewType]) {
                Type.HEADER -> {
                    ViewHolder(source.layoutInflater.inflate(headerLayout!!, parent, false))
                }
                Type.ITEM -> {

                    val root = source.layoutInflater.inflate(source.layer, parent, false)
                    // Replaces the inflated params: full width, wrap-content height, and the
                    // horizontal margin dimension on the left, right and bottom, with none on top.
                    root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        val margin = source.context.resources.getDimension(R.dimen.activity_horizontal_margin).toInt()
                        setMargins(margin, 0, margin, margin)
                    }
                    ViewHolder(root)
                }
                else -> {
                    throw RuntimeException("Wrong viewType: $viewType")
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // The header row has no content to fill
            if(position != 0 || headerLayout == null) {
                // Subtracts one for the header row: adapter position 3 reads models[2].
                source.fillView(position, view, source.models[position - 1])
            }
        }

        override fun getItemViewType(position: Int): Int {
            return (if(position == 0 && headerLayout != null) Type.HEADER else Type.ITEM).ordinal
        }

        /**
         * One extra row for the header: 5 models give 6 rows.
         */
        override fun getItemCount(): Int = source.models.size + if(headerLayout != null) 1 else 0
    }

    class PagerAdapter(private val source: LadderAdapterFactory): androidx.viewpager.widget.PagerAdapter() {

        override fun getCount(): Int = source.models.size

        /**
         * instantiateItem returns the view itself as the page key, so an identity-style equality
         * check is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // Inflates without attaching, fills the card, then adds it to the container at index
            // 0.
            val view = source.layoutInflater.inflate(source.layer, container, false)
            source.fillView(position, view, source.models[position])
            container.addView(view, 0)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The key object is the view returned by instantiateItem, so it can be cast back and
            // removed directly.
            container.removeView(obj as View)
        }

    }

}
