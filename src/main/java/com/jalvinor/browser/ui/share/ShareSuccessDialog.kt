/*
 * Shows a share code as text, a copy button and a QR image in a bottom dialog. The title and code
 * travel only through the arguments bundle that newInstance sets, and onCreateView reads them
 * back. The QR content is built in a coroutine on the view lifecycle scope and drawn after the
 * card is sized. onStart then styles the window.
 */
package com.jalvinor.browser.ui.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.jalvinor.browser.R
import com.jalvinor.browser.data.local.AppConfigStore
import com.jalvinor.browser.data.response.ShareGroup

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ShareSuccessDialog : DialogFragment() {

    companion object {
        private const val ARG_CODE = "arg_share_code"
        private const val ARG_TITLE = "arg_title"

        /**
         * A null shareCode is stored as an empty string, so later reads never see null.
         */
        fun newInstance(group: ShareGroup, title: String): ShareSuccessDialog =
            ShareSuccessDialog().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_CODE to (group.shareCode ?: "")
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_share_success, container, false)
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        val code = arguments?.getString(ARG_CODE).orEmpty()

        val tvCode = root.findViewById<TextView>(R.id.tvCode)
        val tvTitle = root.findViewById<TextView>(R.id.tvTitle)
        val ivQr = root.findViewById<ImageView>(R.id.ivQr)
        val btnCopy = root.findViewById<View>(R.id.btnCopy)

        // A blank title falls back to a fixed heading.
        tvTitle.text = title.ifBlank { "分享成功" }
        tvCode.text = "分享码：  " + code

        btnCopy.setOnClickListener {
            val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip holds exactly the code string, even when it is empty.
            cm.setPrimaryClip(ClipData.newPlainText("shareCode", code))
            Toast.makeText(requireContext(), "已复制分享码：$code", Toast.LENGTH_SHORT).show()
        }

        // Tapping anywhere on the root closes the dialog, and dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after state is saved.
        root.setOnClickListener { dismissAllowingStateLoss() }

        // 生成二维码：分享链接前缀 + 分享码，前缀为空时直接用分享码
         viewLifecycleOwner.lifecycleScope.launch {
             // Only the first emitted prefix is used, and a flow that ends without emitting gives
             // an empty prefix.
             val shareUrl = AppConfigStore.shareCodeParamFlow(requireContext()).firstOrNull().orEmpty()
             val fullUrl = if (shareUrl.isNotBlank()) (if (shareUrl.endsWith("/")) shareUrl else "$shareUrl/") + "?sharecode=" + code
                         else code
             
             root.post {
             	// The card is 56% of the screen width, so 1080 px gives 604. With 16 px padding on
             	// each side the image becomes 604 - 32 - 24 = 548 px square.
             	val cardW = (resources.displayMetrics.widthPixels * 0.56f).toInt()
		 (ivQr.parent as FrameLayout).layoutParams.width = cardW
		 (ivQr.parent as FrameLayout).layoutParams.height = cardW
		 
		 // 预留padding，比卡片小一些，二维码才不会超出
		 ivQr.layoutParams.width = cardW - ivQr.paddingLeft - ivQr.paddingRight - 24
		 ivQr.layoutParams.height = ivQr.layoutParams.width
		 
		 val qrSize = ivQr.layoutParams.width
             	// The content is empty only when both the prefix and the code are empty, and then
             	// the image is cleared.
             	if (fullUrl.isNotBlank()) {
             		val bmp = QrUtils.makeQr(fullUrl, qrSize)
             		ivQr.setImageBitmap(bmp)
             		ivQr.scaleType = ImageView.ScaleType.CENTER_INSIDE
             	} else {
             		ivQr.setImageDrawable(null)
             	}
             }
         }
         

        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // 让弹窗高度为屏幕的80%
            val height = (context.resources.displayMetrics.heightPixels * 0.8).toInt()
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setGravity(Gravity.BOTTOM)
        }
    }
}
