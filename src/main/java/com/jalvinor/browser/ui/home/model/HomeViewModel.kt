/*
 * Backs the browser home screen with three LiveData streams: a HomeUiState seeded with fixed
 * shortcuts and kept in step with the stored search engine, home tiles from HomeRepository, and
 * tunnel node groups fetched over HTTP. The HTTP calls go through NetworkClient and parse the body
 * with Gson into ApiResp, where code 0 means success. fetchNodeGroups fills Constant.NODEDATA_LIST
 * and Constant.NODEDATA, and toggleConnect and stat later read them, so node groups should be
 * loaded before a connect. Outcomes reach the UI either as LiveData updates or through
 * onResult/onFinish callbacks run from viewModelScope coroutines.
 */
package com.jalvinor.browser.ui.home.model

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.jalvinor.browser.R
import com.jalvinor.browser.constant.Constant
import com.jalvinor.browser.data.HomeRepository
import com.jalvinor.browser.data.HomeTile
import com.jalvinor.browser.data.Shortcut
import com.jalvinor.browser.data.local.setSearchEngine
import com.jalvinor.browser.data.local.settingsFlow
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.request.BookMarkReq
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.NodeData
import com.jalvinor.browser.ui.common.Hud
import com.jalvinor.browser.ui.home.HomeUiState
import com.jalvinor.browser.ui.settings.model.SearchEngine
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomeViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Every mutator below builds the new state with _state.value?.copy, so if the value were ever
     * null it would stay null and updates would do nothing.
     */
    private val _state = MutableLiveData(HomeUiState())
    val state: LiveData<HomeUiState> = _state

    /**
     * Lazy, so the repository is built on first tile call rather than during construction.
     */
    private val repo by lazy { HomeRepository(getApplication()) }

    private val _tiles = MutableLiveData<List<HomeTile>>(emptyList())
    val tiles: LiveData<List<HomeTile>> = _tiles

    private val _nodeGroups = MutableLiveData<List<NodeData>>(emptyList())
    val nodeGroups: LiveData<List<NodeData>> = _nodeGroups

    init {
        // 初始化 shortcuts
        _state.value = _state.value?.copy(
            shortcuts = listOf(
                Shortcut("google","Google", R.drawable.ic_shortcut_google,"https://google.com"),
                Shortcut("youtube","Youtube", R.drawable.ic_shortcut_youtube,"https://youtube.com"),
                Shortcut("x","X", R.drawable.ic_shortcut_x,"https://x.com"),
                Shortcut("facebook","Facebook", R.drawable.ic_shortcut_facebook,"https://facebook.com"),
                Shortcut("bookmark","书签", R.drawable.ic_shortcut_bookmark),
                Shortcut("history","历史", R.drawable.ic_shortcut_history),
                Shortcut("game","Game", 0),
                Shortcut("faq","常见问题", R.drawable.ic_shortcut_problem),
                Shortcut("files","文件夹", 0),
                Shortcut("add","", R.drawable.ic_shortcut_add),
            )
        )

        // 订阅设置中的搜索引擎
        viewModelScope.launch {
            // distinctUntilChanged means only a real engine change rewrites state. This collector
            // lives as long as the ViewModel, so it also confirms or overrides the optimistic
            // value written by setSearchEngine once the setting is persisted.
            getApplication<Application>().settingsFlow()
                .map { it.searchEngine }
                .distinctUntilChanged()
                .collect { engine ->
                    _state.value = _state.value?.copy(searchEngine = engine)
                }
        }
    }

    /** 加载首页磁贴：本地优先 */
    fun loadTiles() {
        viewModelScope.launch {
            // Each emitted list replaces the tiles. If the flow throws, catch swaps in a single
            // HomeTile.Add entry and collection ends.
            repo.tilesLocalFirst()
                .catch { _tiles.value = listOf(HomeTile.Add) } // 任何异常兜底“添加”
                .collect { list -> _tiles.value = list }
        }
    }

    /** 用户输入分享码并添加 */
    fun addByShareCode(code: String) {
        // Blank codes are dropped without feedback, unlike fillShareAndInsert, which reports them.
        if (code.isBlank()) return
        viewModelScope.launch {
            // Failures are swallowed here, so on error the current tiles stay as they are.
            runCatching { repo.addByShareCode(code) }
                .onSuccess { list -> _tiles.value = list }
        }
    }

    /** 删除分享页 */
    fun deleteSharePage(pageId: Long) {
        viewModelScope.launch {
            runCatching { repo.deleteSharePage(pageId) }
                .onSuccess { list -> _tiles.value = list }
        }
    }

    /** 切换连接状态 */
    fun toggleConnect() {
        // Only the disconnected-to-connected direction reports stats and picks a node;
        // disconnecting just flips the flag.
        val prev = _state.value
        if(prev != null && !prev.connected){
            // Called before the reselection loop: with viewModelScope on the main immediate
            // dispatcher, stat builds its StatReq from the current node before this loop replaces
            // it.
            stat()
            Constant.NODEDATA_LIST?.forEach {
                if(it.id==Constant.NODEDATA?.pid){
                    // Picks a random sibling from the group whose id matches the current node's
                    // pid. A group with no children sets NODEDATA to null, and if no group
                    // matches, the node is left unchanged.
                    Constant.NODEDATA = it.children.randomOrNull()
                }
            }
        }
        _state.value = prev?.copy(connected = !prev.connected)
    }

    /**
     * Sets the flag directly, skipping the stat report and node selection done by the no-argument
     * overload.
     */
    fun toggleConnect(isConnected: Boolean) {
        _state.value = _state.value?.copy(connected = isConnected)
    }

    fun setLanguage(lang: String) {
        _state.value = _state.value?.copy(language = lang)
    }

    fun updateSearch(text: String) {
        _state.value = _state.value?.copy(searchText = text)
    }

    fun setSearchEngine(engine: SearchEngine) {
        // State updates at once; persistence runs afterwards and the settings flow echoes the
        // stored value back.
        _state.value = _state.value?.copy(searchEngine = engine) // 乐观更新
        viewModelScope.launch {
            getApplication<Application>().setSearchEngine(engine) // 持久化
        }
    }
    fun saveBookmark(title: String, url: String, onResult: (Boolean, String) -> Unit) {
        // Trimming first means whitespace-only input counts as empty and fails at once, without a
        // request.
        val finalTitle = title.trim()
        val finalUrl   = url.trim()
        if (finalTitle.isEmpty() || finalUrl.isEmpty()) {
            onResult(false, "标题或链接为空")
            return
        }
        viewModelScope.launch {

            // runCatching catches transport errors, and mapCatching turns a non-2xx status or
            // missing body into a failure. getOrNull folds every failure into null, so the error
            // detail is not passed to the caller.
            val resp = runCatching { NetworkClient.api.post(
                NetworkClient.absoluteUrl("server/bookmark/save"),
                BookMarkReq(0,finalTitle,finalUrl)) }.mapCatching { resp ->
                if (resp.isSuccessful) {
                    val text = resp.body()?.string() ?: throw IOException("Empty response body")
                    NetworkClient.gson.fromJson<ApiResp<Any>>(
                        text, object : TypeToken<ApiResp<Any>>() {}.type
                    )
                } else {
                    val code = resp.code()
                    val err = resp.errorBody()?.string().orEmpty()
                    throw IOException("HTTP ${code} ${resp.message()}"+if (err.isBlank()) "" else " - $err")
                }
            }.getOrNull()
            // A server msg overrides the default text even on success. For example, HTTP 500 gives
            // (false, "保存失败"), while code 0 with msg null gives (true, "保存成功").
            val isSuccess = resp != null && resp.code == 0
            val s = resp?.msg ?: if (isSuccess) "保存成功" else "保存失败"
            onResult(isSuccess,s)

        }

    }

    fun fillShareAndInsert(ctx: Context, code: String, onResult: (Boolean, String) -> Unit) {
        val c = code.trim()
        if (c.isEmpty()) {
            onResult(false, "分享码为空")
            return
        }
        viewModelScope.launch {
            // The HUD is shown before try, and finally dismisses it whether the repository call
            // succeeds, fails or a callback throws.
            Hud.show(ctx, "正在获取分享…", false)
            try {
                runCatching { repo.addByShareCode(c) }
                    .onSuccess { list ->
                        _tiles.value = list
                        onResult(true, "获取成功")
                    }
                    .onFailure { e ->
                        onResult(false, e.message ?: "获取失败")
                    }
            } finally {
                Hud.dismiss()
            }
        }
    }

    /**
     * showHud is nullable, and only an explicit true shows and dismisses the HUD.
     */
    fun fetchNodeGroups(ctx: Context,showHud: Boolean? = false, onFinish: (Boolean, String) -> Unit = { _, _ -> }) {
        viewModelScope.launch {
            if(showHud==true) Hud.show(ctx, "正在获取隧道…", false)
            try {
                val result = runCatching {
                    val resp = NetworkClient.api.get(
                        NetworkClient.absoluteUrl("server/bookmark/tunnel/list"), emptyMap())
                    if (resp.isSuccessful) {
                        val text = resp.body()?.string() ?: throw IOException("Empty response body")
                        val type = object : TypeToken<ApiResp<List<NodeData>>>() {}.type
                        NetworkClient.gson.fromJson<ApiResp<List<NodeData>>>(text, type)
                    } else {
                        val code = resp.code()
                        val err = resp.errorBody()?.string().orEmpty()
                        throw IOException("HTTP $code ${resp.message()}" + if (err.isBlank()) "" else " - $err")
                    }
                }
                result
                    .onSuccess { body ->
                        if (body.code != 0) {
                            // A blank msg becomes a message that carries the code, and a null msg
                            // becomes "获取失败". For example, code 3 with msg "" gives
                            // "接口返回错误：code=3".
                            onFinish(false, body.msg?.ifBlank { "接口返回错误：code=${body.code}" } ?: "获取失败")
                            return@onSuccess
                        }
                        // Groups with blank names are dropped. A null data field yields an empty
                        // list, which clears both stores but leaves NODEDATA untouched.
                        val groups = (body.data ?: emptyList()).filter { it.name.isNotBlank() }
                        _nodeGroups.value = groups
                        Constant.NODEDATA_LIST = groups
                        // NODEDATA becomes the first child of the first group, and only when that
                        // group has children. Otherwise the previous value is kept.
                        if(!groups.isEmpty()){
                            if(!groups[0].children.isEmpty()){
                                // This resets the selection to the first node on every successful
                                // fetch, replacing any node toggleConnect picked earlier.
                                Constant.NODEDATA=groups[0].children.first()
                            }
                        }
                        onFinish(true, "success")
                    }.onFailure { e ->
                        onFinish(false, e.message ?: "网络错误")
                    }
            } catch (e: Exception) {
                // Catches exceptions thrown outside runCatching, such as one raised by an onFinish
                // call inside the success or failure handlers.
                onFinish(false, e.message ?: "请求异常")
            } finally {
                if(showHud==true) Hud.dismiss()
            }

        }
    }

    fun stat() {
        // Without a selected node there is nothing to report, so no request is made.
        if(Constant.NODEDATA==null)return
        viewModelScope.launch {
            val stat = StatReq(Constant.NODEDATA!!.id)
            // Same request-and-parse pattern as saveBookmark, so any failure ends up as a null
            // resp.
            val resp = runCatching { NetworkClient.api.post(NetworkClient.absoluteUrl("server/bookmark/tunnel/stat"),stat) }
                .mapCatching { resp ->
                    if (resp.isSuccessful) {
                        val text = resp.body()?.string() ?: throw IOException("Empty response body")
                        NetworkClient.gson.fromJson<ApiResp<Any>>(
                            text, object : TypeToken<ApiResp<Any>>() {}.type
                        )
                    } else {
                        val code = resp.code()
                        val err = resp.errorBody()?.string().orEmpty()
                        throw IOException("HTTP ${code} ${resp.message()}"+if (err.isBlank()) "" else " - $err")
                    }
                }.getOrNull()
            resp?.code
            resp?.msg

        }
    }

    fun openShortcut(id:String){ }
}
