/*
 * Wraps SLF4J lookup; a class without a qualified name, such as an anonymous object, gets the
 * logger "ROOT".
 */
package ru.melvivan.esport.util

import kotlin.reflect.KClass
import org.slf4j.Logger

class LoggerFactory {
    companion object {
        @JvmStatic
        fun getLogger(clazz: KClass<*>): Logger = org.slf4j.LoggerFactory.getLogger(clazz.qualifiedName ?: "ROOT")

        @JvmStatic
        fun getLogger(name: String): Logger = org.slf4j.LoggerFactory.getLogger(name)
    }
}
