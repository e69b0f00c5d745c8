/*
 * Pages a list of TournamentModel entries in a ViewPager, inflating the given layout per page and
 * filling whichever tournament views that layout contains. buildModelView writes the text fields,
 * hides the fund, icon, background, banner and message views when their data is missing, and
 * attaches the click listener from action. Instantiated pages are kept in a position-keyed map
 * until they are destroyed, so getItem can return a page that is currently attached.
 * backgroundVisibility is read while each page is built, so it must be set before pages are
 * instantiated.
 */
package ru.melvivan.esport.android.ui.data

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

import ru.melvivan.esport.android.R

/**
 * layer is the page layout. Each lookup below is null-checked, so layouts that lack some of the
 * ids still bind.
 */
class CupAdapter(private val layer: Int, private val models: List<TournamentModel>, context: Context?, private val action: (TournamentModel) -> View.OnClickListener) : PagerAdapter() {

    /**
     * Maps a position to its currently attached page view. Entries are added in instantiateItem
     * and removed in destroyItem.
     */
    private val storage = HashMap<Int, View>()

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Pages that are already instantiated keep the state they were built with when this changes.
     */
    var backgroundVisibility = false

    override fun getCount(): Int = models.size

    fun getModel(index: Int): TournamentModel {
        // Throws IndexOutOfBoundsException for positions outside the models list.
        return models[index]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(layer, container, false).also {
            buildModelView(position, it)
        }

        // Storing a view again for the same position replaces the earlier entry.
        storage[position] = view

        container.addView(view, 0)
        return view
    }

    private fun buildModelView(position: Int, view: View) {
        val model = models[position]

        view.findViewById<TextView>(R.id.item_tournament_date)?.apply {
            text = model.startTime
        }

        view.findViewById<TextView>(R.id.item_tournament_title)?.apply {
            text = model.header
        }
        view.findViewById<TextView>(R.id.item_tournament_fund_value)?.let { fundValue ->

            val fundTitle = view.findViewById<TextView>(R.id.item_tournament_fund_title)
            val fundDivider = view.findViewById<ImageView>(R.id.item_tournament_fund_divider)

            // A blank fund, such as one made only of spaces, is treated like a missing one and
            // hides the value together with its title and divider.
            if (model.fund != null && !model.fund.isBlank()) {
                fundValue.text = model.fund
                fundValue.visibility = VISIBLE
                fundDivider?.visibility = VISIBLE
                fundTitle?.visibility = VISIBLE
            } else {
                fundValue.visibility = GONE
                fundDivider?.visibility = GONE
                fundTitle?.visibility = GONE
            }
        }
        view.findViewById<TextView>(R.id.item_tournament_mode)?.apply {
            text = model.mode
        }
        view.findViewById<TextView>(R.id.item_tournament_participants)?.apply {
            text = model.participants
        }
        view.findViewById<SimpleDraweeView>(R.id.item_tournament_icon)?.apply {
            // The first lambda's value is loaded with setImageURI and the second's with
            // setImageResource. A null icon falls through to the elvis branch and hides the view.
            model.icon?.fold({
                setImageURI(it)
                visibility = VISIBLE
            }) {
                setImageResource(it)
                visibility = VISIBLE
            } ?:
                run { visibility = GONE }
        }
        view.findViewById<SimpleDraweeView>(R.id.item_tournament_background)?.let { background ->
            val opacity = view.findViewById<SimpleDraweeView>(R.id.item_tournament_background_overlay)
            // With backgroundVisibility off, the cover is not loaded here, and both the background
            // and its overlay stay hidden.
            if (backgroundVisibility) {
                model.cover?.fold({
                    background.setImageURI(it)
                    background.visibility = VISIBLE
                    // Only the URI branch sets CENTER_CROP; the resource branch keeps the
                    // hierarchy's current scale type.
                    background.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                    opacity?.visibility = VISIBLE
                }) {
                    background.setImageResource(it)
                    background.visibility = VISIBLE
                    opacity?.visibility = VISIBLE
                } ?:
                        run {
                            background.visibility = GONE
                            opacity?.visibility = GONE
                        }
            } else {
                background.visibility = GONE
                opacity?.visibility = GONE
            }
        }

        view.findViewById<SimpleDraweeView>(R.id.item_tournament_banner)?.let { banner ->
            val listener = object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    updateViewSize(imageInfo)
                }

                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                    updateViewSize(imageInfo)
                }

                fun updateViewSize(imageInfo: ImageInfo?) {
                    imageInfo?.let {
                        // Landscape or square images fix the width to the image's pixel width and
                        // let the height follow; portrait images fix the height instead. Example:
                        // 800 by 400 gives a width of 800 and an aspect ratio of 2.0, so the
                        // height resolves to 400.
                        if (it.width >= it.height) {
                            banner.layoutParams.width = it.width
                            banner.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            banner.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            banner.layoutParams.height = it.height
                        }
                        banner.aspectRatio = it.width.toFloat() / it.height
                    }
                }
            }

            // The banner shows the same cover as the background but does not depend on
            // backgroundVisibility.
            models[position].cover?.fold({
                banner.setImageURI(it)
                banner.visibility = VISIBLE
            }) {
                banner.setImageResource(it)
                banner.visibility = VISIBLE
            } ?:
            run { banner.visibility = GONE }
            // The controller that the URI was set with reports the loaded size to the listener.
            (banner.controller as? PipelineDraweeController)?.addControllerListener(listener)
            banner.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        }

        view.findViewById<TextView>(R.id.item_tournament_message)?.apply {
            // A null message hides the text view, so it takes no space.
            model.message?.let {
                text = it
                visibility = VISIBLE
            } ?: run {
                visibility = GONE
            }
        }

        // action is called on every page build, so a page rebuilt after being destroyed gets a
        // fresh listener.
        view.setOnClickListener(action(model))
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removing the entry keeps getItem from returning a view that has been taken out of the
        // container.
        storage.remove(position)
        container.removeView(obj as View)
    }

    fun getItem(position: Int): View? {
        // Returns null for positions that are not currently instantiated.
        return storage[position]
    }
}
