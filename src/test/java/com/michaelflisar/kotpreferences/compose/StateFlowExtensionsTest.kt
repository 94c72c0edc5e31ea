/*
 * Tests asStateFlow and asStateFlowNotNull on an ExampleSetting that starts at 1. Each test builds
 * a flow, starts collecting, sets the setting to 2 and compares the first two values seen, either
 * raw or mapped.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.test.Test
import kotlin.test.assertEquals

class StateFlowExtensionsTest {

    /**
     * The first two values a subscriber sees: the one at creation from setting 1, then the one
     * after the setting changes to 2.
     */
    private fun <T> firstTwoValues(create: (ExampleSetting<Int>, CoroutineScope) -> Flow<T>) = runBlocking {
        val setting = ExampleSetting(1)
        val state = create(setting, this)
        val values = async { state.take(2).toList() }
        setting.flow.value = 2
        // The timeout makes a missing second value fail the test instead of hanging. Cancelling
        // the children stops the coroutines left in this scope, which runBlocking would otherwise
        // wait for.
        withTimeout(5000) { values.await() }.also { coroutineContext.cancelChildren() }
    }

    @Test
    fun startsAtTheSettingValueAndFollowsIt() {
        assertEquals(listOf(1, 2), firstTwoValues { setting, scope -> setting.asStateFlow(scope) })
        assertEquals(listOf(1, 2), firstTwoValues { setting, scope -> setting.asStateFlowNotNull(scope) })
    }

    @Test
    fun mapperRunsOnTheInitialAndLaterValues() {
        assertEquals(listOf("#1", "#2"), firstTwoValues { setting, scope -> setting.asStateFlow(scope, { "#$it" }) })
        // The mapper gives 1 * 10 = 10 and then 2 * 10 = 20.
        assertEquals(listOf(10, 20), firstTwoValues { setting, scope -> setting.asStateFlowNotNull(scope, { it * 10 }) })
    }
}
