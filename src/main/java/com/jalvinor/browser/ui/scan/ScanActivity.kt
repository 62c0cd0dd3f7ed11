/*
 * Runs a camera preview with the legacy android.hardware.Camera API and hands preview frames to
 * one background thread for QR decoding, ending the activity with a result on the first non-blank
 * text. The camera is opened in onResume or after the permission is granted, and released in
 * onPause and onDestroy. The preview starts only once both the camera is open and the
 * SurfaceView's surface exists, whichever comes second. The busy flag allows one frame in flight
 * at a time, and done stops further decoding and reopening once a result is set.
 */
@file:Suppress("DEPRECATION") // android.hardware.Camera

package com.jalvinor.browser.ui.scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalvinor.browser.common.Immersive
import com.jalvinor.browser.databinding.ActivityScanBinding
import java.util.concurrent.Executors

/**
 * 扫码：相机预览逐帧识别二维码。
 * 结果：带 sharecode 参数的链接 → extra_share_code；其他内容 → EXTRA_QR_TEXT。
 */
class ScanActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    companion object {
        const val EXTRA_SHARE_CODE = "extra_share_code"
        const val EXTRA_QR_TEXT = "EXTRA_QR_TEXT"
        /**
         * Hints shared by every frame decode: only CHARACTER_SET is given, so QR payload bytes are
         * read as UTF-8.
         */
        private val HINTS = mapOf(DecodeHintType.CHARACTER_SET to "UTF-8")

