/*
 * Shows a bottom-anchored dialog where the user names a share and collects up to 10 bookmarks,
 * then passes the name and a copy of the list to onSubmit. The picked list is the only state:
 * addPicked, setInitialFirst and row removal all change it and then call submitListToAdapter,
 * which rebuilds the rows and the count label. Adding more is handed out through onOpenPicker, and
 * the results come back through addPicked. addPicked and setInitialFirst (when it adds) touch
 * tvCount and adapter, so they need onViewCreated to have run first.
 */
package com.jalvinor.browser.ui.share

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.R
import com.jalvinor.browser.data.response.BookmarkItem

class BookmarkShareDialog : DialogFragment() {

    // 提交回调
    var onSubmit: ((name: String, items: List<BookmarkItem>) -> Unit)? = null
    /**
     * Called from onDismiss, so it fires after a successful submit and after the close button as
     * well.
     */
    var onDismissed: (() -> Unit)? = null

    // 打开选择器的回调
    var onOpenPicker: ((List<BookmarkItem>) -> Unit)? = null

    // 内部状态
    private val picked: MutableList<BookmarkItem> = mutableListOf()
    private lateinit var adapter: SelectedAdapter
    private lateinit var rv: RecyclerView
    private lateinit var tvCount: TextView
    private lateinit var etName: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_new_share, container, false)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        v.findViewById<ImageButton>(R.id.btnClose).setOnClickListener { dismiss() }
        etName = v.findViewById(R.id.etName)
        tvCount = v.findViewById(R.id.tvCount)
        rv = v.findViewById(R.id.rvSelected)

        // Removal matches by id, so any entry with that id goes; the picker gets a snapshot copy,
        // not the live list.
        adapter = SelectedAdapter(
            onRemove = { item ->
                picked.removeAll { it.id == item.id }
                submitListToAdapter()
            },
            onAddClick = {
                onOpenPicker?.invoke(picked.toList())
            }
        )
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        // First render with nothing picked shows "0/10" and only the add row.
        submitListToAdapter()

        v.findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            // Null text becomes an empty string, and surrounding spaces do not count toward the
            // length limit.
            val name = etName.text?.toString()?.trim().orEmpty()
            // The first failing check shows a toast and leaves the dialog open; for example, "
            // abcde " trims to 5 characters and fails the length check.
            when {
                name.isEmpty() -> toast("请输入分享名称")
                name.length > 4 -> toast("分享名称最多 4 个字")
                picked.isEmpty() -> toast("请至少添加 1 个书签")
                else -> {
                    onSubmit?.invoke(name, picked.toList())
                    dismiss()
                }
            }
        }
    }

    /** 去重并保持最新在最前，限制 10 项 */
    fun addPicked(newOnes: List<BookmarkItem>) {
        // Walking newOnes backwards and inserting each at index 0 keeps their order at the front:
        // picked [X] plus [A,B] gives [A,B,X]. Ids already picked keep their old place, and
        // overflow is cut from the end, so 9 picked plus 3 new drops the 2 oldest.
        newOnes.asReversed().forEach { one ->
            if (picked.none { it.id == one.id }) picked.add(0, one)
        }
        while (picked.size > 10) picked.removeLast()
        submitListToAdapter()
    }

    /** 若尚未选中，则将其放在最前，限制 10 项 */
    fun setInitialFirst(latest: BookmarkItem?) {
        // A null item, or one whose id is already picked, changes nothing and skips the re-render.
        if (latest == null) return
        if (picked.none { it.id == latest.id }) {
            picked.add(0, latest)
            if (picked.size > 10) picked.removeLast()
            submitListToAdapter()
        }
    }

    private fun submitListToAdapter() {
        tvCount.text = "已选择 ${picked.size}/10"
        val rows = mutableListOf<Row>()
        picked.forEach { rows.add(Row.BookmarkRow(it)) }
        // The add row appears only below 10 items, so a full list offers no way to open the picker
        // until a row is removed.
        if (picked.size < 10) rows.add(Row.AddRow)
        adapter.submit(rows)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window takes 80% of the screen height, so a 2000px display gives 1600px, at full
            // width and pinned to the bottom.
            val h = (context.resources.displayMetrics.heightPixels * 0.8).toInt()
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    private fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
