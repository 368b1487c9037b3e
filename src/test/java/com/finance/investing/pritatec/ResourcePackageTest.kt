package com.finance.investing.pritatec

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcePackageTest {
    @Test
    fun moduleRClassesShareTheAppIdsAndResolveUnderRobolectric() {
        assertEquals(R.string.app_name, com.pritatec.core.R.string.app_name)
        assertEquals(R.string.app_name, app.R.string.app_name)
        assertEquals("Investing", RuntimeEnvironment.getApplication().getString(com.pritatec.money.R.string.app_name))
    }
}
