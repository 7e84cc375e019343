/*
 * Checks the generated DataBinderMapperImpl through the DataBindingUtil in the stubs, which
 * inflates a layout and hands its root to this mapper. Every tagged layout should bind to a class
 * named after it. Bad or missing tags should fail with the expected messages, and layouts the
 * mapper does not own should get null or 0.
 */
package com.albevex.jmeh

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.albevex.jmeh.databinding.FragmentClassBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    /**
     * The AppTheme wrapper lets the app's themed widgets inflate outside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val mapper = DataBinderMapperImpl()

    @Test
    fun eachTaggedLayoutBindsToItsBindingClass() {
        // R.layout fields are static ints, read by reflection. A layout counts as tagged when its
        // "layout/<name>_0" tag maps back to its own id.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") == it.getInt(null) }
        assertEquals(21, layouts.size)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout.getInt(null), null, false)
            // For example, fragment_class becomes FragmentClass, and the expected class is
            // FragmentClassBindingImpl.
            val name = layout.name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(name + "BindingImpl", binding.javaClass.simpleName)
        }
        val classBinding = DataBindingUtil.inflate<FragmentClassBinding>(LayoutInflater.from(context), R.layout.fragment_class, null, false)
        assertEquals(R.id.tab_layout, classBinding.tabLayout.id)
    }

    @Test
    fun errorPaths() {
        val view = View(context)
        // A view with no tag is rejected before any layout check.
        assertEquals("view must have a tag",
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_class) }.message)
        // A tag that belongs to another layout is rejected, and the message names both layouts.
        view.tag = "layout/fragment_mine_0"
        assertEquals("The tag for fragment_class is invalid. Received: layout/fragment_mine_0",
            assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.fragment_class) }.message)
        // item_chapter is not mapped, so it gets a null binding and layout id 0.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_chapter))
        assertEquals(0, mapper.getLayoutId("layout/item_chapter_0"))
    }
}
