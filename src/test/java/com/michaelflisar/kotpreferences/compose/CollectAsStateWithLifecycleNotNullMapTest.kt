/*
 * Checks that CollectAsStateWithLifecycleNotNullMap1 and CollectAsStateWithLifecycleNotNullMap2
 * both send every value of a nullable flow through the mapper, in order.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class CollectAsStateWithLifecycleNotNullMapTest {

    @Test
    fun everyValueNullIncludedGoesThroughTheMapper() = runBlocking {
        val flow = flowOf(null, 2)
        // The null becomes 0 + 1 = 1 and the 2 becomes 3, so a dropped null would leave only [3].
        assertEquals(listOf(1, 3), CollectAsStateWithLifecycleNotNullMap1(flow) { (it ?: 0) + 1 }.toList())
        assertEquals(listOf(1, 3), CollectAsStateWithLifecycleNotNullMap2(flow) { (it ?: 0) + 1 }.toList())
    }
}
