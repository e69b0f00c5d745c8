/*
 * Declares a closed set of two branding constants, TELE2 and T2, usable in exhaustive
 * when-expressions.
 */
package ru.melvivan.esport.ui

enum class Branding { TELE2, T2 }
