/*
 * Serves as the base for screens that have the navigation drawer, the toolbar, the bell and the
 * search containers. It routes menu and drawer choices to a web page, a MainActivity tab, the
 * login page or the profile page. A subclass calls setContentView first, which injects the
 * services and subscribes to the account stream, and then bind, which stores view suppliers and
 * wires the Compose drawer, bell events and containers. Account changes feed accountModel and the
 * drawer headers, bell events feed bellModel, and drawer motion feeds menuModel. Navigation goes
 * through go, and subscriptions live in the DisposableScope until onDestroy disposes them.
 */
package ru.melvivan.esport.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.intl.Locale
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.material.navigation.NavigationView
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.slf4j.Logger
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.BellService
import ru.melvivan.esport.android.core.GoogleAuthResult
import ru.melvivan.esport.android.core.RouteService
import ru.melvivan.esport.android.databinding.NavigationViewBinding
import ru.melvivan.esport.android.ui.about.AboutActivity
import ru.melvivan.esport.android.ui.about.AboutFragment
import ru.melvivan.esport.android.ui.curtain.BellContainer
import ru.melvivan.esport.android.ui.curtain.SearchContainer
import ru.melvivan.esport.android.ui.util.Util
import ru.melvivan.esport.channel.Channel
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.core.WebViewService
import ru.melvivan.esport.ui.Branding
import ru.melvivan.esport.ui.Theme
import ru.melvivan.esport.ui.CyberHeroTheme
import ru.melvivan.esport.ui.view.AccountViewModel
import ru.melvivan.esport.ui.view.BellVewModel
import ru.melvivan.esport.ui.view.MenuVewModel
import ru.melvivan.esport.ui.view.NavigationDrawerT2
import ru.melvivan.esport.ui.view.Service
import ru.melvivan.esport.ui.view.Service.*

abstract class CommonActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    DisposableScope by DisposableScope() {

    // The injected fields below are set by the inject call in initCommon; as lateinit properties,
    // reading any of them before a setContentView overload has run throws
    // UninitializedPropertyAccessException.
    @set:Inject
    open lateinit var esportApp: EsportApp
    @set:Inject
    open lateinit var accountService: AccountService
    @set:Inject
    open lateinit var projectData: ProjectData
    @set:Inject
    open lateinit var webViewService: WebViewService
    @set:Inject
    open lateinit var bellService: BellService

    @set:Inject
    open lateinit var routeService: RouteService
    @set:Inject
    open lateinit var settingsService: SettingsService

    // These suppliers are stored rather than the views, so the getters below resolve the views
    // again on each access; until bind replaces them they return null, and every drawer or toolbar
    // step that uses ?. quietly does nothing.
    private var _navigationBinding: () -> NavigationViewBinding? = { null }
    private var _drawerLayout: () -> DrawerLayout? = { null }
    private var _toolbar: () -> Toolbar? = { null }

    // Null while the account is anonymous; initCommon sets it for an authorized account, and the
    // Compose drawer set up in bind reads it.
    protected val accountModel = MutableStateFlow<AccountViewModel?>(value = null)
    // Starts with no unread messages; bind replaces the value on each bell event, re-reading
    // hasUnread from bellService rather than from the event.
    protected val bellModel: MutableStateFlow<BellVewModel> = MutableStateFlow(
        value = BellVewModel(
            hasUnread = false,
            action = ::doBellIconPressed
        )
    )

    // Holds the drawer state for observers: onPostCreate's drawer listener rewrites it on each
    // slide, open and close, with fade running from 0 when closed to 1 when open.
    protected val menuModel: MutableStateFlow<MenuVewModel> = MutableStateFlow(
        value = MenuVewModel(
            isOpen = false,
            fade = 0.0f,
            toggle = ::doMenuToggle
        )
    )

    // Built lazily on first access because its constructor needs the injected services, which
    // exist only after initCommon; bind and onCreateOptionsMenu are the first users.
    protected val searchContainer: SearchContainer by lazy { SearchContainer(logger, accountService, projectData) }
    protected val bellContainer: BellContainer by lazy { BellContainer(logger, accountService, projectData, bellService) }

