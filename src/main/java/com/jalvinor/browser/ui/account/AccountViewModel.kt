/*
 * Holds the account screen's login state and talks to the auth endpoint through the shared
 * NetworkClient. On creation it restores a saved session from DataStore. Login validates the typed
 * fields, posts the credentials, stores the returned tokens and points NetworkClient.tokenProvider
 * at the new access token. Logout clears the store and the provider. Results reach the UI as state
 * updates plus one-shot toast events.
 */
package com.jalvinor.browser.ui.account

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.jalvinor.browser.data.local.AuthPrefs
import com.jalvinor.browser.data.local.dataStore
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.request.LoginReq
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.LoginData
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 说明：
 * - 使用 DataStore 保存 token/user/过期时间。
 * - onClickLogin 调用 server/auth/login/password 并保存 token；
 * - onClickLogout 清空本地缓存。
 */
class AccountViewModel(app: Application) : AndroidViewModel(app) {

    private val _state = MutableLiveData(AccountUiState())
    val state: LiveData<AccountUiState> = _state

    private val _event = MutableLiveData<AccountEvent>()
    val event: LiveData<AccountEvent> = _event

    private val ctx = getApplication<Application>()

    init {
        // 启动时检查本地缓存：若已登录则恢复 UI 状态
        viewModelScope.launch {
            // Takes only the first stored snapshot. Later DataStore writes do not re-run this
            // restore.
            val pref = ctx.dataStore.data.first()
            val token = pref[AuthPrefs.KEY_ACCESS_TOKEN]
            val user  = pref[AuthPrefs.KEY_USER]
            if (!token.isNullOrBlank()) {
                // Every later request made through NetworkClient reads the token via this lambda,
                // so a restored session works without logging in again.
                NetworkClient.tokenProvider = { token }
                _state.postValue(_state.value!!.copy(isLoggedIn = true, displayAccount = user ?: ""))
            }
        }
    }

    fun onAccountChanged(t: String) { _state.value = _state.value?.copy(username = t) }
    fun onPasswordChanged(t: String){ _state.value = _state.value?.copy(password = t) }

    fun onClickLogin() {
        val st = _state.value ?: return
        if (st.username.isBlank()) { emitToast("请输入账号名称"); return }
        if (st.password.isBlank()) { emitToast("请输入密码"); return }

        // The loading flag is set before the coroutine starts. Each result branch below builds its
        // new state from this same snapshot `st`, so anything typed while the request runs is
        // replaced.
        _state.value = st.copy(loading = true)

        viewModelScope.launch {
            val req = LoginReq(st.username.trim(), st.password)

            // 直接用已有的同一 NetworkClient 实例
            val result = runCatching {
                // A non-2xx response throws an IOException, so runCatching sends HTTP errors and
                // network errors to the same onFailure path.
                val url = NetworkClient.absoluteUrl("server/auth/login/password")
                val resp = NetworkClient.api.post(url, req)
                if (resp.isSuccessful) {
                    val body = resp.body() ?: throw IOException("Empty response body")
                    val json = body.string()
                    // The anonymous TypeToken subclass keeps the generic LoginData argument, which
                    // Gson needs to build the nested data object.
                    val type = object : TypeToken<ApiResp<LoginData>>() {}.type
                    NetworkClient.gson.fromJson<ApiResp<LoginData>>(json, type)
                } else {
                    val code = resp.code()
                    val err = resp.errorBody()?.string().orEmpty()
                    throw IOException("HTTP $code ${resp.message()}" + if (err.isNotBlank()) " - $err" else "")
                }
            }

            result.onSuccess { r ->
                val data = r.data
                // A successful HTTP response can still be a login failure. Only code 0 with
                // non-null data counts as success.
                if (r.code == 0 && data != null) {
                    ctx.dataStore.edit { pref ->
                        pref[AuthPrefs.KEY_ACCESS_TOKEN] = data.accessToken
                        pref[AuthPrefs.KEY_REFRESH_TOKEN] = data.refreshToken
                        pref[AuthPrefs.KEY_USER] = data.username
                        pref[AuthPrefs.KEY_AT_EXPIRE] = data.accessTokenExpire
                        pref[AuthPrefs.KEY_RT_EXPIRE] = data.refreshTokenExpire
                    }
                    // Replaces any earlier token provider, which captured an older token.
                    NetworkClient.tokenProvider = { data.accessToken }

                    _state.postValue(st.copy(
                        loading = false,
                        isLoggedIn = true,
                        password = "",
                        displayAccount = data.username
                    ))
                    emitToast("登录成功")
                } else {
                    _state.postValue(st.copy(loading = false))
                    // If msg is blank, for example msg "" with code 1001, the toast shows the
                    // code. If msg is null, it shows the generic failure text.
                    emitToast(r.msg?.ifBlank { "登录失败（code=${r.code}）" } ?: "登录失败")
                }
            }.onFailure { e ->
                _state.postValue(st.copy(loading = false))
                emitToast("登录失败：${e.message ?: "网络异常"}")
            }
        }
    }

    fun onClickLogout() {
        val st = _state.value ?: return
        _state.value = st.copy(loading = true)
        viewModelScope.launch {
            // Clears every key in the store, not only the five auth keys written at login.
            ctx.dataStore.edit { p -> p.clear() }
            NetworkClient.tokenProvider = { null }
            _state.postValue(_state.value?.copy(loading = false, isLoggedIn = false, displayAccount = "", password = "", username = ""))
            emitToast("已退出登录")
        }
    }

    /**
     * Each call replaces the previous event value, so an observer that is not active only sees the
     * latest toast.
     */
    private fun emitToast(msg: String) { _event.value = AccountEvent.Toast(msg) }
}
