/*
 * Hosts the app's main screen: the layout depends on branding, content fragments swap in the main
 * container, and a primary action button and FAB are relabelled from live account, channel and
 * streaming state. Tabs, menu items and login all go through the go overloads. Intents aimed at
 * WebActivity become WebFragments that replace the whole back stack, and other intents go to the
 * base class. Field injection in onCreate must come before anything reads app or the services. The
 * instance registers itself as app.mainActivity at the end of onCreate and unregisters in
 * onDestroy. An action queued with setOnResumeAction runs once, on the next onResume.
 */
package ru.melvivan.esport.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.databinding.ActivityMainBinding
import ru.melvivan.esport.android.metrica.MetricaServiceImpl
import ru.melvivan.esport.android.streaming.StreamingService
import ru.melvivan.esport.android.streaming.state.PausedState
import ru.melvivan.esport.android.streaming.state.StartedState
import ru.melvivan.esport.android.streaming.state.StoppedState
import ru.melvivan.esport.android.streaming.ui.StreamingActivity
import ru.melvivan.esport.android.ui.about.AboutFragment
import ru.melvivan.esport.android.ui.web.WebActivity
import ru.melvivan.esport.android.ui.web.WebFragment
import ru.melvivan.esport.android.ui.web.WebLoginFragment
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.ui.Branding
import ru.melvivan.esport.ui.CyberHeroTheme
import ru.melvivan.esport.ui.view.AppTopBarT2
import ru.melvivan.esport.ui.view.AppTopBarTele2

/**
 * Open so that subclasses can override the tab methods, tabBarContent and the go overloads. It is
 * also registered as the item listener for the six drawer navigation views.
 */
