/*
 * Declares the RC enum, whose only constant is CHECK_EMAIL_PERMISSION.
 */
package ru.melvivan.esport.android.core

enum class RC {
    CHECK_EMAIL_PERMISSION
    ;
}
