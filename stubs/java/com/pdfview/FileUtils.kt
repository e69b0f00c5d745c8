// Stand-in for the not-served pdfview library (com.pdfview.FileUtils): copies an asset to a file in the cache dir.
package com.pdfview

import android.content.Context
import java.io.File

object FileUtils {

    /**
     * Copies the asset to the same relative path under the cache dir and returns that file.
     * A missing asset throws IOException.
     */
    @JvmStatic
    fun fileFromAsset(context: Context, assetName: String): File {
        val file = File(context.cacheDir, assetName)
        file.parentFile?.mkdirs()
        context.assets.open(assetName).use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}
