package app.core

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/**
 * Stand-in for emoji2's FontRequestEmojiCompatConfig metadata loader (package-private in the real
 * library; DownloadRunnable kind 13 runs its load): the lock, the callback to report to, the
 * context, the font fetch through FontsContractCompat, and the clean-up that drops the callback.
 */
class FontMetadataLoader(val context: Context, private val request: FontRequest) {
    val lock = Any()

    @Volatile
    var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != 0) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    /**
     * Drops only the callback; emoji2 also unregisters its observer and shuts down its executor.
     */
    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }
}
