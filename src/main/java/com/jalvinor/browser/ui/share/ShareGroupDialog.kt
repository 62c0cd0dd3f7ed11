/*
 * Shows a centered dialog that lists the links of one share group and passes a tapped link's URL
 * to onOpenUrl. newInstance stores the group as JSON in the fragment arguments, and onCreate
 * parses it back and replaces a null bookmark list with an empty one. onCreateView wires up the
 * list, the title and the dismiss taps. onViewCreated then resolves each bookmark's favicon on the
 * IO dispatcher and hands the rows to the adapter. onOpenUrl is not kept in the arguments, so a
 * recreated dialog starts with it null until the host sets it again.
 */
package com.jalvinor.browser.ui.share

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalvinor.browser.R
import com.jalvinor.browser.data.response.ShareGroup
import com.jalvinor.browser.utils.FaviconResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareGroupDialog : DialogFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var rv: RecyclerView
    private lateinit var ivClose: ImageView
    private lateinit var adapter: ShareGroupLinksAdapter

    var onOpenUrl: ((String) -> Unit)? = null

    private lateinit var group: ShareGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FontSizeDialogTheme)
        isCancelable = true

        val json = requireArguments().getString(ARG_JSON).orEmpty()
        group = Gson().fromJson(json, ShareGroup::class.java)
        // After this step the list is non-null, so the rest of the dialog can treat it as a plain
        // list.
        group = group.copy(bookmarkList = group.bookmarkList ?: emptyList())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { w ->
            val width = (w.context.resources.displayMetrics.widthPixels * 0.8).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            w.setLayout(width, height)
            w.setGravity(Gravity.CENTER)
            // A transparent window background lets the layout's own panel shape show through.
            w.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_share_group, container, false)

        tvTitle = v.findViewById(R.id.tvTitle)
        rv = v.findViewById(R.id.rvLinks)
        ivClose = v.findViewById(R.id.ivClose)

        rv.layoutManager = LinearLayoutManager(requireContext())
        adapter = ShareGroupLinksAdapter { item ->
            onOpenUrl?.invoke(item.url)
        }
        rv.adapter = adapter

        // Tapping outside the panel dismisses the dialog, and the empty listener on the panel
        // consumes taps so they never reach the root.
        v.setOnClickListener { dismissAllowingStateLoss() }
        v.findViewById<View>(R.id.panel).setOnClickListener { }

        // 关闭按钮
        ivClose.setOnClickListener { dismissAllowingStateLoss() }

        // A blank name falls back to the default title, but a null name leaves the title null.
        tvTitle.text = group.name?.let { n -> if (n.isBlank()) "分享" else n }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The work is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            val rows = withContext(Dispatchers.IO) {
                val list = group.bookmarkList ?: emptyList()
                list.map { b ->
                    val iconUrl = FaviconResolver.getFaviconUrl(b.url, 48)
                    LinkRow(b, iconUrl)
                }
            }

            // Skips the update if the dialog was detached while the icons were being resolved.
            if (!isAdded) return@launch
            adapter.submit(rows)
        }
    }

    companion object {
        private const val ARG_JSON = "arg_json"
        fun newInstance(group: ShareGroup): ShareGroupDialog {
            return ShareGroupDialog().apply {
                // Keeping the group in the arguments lets it survive recreation, because onCreate
                // reads it back from there.
                arguments = bundleOf(ARG_JSON to Gson().toJson(group))
            }
        }
    }
}
