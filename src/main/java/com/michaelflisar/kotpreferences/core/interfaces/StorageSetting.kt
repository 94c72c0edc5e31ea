package com.michaelflisar.kotpreferences.core.interfaces

import kotlinx.coroutines.flow.Flow

/**
 * A stored setting; the caller of this library provides it. Its flow gives the current value first,
 * then every change.
 */
interface StorageSetting<T> {
    /**
     * An empty flow makes first() throw; one that never emits blocks forever.
     */
    val flow: Flow<T>
}
