/*
 * Lets LoggerFactory build a logger named after a Kotlin class.
 */
package ru.solvelix.slf4k

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.reflect.KClass

inline fun LoggerFactory.getLogger(clazz: KClass<*>): Logger = LoggerFactory.getLogger(clazz.java.name ?: "ROOT")
