/*
 * Defines three theme options as enum constants, with ordinals following DEFAULT, FORCE_DAY,
 * FORCE_NIGHT.
 */
package ru.melvivan.esport.ui

enum class Theme { DEFAULT, FORCE_DAY, FORCE_NIGHT }
