package app.databinding

import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.ui.binding.NoAdapters
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every layout that a built module mapper maps inflates through DataBindingUtil (the app's root mapper) into the
 * binding class that its own mapper builds for it.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    // Inflated in an activity, as the app does, so that a layout's FragmentContainerView can add a fragment: a plain
    // one, as the views are checked here and not the screens that they host.
    private val context = Robolectric.buildActivity(FragmentActivity::class.java).also { activity ->
        activity.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
    }.setup().get().let { ContextThemeWrapper(it, R.style.AppTheme) }

    @After
    fun dropComponent() = DataBindingUtil.setDefaultComponent(null)

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        DataBindingUtil.setDefaultComponent(NoAdapters)
        val inflater = LayoutInflater.from(context)
        val failures = mappedLayouts().mapNotNull { (mapper, id) ->
            val name = context.resources.getResourceEntryName(id)
            try {
                // A <merge> layout is inflated into a parent, as its view does with itself.
                val merge = context.resources.getLayout(id).let { xml -> while (xml.next() != XmlPullParser.START_TAG) Unit; xml.name == "merge" }
                val host = if (merge) FrameLayout(context) else null
                val root = inflater.inflate(id, host, merge)
                val views = if (host == null) arrayOf(root) else Array(host.childCount, host::getChildAt)
                val mapped = (if (views.size == 1) mapper.getDataBinder(NoAdapters, views[0], id) else mapper.getDataBinder(NoAdapters, views, id))?.javaClass
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, if (merge) FrameLayout(context) else null, merge)?.javaClass
                if (mapped != null && binding == mapped) null else "$name: ${binding?.name} (mapped: ${mapped?.name})"
            } catch (e: Throwable) {
                "$name: " + generateSequence(e) { it.cause }.joinToString(" <- ")
            }
        }
        assertTrue("${failures.size} layouts fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /** Each built module mapper with the layout ids it maps: its layout table's keys, or the ids of its layout tags. */
    private fun mappedLayouts(): List<Pair<DataBinderMapper, Int>> {
        val classes = File("target/classes")
        val layouts = R.layout::class.java.fields.map { it.name to it.getInt(null) }
        return classes.walk().filter { it.name == "DataBinderMapperImpl.class" }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { !MergedDataBinderMapper::class.java.isAssignableFrom(it) }
            .flatMap { type ->
                val mapper = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as DataBinderMapper
                val tables = type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == SparseIntArray::class.java }
                    .map { field -> field.apply { isAccessible = true }.get(null) as SparseIntArray }
                val ids = tables.flatMap { table -> (0 until table.size()).map(table::keyAt) } +
                    layouts.filter { (name, id) -> mapper.getLayoutId("layout/${name}_0") == id }.map { it.second }
                ids.distinct().map { mapper to it }
            }.toList()
    }
}
