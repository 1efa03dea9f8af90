/*
 * Shows the loaded catalogue page in a WebView. Its script can read the launch params and report
 * events. Once the page is displayed, the placement is passed to the shown callback.
 */
package pellevan.shared.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import pellevan.shared.internal.CatalogueLoader
import pellevan.shared.platform.CatalogueManager

class PelleVanCatalogueActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no page has loaded yet, the activity closes at once and the shown callback never
        // fires.
        val page = CatalogueLoader.page ?: return finish()
        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        // Page script reaches params and onEvent under the name catalogue.
        view.addJavascriptInterface(this, "catalogue")
        view.loadDataWithBaseURL(null, page, null, null, null)
        setContentView(view)
        // A missing placement extra is reported as an empty string.
        CatalogueManager.getShownCallback()?.invoke(intent.getStringExtra("key_placement").orEmpty())
    }

    @JavascriptInterface
    fun params(): String? = intent.getStringExtra("key_params")

    @JavascriptInterface
    fun onEvent(event: String, params: String) {
        CatalogueManager.getEventCallback()?.invoke(event, params)
    }
}
