/*
 * Forwards each received value downstream after applying mapper, suspending while downstream
 * handles it.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleMappedFlowAltCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val mapper: (T) -> Any?
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emits once per value, in arrival order.
        downstream.emit(mapper(value))
    }
}
