package ru.melvivan.esport.android.ui

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.melvivan.esport.android.ui.util.Util.makeVisibleIf

/**
 * Binds each map in data to one row: the value under key from[i] goes to the view with id to[i],
 * so from and to are paired by index. The list is kept by reference, not copied.
 */
class SimpleRecyclerViewAdapter(context: Context?, data: MutableList<out Map<String, *>>, resource: Int, from: Array<out String>, to: IntArray) : RecyclerView.Adapter<SimpleRecyclerViewAdapter.ViewHolder>() {

    /**
     * Used to inflate the Views from user-supplied XML resources.
     */
    private val mInflater: LayoutInflater
    /**
     * Contains the mapping of data to views
     */
    private val mData: MutableList<out Map<String, *>>
    /**
     * Resource identifier of a view layout that defines the views for this list
     * item. The layout file should include at least those named views defined in
     * "to"
     */
    private val resource: Int
    /**
     * The names of the data to bind to views.
     */
    private val mFrom: Array<out String>
    /**
     * The views that should display data in the "from" array.
     */
    private val mTo: IntArray
    /**
     * The ViewBinder used to bind the data to the views.
     */
    private var mViewBinder: ViewBinder? = null

    private var widthPercentage: Float? = null

    init {
        mInflater = LayoutInflater.from(context)
        mData = data
        this.resource = resource
        mFrom = from
        mTo = to
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(resource, parent, false)
        // Width is taken from parent.width when the holder is created, so a later
        // setWidthPercentage only affects holders created afterwards. For example, 0.8 with a 1000
        // px parent gives 800 px.
        widthPercentage?.let {
            val layoutParams = view.layoutParams
            layoutParams.width = (parent.width * it).toInt()
            view.layoutParams = layoutParams
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindView(position, holder.itemView)
    }

    /**
     * Binds the data for the specified item in the list to the specified view.
     *
     * @param position the item whose view we want
     * @param view the item view to bind the data to
     */
    private fun bindView(position: Int, view: View) {
        val dataSet = mData[position] ?: return
        val binder = mViewBinder
        val from = mFrom
        val to = mTo
        // The loop length comes from to, so from must have at least as many entries or from[i]
        // throws.
        val count = to.size
        for (i in 0..<count) {
            val v = view.findViewById<View>(to[i])
            // A missing key gives null, which binds as the empty string.
            val data: Any? = dataSet[from[i]]
            var text = data?.toString() ?: ""
            var bound = false
            // A binder returning false falls through to the default handling below.
            if (binder != null) {
                bound = binder.setViewValue(v, data, text)
            }
            if (!bound) {
                // A Checkable takes a Boolean as its checked state. A Checkable that is also a
                // TextView (e.g. CheckBox) takes any other value as text. Any other Checkable
                // throws.
                if (v is Checkable) {
                    if (data is Boolean) {
                        v.setChecked(data)
                    } else if (v is TextView) {
                        // Note: keep the instanceof TextView check at the bottom of these
                        // ifs since a lot of views are TextViews (e.g. CheckBoxes).
                        setViewText(v, text)
                    } else {
                        throw IllegalStateException(v.javaClass.getName() + " should be bound to a Boolean, not a " + if (data == null) "<unknown type>" else data.javaClass)
                    }
                } else if (v is TextView) {
                    // Note: keep the instanceof TextView check at the bottom of these
                    // ifs since a lot of views are TextViews (e.g. CheckBoxes).
                    setViewText(v, text)
                } else if (v is ImageView) {
                    // Int is used as a resource id. A String is tried as a numeric id first and
                    // otherwise parsed as a URI. Anything else, null included, throws.
                    if (data is Int) {
                        v.setImageResource(data)
                    } else if (data is String) {
                        try {
                            v.setImageResource(data.toInt())
                        } catch (e: NumberFormatException) {
                            v.setImageURI(Uri.parse(data))
                        }
                    } else if (data is Boolean) {
                        v.makeVisibleIf(data)
                    } else {
                        throw IllegalStateException(data.toString() + " is not a valid value for ImageView")
                    }
                } else {
                    // Only Checkable, TextView and ImageView targets are supported.
                    throw IllegalStateException(v.javaClass.getName() + " is not a view that can be bounds by this SimpleAdapter")
                }
            }
        }
    }

    /**
     * Called by bindView() to set the text for a TextView but only if
     * there is no existing ViewBinder or if the existing ViewBinder
     * cannot handle binding to a TextView.
     *
     * @param v TextView to receive text
     * @param text the text to be set for the TextView
     */
    fun setViewText(v: TextView, text: String) {
        v.setText(text)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The binder is read on each bind, so it applies to rows bound after this call.
     */
    fun setViewBinder(viewBinder: ViewBinder?) {
        mViewBinder = viewBinder
    }

    fun setWidthPercentage(widthPercentage: Float?) {
        this.widthPercentage = widthPercentage
    }

    fun interface ViewBinder {
        /**
         * Binds the specified data to the specified view.
         *
         * When binding is handled by this ViewBinder, this method must return true.
         * If this method returns false, the adapter attempts to handle
         * the binding on its own.
         *
         * @param view the view to bind the data to
         * @param data the data to bind to the view
         * @param textRepresentation a safe String representation of the supplied data:
         *        it is either the result of data.toString() or an empty String but it
         *        is never null
         *
         * @return true if the data was bound to the view, false otherwise
         */
        fun setViewValue(view: View?, data: Any?, textRepresentation: String?): Boolean
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
