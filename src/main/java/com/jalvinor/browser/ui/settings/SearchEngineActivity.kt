/*
 * Shows a settings screen that lists three search engines and highlights the one stored in
 * settings. A tap goes through the adapter callback to the view model, which stores the choice.
 * The stored value then comes back through LiveData and sets the adapter's selection, so the
 * highlight follows what was saved rather than the tap itself.
 */
package com.jalvinor.browser.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvinor.browser.R
import com.jalvinor.browser.adapter.EngineItem
import com.jalvinor.browser.adapter.SearchEngineAdapter
import com.jalvinor.browser.common.Immersive
import com.jalvinor.browser.databinding.ActivitySearchEngineBinding
import com.jalvinor.browser.ui.settings.model.SearchEngine

class SearchEngineActivity : AppCompatActivity() {

    private lateinit var vb: ActivitySearchEngineBinding
    private val vm: SearchEngineViewModel by viewModels()
    private lateinit var adapter: SearchEngineAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivitySearchEngineBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Any failure while setting up immersive mode is swallowed, so the screen still opens.
        runCatching { Immersive.install(this, true, true) }

        vb.tvTitle.text = "搜索引擎"
        vb.btnBack.setOnClickListener { finish() }

        adapter = SearchEngineAdapter { engine -> vm.select(engine) }
        vb.rvEngines.layoutManager = LinearLayoutManager(this)
        vb.rvEngines.adapter = adapter

        adapter.submit(
            listOf(
                EngineItem(SearchEngine.BAIDU, "百度搜索", R.mipmap.ic_engine_baidu),
                EngineItem(SearchEngine.BING, "Bing搜索", R.mipmap.ic_engine_bing),
                EngineItem(SearchEngine.GOOGLE, "Google搜索", R.mipmap.ic_engine_google),
            )
        )

        // The latest stored engine is delivered once the activity is active, and again after each
        // change.
        vm.current.observe(this) { eng -> adapter.selected = eng }
    }
}
