/*
 * Returns the device's local IP address; the result may be null.
 */
package ru.melvivan.esport.core

interface NetworkService {
    fun getLocalIpAddress(): String?
}