        /** 识别一帧 NV21 预览数据（只用亮度平面）；没有二维码时返回 null */
        fun decodeFrame(data: ByteArray, width: Int, height: Int): String? = runCatching {
            // The first width×height bytes of an NV21 frame are the Y plane, so a crop of the
            // whole preview size reads only brightness; false keeps the image unmirrored.
            val src = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
            // decode throws when no QR code is found or it cannot be read; runCatching turns every
            // such failure into null.
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(src)), HINTS).text
        }.getOrNull()
    }

    private lateinit var vb: ActivityScanBinding
    private lateinit var surface: SurfaceView
    private var camera: Camera? = null
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; openCamera starts the preview only
     * when this is true, otherwise surfaceCreated does it.
     */
    private var surfaceReady = false
    /**
     * Preview size read in openCamera; while it is 0, onPreviewFrame skips every frame because the
     * buffer layout is unknown.
     */
    private var previewW = 0
    private var previewH = 0
    /**
     * Mirrors the flash mode last set by toggleTorch; reset whenever the camera is opened or
     * released.
     */
    private var torchOn = false
    @Volatile private var busy = false
    /**
     * Once true it stays true: no more frames are decoded and openCamera refuses to open the
     * camera again.
     */
    @Volatile private var done = false
    /**
     * A single thread, so at most one decode runs at a time; it is shut down in onDestroy.
     */
    private val io = Executors.newSingleThreadExecutor()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity starts; on denial the activity finishes without setResult, so the caller gets
     * RESULT_CANCELED.
     */
    private val permLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { ok ->
        if (ok) openCamera() else {
            Toast.makeText(this, "需要相机权限才能扫码", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityScanBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // A failure in Immersive.install is swallowed so the scanner still opens.
        runCatching { Immersive.install(this, false, false) }

        vb.tvTitle.text = "扫一扫"
        vb.ivBack.setOnClickListener { finish() }
        vb.ivFlashlight.setOnClickListener { toggleTorch() }

        // 预览放在 rim 最底层，扫描框盖在上面
        surface = SurfaceView(this)
        vb.rim.addView(surface, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Registering the callback before the camera opens means surfaceCreated may fire first;
        // openCamera covers that by checking surfaceReady.
        surface.holder.addCallback(this)

        if (!hasCameraPermission()) permLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after the permission dialog closes, so this and the launcher callback
        // can both call openCamera; its camera != null check makes the second call return.
        if (hasCameraPermission()) openCamera()
    }

    override fun onPause() {
        super.onPause()
        // Releasing on every pause frees the camera device; onResume opens it again.
        releaseCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also called here for paths that skip onPause; releaseCamera returns at once when camera
        // is already null.
        releaseCamera()
        // Lets an already queued decode finish but accepts no new tasks.
        io.shutdown()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun openCamera() {
        // A second call while a camera is held, or after a result has been set, does nothing.
        if (camera != null || done) return
        // Camera.open() can return null when there is no back camera, or throw when the camera is
        // busy; both lead to the toast.
        val c = runCatching { Camera.open() }.getOrNull()
        if (c == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
            return
        }
        camera = c
        // Any failure while reading or setting parameters is ignored: the camera still previews,
        // and previewW/previewH keep their earlier values (0 on first open).
        runCatching {
            val p = c.parameters
            if (p.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                p.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                c.parameters = p
            }
            // The preview size itself is never changed, so this is the camera's default size,
            // which decodeFrame needs in order to read the NV21 buffer.
            previewW = p.previewSize.width
            previewH = p.previewSize.height
            c.setDisplayOrientation(displayOrientation())
        }
        torchOn = false
        // Set before startPreview so the first frames already reach onPreviewFrame.
        c.setPreviewCallback(this)
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceReady) startPreview()
    }

    // 后置摄像头安装角度减去屏幕旋转角度
    private fun displayOrientation(): Int = runCatching {
        val info = Camera.CameraInfo()
        // Example: sensor orientation 90 with display rotation ROTATION_90 (value 1) gives (90 -
        // 90 + 360) % 360 = 0; the +360 keeps results non-negative, e.g. 0 - 270 + 360 = 90. Any
        // failure falls back to 90.
        Camera.getCameraInfo(0, info)
        (info.orientation - windowManager.defaultDisplay.rotation * 90 + 360) % 360
    }.getOrDefault(90)

    private fun startPreview() {
        val c = camera ?: return
        runCatching {
            // setPreviewDisplay must come before startPreview; a failure in either shows the toast
            // and leaves the camera open without a preview.
            c.setPreviewDisplay(surface.holder)
            c.startPreview()
        }.onFailure { Toast.makeText(this, "相机预览失败", Toast.LENGTH_SHORT).show() }
    }

    private fun releaseCamera() {
        val c = camera ?: return
        // Cleared first, so a later openCamera opens a fresh instance even if stopping below
        // fails.
        camera = null
        torchOn = false
        runCatching {
            // Unregistering the callback stops frames from arriving for a released camera; errors
            // from stopping are ignored.
            c.setPreviewCallback(null)
            c.stopPreview()
        }
        // release() runs even when stopping the preview failed.
        c.release()
    }

    private fun toggleTorch() {
        val c = camera ?: return
        // 不支持手电筒的设备 setParameters 会抛异常
        runCatching {
            val p = c.parameters
            p.flashMode = if (torchOn) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
            c.parameters = p
            // Flipped only after setParameters succeeds, so torchOn keeps matching the flash mode
            // actually applied.
            torchOn = !torchOn
        }.onFailure { Toast.makeText(this, "无法打开闪光灯", Toast.LENGTH_SHORT).show() }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview()
    }

    /**
     * Size changes are ignored; the preview keeps the size chosen in openCamera.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        // Stops the preview but keeps the camera; when the surface returns, surfaceCreated
        // restarts it.
        runCatching { camera?.stopPreview() }
    }

    // 上一帧还在识别时丢弃新帧
    override fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
        // previewW <= 0 means the preview size is unknown, so the buffer cannot be interpreted.
        if (data == null || busy || done || previewW <= 0) return
        busy = true
        // The size is copied into locals so the queued decode uses the size captured with this
        // frame.
        val w = previewW
        val h = previewH
        io.execute {
            val text = decodeFrame(data, w, h)
            runOnUiThread {
                // busy is cleared on the UI thread, so the next frame is accepted only after this
                // result has been handled; re-checking done keeps onScanned to a single call.
                busy = false
                if (!text.isNullOrBlank() && !done) onScanned(text)
            }
        }
    }

    private fun onScanned(text: String) {
        // Set before finishing so frames still in flight are dropped.
        done = true
        val uri = Uri.parse(text.trim())
        // uri.scheme is null for plain text without a scheme, and Kotlin's nullable equals then
        // returns false.
        val isUrl = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)
        val code = if (isUrl) uri.getQueryParameter("sharecode") else null
        val data = Intent()
        if (!code.isNullOrBlank()) data.putExtra(EXTRA_SHARE_CODE, code) else data.putExtra(EXTRA_QR_TEXT, text)
        setResult(RESULT_OK, data)
        finish()
    }
}
