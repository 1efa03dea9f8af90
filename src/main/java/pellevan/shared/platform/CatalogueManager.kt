/*
 * Loads a catalogue from a URL and opens a catalogue activity for a named placement, all through
 * one process-wide object. Callers register one event callback and one shown callback, which the
 * object only stores and returns through its getters. init hands the trimmed URL to the loader,
 * and show builds the launching intent and routes it through startActivity. show does not check
 * that init has run.
 */
package pellevan.shared.platform

import android.content.Context
import android.content.Intent
import com.safedk.android.utils.Logger
import pellevan.shared.activity.PelleVanCatalogueActivity
import pellevan.shared.internal.CatalogueLoader
import pellevan.shared.util.trimOrNullIfBlank

object CatalogueManager {
    interface EventCallback {
        operator fun invoke(event: String, params: String)
    }

    interface ShownCallback {
        operator fun invoke(placement: String)
    }

    /**
     * Only one listener of each kind is kept: a later setter call replaces it, and null clears it.
     */
    private var currentEventCallback: EventCallback? = null

    private var currentShownCallback: ShownCallback? = null

    @JvmStatic
    fun getEventCallback(): EventCallback? = currentEventCallback

    @JvmStatic
    fun getShownCallback(): ShownCallback? = currentShownCallback

    @JvmStatic
    fun setEventCallback(callback: EventCallback?) {
        currentEventCallback = callback
    }

    @JvmStatic
    fun setShownCallback(callback: ShownCallback?) {
        currentShownCallback = callback
    }

    @JvmStatic
    fun init(context: Context, url: String, disableCache: Boolean) {
        val trimmedUrl = url.trimOrNullIfBlank ?: throw IllegalArgumentException("url is null or blank")
        // Initialization failures are ignored.
        try {
            // The flag is inverted here, so disableCache = true passes false to the loader.
            CatalogueLoader.load(context, trimmedUrl, !disableCache)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun show(context: Context, placement: String, params: String) {
        val trimmedPlacement = placement.trimOrNullIfBlank ?: throw IllegalArgumentException("placement is null or blank")
        // A blank params string is sent as a null extra. FLAG_ACTIVITY_NEW_TASK lets a
        // non-Activity context, such as an application context, start the activity.
        startActivity(context, Intent(context, PelleVanCatalogueActivity::class.java)
            .putExtra("key_params", params.trimOrNullIfBlank)
            .putExtra("key_placement", trimmedPlacement)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // Logs the call before starting the activity; a null intent is ignored.
    @JvmStatic
    fun startActivity(context: Context, intent: Intent?) {
        // The log line is written even when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }

}
