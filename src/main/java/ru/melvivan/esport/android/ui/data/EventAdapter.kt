/*
 * Shows bell notifications in a RecyclerView. Each item_bell_rec row gets the notification's date,
 * its title and body as HTML, and one button per attachment. The adapter edits the caller's
 * mutable list in place: updateEvents replaces its contents, remove drops one entry, and each then
 * triggers a full refresh. Rows report back through three callbacks: onRead when an unread
 * notification is bound, onDelete from the close button, and onAction with an EventPayload built
 * from an attachment's link.
 */
package ru.melvivan.esport.android.ui.data

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.melvivan.esport.BellEventsQuery
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.ui.util.ElementsUtil
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.EventPayload
import ru.melvivan.esport.type.BellStatus

class EventAdapter(
    private val models: MutableList<BellEventsQuery.Notification>,
    private val context: Context,
    private val projectData: ProjectData,
    private val onRead: (BellEventsQuery.Notification)->Unit,
    private val onDelete: (BellEventsQuery.Notification)->Unit,
    private val onAction: (BellEventsQuery.Notification,EventPayload)->Unit,
) : RecyclerView.Adapter<EventAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    private val resource: Int = R.layout.item_bell_rec

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Compares the whole list by equality. It returns true only when the contents differed and
     * were replaced, so a caller can tell whether a refresh happened; an equal list leaves the
     * adapter untouched.
     */
    fun updateEvents(events: List<BellEventsQuery.Notification>): Boolean {
        if (models != events) {
            models.clear()
            models.addAll(events)
            notifyDataSetChanged()
            return true
        }
        return false
    }

    fun remove(event: BellEventsQuery.Notification) {
        // Removes the first entry equal to event. The full refresh runs even when nothing matched.
        models.remove(event)
        notifyDataSetChanged()
    }

    // Обязательные методы

    // Данный метод возвращает класс ViewHolder, который хранит в себе
    // view элемента.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(resource, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val notification = models[position]
        // Runs on every bind, including rebinds during scrolling, so onRead repeats for as long as
        // this list entry still has the unread status.
        if(notification.status == BellStatus.UnReadied) onRead(notification)
        itemView.findViewById<ImageButton>(R.id.item_bell_close)?.apply {
            setOnClickListener {
                onDelete(notification)
            }
        }
        val locale = ElementsUtil.locale(context)
        itemView.findViewById<TextView>(R.id.item_bell_title)
            ?.text = ElementsUtil.formatEvent(notification.createdAt, locale)
        itemView.findViewById<TextView>(R.id.item_bell_content)?.text = notification.asHtml()
        itemView.findViewById<LinearLayout>(R.id.item_bell_action_container)?.apply {

            // Rows are recycled, so buttons from a previously bound notification must be cleared
            // first or they would pile up.
            removeAllViews()

            notification.attachments.forEach {
                // Uses the row as parent only for layout params without attaching. The cast
                // requires the row root to be a LinearLayout.
                val linkButt = mInflater.inflate(R.layout.item_bell_butt, itemView as LinearLayout?, false)
                val buttLink = linkButt.findViewById<Button>(R.id.item_bell_action_ref)
                // Without a "text" entry the button keeps the label from its layout.
                it.data?.get("text")?.also {
                    buttLink.text = it.toString()
                }
                // Without a "link" entry the button is shown but has no click listener.
                it.data?.get("link")?.also { linkValue ->
                    buttLink.setOnClickListener {
                        onAction(notification, EventPayload().apply {
                            id = notification._id
                            title = notification.title
                            link = linkValue.toString()
                        })
                    }
                }
                addView(linkButt)
            }
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Bold title, line break, then body. Both strings are inserted unescaped, so any markup they
     * contain is interpreted.
     */
    private fun BellEventsQuery.Notification.asHtml(): Spanned = Html.fromHtml("<b>$title</b><br/>$body", Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
}
