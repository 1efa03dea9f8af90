/*
 * Holds the catalogue page. load serves the cached copy at once when allowed, then refreshes it
 * from the URL on a background thread.
 */
package pellevan.shared.internal

import android.content.Context
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

object CatalogueLoader {
    @Volatile
    var page: String? = null

    fun load(context: Context, url: String, useCache: Boolean) {
        val source = URL(url)
        val cache = File(context.cacheDir, "catalogue")
        if (useCache && cache.exists()) page = cache.readText()
        thread {
            // Any fetch or write failure is swallowed, so the earlier page, possibly null, stays
            // in place.
            runCatching {
                val text = source.readText()
                if (useCache) cache.writeText(text)
                page = text
            }
        }
    }
}
