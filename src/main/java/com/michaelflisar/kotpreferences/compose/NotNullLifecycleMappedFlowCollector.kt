/*
 * Accepts nullable values, casts each to T and emits mapper's result downstream.
 */
package com.michaelflisar.kotpreferences.compose

import kotlinx.coroutines.flow.FlowCollector

internal class NotNullLifecycleMappedFlowCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val mapper: (T) -> Any?
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // The cast is unchecked under erasure, so a null value reaches mapper unchanged.
        downstream.emit(mapper(value as T))
    }
}
