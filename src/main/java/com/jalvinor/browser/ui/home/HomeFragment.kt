/*
 * Runs one browser tab: a WebView, a home placeholder with a grid of shortcut tiles, and an input
 * sheet whose text becomes a URL or a search through buildUrlOrSearch. The visibility of
 * omniboxSheet and webContainer, together with screenMode, decides which of the three screens
 * shows; every screen change calls refreshNavButtons so the HomeActivity toolbar follows along.
 * Connection, search engine, language and tiles come from an activity-scoped HomeViewModel, and
 * the process-wide Constant.NODEDATA, NODEDATA_LIST and isStart are read and written alongside it,
 * with the WebView proxy following Constant.isStart. The binding exists only from onViewCreated
 * until onDestroyView, and the host activity is expected to be a HomeActivity.
 */
package com.jalvinor.browser.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvinor.browser.R
import com.jalvinor.browser.constant.Constant
import com.jalvinor.browser.data.response.ShareGroup
import com.jalvinor.browser.databinding.FragmentHomeBinding
import com.jalvinor.browser.ext.AndroidExt
import com.jalvinor.browser.ui.dialog.BookmarkSharecodeDialog
import com.jalvinor.browser.ui.dialog.ItemMenuPopup
import com.jalvinor.browser.ui.dialog.LanguagePopup
import com.jalvinor.browser.ui.dialog.SearchEnginePopup
import com.jalvinor.browser.ui.home.model.HomeViewModel
import com.jalvinor.browser.ui.scan.ScanActivity
import com.jalvinor.browser.ui.settings.model.SearchEngine
import com.jalvinor.browser.ui.share.ShareGroupDialog
import com.jalvinor.browser.util.ImageLongPressMenu
import com.jalvinor.browser.util.InnerSpacingDecoration
import com.jalvinor.browser.util.SystemDownloader
import com.jalvinor.browser.web.AdblockInitializer
import com.jalvinor.browser.web.WebViewConfigurator
import com.jalvinor.browser.web.loadUrlMaybeTranslated
import com.jalvinor.browser.web.reloadForTranslate
import java.net.URLEncoder

class HomeFragment : Fragment(R.layout.fragment_home) {

    /**
     * Throws if used before onViewCreated binds or after onDestroyView clears _vb, so public
     * methods such as openUrl and onBack must only be called while the view exists.
     */
    private val vb get() = _vb!!
    private var _vb: FragmentHomeBinding? = null
    var incognito = false
    var isEditUrl = false
    private var langPopup: LanguagePopup? = null
    /**
     * Set by showHome; the URL observer consumes it on the first non-"about:" URL and clears
     * history there, so back navigation cannot land on the blank placeholder page.
     */
    private var pruneAboutBlankOnce = false
    private lateinit var itemMenu: ItemMenuPopup

    fun canGoBackNow(): Boolean = vb.webView.canGoBack()
    fun canGoForwardNow(): Boolean = vb.webView.canGoForward()
    var screenMode = 0
    /**
     * activityViewModels gives every fragment in the same activity one shared instance, so engine,
     * connection and tiles state are common to all tabs.
     */
    internal val vm: HomeViewModel by activityViewModels()
    private lateinit var tilesAdapter: HomeTilesAdapter
    /**
     * Creation time in milliseconds, handed to SystemDownloader as this tab's identifier; two tabs
     * created in the same millisecond get equal values.
     */
    var FRAGMENTTAG = System.currentTimeMillis()
    var title = "主页"
    var subtitle = ""
    var initUrl: String = ""

