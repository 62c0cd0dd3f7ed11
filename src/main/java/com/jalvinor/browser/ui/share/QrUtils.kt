/*
 * Turns a string into a square QR code bitmap. ZXing's QRCodeWriter encodes the text, and each
 * cell of the resulting matrix is then copied into an ARGB bitmap one pixel at a time.
 */
package com.jalvinor.browser.ui.share

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrUtils {
    fun makeQr(content: String, sizePx: Int): Bitmap {
        // UTF-8 keeps non-ASCII text intact, error correction level M is used, and the quiet
        // margin is one module wide.
        val hints = hashMapOf<EncodeHintType, Any>(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 1
        )
        val writer = QRCodeWriter()
        // The matrix is requested at sizePx by sizePx so that its cells line up with the bitmap's
        // pixels.
        val bitMatrix: BitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
        val bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        for (x in 0 until sizePx) {
            for (y in 0 until sizePx) {
                // Set cells become opaque black and unset cells opaque white.
                bmp.setPixel(x, y, if (bitMatrix[x, y]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
            }
        }
        return bmp
    }
}