open class MainActivity : CommonActivity(), Fragmentable,
    NavigationView.OnNavigationItemSelectedListener {
    companion object {
        private val LOGGER = LoggerFactory.getLogger(MainActivity::class.java)
        val CODE_AUTH_TOKEN = 1
        /**
         * Boolean intent extra read in onCreate. When it is true, the new instance logs out first
         * and finishes the MainActivity that was registered before it.
         */
        val EXTRA_LOGOUT_ON_START = "doLogout"
    }

    /**
     * Which kind of action the primary button was last set to. An anonymous account sets
     * AUTHORISE, and each of the three streaming states sets STREAMING, so the later of these
     * events decides the value.
     */
    private enum class PrimaryAction {
        NONE, AUTHORISE, STREAMING
    }

    /**
     * The three injected fields are filled by esportComponent.inject(this) in onCreate. Reading
     * them earlier throws, because they are lateinit.
     */
    @set:Inject
    lateinit var app: EsportApp
    @set:Inject
    lateinit var streamingService: StreamingService
    @set:Inject
    lateinit var metricaService: MetricaServiceImpl

    /**
     * Null before inflation in onCreate and again after onDestroy, which is why every view is
     * reached through safe calls.
     */
    private var binding: ActivityMainBinding? = null


    /**
     * Содержит действие, которое надо выполнить когда все включится
     */
    @Volatile
    private var onResumeAction: (() -> Intent)? = null

    /**
     * Built once in onCreate for "/cups", with the token held at that moment.
     */
    private var webFragment: WebFragment? = null

    override val logger: Logger = LOGGER

    /**
     * Read through binding on each access, so it gives null once the activity is destroyed.
     */
    val bottomNavigation: BottomNavigationView?
        get() = binding?.bottomNavigation

    private var primaryAction = PrimaryAction.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        logger.info("onCreate - Start")
        super.onCreate(savedInstanceState)
        EsportApp.esportComponent.inject(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Passes suppliers rather than views, so each one is read through the current binding when
        // it is invoked.
        bind(
            { binding?.drawerLayout },
            { null },
            { binding?.navigationInclude },
        )

        // The top bar is drawn by Compose through tabBarContent, which subclasses may override.
        binding?.composeViewToolbar?.setContent {
            // No scaffold!
            tabBarContent()
        }

        binding?.bottomNavigation?.apply {
            when (app.branding) {
                Branding.TELE2 -> visibility = View.VISIBLE
                Branding.T2 -> visibility = View.VISIBLE
            }
        }
        // TELE2 locks the drawer closed so that a swipe cannot open it. T2 leaves it free.
        binding?.drawerLayout?.apply {
            when (app.branding) {
                Branding.TELE2 -> {
                    setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    )
                }
                Branding.T2 -> {
                    setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_UNLOCKED
                    )
                }
            }
        }
        // Logs out before the account subscription below is made, so that subscription starts
        // after the logout. The MainActivity before this one closes, so one remains.
        if (intent.getBooleanExtra(EXTRA_LOGOUT_ON_START, false)) {
            accountService.logout()
            app.mainActivity?.finish()
        }

        getCollapsingToolbar()?.apply {
            val font = ResourcesCompat.getFont(this@MainActivity, R.font.tele2_display_stencil)
            setCollapsedTitleTypeface(font)
            setExpandedTitleTypeface(font)
            // These margins are pixel values.
            setExpandedTitleMargin(52, 42, 52, 42)
            val color = getColor(R.color.t2_text_dark)
            setCollapsedTitleTextColor(color)
            setExpandedTitleColor(color)
            setStatusBarScrimColor(color)
        }

        // A local copy allows a smart cast, and the listener below captures this same view.
        val bottomNavigation = bottomNavigation
        if (bottomNavigation != null) {
            // Applies the item that is already selected, so the first tab's content appears at
            // startup without a tap.
            onNavigationItemSelected(bottomNavigation, bottomNavigation.getSelectedItemId())
            // The listener returns the handler's Boolean. An unknown id gives false, and the view
            // then does not mark that item as selected.
            bottomNavigation.setOnNavigationItemSelectedListener { item ->
                onNavigationItemSelected(
                    bottomNavigation,
                    item.itemId
                )
            }
        }

        // Collapses the app bar with no animation and clears its scroll flags so it does not
        // scroll with content. The same flags are cleared again 100 ms later on the main looper.
        getAppBarLayout()?.setExpanded(false, false)
        var layoutParams = getAppBarLayout()?.layoutParams as? AppBarLayout.LayoutParams;
        layoutParams?.scrollFlags = 0

        Handler().postDelayed({
            var layoutParams = getAppBarLayout()?.layoutParams as? AppBarLayout.LayoutParams;
            layoutParams?.scrollFlags = 0
        }, 100);

        // Fades the toolbar button in over 300 ms. Passing a null listener drops any listener left
        // on the view's animator.
        getToolbarButton()?.animate()
            ?.setInterpolator(AccelerateDecelerateInterpolator())?.alpha(1f)?.setDuration(300L)?.setListener(null)


        // Account changes are handled on the main scheduler. An anonymous account turns the
        // primary action into login, while an authorized one points it and the avatar at the
        // profile.
        accountService.account.observeOn(mainScheduler).subscribeScoped(
            onNext = { account ->
                when (account) {
                    is AnonymousAccount -> {
                        LOGGER.info("got anonymous account")
                        primaryAction = PrimaryAction.AUTHORISE
                        updatePrimaryAction(
                            "Войти",
                            R.drawable.baseline_vpn_key_white_18dp,
                            R.color.colorAuth
                        ) { v ->
                            LOGGER.info("go to authorization")
                            doLogin()
                        }
                        getNickName()?.setText(R.string.label_account_anonymous)
                        getAvatar()?.let { avatarView ->
                            if (avatarView.visibility != View.GONE) {
                                avatarView.setVisibility(View.INVISIBLE)
                                avatarView.setActualImageResource(R.drawable.avatar_default)
                                avatarView.setOnClickListener(null)
                            }
                        }
                        // An authorization attempt is also made on every onResume.
                        app.attemptAuthorize()
                        runOnUiThread {
                        }
                    }
                    is AuthorizedAccount -> {
                        LOGGER.info("got authorized account: $account")
                        updatePrimaryAction(
                            "Мой профиль",
                            R.drawable.baseline_videocam_white_18dp,
                            R.color.colorRecord
                        ) {
                            LOGGER.info("go to authorized action")
                            go { doProfile(account) }
                        }
                        getNickName()?.setText(account.userName)
                        getAvatar()?.let { avatarView ->
                            if (avatarView.visibility != View.GONE) {
                                avatarView.setVisibility(View.VISIBLE)
                                avatarView.setImageURI(accountService.avatarUrl(account))
                                avatarView.setOnClickListener { _ -> go { doProfile(account) } }
                            }
                        }
                    }
                }
            },
            onError =
            { e ->
                LOGGER.warn("got error on account: $e", e)
                app.handleError(this, "Ошибка при загрузке профиля пользователя", e)
            }
        )

        // A channel with details sets the poster, resolved through projectData.serviceUrl, and a
        // subscriber count formatted for the Russian locale. A channel without details resets the
        // background colour and clears the text.
        accountService.channel.observeOn(mainScheduler).subscribeScoped(
            onNext = { channel ->
                channel.details?.let { channelDetails ->
                    LOGGER.debug("got got channel with poster ${channelDetails.poster}")
                    channelDetails.poster?.let { poster ->
                        projectData.serviceUrl("/img/stream_poster/$poster")?.let { posterUri ->
                            getToolbarBackground()?.setImageURI(posterUri)
                        }
                    }
                    getToolbarSubscribers()?.apply {
                        text = TextUtil.format(
                            TextUtil.Type.SUBSCRIBERS,
                            channelDetails.followers,
                            TextUtil.LOCALE_RU
                        )
                    }
                    // Makes the let block always yield a non-null value, so the elvis branch below
                    // runs only when details is null. Without it, a null subscribers view would
                    // also trigger the reset.
                    Unit
                } ?: kotlin.run {
                    LOGGER.debug("got channel with no poster")
                    getToolbarBackground()?.setImageResource(R.color.t2_back_dark)
                    getToolbarSubscribers()?.apply {
                        text = null
                    }
                }
                Unit
            },
            onError =
            { e ->
                LOGGER.warn("load channel - error: $e", e)
                app.handleError(this, "Невозможно загрузить данные о канале", e)
            }
        )
        // No observeOn is applied here, unlike the two subscriptions above. Every state rewires
        // the primary action to open StreamingActivity through requireChannel; only the label
        // differs, with "Начать трансляцию" when stopped and "К трансляции" when started or
        // paused.
        streamingService.state.subscribeScoped(
            onNext =
            { state ->
                when (state) {
                    is StoppedState -> {
                        primaryAction = PrimaryAction.STREAMING
                        updatePrimaryAction(
                            "Начать трансляцию",
                            R.drawable.baseline_videocam_white_18dp,
                            R.color.colorRecord
                        ) {
                            LOGGER.info("go to authorized action")
                            requireChannel {
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        StreamingActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                    is StartedState -> {
                        primaryAction = PrimaryAction.STREAMING
                        updatePrimaryAction(
                            "К трансляции",
                            R.drawable.baseline_videocam_white_18dp,
                            R.color.colorRecord
                        ) {
                            requireChannel {
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        StreamingActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                    is PausedState -> {
                        primaryAction = PrimaryAction.STREAMING
                        updatePrimaryAction(
                            "К трансляции",
                            R.drawable.baseline_videocam_white_18dp,
                            R.color.colorRecord
                        ) {
                            requireChannel {
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        StreamingActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            },
            onError =
            { e ->
                LOGGER.warn("load streaming - error: $e", e)
                app.handleError(getPrimaryFab() ?: findViewById<View>(android.R.id.content), "Невозможно получить состояние трансляции", e)
            },
            onComplete = { LOGGER.info("load streaming - complete") }
        )

        webFragment = WebFragment.withBundle(createWebFragmentBundle("/cups"))

        // The launch intent is handed to both the metrica and bell services so that each can react
        // to how the app was opened.
        metricaService.handleLauncherIntent(this, intent)
        bellService.handleLauncherIntent(this, intent)
        logger.info("onCreate - Finish")
        binding?.navigationInclude?.navigationSettings?.setNavigationItemSelectedListener(this)
        binding?.navigationInclude?.navigationProfile?.setNavigationItemSelectedListener(this)
        binding?.navigationInclude?.navigationCommon?.setNavigationItemSelectedListener(this)
        binding?.navigationInclude?.navigationCommercial?.setNavigationItemSelectedListener(this)
        binding?.navigationInclude?.navigationPremium?.setNavigationItemSelectedListener(this)
        binding?.navigationInclude?.navigationAdvanced?.setNavigationItemSelectedListener(this)
        // Shows the bell item and hides search in the advanced drawer menu.
        binding?.navigationInclude?.navigationAdvanced?.menu?.let { updateMenuState(it) }
        // Registered last, so that a later instance started with EXTRA_LOGOUT_ON_START can finish
        // this one.
        app.mainActivity = this
    }

    /**
     * TELE2 gets a top bar whose callback starts login. T2 also passes menuModel and routes
     * selections to handleSelection.
     */
    @Composable
    protected open fun tabBarContent() {
        when (app.branding) {
            Branding.TELE2 -> {
                CyberHeroTheme(app.branding) {
                    AppTopBarTele2(
                        accountModel, bellModel
                    ) { doLogin() }
                }
            }
            Branding.T2 -> {
                CyberHeroTheme(app.branding) {
                    AppTopBarT2(
                        accountModel, bellModel, menuModel
                    ) {
                        handleSelection(it)
                    }
                }
            }
        }
    }

    /**
     * Group 0 is made checkable again, with exclusive checking, because selectBottomMenu(null) may
     * have turned checking off. The webcups and cups items open their pages directly, without
     * calling selectBottomMenu.
     */
    private fun onNavigationItemSelected(
        bottomNavigationView: BottomNavigationView,
        itemId: Int
    ): Boolean {
        bottomNavigationView.menu.setGroupCheckable(0, true, true)
        return when (itemId) {
            R.id.nav_action_main -> doMainTab()
            R.id.nav_action_ladder -> doLadderTab()
            R.id.nav_action_webcups -> webTab("/webcups")
            R.id.nav_action_cups -> webTab("/cups")
            R.id.nav_action_shop -> doShopTab()
            else -> false
        }
    }

    /**
     * For an authorized account named "abc", this opens "/user/abc" as a web tab. For an anonymous
     * account, it returns the negation of the ok wrapper's result.
     */
    fun doProfile(): Boolean {
        return when (val account = accountService.account.value) {
            is AnonymousAccount -> !ok { shouldBeAuthorized() }
            is AuthorizedAccount -> ok { webTab("/user/${account.userName}") }
        }
    }

    /**
     * TELE2 shows the native MainFragment3. T2 shows the site root as a web tab.
     */
    open fun doMainTab(): Boolean {
        selectBottomMenu(R.id.nav_action_main)
        return when (app.branding) {
            Branding.TELE2 -> go(MainFragment3.newInstance(), true)
            Branding.T2 -> webTab("/")
        }
    }

    open fun doLadderTab(): Boolean {
        selectBottomMenu(R.id.nav_action_ladder)
        return webTab("/ladder")
    }

    open fun doShopTab(): Boolean {
        selectBottomMenu(R.id.nav_action_shop)
        return webTab("/shop")
    }

    open fun doCupsTab(): Boolean {
        selectBottomMenu(R.id.nav_action_cups)
        return webTab("/cups")
    }

    /**
     * The intent is built lazily. Passing true means the fragment made from it replaces the whole
     * back stack.
     */
    open fun webTab(relativeUrl: String): Boolean = go({ webPageIntent(relativeUrl, null) }, true)

    /**
     * Adds the account's current token, so every page built through this method is opened with it.
     */
    override fun createWebFragmentBundle(relativeUrl: String, isAbsoluteUrl: Boolean): Bundle {
        return createWebFragmentBundle(relativeUrl, accountService.getToken(), isAbsoluteUrl)
    }

    private fun createWebFragmentBundle(
        url: String,
        token: String?,
        isAbsoluteUrl: Boolean
    ): Bundle {
        // An absolute URL is used as given. A relative one is resolved through
        // projectData.serviceUrl, and a null result is stored as a null URL.
        val target: String? =
            if (isAbsoluteUrl) url else projectData.serviceUrl(url)
        val bundle = Bundle()
        bundle.putString(WebFragment.PARAM_URL, target)
        bundle.putString(WebFragment.PARAM_TOKEN, token)
        return bundle
    }

    /**
     * A pending action runs at most once. Because it goes through go(source), it also clears the
     * bottom selection. It is then cleared so that later resumes do not repeat it.
     */
    override fun onResume() {
        super.onResume()
        onResumeAction?.also { action ->
            go(action)
            onResumeAction = null
        }
        app.attemptAuthorize()
    }

    /**
     * Passing null cancels a pending action.
     */
    open fun setOnResumeAction(onResumeAction: (() -> Intent)?) {
        this.onResumeAction = onResumeAction
    }

    /**
     * The toolbar button and the FAB get the same click action, so a later call, such as a
     * streaming state arriving after the account, replaces the earlier wiring on both.
     */
    private fun updatePrimaryAction(
        title: String,
        fabDrawableIcon: Int,
        fabDrawableColor: Int,
        action: (View) -> Unit
    ) {
        getToolbarButton()?.let { button ->
            button.visibility = View.VISIBLE
            button.apply {
                text = title
                setOnClickListener { v -> action.invoke(v!!) }
            }
        }
        getPrimaryFab()?.let { fab ->
            fab.setOnClickListener { v -> action.invoke(v) }
            fab.setImageResource(fabDrawableIcon)
            fab.backgroundTintList =
                ColorStateList.valueOf(
                    fab.resources.getColor(
                        fabDrawableColor,
                        this@MainActivity.theme
                    )
                )
        }
    }

    private fun getAvatar(): SimpleDraweeView? = null

    private fun getAppBarLayout(): AppBarLayout? = null

    private fun getCollapsingToolbar(): CollapsingToolbarLayout? = null
    private fun getNickName(): AppCompatTextView? = null

    private fun getToolbarSubscribers(): AppCompatTextView? = null
    private fun getToolbarButton(): AppCompatButton? = null

    private fun getToolbarBackground(): SimpleDraweeView? = null

    private fun getPrimaryFab(): FloatingActionButton? = null

    /**
     * After the base update, the bell item is always shown and the search item is always hidden.
     */
    override fun updateMenuState(menu: Menu) {
        super.updateMenuState(menu)
        menu.findItem(R.id.action_bell)?.isVisible = true
        menu.findItem(R.id.action_search)?.isVisible = false
    }

    override fun onDestroy() {
        LOGGER.info("onDestroy")
        // Unregisters before super.onDestroy, so the app does not keep a destroyed activity (unless a
        // logout MainActivity has already replaced it). The binding is dropped last.
        if (app.mainActivity == this) app.mainActivity = null
        super.onDestroy()
        binding = null
    }

    /**
     * When visible is true, the bottom bar slides down by its own height to leave the screen. For
     * example, a height of 56 px gives a translationY of 56, and false returns it to 0, over 200
     * ms.
     */
    override fun notifyChangeContainerVisibility(visible: Boolean) {
        super.notifyChangeContainerVisibility(visible)
        runOnUiThread {
            getAppBarLayout()?.let { appBarLayout ->
                appBarLayout.setExpanded(false, true)
            }
            bottomNavigation?.let { bottomNavigationView ->
                bottomNavigationView.clearAnimation()
                bottomNavigationView.animate()
                    .translationY(
                        if (visible) bottomNavigationView.height.toFloat() else 0f
                    )
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        // Replaces any listener still attached to the view's reused animator with
                        // one that does nothing.
                        override fun onAnimationEnd(animation: Animator) {}
                    })
            }
        }
    }

    override fun onFragmentInteraction(uri: Uri?) {}


    /**
     * Clears the bottom highlight, because the target may not be one of the tabs, and then
     * replaces the back stack.
     */
    override fun go(source: () -> Intent): Boolean {
        selectBottomMenu(null)
        return go(source, true)
    }

    /**
     * When asFragment yields a fragment, it is shown with the replace flag. Otherwise the source
     * goes to the base go, which ignores replaceFragment.
     */
    open fun go(source: () -> Intent, replaceFragment: Boolean) =
        asFragment(source)?.let { go(it, replaceFragment) } ?: super.go(source)

    /**
     * Invokes the source once. A null intent has a null class name, the comparison returns false,
     * and the method returns null. For a WebActivity intent, the extra URL is treated as absolute
     * and bundled with the current token.
     */
    open fun asFragment(source: () -> Intent): Fragment? {
        var intent: Intent? = source.invoke()
        if (intent?.component?.className.equals(WebActivity::class.java.canonicalName, true)) {
            intent = intent?.takeIf { it.component?.className == WebActivity::class.java.canonicalName }
            return WebFragment.withBundle(
                intent?.extras?.getString(WebActivity.PARAM_URL)
                    ?.let { url -> createWebFragmentBundle(url, true) })
        }
        return null
    }

    override fun webPageIntent(relativeUrl: String, title: String?): Intent {
        return super.webPageIntent(relativeUrl, title)
    }

    /**
     * The work is posted to the UI thread, and the method returns true before the transaction
     * runs. At most one overlay is closed, checking search before notifications.
     */
    override fun go(fragment: Fragment, replace: Boolean): Boolean {
        runOnUiThread {
            getAppBarLayout()?.let { appBarLayout ->
                appBarLayout.setExpanded(false, true)
            }
            if (true == searchContainer.isSearchActive()) {
                searchContainer.closeSearch()
            } else if (true == bellContainer.isNotificationsActive) {
                bellContainer.closeNotifications()
            }
            val fm = supportFragmentManager

            if (replace) {
                // When replacing, the whole back stack is emptied first, so the new fragment
                // becomes the only entry. The count is read again after every pop. A pop that
                // throws (the state is already saved) ends the emptying, and the new fragment goes
                // on top of the entries left.
                var entryCount = fm.backStackEntryCount
                while (entryCount > 0) {
                    try {
                        fm.popBackStackImmediate()
                    } catch (e: IllegalStateException) {
                        LOGGER.warn("Unable to popBackStackImmediate: $e", e)
                        break
                    }
                    entryCount = fm.backStackEntryCount
                }
            }
            // Each fragment shown is added to the back stack as "Main". After a replace that fully
            // empties the stack, it is the only entry, so back handling treats one entry as the
            // root. Committing with state loss allowed lets this run after the state is saved.
            val transaction = fm.beginTransaction().replace(R.id.fragment_main, fragment)
            transaction.addToBackStack("Main")
            transaction.commitAllowingStateLoss()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        selectBottomMenu(null)
        return when (item.itemId) {
            // The About item shows AboutFragment as the only back-stack entry. Other items go to
            // the base handler.
            R.id.nav_action_about -> go(
                AboutFragment.newInstance(), true
            )
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Collapses the bar and closes the drawer, then shows the login page at "/auth" in place of
     * the whole back stack. The bottom selection is left as it is.
     */
    override fun doLogin() {
        getAppBarLayout()?.let { appBarLayout ->
            appBarLayout.setExpanded(false, true)
        }
        drawerLayout?.apply {
            if (isDrawerVisible(GravityCompat.START)) closeDrawer(
                GravityCompat.START
            )
        }
        go(
            WebLoginFragment().apply {
                arguments = createWebFragmentBundle("/auth")
            },
            true
        )
    }

    /**
     * With null, group 0 stops being checkable, so no tab is highlighted. With an id, checking is
     * turned back on and that item is checked, which needs the id to exist in the menu.
     */
    open fun selectBottomMenu(itemId: Int?) {
        bottomNavigation?.menu?.let { menu ->
            runOnUiThread {
                if (null == itemId) {
                    menu.setGroupCheckable(0, false, true)
                } else {
                    menu.setGroupCheckable(0, true, true)
                    menu.findItem(itemId).setChecked(true)
                }
            }
        }
    }

    /**
     * Back is handled in this order: close the drawer, close search, close notifications, then pop
     * the back stack when it has more than one entry. If none of these apply, the press does
     * nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // если боковое меню открыто
        val drawer = drawerLayout
        if (drawer?.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
        // если инпут поиска открыт
        else if (searchContainer?.isSearchActive() == true) {
            searchContainer.closeSearch()
        } else if (bellContainer?.isNotificationsActive == true) {
            bellContainer?.closeNotifications()
        }
        // если в backstack больше одного фрагмента
        else if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction().commit()
        }
    }

    /**
     * A web fragment's back request pops only the top entry while more than one remains. At the
     * root, it opens the main tab only when toDismiss is true.
     */
    override fun doBackFromWebFragment(fragmentToDismiss: Fragment, toDismiss: Boolean) {
        if (supportFragmentManager.backStackEntryCount > 1) {
            // закрываем только наш фрагмент
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction().commit()
        } else if (toDismiss) doMainTab()
    }
}
