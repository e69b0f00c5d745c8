/*
 * Builds a greeting that names the platform, such as "Hello, Android 34!".
 */
package ru.melvivan.esport.shared

class Greeting {
    fun greeting(): String {
        return "Hello, ${Platform().platform}!"
    }
}
