package app.core

import android.content.Context
import android.net.Uri
import android.os.Trace
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

/**
 * Stand-in for the androidx.core outlines used by DownloadRunnable kind 13: begin a trace
 * section, and map a font file given by content URI into memory (null when it can't be opened).
 */
object CompatUtils {
    fun beginTraceSection(name: String) = Trace.beginSection(name)

    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
