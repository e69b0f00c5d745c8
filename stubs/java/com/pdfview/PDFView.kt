// Stand-in for the not-served pdfview library (com.pdfview.PDFView): a plain view that shows the document it was given.
package com.pdfview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.View
import java.io.File

/**
 * Shows page 1 of the document scaled to the view's width, under a caption with the file name and
 * page count. Where no PDF renderer is available it shows the caption alone, with the pages
 * counted in the file.
 */
class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var onLoaded: (() -> Unit)? = null
    private var page: Bitmap? = null
    private var caption: String? = null
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 16 * resources.displayMetrics.density
    }

    /** The handler runs each time a document has been shown. */
    fun loadHandler(handler: () -> Unit): PDFView {
        onLoaded = handler
        return this
    }

    fun show(file: File): PDFView {
        recycle()
        caption = try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                PdfRenderer(fd).use { renderer ->
                    renderer.openPage(0).use { first ->
                        page = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888).also {
                            it.eraseColor(Color.WHITE)
                            first.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                    "${file.name} (1/${renderer.pageCount})"
                }
            }
        } catch (e: Exception) {
            "${file.name} (${countPages(file)})"
        }
        invalidate()
        onLoaded?.invoke()
        return this
    }

    fun recycle() {
        page?.recycle()
        page = null
        caption = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = textPaint.textSize * 1.5f
        caption?.let { canvas.drawText(it, paddingLeft.toFloat(), top - textPaint.descent(), textPaint) }
        page?.let {
            val height = (width.toFloat() * it.height / it.width).toInt()
            canvas.drawBitmap(it, null, Rect(0, top.toInt(), width, top.toInt() + height), null)
        }
    }

    /** Page objects of the file, e.g. "/Type /Page" (not "/Pages"). */
    private fun countPages(file: File): Int =
        Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(file.readText(Charsets.ISO_8859_1)).count()
}
