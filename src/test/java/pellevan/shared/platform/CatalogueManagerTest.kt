/*
 * Runs the whole flow under Robolectric. init loads a temp file, show starts the activity, and the
 * test acts as both callbacks, recording what each receives.
 */
package pellevan.shared.platform

import android.webkit.WebView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevan.shared.activity.PelleVanCatalogueActivity
import pellevan.shared.internal.CatalogueLoader

@RunWith(RobolectricTestRunner::class)
class CatalogueManagerTest : CatalogueManager.EventCallback, CatalogueManager.ShownCallback {
    /**
     * Holds shown placements and "event params" strings, in call order.
     */
    private val heard = mutableListOf<String>()

    override fun invoke(event: String, params: String) { heard += "$event $params" }

    override fun invoke(placement: String) { heard += placement }

    @Test
    fun showsInitPageAndCallsBack() {
        val app = RuntimeEnvironment.getApplication()
        val page = File.createTempFile("page", ".html").apply { writeText("<p>hi</p>") }
        CatalogueManager.setEventCallback(this)
        CatalogueManager.setShownCallback(this)
        CatalogueManager.init(app, "file:$page", true)
        // Loading runs on a background thread, so the test waits up to about five seconds for the
        // page.
        repeat(500) { if (CatalogueLoader.page == null) Thread.sleep(10) }
        CatalogueManager.show(app, " main ", "p=1")
        val activity = Robolectric.buildActivity(PelleVanCatalogueActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.onEvent("buy", activity.params()!!)
        assertEquals("<p>hi</p>", shadowOf(shadowOf(activity).contentView as WebView).lastLoadDataWithBaseURL.data)
        // The padded placement is expected trimmed, and the params given to show come back through
        // the page interface.
        assertEquals(listOf("main", "buy p=1"), heard)
    }
}
