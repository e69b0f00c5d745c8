/*
 * Declares an empty class with no members or behaviour.
 */
package ru.melvivan.esport.android.core

class AdviseService
