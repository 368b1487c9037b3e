package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import javax.inject.Provider

class ViewModelFactory2Test {
    class ScreenViewModel : ViewModel()

    @Test
    fun eachScreenGetsTheModelItsProviderBuilds() {
        val factory = ViewModelFactory2(Provider { ScreenViewModel() })
        val store = ViewModelStore()

        val first = ViewModelProvider(store, factory)[ScreenViewModel::class.java]
        // The same screen keeps its model; another screen (store) gets a new one.
        assertSame(first, ViewModelProvider(store, factory)[ScreenViewModel::class.java])
        assertNotSame(first, ViewModelProvider(ViewModelStore(), factory)[ScreenViewModel::class.java])
    }
}
