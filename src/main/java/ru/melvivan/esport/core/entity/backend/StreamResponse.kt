/*
 * Sealed marker type that StreamContentResponse implements; implementers must share its module and
 * package.
 */
package ru.melvivan.esport.core.entity.backend

sealed interface StreamResponse {
}
