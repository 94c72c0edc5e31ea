/*
 * Wraps an upstream flow so each value is routed through LifecycleMappedFlowAltCollector, yielding
 * one mapped emission per input.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleMappedFlowAlt(
    private val flow: Flow<Any?>,
    private val mapper: (Any?) -> Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        return flow.collect(LifecycleMappedFlowAltCollector(collector, mapper))
    }
}
