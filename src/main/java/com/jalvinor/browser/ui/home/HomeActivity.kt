/*
 * Runs a tabbed browser screen. Each tab is a HomeFragment held in fragmentList and added to the
 * homeHost container, and index marks the visible one. Switching tabs hides the old fragment and
 * shows the new one in one transaction, so background tabs stay added. Closing a tab removes it
 * from both the container and the list. The bottom bar, the back key, the actions sheet and the
 * tab switcher all act on fragmentList[index], and the badge is rewritten after every change to
 * the list size.
 */
package com.jalvinor.browser.ui.home

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.jalvinor.browser.AppScopes
import com.jalvinor.browser.R
import com.jalvinor.browser.common.Immersive
import com.jalvinor.browser.constant.Constant
import com.jalvinor.browser.data.TabItem
import com.jalvinor.browser.data.history.HistoryRepository
import com.jalvinor.browser.data.local.AppConfigStore
import com.jalvinor.browser.data.local.SettingsQuick
import com.jalvinor.browser.data.local.settingsFlow
import com.jalvinor.browser.databinding.ActivityHomeBinding
import com.jalvinor.browser.ui.account.AccountActivity
import com.jalvinor.browser.ui.bookmark.BookmarkActivity
import com.jalvinor.browser.ui.dialog.ActionItem
import com.jalvinor.browser.ui.dialog.ActionsDialog
import com.jalvinor.browser.ui.dialog.BookmarkEditDialog
import com.jalvinor.browser.ui.dialog.CleanDataDialog
import com.jalvinor.browser.ui.dialog.FontSizeDialog
import com.jalvinor.browser.ui.dialog.PrivacyDialog
import com.jalvinor.browser.ui.dialog.TabsSwitcherDialog
import com.jalvinor.browser.ui.history.HistoryActivity
import com.jalvinor.browser.ui.home.model.HomeViewModel
import com.jalvinor.browser.ui.settings.SettingsActivity
import com.jalvinor.browser.ui.share.ShareBookmarkActivity
import com.jalvinor.browser.utils.FaviconResolver
import com.jalvinor.browser.web.WebDataCleaner
import com.jalvinor.browser.web.WebViewConfigurator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : AppCompatActivity() {
    private lateinit var vb: ActivityHomeBinding
    /**
     * Position of the visible tab in fragmentList. Every handler indexes the list with it, so it
     * must stay inside fragmentList.indices while the list is non-empty.
     */
    private var index: Int = 0
    /**
     * Tab order as shown in the switcher. It is kept in step with the fragment manager by showTab,
     * addTab, closeTab and closeAllExceptCurrent.
     */
    val fragmentList = mutableListOf<HomeFragment>()
    private val vm: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(vb.root)
        Immersive.install(this, statusIsDark = true, navIsDark = false)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 设置页的「保持屏幕常亮」「跟随系统设置深色模式」
        lifecycleScope.launch {
            // Collects for as long as lifecycleScope is active, so later settings changes are
            // applied to this window without reopening it. Night mode is either follow-system or
            // forced light, never forced dark.
            settingsFlow().collect { st ->
                if (st.keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                AppCompatDelegate.setDefaultNightMode(if (st.followSystemDark) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        // After recreation the fragment manager has already restored the tab fragments, so they
        // are adopted in its order instead of creating a new first tab.
        val restoredTabs = supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
        if (restoredTabs.isNotEmpty()) {
            fragmentList += restoredTabs
            // Picks the first restored tab that is not hidden. If all are hidden, indexOfFirst
            // gives -1 and coerceAtLeast turns that into 0.
            index = restoredTabs.indexOfFirst { !it.isHidden }.coerceAtLeast(0)
        } else {
            val frag = HomeFragment.newInstance()
            fragmentList += frag
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.homeHost, frag, "tab_0")
                show(frag)
            }
        }

        // The badge shows the tab count, e.g. "1" on a fresh start.
        vb.tvBadge.text = fragmentList.size.toString()

        vb.btnBack.setOnClickListener { fragmentList[index].onBack() }
        vb.btnForward.setOnClickListener { fragmentList[index].goForward() }
        vb.btnHome.setOnClickListener {
            var url = ""
            // While the button shows the home label, the input opens empty. Otherwise it opens
            // prefilled with the current tab's subtitle, which is the value also used as the page
            // address for bookmarks and favicons.
            if (vb.btnHome.text != "主页") {
                url = fragmentList[index].subtitle
            }
            fragmentList[index].isEditUrl = true
            fragmentList[index].openInput(url)
        }

        vb.tvBadge.setOnClickListener { showBadge() }
        vb.btnMenu.setOnClickListener { showMore() }


        // Only on a fresh start, not on recreation.
        if (savedInstanceState == null) {
            maybeShowFirstShareDialog()
        }

        // Shown on every onCreate, including recreation, because it sits outside the
        // savedInstanceState check; a restored copy is reused. Cancelling closes the activity.
        val restoredDialog = supportFragmentManager.findFragmentByTag("bookmark_edit") as? PrivacyDialog
        // A restored dialog is reused as-is, but its callbacks are set again below because lambdas
        // are not restored with the fragment.
        val dialog = restoredDialog ?: PrivacyDialog.newInstance(title = null, url = "http://")
        dialog.onConfirm = {
        }
        dialog.onCancle = {
            finish()
        }
        if (restoredDialog == null) dialog.show(
            supportFragmentManager,
            "bookmark_edit"
        )
    }

    /**
     * A blank title falls back to the home label, and btnHome's click handler compares against
     * that same label.
     */
    fun showHomeText(text: String) {
        if (text.isBlank()) {
            vb.btnHome.text = "主页"

        } else {
            vb.btnHome.text = text
        }
    }


    private fun maybeShowFirstShareDialog() {
        lifecycleScope.launch {
            // Reads the stored flag and, when it is not yet set, writes true in a second
            // coroutine, so later fresh starts see the prompt as done.
            val done = AppConfigStore.isFirstSharePromptDone(this@HomeActivity)
            if (!done) {
                lifecycleScope.launch { AppConfigStore.setFirstSharePromptDone(this@HomeActivity, true) }
            }
        }
    }


    /**
     * Swaps between the normal and grey chevron to show whether the tab can go back.
     */
    fun showBackIcon(canBack: Boolean) {
        if (canBack) vb.btnBack.setImageResource(R.drawable.ic_chevron_left) else vb.btnBack.setImageResource(
            R.drawable.ic_chevron_left_grey
        )
    }

    fun showForwardcon(canForward: Boolean) {
        if (canForward) vb.btnForward.setImageResource(R.drawable.ic_chevron_right) else vb.btnForward.setImageResource(
            R.drawable.ic_chevron_right_grey
        )
    }


    /**
     * Switching is visibility-only: the old fragment is hidden, not removed, so its page state
     * stays in memory.
     */
    internal fun showTab(target: Int) {
        if (target == index) return
        // Out-of-range targets are ignored, e.g. -1 from the switcher for a tab already closed.
        if (target !in fragmentList.indices) return

        val old = fragmentList[index]
        val now = fragmentList[target]

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Adds the target first if it is not attached yet, so show() has a fragment to act on.
            if (!now.isAdded) add(R.id.homeHost, now, "tab_$target")
            if (old.isAdded) hide(old)
            show(now)
        }

        index = target
        // Arrow icons and home text are refreshed from the newly visible tab, because they show
        // per-tab state.
        showBackIcon(now.canGoBackNow())
        showForwardcon(now.canGoForwardNow())
        showHomeText(fragmentList[index].title)
    }

    /**
     * notrace and initUrl are passed to the new fragment. With switchNow false the tab is added
     * hidden, index is left alone and only the badge changes.
     */
    fun addTab(notrace: Boolean = false, initUrl: String = "", switchNow: Boolean = true) {
        if (switchNow) showHomeText("")
        val frag = HomeFragment.newInstance(notrace, initUrl)
        fragmentList += frag
        // The new tab's position, used both for its fragment tag and as the new index.
        val newIndex = fragmentList.lastIndex

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.homeHost, frag, "tab_$newIndex")
            if (switchNow) {
                // 先隐藏当前页，再显示新页
                fragmentList.getOrNull(index)?.takeIf { it.isAdded }?.let { hide(it) }
                show(frag)
            } else {
                // 只加入，不切换
                hide(frag)
            }
        }

        if (switchNow) {
            index = newIndex
            showBackIcon(false); showForwardcon(false)
        }
        vb.tvBadge.text = fragmentList.size.toString()
    }

    /**
     * The local index shadows the field. The last tab whose FRAGMENTTAG equals tag is closed, and
     * an unknown tag does nothing.
     */
    fun closeTabForTag(tag: Long) {
        val index = fragmentList.indexOfLast { it.FRAGMENTTAG == tag }
        if (index >= 0) {
            closeTab(index)
        }
    }


    internal fun closeTab(target: Int) {
        // The last remaining tab is never closed, so fragmentList never becomes empty.
        if (fragmentList.size <= 1) return
        if (target !in fragmentList.indices) return

        val frag = fragmentList[target]
        // newIndex is where the visible tab will sit after removeAt. Closing the current tab picks
        // the tab just after it, or the one before when it is last; e.g. with 3 tabs, closing
        // current 2 gives min(2, 1) = 1. Closing a background tab before the current one shifts
        // index down by one.
        val newIndex =
            if (target == index)
                target.coerceAtMost(fragmentList.lastIndex - 1)
            else {
                if (target < index) index - 1 else index
            }

        if (target == index) {
            // 关掉当前页：先切到接替它的页（移除前的位置），再移除旧页
            showTab(if (newIndex == target) target + 1 else newIndex)
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                if (frag.isAdded) remove(frag)
            }
            // Set after showTab, because showTab compares against and then overwrites index with
            // the pre-removal position.
            index = newIndex
        } else {
            // 移除后台页，再更新 index
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                if (frag.isAdded) remove(frag)
            }
            index = newIndex
        }
        // Removing from the list last keeps fragmentList[target] valid for the transactions above.
        fragmentList.removeAt(target)
        vb.tvBadge.text = fragmentList.size.toString()
    }


    /**
     * 根据传入的布尔值控制 bottomBar 的可见性。
     *
     * @param show true -> 显示 (View.VISIBLE)；false -> 隐藏 (View.GONE)
     */
    fun showBottom(show: Boolean) {
        // 直接根据 show 设置 visibility
        vb.bottomBar.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Toggle items get their checked state from SettingsQuick, Constant.isStart or the current
     * tab, so the sheet reflects the state at the moment it opens.
     */
    private fun showMore() {
        val items = arrayListOf(
            ActionItem("user_center", R.drawable.ic_more_usercenter, "用户中心"),
            ActionItem("history", R.drawable.ic_more_history, "历史记录"),
            ActionItem("no_image", R.drawable.ic_more_noimage, "无图模式", true, SettingsQuick.noImageEnabled()),
            ActionItem("intercept", R.drawable.ic_more_intercept, "拦截广告", true, SettingsQuick.adBlockEnabled()),
            ActionItem("book-mark", R.drawable.ic_more_bookmark, "书签"),
            ActionItem("new-book-mark", R.drawable.ic_more_newbookmark, "添加书签"),
            ActionItem("translate", R.drawable.ic_more_translate, "翻译", true, SettingsQuick.translateEnabled()),
            ActionItem("start", R.drawable.ic_more_start, "开启加密", true, Constant.isStart),
            ActionItem("notrace", R.drawable.ic_more_notrace, "无痕模式", true, fragmentList[index].incognito),
            ActionItem("size", R.drawable.ic_more_size, "字体大小"),
            ActionItem("clean", R.drawable.ic_more_clean, "清理"),
            ActionItem("refresh", R.drawable.ic_more_refresh, "刷新"),
        )
        // Each tap is routed by ActionItem id. The toggles read the current value and store its
        // inverse rather than trusting the sheet's checked state.
        val dialog = ActionsDialog.newInstance(items)

        dialog.onActionClick = { item ->
            when (item.id) {
                "user_center" -> {
                    dialog.startActivity(Intent(this, AccountActivity::class.java))
                }

                "no_image" -> {
                    val now = !SettingsQuick.noImageEnabled()
                    SettingsQuick.setNoImageEnabled(this, now)
                }

                "intercept" -> {
                    val now = !SettingsQuick.adBlockEnabled()
                    SettingsQuick.setAdBlockEnabled(this, now)
                }

                "translate" -> {
                    val now = !SettingsQuick.translateEnabled()
                    SettingsQuick.setTranslateEnabled(this, now)
                    // A reload is only requested when the current tab has a page address.
                    if (fragmentList[index].subtitle.isNotBlank()) {
                        fragmentList[index].reloadForTranslate()
                    }
                }

                "start" -> {
                    fragmentList[index].toggleConnect()
                }

                "size" -> {
                    // The font dialog starts from the global text zoom, and the confirmed value is
                    // written back globally, not per tab.
                    val cur = WebViewConfigurator.getGlobalTextZoom()
                    val dlg = FontSizeDialog.newInstance(cur)
                    dlg.onConfirm = { newZoom ->
                        WebViewConfigurator.setGlobalTextZoom(newZoom)
                    }
                    dlg.show(supportFragmentManager, "font_size")
                }

                "refresh" -> fragmentList[index].reLoad()


                "clean" -> {
                    val dlg = CleanDataDialog().apply {
                        onConfirm = { opt ->
                            AppScopes.appScope.launch {
                                // WebView calls run on the main thread, the remaining stores on
                                // Dispatchers.Default, and the toast back on main. Any failure is
                                // logged and no toast appears. It runs in AppScopes.appScope
                                // rather than lifecycleScope.
                                try {
                                    // 1) WebView：主线程执行
                                    withContext(Dispatchers.Main) {
                                        // Every WebView known to WebViewConfigurator is stopped
                                        // first, then cleared by option. Cookie, local-storage or
                                        // web-data options also clear each WebView's back/forward
                                        // history.
                                        WebViewConfigurator.applyToAllWebViews { wv ->
                                            wv.stopLoading()
                                            if (opt.clearPageCache) wv.clearCache(true)
                                            if (opt.clearFormData) wv.clearFormData()
                                            if (opt.clearCookies || opt.clearLocalStorage || opt.clearWebData) {
                                                wv.clearHistory()
                                            }
                                        }
                                    }

                                    // 2) 其它数据源：Default 执行
                                    withContext(Dispatchers.Default) {
                                        // webView is null because the per-WebView clearing was
                                        // already done above. Browse history is cleared through
                                        // HistoryRepository, and the search-history callback does
                                        // nothing.
                                        WebDataCleaner.clean(
                                            context = this@HomeActivity,
                                            webView = null,
                                            opt = opt,
                                            clearBrowseHistory = { HistoryRepository.clearAll() },
                                            clearSearchHistory = { }
                                        )
                                    }

                                    // 3) 结果回主线程
                                    withContext(Dispatchers.Main) { toast("清理完成") }
                                } catch (t: Throwable) {
                                    Log.e("Cleaner", "clean failed", t)
                                }
                            }
                        }
                    }
                    dlg.show(supportFragmentManager, "clean_data_dialog")
                }


                "notrace" -> {
                    fragmentList[index].setIncognitoEnabled(!fragmentList[index].incognito)
                }

                "new-book-mark" -> {
                    if (fragmentList[index].subtitle.isNotBlank() && fragmentList[index].title.isNotBlank()) {
                        vm.saveBookmark(fragmentList[index].title, fragmentList[index].subtitle) { _, msg ->
                            toast(msg)
                        }
                    } else {
                        val dialog = BookmarkEditDialog.newInstance(title = null, url = "http://")
                        dialog.onConfirm = { t, u ->
                            vm.saveBookmark(t, u) { _, msg ->
                                toast(msg)
                            }
                        }
                        dialog.show(
                            supportFragmentManager,
                            "bookmark_edit"
                        )
                    }
                }

                "book-mark" -> {
                    // The bookmark and history screens both return a chosen address through
                    // pickUrlLauncher, which opens it as a new tab.
                    pickUrlLauncher.launch(Intent(this, BookmarkActivity::class.java))
                }

                "history" -> {
                    pickUrlLauncher.launch(Intent(this, HistoryActivity::class.java))
                }

                "down" -> openDownloadsSmart(dialog.requireActivity())

                else -> dialog.dismiss()
            }
        }
        dialog.onBottomCollapseClick = {

        }
        // The settings and share buttons start their screen through the dialog and then dismiss
        // it.
        dialog.onBottomSettingClick = {

            dialog.startActivity(Intent(this, SettingsActivity::class.java))
            dialog.dismiss()
        }

        dialog.onBottomShareClick = {
            dialog.startActivity(Intent(this, ShareBookmarkActivity::class.java))
            dialog.dismiss()
        }

        dialog.show(supportFragmentManager, "actions_dialog")
    }

    /**
     * 显示“标签切换对话框”，把 fragmentList 映射成 UI 需要的 TabItem 列表。
     */
    private fun showBadge() {
        // Each switcher id carries the list position at the moment the dialog is built. The
        // callbacks below map it back to that fragment's position now, as closing shifts the list.
        val shown = fragmentList.toList()
        // Blank titles show the home label. Incognito tabs and home-label tabs get an empty
        // iconUrl, so no favicon is looked up for them; other tabs ask FaviconResolver for a 48
        // favicon from the subtitle, with null mapped to "".
        val tabs = fragmentList.mapIndexed { index, f ->
            val home = f.title.ifBlank { "主页" }
            TabItem(
                id = "tab_$index",
                title = home,
                iconRes = if (fragmentList[index].incognito) R.drawable.ic_switcher_notrace else R.drawable.ic_home_24,
                iconUrl = if (home == "主页" || fragmentList[index].incognito) "" else FaviconResolver.getFaviconUrl(
                    fragmentList[index].subtitle,
                    48
                ) ?: "",
                active = index == this.index
            )
        }

        // Posted to the bottom bar so its height is read after pending layout, letting the dialog
        // leave that much clearance.
        vb.bottomBar.post {
            val dialog = TabsSwitcherDialog.newInstance(
                items = ArrayList(tabs),
                bottomClearancePx = vb.bottomBar.height,
                highlightIndex = this.index
            )

            dialog.onDelClick = { closeAllExceptCurrent() }
            //点击了某个tab进行切换
            dialog.onSwitch = { tab -> tab.id.removePrefix("tab_").toIntOrNull()?.let { showTab(fragmentList.indexOf(shown[it])) } }
            //关闭某个tab
            dialog.onClose = { tab -> tab.id.removePrefix("tab_").toIntOrNull()?.let { closeTab(fragmentList.indexOf(shown[it])) } }
            //添加tab,非隐私
            dialog.onAddClick = { addTab(false) }
            //添加tab，隐私
            dialog.onNoTraceClick = { addTab(true) }

            dialog.show(supportFragmentManager, "tabs")
        }
    }

    /**
     * Keeps only the visible tab. Other fragments are removed in one transaction and the visible
     * one is explicitly shown.
     */
    private fun closeAllExceptCurrent() {
        if (fragmentList.size <= 1) return

        val current = fragmentList[index]
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // 移除除当前页外的所有 fragment
            fragmentList.forEachIndexed { i, f ->
                if (i != index && f.isAdded) remove(f)
            }
            // 确保当前页可见
            show(current)
        }

        // 同步内存状态：只保留当前页
        // The list is cleared only after every other fragment is queued for removal in the commit
        // above.
        fragmentList.clear()
        fragmentList.add(current)
        // The kept tab is now the only entry, so index must become 0.
        index = 0

        // 底部角标更新
        vb.tvBadge.text = fragmentList.size.toString()
    }


    internal fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    /**
     * The back key is always consumed here, and the current tab's onBack decides what it does.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragmentList[index].onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * result API requires. A non-blank HISTORY_URL opens a new tab, switched to unless
     * EXTRA_IS_BACKGROUND is true.
     */
    private val pickUrlLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res: ActivityResult ->
            if (res.resultCode == RESULT_OK) {
                val url = res.data?.getStringExtra("HISTORY_URL").orEmpty()
                val isbackground = res.data?.getBooleanExtra("EXTRA_IS_BACKGROUND", false) == true
                if (url.isNotBlank()) addTab(false, url, !isbackground)
            }
        }


    /**
     * Tries four routes in order and stops at the first that starts. The return inside each inline
     * runCatching exits the whole function on success, while an exception from startActivity is
     * swallowed and the next route is tried. The toast appears only when every route fails.
     */
    private fun openDownloadsSmart(activity: Activity) {
        val pm = activity.packageManager

        // 0) 直接动作
        Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .takeIf { it.resolveActivity(pm) != null }
            ?.let { it.runCatching { activity.startActivity(it); return } }

        // 1) 评分匹配“真正的下载管理器”入口（多语言 + 包名/类名/来源提供者）
        run {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // Every launcher activity gets a score, and entries without activityInfo get
            // Int.MIN_VALUE so they cannot win.
            val top = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).map { ri ->
                val ai = ri.activityInfo ?: return@map ri to Int.MIN_VALUE
                val isSystem = (ai.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                val label = runCatching { ri.loadLabel(pm)?.toString() ?: "" }.getOrDefault("")
                val pkg = ai.packageName.lowercase(Locale.ROOT)
                val cls = ai.name?.lowercase(Locale.ROOT).orEmpty()
                // The label, package and class are joined into one lowercase text, so a keyword in
                // any of them counts.
                val hay = "$label $pkg $cls".lowercase(Locale.ROOT)

                var score = 0

                // —— 多语言关键词（中/英 常见写法），每命中一个加分 ——
                val kws = arrayOf(
                    // 中文
                    "下载", "下载管理", "下载管理器", "下载内容",
                    // 英文
                    "download", "downloads", "download manager"
                )
                // Each matching keyword adds 50, and the matches overlap. For example, a system
                // app labelled "Downloads" in com.android.providers.downloads.ui scores 50 + 50 +
                // 30 + 40 + 15 = 185.
                kws.forEach { if (hay.contains(it)) score += 50 }

                // —— 包名/类名线索（常见下载管理实现与系统 provider）——
                if (pkg.contains("download")) score += 30
                // com.android.providers.downloads 或常见类名
                if (pkg.contains("providers.downloads") || cls.contains("downloadlist")) score += 40

                // —— 系统应用加分 ——
                if (isSystem) score += 15

                // —— 反向惩罚：明显非管理器 —— 
                // 不惩罚系统下载器本体；但惩罚明显的浏览器/通用 DocumentUI
                if (pkg.contains("browser") || pkg.contains("filemanager") || pkg.contains("documentsui")) {
                    // E.g. a non-system package containing "browser" with no keyword hits ends at
                    // -25.
                    score -= 25
                }

                ri to score
            }.maxByOrNull { it.second }
            // Requires at least 50. A system package with no keyword hits reaches only 15. Any
            // package containing "download" also hits the "download" keyword in hay, so it scores
            // at least 80.
            if (top != null && top.first.activityInfo != null && top.second >= 50) {
                val ai = top.first.activityInfo
                val i = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    setClassName(ai.packageName, ai.name)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                i.runCatching { activity.startActivity(i); return }
            }
        }

        // 2) 保底：系统 DownloadList（部分机型可用）
        run {
            Intent().apply {
                // Addresses the download UI activity by explicit package and class, and is only
                // tried when it resolves.
                setClassName("com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
                .takeIf { it.resolveActivity(pm) != null }
                ?.let { it.runCatching { activity.startActivity(it); return } }
        }

        // 3) 终极保底：下载提供者的应用详情页
        run {
            // Falls back to the download provider's app details screen in system settings.
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:com.android.providers.downloads"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (i.resolveActivity(pm) != null) {
                i.runCatching { activity.startActivity(i); return }
            }
        }

        Toast.makeText(activity, "未找到系统下载管理器入口，请在文件管理器中查看「下载」", Toast.LENGTH_LONG).show()
    }

}
