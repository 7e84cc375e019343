package com.albevex.jmeh

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import catalogue.CatalogueServer
import com.albevex.jmeh.homepage.CatalogueApi
import com.albevex.jmeh.splash.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The shown texts under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main thread's queued work until [done] holds, while the app's requests come back. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The catalogue stand-in on a loopback port, with the app pointed at it. */
val catalogue: CatalogueServer by lazy {
    CatalogueServer.start().also { CatalogueApi.baseUrl = it.url }
}

/** The main screen, on its page [page], with the app pointed at the catalogue stand-in. */
fun startMain(page: Int = 0): MainActivity {
    catalogue
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.binding.vpMain.currentItem = page
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

inline fun <reified T : Fragment> FragmentActivity.fragment(): T =
    supportFragmentManager.fragments.filterIsInstance<T>().single()

/** Builds the activity that [from] started last. */
fun <T : Activity> started(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The row of [list] at [position], scrolled into view. */
fun row(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    waitFor { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}
