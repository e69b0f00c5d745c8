/*
 * Manages a notifications overlay that is inflated into the activity window and keeps its list in
 * step with the bell service. onCreate must run first: it stores the activity, builds the request
 * helper, attaches the overlay, wires its button and list adapter, and subscribes to the event
 * stream on the main thread. Adapter callbacks read the current account once and send read, delete
 * or delete-all requests, then update the list or overlay on success. onDestroy disposes every
 * subscription made through the scope.
 */
package ru.melvivan.esport.android.ui.curtain

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.take
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import org.slf4j.Logger
import ru.melvivan.esport.BellEventsQuery.Notification
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.BellService
import ru.melvivan.esport.android.ui.CommonActivity
import ru.melvivan.esport.android.ui.data.EventAdapter
import ru.melvivan.esport.android.ui.util.SimpleObserverFactory
import ru.melvivan.esport.android.ui.util.Util
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.EventPayload

/**
 * Delegating to DisposableScope makes every subscribeScoped call here belong to this instance, so
 * a single dispose in onDestroy ends the event stream and any pending account lookups.
 */
class BellContainer(
    private val logger: Logger,
    private val accountService: AccountService,
    private val projectData: ProjectData,
    private val bellService: BellService
) : DisposableScope by DisposableScope() {

    /**
     * Null until onCreate. Every use goes through a safe call, so handlers that fire earlier do
     * nothing.
     */
    private var activity: CommonActivity? = null
    private var observerFactory: SimpleObserverFactory? = null
    /**
     * Stays null if the window has no matching overlay target, and then every view lookup below is
     * skipped.
     */
    private var bellView: View? = null
    private var eventAdapter: EventAdapter? = null

    /**
     * Receives each list emitted by bellService.events() and replaces the adapter's contents with
     * it.
     */
    fun fillEvents(events: List<Notification>) {
        bellService.hasUnread()
        eventAdapter?.updateEvents(events)
    }

    /**
     * Synchronized so that two concurrent onCreate calls cannot interleave their field assignments
     * and view attachment.
     */
    @Synchronized
    fun onCreate(activity: CommonActivity, view: View?) {
        this.activity = activity

        val app = activity.application as EsportApp

        // Errors go to the given view when there is one and to the application otherwise. The last
        // lambda puts each disposable into this scope through scope().
        observerFactory = SimpleObserverFactory(logger, { onError, e ->
            if (view == null) {
                app.handleError(app, onError, e)
            } else {
                app.handleError(view, onError, e)
            }
        }, { it.scope() })

        // Must come before the findViewById calls, which all read bellView.
        createBell()

        bellView?.findViewById<Button>(R.id.bell_action_delete)
            ?.setOnClickListener {
                doDeleteAll()
            }

        eventAdapter = EventAdapter(
            ArrayList(),
            activity,
            projectData,
            { doRead(it) },
            { doDelete(it) },
            { e, p -> doAction(e, p) }
        )

        bellView?.findViewById<RecyclerView>(R.id.bell_notify_list)?.run {
            adapter = eventAdapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }

        // Subscribed only after the adapter exists, so the first emission already reaches a list.
        bellService.events()
            .observeOn(mainScheduler)
            .subscribeScoped(onNext = this::fillEvents)
    }

    private fun doDeleteAll() {
        // Like the handlers below, this takes the current account once, so a later account emission
        // sends nothing again; without an authorized account no request is made.
        accountService.account
            .take(1)
            .observeOn(mainScheduler)
            .subscribeScoped(onNext = {
                val acc = it as? AuthorizedAccount ?: return@subscribeScoped
                observerFactory?.makeApiRequest(
                    "event-delete-all",
                    "Невозможно удалить сообщения",
                    bellService
                        .eventDeleteAll(acc)
                        .observeOn(mainScheduler),
                    {
                        // On success the overlay is hidden first, and then the service is asked to
                        // refresh its events.
                        closeNotifications()
                        bellService.updateEvents()
                    })
            })
    }

    /**
     * A null link only closes the overlay. Otherwise the activity builds a web-page intent and
     * navigates to it.
     */
    private fun doAction(event: Notification, payload: EventPayload) {
        closeNotifications()
        payload.link?.let {
            activity
                ?.webPageIntent(it)
                ?.let { intent ->
                    activity?.go { intent }
                }
        }
    }

    private fun doRead(event: Notification) {
        accountService.account
            .take(1)
            .observeOn(mainScheduler)
            .subscribeScoped(onNext = {
                val acc = it as? AuthorizedAccount
                acc?.let {
                    // The success handler is empty, so the shown list only changes when the
                    // service emits again.
                    observerFactory?.makeApiRequest(
                        "event-read",
                        "Невозможно отметить сообщение как прочитанное",
                        bellService
                            .eventRead(it, event._id)
                            .observeOn(mainScheduler),
                        {
                        })
                }
            })
    }

    private fun doDelete(event: Notification) {
        accountService.account
            .take(1)
            .observeOn(mainScheduler)
            .subscribeScoped(onNext = {
                val acc = it as? AuthorizedAccount
                acc?.let {
                    observerFactory?.makeApiRequest(
                        "event-delete",
                        "Невозможно удалить сообщение",
                        bellService
                            .eventDelete(it, event._id)
                            .observeOn(mainScheduler),
                        {
                            // Only the deleted item is removed locally, so the rest of the list is
                            // left as it is.
                            eventAdapter?.remove(event)
                        })
                }
            })
    }

    private fun createBell() {
        val root = activity?.window?.decorView
        // On a repeated onCreate, the earlier overlay is detached and hidden before a new one is
        // inflated.
        bellView?.takeIf { it.parent != null }?.let {
            (it.parent as? ViewGroup)?.run {
                removeView(bellView)
                bellView?.visibility = View.GONE
            }
        }

        // Attach the bell to the first "overlay_target" group inside the window
        (root as? ViewGroup)
            ?.let {
                Util.subViews(Util.are(ViewGroup::class.java, "overlay_target"))(it)
            }
            ?.firstOrNull()
            ?.let {
                // Inflated against the decor view with attachToRoot false, so the layout params
                // come from that view while the overlay is added to the target group.
                bellView = LayoutInflater.from(activity).inflate(R.layout.content_bell, root as ViewGroup, false)
                // Starts hidden, so isNotificationsActive reads false until showNotifications
                // runs.
                bellView?.visibility = View.GONE
                bellView?.run {
                    findViewById<View>(R.id.bell_root)?.setOnClickListener {
                        closeNotifications()
                    }
                }
                it.addView(bellView)
            }
    }

    val isNotificationsActive: Boolean get() = bellView?.visibility == View.VISIBLE

    fun showNotifications() {
        doChangeNotificationsVisibility(true)
    }

    fun closeNotifications() {
        doChangeNotificationsVisibility(false)
    }

    private fun doChangeNotificationsVisibility(visible: Boolean) {
        // This check reads bellView's own visibility. The toggle below changes that visibility
        // only if bellView is one of the "bell"-tagged children. For example, showNotifications on
        // a hidden overlay passes here because GONE is not VISIBLE.
        if (isNotificationsActive == visible) return
        activity?.run {
            // The activity is told about the change before any child view is shown or hidden.
            notifyChangeContainerVisibility(visible)
        }
        val parent = bellView?.parent as? ViewGroup
        parent?.run {
            // Only the siblings tagged "bell" are toggled
            (0 until childCount)
                .map { getChildAt(it) }
                .forEach { child ->
                    child.visibility = if ("bell" == child.tag) {
                        if (visible) View.VISIBLE else View.GONE
                    } else {
                        // Untagged children are assigned their current value, so they keep their
                        // state.
                        child.visibility
                    }
                }
        }
    }

    fun onDestroy() {
        dispose()
    }

    /**
     * Reads 0 items when onCreate has not built the adapter yet, so the result is then false.
     */
    fun hasMessages(): Boolean = (eventAdapter?.itemCount ?: 0) > 0
}
