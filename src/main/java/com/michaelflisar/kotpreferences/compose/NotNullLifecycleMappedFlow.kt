/*
 * Wraps a flow of possibly null values, mapping each through NotNullLifecycleMappedFlowCollector
 * before it reaches the collector.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotNullLifecycleMappedFlow(
    private val flow: Flow<Any?>,
    private val mapper: (Any?) -> Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        return flow.collect(NotNullLifecycleMappedFlowCollector(collector, mapper))
    }
}