    // 扫码
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            // The two extras are checked independently, so a result carrying both a share code and
            // QR text both inserts the share and opens the URL.
            val code = res.data?.getStringExtra("extra_share_code").orEmpty()
            val url = res.data?.getStringExtra("EXTRA_QR_TEXT").orEmpty()
            if (code.isNotBlank()) vm.fillShareAndInsert(requireContext(),code) { _, msg -> safeToast(msg) }
            if (url.isNotBlank()) openUrl(url)
        }
    }

    /**
     * Lazy, so the popup is built on first use when requireContext is valid; the selection only
     * updates the view model, and the engine label changes through the state observer.
     */
    private val enginePopup by lazy {
        SearchEnginePopup(requireContext()).apply {
            onSelected = { e ->
                vm.setSearchEngine(
                    when (e) {
                        SearchEnginePopup.Engine.BAIDU -> SearchEngine.BAIDU
                        SearchEnginePopup.Engine.BING -> SearchEngine.BING
                        SearchEnginePopup.Engine.GOOGLE -> SearchEngine.GOOGLE
                    }
                )
            }
        }
    }

    // 域名或 IP（无协议）
    private val DOMAIN_OR_IPV4 = Regex("^((\\d{1,3}\\.){3}\\d{1,3}|([A-Za-z0-9-]+\\.)+[A-Za-z]{2,})(:\\d+)?([/?#].*)?$")

    /**
     * A tab hidden through a fragment transaction reports isVisible false, so a background tab's
     * title updates do not overwrite the header of the tab on screen.
     */
    fun isShowingNow(): Boolean = isVisible && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _vb = FragmentHomeBinding.bind(view)
        // Runs right after binding because refreshNavButtons reads vb; screenMode is still 0 here,
        // so the back icon depends only on webContainer's layout visibility.
        refreshNavButtons()
        incognito = arguments?.getBoolean("notrace") ?: false
        initUrl = arguments?.getString("initUrl").orEmpty()
        WebViewConfigurator.attach(vb.webView, vb.progressBar, incognito)
        ImageLongPressMenu.attach(vb.webView,requireActivity())
        AdblockInitializer.bindAuto(requireContext(), viewLifecycleOwner, vb.webView)
        // The blank page loaded by showHome maps back to the home title rather than showing
        // "about:blank".
        WebViewConfigurator.observeTitle(viewLifecycleOwner, vb.webView) { t ->
                                                                            if (t == "about:blank") {
                                                                                title = "主页"
                                                                            } else {
                                                                                title = t
                                                                            }
                                                                            if (isShowingNow()) (activity as HomeActivity).showHomeText(title)
                                                                            }
        // Pages that open a new window get a new tab in the activity, which switches to it at
        // once.
        WebViewConfigurator.observeNewWindow(viewLifecycleOwner, vb.webView) { url -> (activity as HomeActivity).addTab(initUrl = url, switchNow = true) }
        WebViewConfigurator.observeUrl(viewLifecycleOwner, vb.webView) { u ->
            if (u == "about:blank") {
                subtitle = ""
            } else {
                subtitle = u
            }
            // showHome clears history while about:blank is still loading, so that entry can
            // survive; clearing again, posted until after this callback, at the first real page
            // leaves only that page in history.
            if (pruneAboutBlankOnce && !u.startsWith("about:", true)) {
                // 第一次跳到真实页 → 清历史
                vb.webView.post { vb.webView.clearHistory() }
                pruneAboutBlankOnce = false
            }
            refreshNavButtons()
        }

        // Applies the global tunnel flag before the view model's first state emission arrives.
        WebViewConfigurator.setProxyEnabled(Constant.isStart)
        //全局修改 UA
        WebViewConfigurator.setGlobalUserAgent("Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/125.0.0.0 Mobile Safari/537.36")
        // 下载接入
        SystemDownloader.attach(vb.webView, FRAGMENTTAG, requireActivity())

        // 底部 padding：IME 可见时取 IME，否则取导航栏
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Example: keyboard open with an IME inset of 800 px and a navigation bar of 48 px
            // gives 800; with the keyboard closed it gives 48. The insets are returned unconsumed
            // so children still receive them.
            val bottom = if (insets.isVisible(WindowInsetsCompat.Type.ime())) ime.bottom else bars.bottom
            vb.omniboxSheet.setPadding(
                vb.omniboxSheet.paddingLeft,
                vb.omniboxSheet.paddingTop,
                vb.omniboxSheet.paddingRight,
                bottom
            )
            insets
        }

        // Must exist before any long-press on a share tile, because onGroupMenu uses it without a
        // check.
        itemMenu = ItemMenuPopup(requireContext())

        // —— 引擎显示
        vm.state.observe(viewLifecycleOwner) { s ->
            vb.tvEngine.text = when (s.searchEngine) {
                SearchEngine.BAIDU -> "百度"; SearchEngine.BING -> "Bing"; SearchEngine.GOOGLE -> "Google"
            }
        }

        // —— tiles Adapter
        fun onOpenUrl(url: String) = openUrl(url)

        fun onShareGroup(g: ShareGroup) {
            val dlg = ShareGroupDialog.newInstance(g)
            dlg.onOpenUrl = { url ->
                openUrl(url)
                dlg.dismiss() // ← 用无参版本，关闭当前弹窗
            }
            dlg.show(parentFragmentManager, "share_group")
        }

        fun onGroupMenu(g: ShareGroup, anchor: View) {
            itemMenu.show(anchor) { act ->
                when (act) {
                    ItemMenuPopup.Action.Delete -> vm.deleteSharePage(g.id)
                    else -> {}
                }
            }
        }

        // The toast uses the application context so it can still show after the dialog is gone;
        // dialog.requireContext in the callback needs the dialog to still be attached when
        // onConfirm fires.
        fun onAddBookmark() {
            val appCtx = requireContext().applicationContext
            val dialog = BookmarkSharecodeDialog.newInstance(null)
            dialog.onConfirm = { code ->
                vm.fillShareAndInsert(dialog.requireContext(), code) { _, msg ->
                    Toast.makeText(appCtx, msg, Toast.LENGTH_SHORT).show()
                }
            }
            dialog.show(childFragmentManager, "bookmark_edit")
        }

        tilesAdapter = HomeTilesAdapter(
            onNavClick = ::onOpenUrl,
            onShareClick = ::onShareGroup,
            onShareLongClick = ::onGroupMenu,
            onAddClick = ::onAddBookmark
        )
        vb.rvShortcuts.apply {
            // The column count here must match spanCount in the decoration below, or the spacing
            // math and the grid disagree.
            layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = tilesAdapter
            // 如果父容器每次重新渲染都会 add decoration，先全部移除，避免重复
            while (itemDecorationCount > 0) removeItemDecorationAt(0)

            addItemDecoration(
                InnerSpacingDecoration(
                    spanCount = 5,
                    itemWidthDp = 54f,
                    rowSpacingDp = 16f
                )
            )
        }

        // Runs on every tiles emission, not once. With both node globals set, it shows the hint
        // and language row and sets the language to the name of the list entry whose id equals the
        // current node's pid. Otherwise it hides them and, if the tunnel was on, turns it off in
        // the view model, the global and the proxy.
        vm.tiles.observe(viewLifecycleOwner) { list ->
            tilesAdapter.submit(list)
            if(Constant.NODEDATA_LIST != null && Constant.NODEDATA != null){
                vb.tvHint.visibility = View.VISIBLE
                vb.langGroup.visibility= View.VISIBLE
                // With several matching ids, the last match sets the language; with none, the
                // language stays unchanged.
                for (it in Constant.NODEDATA_LIST!!){
                    if (it.id == Constant.NODEDATA!!.pid){
                        vm.setLanguage(it.name)
                    }
                }
            }else{
                // INVISIBLE rather than GONE keeps the layout space, so the grid does not shift
                // when node data appears.
                vb.tvHint.visibility = View.INVISIBLE
                vb.langGroup.visibility= View.INVISIBLE
                if(Constant.isStart) {
                    vm.toggleConnect(false)
                    Constant.isStart = false
                    WebViewConfigurator.setProxyEnabled(false)
                }
            }
        }
        // Triggers the tiles observer above, which also runs the node and language checks.
        vm.loadTiles()

        // —— 中央按钮：连接/断开
        vb.btnConnect.setOnClickListener {
            // The result is drawn by the state observer below, not here.
            vm.toggleConnect()
        }

        // —— 扫码
        vb.ivScan.setOnClickListener {
            // The outcome is handled by scanLauncher's callback.
            scanLauncher.launch(Intent(requireContext(), ScanActivity::class.java))
        }

        // —— 语言下拉
        val openLang = View.OnClickListener {
            openLangMenu() // 用 LanguagePopup 展示 NODEDATA_LIST
        }
        vb.langGroup.setOnClickListener(openLang)
        vb.btnLangDrop.setOnClickListener(openLang)

        // —— 输入框打开
        vb.llInput.setOnClickListener { openInput("") }

        // —— VM 状态渲染
        vm.state.observe(viewLifecycleOwner) { s ->
            if(Constant.NODEDATA != null){
                vb.btnConnect.setBackgroundResource(if (s.connected) R.drawable.bg_connect_square_on else R.drawable.bg_connect_square_off)

                Constant.isStart = s.connected

                // 代理开关
                WebViewConfigurator.setProxyEnabled(Constant.isStart)
                vb.tvHint.text = if (s.connected) "全局隧道·点击上方图标断开隧道链接" else "点击上方圆标链接隧道"

            }

            vb.tvTitle.text = s.language
        }

        // —— 引擎切换
        vb.tvEngine.setOnClickListener { v -> showEngineMenu(vb.tvEngine) }
        vb.ivEngine.setOnClickListener { v -> showEngineMenu(vb.tvEngine) }


        // —— 输入框 & 关闭
        vb.etQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // The clear button's visibility also encodes whether text exists, and the ivClose
            // handler uses it to decide what a tap means.
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(vb.etQuery.text)) {
                    vb.ivDel.visibility = View.GONE
                    vb.ivClose.setImageResource(R.drawable.ic_home_input_close)
                } else {
                    vb.ivDel.visibility = View.VISIBLE
                    vb.ivClose.setImageResource(R.drawable.ic_home_input_search)
                }
            }
        })
        // Only the search action is consumed; a blank query is consumed but loads nothing.
        vb.etQuery.setOnEditorActionListener { _, it, _ ->
            if (it == EditorInfo.IME_ACTION_SEARCH) {
                val q = vb.etQuery.text?.toString().orEmpty()
                if (q.isNotBlank()) etOpenUrl(q)
                true
            } else false
        }
        vb.ivDel.setOnClickListener { vb.etQuery.setText("") }
        // Three cases: empty text outside URL editing goes back; URL editing returns to the page
        // without loading anything, whatever the text; otherwise the text is submitted. isEditUrl
        // is reset afterwards in every case.
        vb.ivClose.setOnClickListener {
            if (vb.ivDel.isGone && !isEditUrl) {
                AndroidExt.hideSoftKeyboard(this)
                onBack()
            } else if (isEditUrl) {
                AndroidExt.hideSoftKeyboard(this)
                showWebView()
            } else {
                etOpenUrl(vb.etQuery.text.toString())
            }
            isEditUrl = false
        }

        // Brings the shared view model in line with the global tunnel flag each time a tab's view
        // is created.
        vm.toggleConnect(Constant.isStart)

        // reLoad first stops any load in progress; openUrl then replaces it with the requested
        // page.
        if (initUrl.isNotBlank()) {
            reLoad()
            openUrl(initUrl)
        }
    }

    /**
     * Sets screenMode to 1 for the input sheet. The keyboard is hidden before being shown, and the
     * caret moves to the end of any prefilled URL so the user can edit it.
     */
    fun openInput(url: String) {
        vb.etQuery.setText(url)
        if (!TextUtils.isEmpty(url)) vb.etQuery.setSelection(url.length)
        screenMode = 1
        vb.omniboxSheet.visibility = View.VISIBLE
        AndroidExt.hideSoftKeyboard(this)
        showBottom(false)
        AndroidExt.showSoftKeyboard(this, vb.etQuery)
    }

    /**
     * Unlike openUrl it does not stop the current load first; showWebView refreshes the nav
     * buttons.
     */
    fun etOpenUrl(q: String) {
        vb.webView.loadUrlMaybeTranslated(buildUrlOrSearch(q),requireContext())
        AndroidExt.hideSoftKeyboard(this)
        showWebView()
    }

    fun toggleConnect() {
        vm.toggleConnect()
    }

    fun openUrl(url: String) {
        vb.webView.stopLoading()
        vb.webView.loadUrlMaybeTranslated(url, requireContext())
        showWebView()
        refreshNavButtons()
    }

    private fun showWebView() {
        // screenMode is set to 0 on the home placeholder, 1 in the input sheet and 3 while the web
        // view shows.
        screenMode = 3
        vb.webContainer.visibility = View.VISIBLE
        vb.omniboxSheet.visibility = View.GONE
        showBottom(true)
        refreshNavButtons()
    }

    /**
     * Picks a random child of the chosen entry as the new node. If the entry has no children,
     * NODEDATA becomes null and nothing is saved, and the tiles observer later hides the language
     * row and turns the tunnel off.
     */
    private fun openLangMenu() {
        if(Constant.NODEDATA_LIST != null && Constant.NODEDATA != null){
            langPopup = LanguagePopup(requireContext(), Constant.NODEDATA_LIST!!)
            langPopup?.show(vb.btnLangDrop, Constant.NODEDATA!!.pid) { it ->
                Constant.NODEDATA = it.children.randomOrNull()
                vm.setLanguage(it.name)
                Constant.NODEDATA?.let { node -> saveNodeId(requireContext(), node.id) }
            }
        }
    }

    /**
     * Stored under "NODEDATA_ID" in "app_prefs"; apply writes to disk asynchronously.
     */
    private fun saveNodeId(context: Context, id: Int) {
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        prefs.edit().putInt("NODEDATA_ID", id).apply()
    }

    /**
     * Clearing before super makes any later vb access fail fast; observers bound to
     * viewLifecycleOwner stop with the view.
     */
    override fun onDestroyView() { _vb = null; super.onDestroyView() }

    // The cookie switch is process-wide, so the tab being shown sets it again for its own mode.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The view may not exist yet when visibility changes, hence the null-safe access.
        if (!hidden) _vb?.let { WebViewConfigurator.setIncognito(it.webView, incognito) }
    }

    /**
     * The safe cast makes this a no-op outside a HomeActivity, whereas showBottom and the
     * observers use a hard cast and would throw.
     */
    private fun refreshNavButtons() {
        (activity as? HomeActivity)?.let { act ->
            // WebView 区域显示时才显示返回键
            val showFromToolbar = (screenMode == 3 || vb.webContainer.visibility == View.VISIBLE)
            act.showBackIcon(showFromToolbar)
            // 前进键由 WebView 可前进决定
            act.showForwardcon(vb.webView.canGoForward())
        }
    }

    /**
     * Does nothing unless the web page is on screen, even when forward history exists.
     */
    fun goForward() {
        // 内部 WebView 可前进
        if (vb.webView.canGoForward() && vb.webContainer.visibility == View.VISIBLE) {
            vb.webView.stopLoading()
            vb.webView.goForward()
            refreshNavButtons()
            return
        }


    }

    /** 返回键（优先 WebView 内部回退；否则回到输入界面或主页占位态） */
    fun onBack() {
        vb.webView.stopLoading()
        if (vb.webView.canGoBack()) {
            // —— 核心：如果“希望返回到的上一条”是 about:blank，则改为回到主页占位状态 ——
            val list = vb.webView.copyBackForwardList()
            val cur = list.currentIndex
            val prevUrl = if (cur > 0) {
                // Prefers originalUrl so an entry reached through a redirect is judged by the
                // address that was requested.
                list.getItemAtIndex(cur - 1).originalUrl ?: list.getItemAtIndex(cur - 1).url
            } else null

            if (prevUrl?.startsWith("about:", ignoreCase = true) == true) {
                // 想返回的上一页是 about:blank → 改为显示主页占位
                showHome()
                return
            }

            vb.webView.goBack()
            refreshNavButtons()
            return
        }

        // webView 没东西可回，但曾显示过地址栏/编辑状态 → 回到“输入/占位”状态
        if (vb.webContainer.visibility == View.VISIBLE &&
            !vb.etQuery.text.isNullOrBlank()
        ) {
            // 之前是输入页，优先回本 fragment 的输入界面
            vb.omniboxSheet.visibility = View.VISIBLE
            vb.webContainer.visibility = View.GONE
            showBottom(false)
            refreshNavButtons()
            return
        }

        // 最后兜底：回主页占位态
        showHome()
    }

    /** 返回主页占位态：彻底释放 WebView 内容，但保留“按钮显示”的语义 */
    fun showHome() {
        // —— 立刻切断所有后台加载/脚本执行 ——
        vb.webView.stopLoading()

        vb.webView.loadUrl("about:blank")
        vb.webView.clearHistory()
        pruneAboutBlankOnce = true

        screenMode = 0
        title = "主页"
        vb.omniboxSheet.visibility = View.GONE
        vb.webContainer.visibility = View.GONE
        showBottom(true)

        // 按钮图标/可用性刷新
        refreshNavButtons()
    }

    /**
     * Used before openUrl at startup to stop any load in progress.
     */
    fun reLoad() {
        vb.webView.stopLoading()
        vb.webView.reload()
    }

    fun reloadForTranslate(){
        vb.webView.reloadForTranslate(requireContext())
    }

    /**
     * Hard cast: throws if the fragment is hosted by another activity.
     */
    fun showBottom(show: Boolean) {
        (activity as HomeActivity).showBottom(show)
    }

    /**
     * Returns early when the mode is unchanged, so repeated calls do not reconfigure the WebView.
     */
    fun setIncognitoEnabled(enabled: Boolean) {
        if (incognito == enabled) return
        incognito = enabled
        WebViewConfigurator.setIncognito(vb.webView, enabled)
        refreshNavButtons()
    }


    private fun showEngineMenu(anchor: View) {
        // Falls back to BING before the first state emission, the same default buildUrlOrSearch
        // uses.
        val cur = when (vm.state.value?.searchEngine ?: SearchEngine.BING) {
            SearchEngine.BAIDU  -> SearchEnginePopup.Engine.BAIDU
            SearchEngine.BING   -> SearchEnginePopup.Engine.BING
            SearchEngine.GOOGLE -> SearchEnginePopup.Engine.GOOGLE
        }
        enginePopup.showAbove(anchor, cur)
    }

    // 是否是“域名/IP(可带端口/路径)”形态（无协议）
    private fun isDomainLike(q: String): Boolean {
        if (q.isBlank()) return false
        if (q.contains("://")) return false
        if (q.any { it.isWhitespace() }) return false
        if (q.startsWith("www.", true)) return true
        return DOMAIN_OR_IPV4.matches(q)
    }

    private fun buildUrlOrSearch(raw: String): String {
        val q = raw.trim()
        if (q.isEmpty()) return q

        // 1) 已带协议：直接用
        if (q.startsWith("http://", true) || q.startsWith("https://", true)) return q

        // 2) 域名/IP：直接补 http://
        val looksUrl   = Patterns.WEB_URL.matcher(q).matches()
        val domainLike = isDomainLike(q)
        // Scheme-less addresses get http, not https.
        if (looksUrl || domainLike) return "http://$q"

        // 3) 兜底搜索
        val enc = URLEncoder.encode(q, "UTF-8")
        return when (vm.state.value?.searchEngine ?: SearchEngine.BING) {
            SearchEngine.BAIDU  -> "https://www.baidu.com/s?wd=$enc"
            SearchEngine.BING   -> "https://www.bing.com/search?q=$enc"
            SearchEngine.GOOGLE -> "https://www.google.com/search?q=$enc"
        }
    }

    /**
     * Tries the view's context, then the fragment's, then the application context, returning null
     * only when all are missing.
     */
    private fun Fragment.safeContext(): Context? =
        view?.context ?: context ?: activity?.applicationContext

    /**
     * Returns silently without a context, so the scan result callback can call it after the
     * fragment detaches.
     */
    private fun Fragment.safeToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        val ctx = safeContext() ?: return
        Toast.makeText(ctx, msg, duration).show()
    }


    companion object {
        /**
         * Arguments are read in onViewCreated, so the tab's incognito mode and first page are
         * fixed when its view is created.
         */
        @JvmStatic fun newInstance(notrace: Boolean = false, initUrl: String = ""): HomeFragment =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("notrace", notrace)
                    putString("initUrl", initUrl)
                }
            }
    }
}
