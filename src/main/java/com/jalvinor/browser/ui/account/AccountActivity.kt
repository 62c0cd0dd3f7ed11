/*
 * Login and account screen that forwards typed text and button taps to AccountViewModel and
 * redraws itself from its state LiveData. Each state update syncs both input fields, disables both
 * buttons and shows the spinner while loading, and switches between the login group and the user
 * group. Toast events arrive on a separate LiveData. Opening the screen clears the kicked-offline
 * mark and the login notice.
 */
package com.jalvinor.browser.ui.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalvinor.browser.AppActivityHolder
import com.jalvinor.browser.common.Immersive
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.databinding.ActivityAccountBinding

class AccountActivity : AppCompatActivity() {

    private lateinit var vb: ActivityAccountBinding
    private val vm: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(vb.root)
        Immersive.install(this, true, true)

        // 顶部返回
        vb.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // 输入框变化 → 通知 ViewModel
        vb.etAccount.doAfterTextChanged { s -> vm.onAccountChanged(s) }
        vb.etPassword.doAfterTextChanged { s -> vm.onPasswordChanged(s) }

        // 点击事件
        vb.btnLogin.setOnClickListener { vm.onClickLogin() }
        vb.btnLogout.setOnClickListener { vm.onClickLogout() }

        // 渲染状态
        vm.state.observe(this) { st ->
            // The fields show what login will use, also after the ViewModel clears them.
            if (vb.etAccount.text.toString() != st.username) vb.etAccount.setText(st.username)
            if (vb.etPassword.text.toString() != st.password) vb.etPassword.setText(st.password)
            // 登录/登出按钮可用性
            vb.btnLogin.isEnabled = !st.loading
            vb.btnLogout.isEnabled = !st.loading
            vb.progress.visibility = if (st.loading) View.VISIBLE else View.GONE

            // 已登录：隐藏操作区，仅显示“用户中心 + 账号”；未登录：展示登录区
            if (st.isLoggedIn) {
                vb.groupLogin.visibility = View.GONE
                vb.groupUser.visibility = View.VISIBLE
                vb.tvUserTitle.text = "用户中心"                        // 已登录标题
                // A blank account name falls back to a generic label.
                vb.tvUserAccount.text = st.displayAccount.ifBlank { "账号" }
            } else {
                vb.groupLogin.visibility = View.VISIBLE
                vb.groupUser.visibility = View.GONE
                vb.tvUserTitle.text = "登录/注册"                       // 未登录标题
            }
        }

        // 事件（Toast）
        vm.event.observe(this) { ev ->
            when (ev) {
                is AccountEvent.Toast -> Toast.makeText(this, ev.msg, Toast.LENGTH_SHORT).show()
            }
        }
        // 进入页面即清“被挤下线”标记，并重置登录提示
        com.jalvinor.browser.AppActivityHolder.resetKick()
        // Both resets run on every onCreate, including when the activity is recreated after a
        // rotation.
        com.jalvinor.browser.data.remote.NetworkClient.resetLoginNotice()
    }


}

/**
 * Minimal after-text watcher that passes block the full text, or an empty string when the Editable
 * is null; the other two callbacks do nothing.
 */
private inline fun EditText.doAfterTextChanged(crossinline block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = block(s?.toString().orEmpty())
    })
}
