package com.tordelix.ismartttm600.utils

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.view.View
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Saves a report view as a one-page PDF under Constants.PATH_REPORT_PDF_TTM600 and hands a saved
 * PDF to the system print service.
 */
object WReportPDFTool {

    interface Callback {
        fun success(path: File)
        fun fail(err: String)
        fun complete()
    }

    /**
     * One file per record and plate, e.g. pdf/TTM202406010001_ABC123_1717200000000.pdf, so a
     * changed plate gives a new file. Null when the pdf folder cannot be created.
     */
    fun getSavePath(orderNumber: String, licensePlate: String, detectionData: String): File? {
        val dir = File(Constants.PATH_REPORT_PDF_TTM600)
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        return File(dir, "${orderNumber}_${licensePlate}_${detectionData}.pdf")
    }

    /**
     * Draws the laid-out view on a page of its own size and writes the PDF. Runs on the calling
     * thread, which must be the UI thread; success or fail is followed by complete.
     */
    fun view2PDF(orderNumber: String, licensePlate: String, detectionDate: String, view: View, callback: Callback) {
        val file = getSavePath(orderNumber, licensePlate, detectionDate)
        if (file == null) {
            callback.fail(Constants.PATH_REPORT_PDF_TTM600)
            callback.complete()
            return
        }
        val document = PdfDocument()
        try {
            val pageInfo = PdfDocument.PageInfo.Builder(view.width, view.height, 1).create()
            val page = document.startPage(pageInfo)
            view.draw(page.canvas)
            document.finishPage(page)
            FileOutputStream(file).use { document.writeTo(it) }
            callback.success(file)
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
            callback.fail(e.message ?: e.toString())
        } finally {
            document.close()
        }
        callback.complete()
    }

    /**
     * Opens the system print dialog for the PDF file. The context must be an Activity.
     */
    fun printPdf(context: Context?, file: File?) {
        if (context == null || file == null) {
            return
        }
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(file.name, object : PrintDocumentAdapter() {
            override fun onLayout(
                oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
                cancellationSignal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?
            ) {
                if (cancellationSignal?.isCanceled == true) {
                    callback.onLayoutCancelled()
                    return
                }
                val info = PrintDocumentInfo.Builder(file.name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build()
                callback.onLayoutFinished(info, true)
            }

            override fun onWrite(
                pages: Array<out PageRange>?, destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal?, callback: WriteResultCallback
            ) {
                try {
                    FileInputStream(file).use { input ->
                        FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
                    }
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                } catch (e: Exception) {
                    callback.onWriteFailed(e.message)
                }
            }
        }, null)
    }
}