    protected abstract val logger: Logger
    protected val navigationView: NavigationView? get() = _navigationBinding()?.navigation
    protected val navigationSettingsView: NavigationView? get() = _navigationBinding()?.navigationSettings
    protected val navigationProfileView: NavigationView? get() = _navigationBinding()?.navigationProfile
    protected val navigationCommonView: NavigationView? get() =_navigationBinding()?.navigationCommon
    protected val navigationPremiumView: NavigationView? get() =_navigationBinding()?.navigationPremium
    protected val navigationCommercialView: NavigationView? get() =_navigationBinding()?.navigationCommercial

    protected val drawerLayout: DrawerLayout? get() = _drawerLayout()
    protected val toolbar: Toolbar? get() = _toolbar()

    // Assigned in onCreate; launching it before onCreate has run throws, since the property is
    // lateinit.
    lateinit var googleAuthActivityResultLauncher: ActivityResultLauncher<Intent>
    // One-shot callback for a single Google sign-in; the launcher's result handler invokes it at
    // most once and then clears it, so each new sign-in must set it again.
    var resultHandlerListener: ((GoogleAuthResult) -> Unit)? = null
    private var headerView: View? = null

    // Must run after setContentView: it reads bellService and touches the containers, which need
    // the injected services.
    protected fun bind(
        drawerLayout: () -> DrawerLayout?,
        toolbar: () -> Toolbar?,
        navigationBinding: () -> NavigationViewBinding?
    ) {
        // The suppliers are stored before anything else so that navigationView, used by
        // bellContainer.onCreate below, already resolves to the bound view.
        this._navigationBinding = navigationBinding
        this._drawerLayout = drawerLayout
        this._toolbar = toolbar

        toolbar()?.let { setSupportActionBar(it) }
        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the hosting view tree's
        // lifecycle, so the drawer content is torn down with the activity's views.
        navigationBinding()?.navigationComposeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CyberHeroTheme(Branding.T2, Theme.DEFAULT) {
                    NavigationDrawerT2(
                        accountModel,
                        Locale.current,
                        { handleSelection(it) }
                    )
                }
            }
        }

        // Bell events arrive on another scheduler, so they are moved to the main thread before the
        // state flow is updated; the subscription is scoped and ends at dispose in onDestroy.
        bellService.events()
            .observeOn(mainScheduler)
            .subscribeScoped(
                onNext = { bellModel.update {
                    BellVewModel(
                        hasUnread = bellService.hasUnread(),
                        action = ::doBellIconPressed)
                }}
            )
        searchContainer.onCreate(this)
        bellContainer.onCreate(this, navigationView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the activity is started, which is why
        // the launcher is created here rather than in bind.
        googleAuthActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            GoogleSignIn.getSignedInAccountFromIntent(result.data)
                .addOnCompleteListener { task ->
                    try {
                        // Each outcome is mapped to one GoogleAuthResult: success carries the
                        // account, cancellation gives Cancel, and another failure gives Failure
                        // with a message or Cancel when no message can be made.
                        if (task.isSuccessful) {
                            val account = task.result
                            resultHandlerListener?.invoke(GoogleAuthResult.Success(account!!))
                            resultHandlerListener = null
                        } else if (task.isCanceled) {
                            resultHandlerListener?.invoke(GoogleAuthResult.Cancel)
                            resultHandlerListener = null
                        } else {
                            // An ApiException gets the readable text from apiExceptionAsString,
                            // which can be null for a user cancellation; any other exception falls
                            // back to its toString.
                            val error = task.exception?.let { exception ->
                                when (exception) {
                                    is com.google.android.gms.common.api.ApiException -> apiExceptionAsString(exception)
                                    else -> exception.toString()
                                }
                            }
                            resultHandlerListener?.invoke(error?.let { GoogleAuthResult.Failure(it) } ?: GoogleAuthResult.Cancel)
                            resultHandlerListener = null
                        }
                    } catch (e: com.google.android.gms.common.api.ApiException) {
                        logger.warn("signInResult:failed code=" + e.statusCode)
                        resultHandlerListener?.invoke(
                            apiExceptionAsString(e)?.let { GoogleAuthResult.Failure(it) } ?: GoogleAuthResult.Cancel
                        )
                        resultHandlerListener = null
                    }
                }
        }
    }

    // Returns null for SIGN_IN_CANCELLED so callers report Cancel instead of an error. Otherwise
    // it tries the status message, then the connection result's message, and as a last resort a
    // fixed prefix plus the status code name, so other codes always produce some text.
    private fun apiExceptionAsString(e: com.google.android.gms.common.api.ApiException)
        = when (e.status.statusCode) {
            GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> null
            GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> "Авторизация уже выполняется, попробуйте повторить попытку чуть позже."
            else -> e.status.statusMessage ?: e.status.connectionResult?.errorMessage ?: "Авторизация недоступна: "+ CommonStatusCodes.getStatusCodeString(e.status.statusCode)
        }

    // Wraps a ready Intent in a lambda so it can use the routing logic of the public go.
    private fun go(webPageIntent: Intent) = go { webPageIntent }

    // Runs on each setContentView overload: it fills the injected fields, reattaches the toolbar,
    // and keeps accountModel in sync with the account stream.
    private fun initCommon() {
        EsportApp.esportComponent.inject(this)
        toolbar?.let { setSupportActionBar(it) }
        accountService.account.observeOn(mainScheduler)
            .subscribeScoped(
                onNext = { account ->
                    when (account) {
                        is AnonymousAccount -> accountModel.update { null }
                        is AuthorizedAccount -> accountModel.update {
                            // The trailing lambda is the click action for the account entry in the
                            // Compose drawer: it closes the drawer if it is showing and then opens
                            // that account's profile page.
                            AccountViewModel(
                                userName = account.userName,
                                avatarUri = accountService.avatarUrl(account),
                                premium = account.details.hasPremium()
                            ) {
                                drawerLayout?.let {
                                    if (it.isDrawerVisible(GravityCompat.START)) {
                                        it.closeDrawer(GravityCompat.START)
                                    }
                                }
                                go { doProfile(account) }
                            }
                        }
                    }
                }
            )
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        initCommon()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initCommon()
    }

    // Only this overload locks the drawer closed and rebuilds the classic NavigationView headers
    // on every account change. The lock stops the user from opening the drawer by swiping; code
    // can still open it.
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initCommon()
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        accountService.account.observeOn(mainScheduler)
            .subscribeScoped (
            onError = {
                logger.error("Unable to obtain user's account: $it", it)
            },
            onNext = { account ->
                when (account) {
                    is AnonymousAccount -> {
                        // For an anonymous account, the header without sign-in is shown and its
                        // login button, if present, starts doLogin.
                        navigationView?.also {
                            setHeader(auth = false)?.apply {
                                findViewById<View>(R.id.nav_action_login)?.setOnClickListener {
                                    doLogin()
                                }
                            }
                        }
                    }
                    is AuthorizedAccount -> {
                        navigationView?.also {
                            setHeader(auth = true)?.apply {
                                val navAvatarView: SimpleDraweeView? = findViewById(R.id.nav_avatar)
                                val navNickView: AppCompatTextView? = findViewById(R.id.nav_nick)

                                // Tapping the nickname toggles the arrow. With the arrow at 0
                                // degrees it animates to 180 and the settings group is hidden; at
                                // any other rotation it animates back to 0 and the group is shown.
                                navNickView?.setOnClickListener {
                                    findViewById<View>(R.id.nav_arrow).run {
                                        val opened = rotation == 0f
                                        animate().rotation(if (opened) 180f else 0f).start()
                                        navigationSettingsView?.menu?.setGroupVisible(R.id.nav_group_my_settings, !opened)
                                    }
                                }
                                navAvatarView?.setImageURI(
                                    accountService.avatarUrl(account)
                                )
                                navAvatarView?.setOnClickListener { go { doProfile(account) } }
                                navNickView?.text = account.userName
                            }
                        }
                    }
                }
            }
        )
    }

    // Rebuilds the header of the settings NavigationView found inside navigationView and resets
    // the menu groups. It returns the inflated header, or null when that inner view is not found,
    // and in that case no header is inflated.
    private fun setHeader(auth: Boolean): View? {
        val header = (if (auth) R.layout.navigation_header_auth else R.layout.navigation_header_unauth)
        val view = navigationView
            ?.findViewById<NavigationView?>(R.id.navigation_settings)

        // The premium section follows settingsService.isCommercialAllowed each time a header is
        // set, and the profile group is shown only for an authorized account.
        navigationPremiumView?.visibility = if (settingsService.isCommercialAllowed) View.VISIBLE else View.GONE
        navigationSettingsView?.menu?.setGroupVisible(R.id.nav_group_my_settings, false)
        navigationProfileView?.menu?.setGroupVisible(R.id.nav_group_my_profile, auth)
        // The headers are collected into a list before removal, so removing them does not shift
        // the indices still being read; this leaves exactly one header after inflation.
        if (view != null) {
            (0 until view.headerCount)
                .map(view::getHeaderView)
                .forEach(view::removeHeaderView)

            val result = view.inflateHeaderView(header)

            // Each NavigationView picked out by the Util filter sends its item clicks to this
            // activity and gets the same visibility rules as the options menu through
            // updateMenuState.
            navigationView?.let { Util.subViews(Util.hasType(NavigationView::class.java))(it) }?.forEach { item ->
                val view = item as NavigationView
                view.setNavigationItemSelectedListener(this)
                val menu = view.menu
                updateMenuState(menu)
            }

            result.invalidate()
            // Invalidating makes the system call onCreateOptionsMenu again, so the action bar
            // items follow the new account state.
            invalidateOptionsMenu()

            return result
        }
        return null
    }

    // Drawer item clicks share the action bar's dispatch: the drawer is closed first, then
    // onOptionsItemSelected decides what to do and its result is returned.
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        drawerLayout?.let {
            if (it.isDrawerVisible(GravityCompat.START)) {
                it.closeDrawer(GravityCompat.START)
            }
        }
        return onOptionsItemSelected(menuItem)
    }

    // Always returns true, so menu handlers can use it as their result. MainActivity starts the
    // intent directly. Another screen, when the app holds a main activity, passes the intent
    // factory to it through setOnResumeAction and brings it forward with REORDER_TO_FRONT;
    // otherwise it starts the intent itself. In both of those cases this activity then finishes.
    // The factory is called only when the intent is needed.
    open fun go(source: () -> Intent): Boolean = if (this@CommonActivity is MainActivity)  {
        startActivity(source())
        true
    } else {
        val mainAct = esportApp.mainActivity
        if (mainAct != null) {
            mainAct.setOnResumeAction(source)

            val intent = mainAct.intent
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            startActivity(intent)
        } else {
            startActivity(source())
        }

        finish()
        true
    }

    // Runs an action and reports the menu event as handled, for branches that do not go through
    // go.
    fun ok(action: () -> Unit): Boolean {
        action()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.nav_action_login -> ok { doLogin() }
            // Settings and My profile both lead to the profile page; an anonymous account is sent
            // to login instead.
            R.id.nav_action_settings,
            R.id.nav_action_my_profile -> accountService.account.value.let { account ->
                when (account) {
                    is AnonymousAccount -> ok { shouldBeAuthorized() }
                    is AuthorizedAccount -> go { doProfile(account) }
                }
            }
            // Requires a usable channel before opening the user's stream page; with
            // requireChannel's defaults there is no dialog, and a missing channel leads straight
            // to the create-channel page.
            R.id.nav_action_my_channel -> ok {
                accountService.account.value.let { account ->
                    when (account) {
                        is AnonymousAccount -> shouldBeAuthorized()
                        is AuthorizedAccount -> requireChannel(success = {
                            go { webPageIntent("/stream/" + account.details.username, "Мой канал") }
                        })
                    }
                }
            }
            R.id.nav_action_cups -> go { webPageIntent("/cups", "Турниры") }
            R.id.nav_action_quick_game -> go { webPageIntent("/quick", "Быстрая игра") }
            R.id.nav_action_streams -> go { webPageIntent("/streams", "Трансляции") }
            R.id.nav_action_videos -> go { webPageIntent("/videos", "Видео") }
            R.id.nav_action_premium -> go { webPageIntent("/vip", "Премиум") }
            R.id.nav_action_shop -> go { webPageIntent("/shop", "Магазин") }
            R.id.nav_action_promo_code -> accountService.account.value.let { account ->
                when (account) {
                    is AnonymousAccount -> ok { shouldBeAuthorized() }
                    is AuthorizedAccount -> go { webPageIntent("/activation", "Промокод") }
                }
            }
            R.id.nav_action_about -> go { Intent(this, AboutActivity::class.java) }

            R.id.nav_action_help -> go { webPageIntent("/help", "Помощь") }
            R.id.action_info_user_agreement -> go { webPageIntent("/documents/useragreement", "Пользовательское соглашение") }
            R.id.action_info_public_offer_t2 -> go { webPageIntent("/pdf/Публичная_оферта_CYBERHERO_T2.pdf", "Публичная оферта для абонентов Tele2") }
            R.id.action_info_public_offer_t2not -> go { webPageIntent("/pdf/Публичная_оферта_CYBERHERO.pdf", "Публичная оферта для не абонентов Tele2") }
            R.id.action_info_public_offer_t2cups -> go { webPageIntent("/pdf/Публичная_оферта_CYBERHERO_CUPS.pdf", "Оферта CYBERHERO cups для Тele2") }
            R.id.action_info_license_agreement -> go { webPageIntent("/documents/licenseagreement", "Лицензионное соглашение") }
            // The random number appended to the query makes each debug URL different from the
            // last.
            R.id.nav_action_debug -> go { webPageIntent("http://debug.example/cyberhero.html?hash=" + Random.nextDouble(), "Отладочная страница") }

            R.id.nav_action_logout -> ok { doLogout() }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Handles choices from the Compose drawer. MAIN, TOURNAMENTS, LADDERS and SHOP switch tabs
    // when this is MainActivity and open the matching web page otherwise. ABOUT acts only inside
    // MainActivity. PROFILE sends an anonymous account to login.
    protected fun handleSelection(selected: Service) {
        drawerLayout?.let {
            if (it.isDrawerVisible(GravityCompat.START)) {
                it.closeDrawer(GravityCompat.START)
            }
        }

        when (selected) {
            MAIN -> {
                if (this is MainActivity) {
                    doMainTab()
                } else {
                    go(webPageIntent("/"))
                }
            }
            TOURNAMENTS -> {
                if (this is MainActivity) {
                    doCupsTab()
                } else {
                    go(webPageIntent("/cups"))
                }

            }
            LADDERS -> {
                if (this is MainActivity) {
                    doLadderTab()
                } else {
                    go(webPageIntent("/ladder"))
                }
            }
            MONEY_CUP -> go(webPageIntent("/cups?cupType=money-cup"))

            FREE_CUP -> go(webPageIntent("/cups?cupType=free-cup"))

            SUPER_SERIES -> go(webPageIntent("/cups?cupType=super-series"))

            WEB_CUP -> go(webPageIntent("/webcups"))

            HELP -> go(webPageIntent("/help"))
            REPORT_PROBLEM -> go(webPageIntent("/bug-report"))
            TASKS -> go(webPageIntent("/tasks"))
            INVITE_FRIEND -> go(webPageIntent("/invite"))

            PREMIUM -> go(webPageIntent("/vip"))

            SHOP -> {
                if (this is MainActivity) {
                    doShopTab()
                } else {
                    go(webPageIntent("/shop"))
                }

            }

            ACTIVATE_PROMO -> go(webPageIntent("/activation"))
            DOCUMENTS -> go(webPageIntent("/documents"))

            ABOUT -> {
                if (this is MainActivity) {
                    go(AboutFragment.newInstance(), true)
                }
            }

            PROFILE -> accountService.account.value.let { account ->
                when (account) {
                    is AnonymousAccount -> doLogin()
                    is AuthorizedAccount -> go(doProfile(account))
                }
            }

            DEBUG -> go(webPageIntent("http://debug.example/cyberhero.html?hash=" + Random.nextDouble(), "Отладочная страница"))

            LOGOUT -> doLogout()
        }
    }

    // Logout is done by MainActivity: the extra asks it to log out on start, and go brings it
    // forward or starts it.
    fun doLogout() {
        go {
            Intent(this, MainActivity::class.java).apply {
                putExtra(MainActivity.EXTRA_LOGOUT_ON_START, true)
            }
        }
    }

    // Calls success right away if the current channel is active and has a secret key. Otherwise it
    // refreshes the channel data: a load error opens the create-channel page, and a loaded channel
    // goes to onChannelLoaded. For an anonymous account only cancel is called, if given.
    protected open fun requireChannel(
        cancel: (() -> Unit)? = null,
        noAlert: Boolean = true,
        success: () -> Unit
    ) {
        val account = accountService.account.value as? AuthorizedAccount
        if (account == null) {
            cancel?.invoke()
            return
        }
        val channel = (accountService.channel.value as Channel).takeIf { it.isActive }
        val secretKey = channel?.details?.secretKey
        if (secretKey != null) {
            success()
            return
        }
        accountService.updateChannelData(account)
            .observeOn(mainScheduler)
            .subscribeScoped(
                onError = {
                    logger.warn("updateChannelData - error: $it", it)
                    go { doCreateChannel(account) }
                },
                onSuccess = {
                    onChannelLoaded(success, noAlert, cancel, account, it)
                })
    }

    // Chooses one of three outcomes. With a secret key, success runs. Without one and with noAlert
    // false, a non-cancelable dialog offers channel creation and adds a cancel button only when a
    // cancel callback was passed. Without one and with noAlert true, the create-channel page opens
    // directly.
    private fun onChannelLoaded(
        success: () -> Unit,
        noAlert: Boolean,
        cancel: (() -> Unit)?,
        account: AuthorizedAccount,
        ch: Channel
    ) {
        val secKey = ch.details?.secretKey
        if (secKey != null) {
            success()
        } else if (!noAlert) {
            val b = AlertDialog.Builder(this)
            b.setTitle("Создание канала").setMessage("Необходимо создать канал.")
                .setCancelable(false).setPositiveButton("Создать") { _, _ ->
                    go {
                        doCreateChannel(account)
                    }
                }
            if (cancel != null) {
                b.setNegativeButton("Отменить") { _, _ ->
                    cancel()
                }
            }
            b.create().show()
        } else {
            go {
                doCreateChannel(account)
            }
        }
    }

    protected open fun doLogin() {
        drawerLayout?.let {
            if (it.isDrawerVisible(GravityCompat.START)) {
                it.closeDrawer(GravityCompat.START)
            }
        }

        go { webPageIntent("/auth") }
    }

    protected fun doCreateChannel(authorized: AuthorizedAccount?): Intent =
        webPageIntent("/create-channel", "Создание канала")

    fun doProfile(authorized: AuthorizedAccount) =
        webPageIntent("/user/" + authorized.details.username, "Мой профиль")


    // Starts the intent in a new task placed over the home screen, then finishes this activity.
    // The two flags are distinct bits, so adding them gives the same value as OR-ing them.
    protected fun replaceActivity(intent: Intent) {
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                .plus(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        )
        startActivity(intent)
        finish()
    }

    // Same as the two-argument form, but calls the route service without a title and without the
    // log line.
    fun webPageIntent(absoluteUrl: String) =
        routeService.webPageIntent(this@CommonActivity, absoluteUrl)

    protected open fun webPageIntent(absoluteUrl: String, title: String?): Intent {
        logger.info("go to WebActivity with URL '$absoluteUrl'")
        return routeService.webPageIntent(this@CommonActivity, absoluteUrl, title)
    }

    protected fun shouldBeAuthorized() = doLogin()

    // Works as a toggle. An anonymous user is sent to login. If the notification panel is closed,
    // it opens when there are messages, and otherwise a short toast appears. If the panel is
    // already open, it closes.
    internal fun doBellIconPressed() {
        if (accountService.account.value is AnonymousAccount) {
            shouldBeAuthorized()
        } else if (!bellContainer.isNotificationsActive) {
            if (bellContainer.hasMessages()) {
                bellContainer.showNotifications()
            } else {
                Toast.makeText(this, "Сообщений нет", Toast.LENGTH_SHORT).show()
            }
        } else {
            bellContainer.closeNotifications()
        }
    }

    // isOpen is null when no drawer is bound, and then the press does nothing.
    internal fun doMenuToggle() {
        val opened = drawerLayout?.isOpen
        when(opened) {
            true -> drawerLayout?.close()
            false -> drawerLayout?.open()
            null -> {}
        }
    }

    // Returning true makes the menu show. The bell icon reflects unread state only at inflation
    // time; later updates depend on invalidateOptionsMenu calls or on bellModel observers.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        updateMenuState(menu)
        searchContainer.setSearchView(menu.findItem(R.id.action_search).actionView as SearchView)
        menu.findItem(R.id.action_bell).apply {
            this.setIcon(
                if (bellService.hasUnread()) R.drawable.ic_bell_active
                else R.drawable.ic_bell
            )
            this.setOnMenuItemClickListener { ok(::doBellIconPressed) }
        }
        return true
    }

    // Hides the bell and search items by default, so a subclass that wants them must override
    // this. The debug item is only ever shown here, never hidden.
    protected open fun updateMenuState(menu: Menu) {
        menu.findItem(R.id.action_bell)?.setVisible(false)
        menu.findItem(R.id.action_search)?.setVisible(false)
        if (settingsService.isDebugMode) {
            menu.findItem(R.id.nav_action_debug)?.setVisible(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the result of an older, request-code-based auth flow: when the returned intent
        // has a "token" extra, the account service is authorized with it; every other case is only
        // logged.
        if (requestCode == MainActivity.CODE_AUTH_TOKEN) {
            if (data != null) {
                val authToken = data.getStringExtra("token")
                logger.info("onActivityResult got CODE_AUTH_TOKEN, token present: ${authToken != null}")
                if (authToken != null) {
                    accountService.authorize(authToken)
                }
            } else {
                logger.info("onActivityResult got CODE_AUTH_TOKEN with no Intent data and resultCode $resultCode")
            }
        } else {
            logger.info("onActivityResult with unknown requestCode: $requestCode and resultCode $resultCode")
        }
    }

    override fun onDestroy() {
        // The scope is disposed first, so no account or bell callback reaches the containers while
        // they are being torn down.
        dispose()
        searchContainer.onDestroy()
        bellContainer.onDestroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back presses are handled in priority order: an open drawer closes first, then an active
        // search, then the notification panel, and only then the default back behaviour.
        when {
            (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) -> drawerLayout?.closeDrawer(GravityCompat.START)
            searchContainer.isSearchActive() -> searchContainer.closeSearch()
            bellContainer.isNotificationsActive -> bellContainer.closeNotifications()
            else -> super.onBackPressed()
        }
    }

    open fun notifyChangeContainerVisibility(visible: Boolean) {
        // do nothing
    }

    // Runs after onCreate, so the content view and the bound drawer already exist for the keyboard
    // setup and the drawer listener.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        this@CommonActivity.autoInitHideKeyboardOnTouchOutside(drawerLayout)

        drawerLayout?.addDrawerListener(object: DrawerLayout.SimpleDrawerListener() {

            // slideOffset runs from 0 when the drawer is fully closed to 1 when it is fully open,
            // so observers can fade with it; isOpen is read again from the drawer on each
            // callback.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                menuModel.update { MenuVewModel(
                    isOpen = drawerLayout?.isOpen ?: false,
                    fade = slideOffset,
                    toggle = ::doMenuToggle)
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                menuModel.update { MenuVewModel(
                    isOpen = drawerLayout?.isOpen ?: false,
                    fade = 1.0f,
                    toggle = ::doMenuToggle
                )}
            }

            override fun onDrawerClosed(drawerView: View) {
                menuModel.update { MenuVewModel(
                    isOpen = drawerLayout?.isOpen ?: false,
                    fade = 0f,
                    toggle = ::doMenuToggle
                )}
            }
        })

    }

    // Walks the view tree depth-first and gives each EditText a touch listener. On touch, if any
    // view has focus, the listener hides the soft keyboard for it and calls performClick on it.
    // Returning false lets the EditText still handle the touch itself.
    fun autoInitHideKeyboardOnTouchOutside(view: View?) {
        if (view is EditText) {
            view.setOnTouchListener { _, event ->
                val v = this@CommonActivity.currentFocus
                if (v != null) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                    v.performClick()
                }
                false
            }
        }
        if (view is ViewGroup) {
            repeat(view.childCount) {
                autoInitHideKeyboardOnTouchOutside(view.getChildAt(it))
            }
        }
    }

    // Sends error reporting to the application object, passing this activity along with the
    // message and the optional cause.
    fun handleError(message: String, e: Throwable?) {
        esportApp.handleError(this, message, e)
    }
}
