/*
 * Builds a settings screen of toggle rows that send each change to SettingsViewModel and redraw
 * from its observed state. onCreate labels the rows, binds each switch or checkbox through
 * bindToggleRow, then observes vm.state. Each state emission pushes values back into the widgets
 * through setCheckedSilently, which detaches the row's stored listener so that restoring state
 * does not call the view model setters again. listenerMap is the state the two helpers share, so a
 * row must be bound before state arrives for its listener to be put back.
 */
package com.jalvinor.browser.ui.settings

import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalvinor.browser.common.Immersive
import com.jalvinor.browser.databinding.ActivitySettingsBinding
import com.jalvinor.browser.ui.settings.model.SettingsViewModel

class SettingsActivity : AppCompatActivity() {

    private lateinit var vb: ActivitySettingsBinding
    private val vm: SettingsViewModel by viewModels()
    // Keep references so we can temporarily detach/attach listener
    private val listenerMap = mutableMapOf<CompoundButton, CompoundButton.OnCheckedChangeListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // runCatching swallows any exception from Immersive.install, so the screen still opens if
        // that call fails.
        runCatching { Immersive.install(this, true, true) }

        vb.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        vb.tvTitle.text = "设置"

        // Bind row labels
        vb.rowKeepScreenOn.tvTitle.text = "保持屏幕常亮"
        vb.rowFollowSystem.tvTitle.text = "跟随系统设置深色模式"
        vb.rowSearchEngine.tvTitle.text = "切换搜索引擎"
        vb.rowAllowWindow.tvTitle.text = "允许页面弹窗"
        vb.rowAllowWindow.tvSub.text = "允许网页在新标签中打开链接"
        vb.rowDisableCookie.tvTitle.text = "禁用Cookies"
        vb.rowDisableJs.tvTitle.text = "禁用JS"
        vb.rowForceZoom.tvTitle.text = "强制页面缩放"
        vb.rowForceZoom.tvSub.text = "移动页面强制支持双指缩放"
        vb.rowAdBlock.tvTitle.text = "开启广告拦截"
        vb.rowAggressive.tvTitle.text = "启动强力拦截（实验）"
        vb.rowAggressive.tvSub.text = "可创建、使用更加智能的拦截规则来性能更好，但存在误杀和容错问题"
        vb.rowBlockWindow.tvTitle.text = "拦截页面弹窗"
        vb.rowBlockWindow.tvSub.text = "阻止页面主动弹窗和点击广告链接后的弹出窗"

        // All rows are bound before observe is called below, so listenerMap already holds every
        // listener when the first state is applied.
        bindToggleRow(vb.rowKeepScreenOn.root, vb.rowKeepScreenOn.sw) { vm.setKeepScreenOn(it) }
        bindToggleRow(vb.rowFollowSystem.root, vb.rowFollowSystem.sw) { vm.setFollowSystem(it) }
        bindToggleRow(vb.rowAllowWindow.root, vb.rowAllowWindow.sw) { vm.setAllowWindow(it) }
        bindToggleRow(vb.rowDisableCookie.root, vb.rowDisableCookie.sw) { vm.setDisableCookies(it) }
        bindToggleRow(vb.rowDisableJs.root, vb.rowDisableJs.sw) { vm.setDisableJs(it) }
        bindToggleRow(vb.rowForceZoom.root, vb.rowForceZoom.sw) { vm.setForceZoom(it) }
        bindToggleRow(vb.rowAdBlock.root, vb.rowAdBlock.sw) { vm.setAdBlock(it) }
        bindToggleRow(vb.rowAggressive.root, vb.rowAggressive.sw) { vm.setAggressive(it) }
        // This row uses the checkbox cb instead of sw; bindToggleRow accepts any CompoundButton.
        bindToggleRow(vb.rowBlockWindow.root, vb.rowBlockWindow.cb) { vm.setBlockPagePopup(it) }

        // This row is not a toggle; the value it shows comes only from state.searchEngineName in
        // the observer.
        vb.rowSearchEngine.root.setOnClickListener {
            startActivity(Intent(this, SearchEngineActivity::class.java))
        }

        // Each emission overwrites every widget, so the view model's state, not the widget,
        // decides what is shown.
        vm.state.observe(this) { st ->
            setCheckedSilently(vb.rowKeepScreenOn.sw, st.keepScreenOn)
            setCheckedSilently(vb.rowFollowSystem.sw, st.followSystemDark)
            setCheckedSilently(vb.rowAllowWindow.sw, st.allowWindowOpen)
            setCheckedSilently(vb.rowDisableCookie.sw, st.disableCookies)
            setCheckedSilently(vb.rowDisableJs.sw, st.disableJs)
            setCheckedSilently(vb.rowForceZoom.sw, st.forceZoom)
            setCheckedSilently(vb.rowAdBlock.sw, st.adBlockEnabled)
            setCheckedSilently(vb.rowAggressive.sw, st.aggressiveBlock)
            setCheckedSilently(vb.rowBlockWindow.cb, st.blockPagePopup)
            vb.rowSearchEngine.tvValue.text = st.searchEngineName
        }
    }

    /**
     * Tapping the row flips the button, which fires the same listener as tapping the button, so
     * both paths reach onChange.
     */
    private fun bindToggleRow(root: android.view.View, btn: CompoundButton, onChange: (Boolean) -> Unit) {
        val l = CompoundButton.OnCheckedChangeListener { _, v -> onChange(v) }
        listenerMap[btn] = l
        btn.setOnCheckedChangeListener(l)
        root.setOnClickListener { btn.isChecked = !btn.isChecked }
    }

    /**
     * Example: if state is true while the switch shows false, the listener is removed, the switch
     * is set true without calling the view model, and the listener is restored. A button that was
     * never bound has no map entry and is left with no listener.
     */
    private fun setCheckedSilently(btn: CompoundButton, v: Boolean) {
        val l = listenerMap[btn]
        btn.setOnCheckedChangeListener(null)
        if (btn.isChecked != v) btn.isChecked = v
        l?.let { btn.setOnCheckedChangeListener(it) }
    }
}
