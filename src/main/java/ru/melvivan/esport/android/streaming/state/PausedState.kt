/*
 * A streaming state with one shared instance and no fields.
 */
package ru.melvivan.esport.android.streaming.state

object PausedState : StreamingState
