/*
 * Re-emits each upstream value after passing it through mapper; nothing runs until collect is
 * called.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleMappedFlow(
    private val flow: Flow<Any?>,
    private val mapper: (Any?) -> Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Exceptions thrown by mapper propagate out of collect.
        return flow.collect(LifecycleMappedFlowCollector(collector, mapper))
    }
}
