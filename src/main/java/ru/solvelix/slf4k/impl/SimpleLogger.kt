/*
 * Implements the SLF4J logger interface over one abstract sink: each trace, debug, info, warn and
 * error call fills its pattern with MessageFormatter, checks the matching constructor flag, then
 * hands a level and the finished text to out. Extending MarkerIgnoringBase makes the Marker
 * overloads fall through to these marker-free methods. The five flags are fixed at construction
 * and all default to true. Calls carrying a Throwable send the message line through out first,
 * then print the stack trace separately.
 */
package ru.solvelix.slf4k.impl

import org.slf4j.event.Level
import org.slf4j.helpers.MarkerIgnoringBase
import org.slf4j.helpers.MessageFormatter.arrayFormat

/**
 * Base logger that formats messages and hands the enabled ones to [out].
 * Trace and debug messages are written at [Level.INFO].
 */
internal abstract class SimpleLogger(
        name: String,
        private val isTraceEnabled: Boolean = true,
        private val isDebugEnabled: Boolean = true,
        private val isInfoEnabled: Boolean = true,
        private val isWarnEnabled: Boolean = true,
        private val isErrorEnabled: Boolean = true,
) : MarkerIgnoringBase() {
    /**
     * Mutable so subclasses can rename the logger through setName; getName reports whatever was
     * set last.
     */
    private var name: String = name

    override fun getName(): String = name

    protected fun setName(value: String) {
        name = value
    }

    /**
     * Each check returns the constructor flag as given, so enablement never changes during the
     * logger's life.
     */
    override fun isTraceEnabled(): Boolean = isTraceEnabled
    override fun isDebugEnabled(): Boolean = isDebugEnabled
    override fun isInfoEnabled(): Boolean = isInfoEnabled
    override fun isWarnEnabled(): Boolean = isWarnEnabled
    override fun isErrorEnabled(): Boolean = isErrorEnabled

    override fun trace(msg: String?) {
        // arrayFormat replaces each {} in order and returns the text unchanged when there are no
        // arguments; a null msg gives a null message, hence the msg check before out.
        val message = arrayFormat(msg, emptyArray<Any?>()).message
        if (isTraceEnabled() && msg != null) out(Level.INFO, message.toString())
    }

    override fun trace(format: String?, arg: Any?) {
        // With one argument, "id={}" and 7 becomes "id=7".
        val message = arrayFormat(format, arrayOf(arg)).message
        if (isTraceEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun trace(format: String?, arg1: Any?, arg2: Any?) {
        // "{} of {}" with 3 and 5 gives "3 of 5"; a placeholder without an argument stays as {}.
        val message = arrayFormat(format, arrayOf(arg1, arg2)).message
        if (isTraceEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun trace(format: String?, vararg arguments: Any?) {
        // The formatter gets a copy of the varargs array, and formatting runs before the enabled
        // check, so it happens even when trace is off.
        val message = arrayFormat(format, arguments.copyOf()).message
        if (isTraceEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun trace(msg: String?, t: Throwable?) {
        // Here t is also passed to the formatter, but only the formatted text is used.
        val message = arrayFormat(msg, emptyArray<Any?>(), t).message
        if (isTraceEnabled()) {
            // The message and t's string form share a single out call, joined by a space.
            if (msg != null) out(Level.INFO, "$message $t")
            // printStackTrace writes to standard error, outside out, and comes after the message
            // line.
            if (t != null) t.printStackTrace()
        }
    }


    override fun debug(msg: String?) {
        val message = arrayFormat(msg, emptyArray<Any?>()).message
        if (isDebugEnabled() && msg != null) out(Level.INFO, message.toString())
    }

    override fun debug(format: String?, arg: Any?) {
        val message = arrayFormat(format, arrayOf(arg)).message
        if (isDebugEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun debug(format: String?, arg1: Any?, arg2: Any?) {
        val message = arrayFormat(format, arrayOf(arg1, arg2)).message
        if (isDebugEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun debug(format: String?, vararg arguments: Any?) {
        val message = arrayFormat(format, arguments.copyOf()).message
        if (isDebugEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun debug(msg: String?, t: Throwable?) {
        // This formats without t, so the throwable shows up only through the appended text and the
        // stack trace.
        val message = arrayFormat(msg, emptyArray<Any?>()).message
        if (isDebugEnabled()) {
            if (msg != null) out(Level.INFO, "$message $t")
            if (t != null) t.printStackTrace()
        }
    }


    /**
     * Info calls follow the same steps: format, check the flag and a non-null pattern, then call
     * out.
     */
    override fun info(msg: String?) {
        val message = arrayFormat(msg, emptyArray<Any?>()).message
        if (isInfoEnabled() && msg != null) out(Level.INFO, message.toString())
    }

    override fun info(format: String?, arg: Any?) {
        val message = arrayFormat(format, arrayOf(arg)).message
        if (isInfoEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun info(format: String?, arg1: Any?, arg2: Any?) {
        val message = arrayFormat(format, arrayOf(arg1, arg2)).message
        if (isInfoEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun info(format: String?, vararg arguments: Any?) {
        val message = arrayFormat(format, arguments.copyOf()).message
        if (isInfoEnabled() && format != null) out(Level.INFO, message.toString())
    }

    override fun info(msg: String?, t: Throwable?) {
        val message = arrayFormat(msg, emptyArray<Any?>()).message
        if (isInfoEnabled()) {
            if (msg != null) out(Level.INFO, "$message $t")
            if (t != null) t.printStackTrace()
        }
    }


    /**
     * Warn calls keep their own level, so out can tell them apart from the lower three levels,
     * which all arrive as INFO.
     */
    override fun warn(msg: String?) {
        val message = arrayFormat(msg, emptyArray<Any?>()).message
        if (isWarnEnabled() && msg != null) out(Level.WARN, message.toString())
    }

    override fun warn(format: String?, arg: Any?) {
        val message = arrayFormat(format, arrayOf(arg)).message
        if (isWarnEnabled() && format != null) out(Level.WARN, message.toString())
    }

    override fun warn(format: String?, arg1: Any?, arg2: Any?) {
        val message = arrayFormat(format, arrayOf(arg1, arg2)).message
        if (isWarnEnabled() && format != null) out(Level.WARN, message.toString())
    }

    override fun warn(format: String?, vararg arguments: Any?) {
        val message = arrayFormat(format, arguments.copyOf()).message
        if (isWarnEnabled() && format != null) out(Level.WARN, message.toString())
    }

    override fun warn(msg: String?, t: Throwable?) {
        val message = arrayFormat(msg, emptyArray<Any?>()).message
        if (isWarnEnabled()) {
            if (msg != null) out(Level.WARN, "$message $t")
            if (t != null) t.printStackTrace()
        }
    }


    override fun error(msg: String?) {
        val message = arrayFormat(msg, emptyArray<Any?>()).message
        if (isErrorEnabled() && msg != null) out(Level.ERROR, message.toString())
    }

    override fun error(format: String?, arg: Any?) {
        val message = arrayFormat(format, arrayOf(arg)).message
        if (isErrorEnabled() && format != null) out(Level.ERROR, message.toString())
    }

    override fun error(format: String?, arg1: Any?, arg2: Any?) {
        val message = arrayFormat(format, arrayOf(arg1, arg2)).message
        if (isErrorEnabled() && format != null) out(Level.ERROR, message.toString())
    }

    override fun error(format: String?, vararg arguments: Any?) {
        val message = arrayFormat(format, arguments.copyOf()).message
        if (isErrorEnabled() && format != null) out(Level.ERROR, message.toString())
    }

    /**
     * When msg is null, nothing goes through out and only the stack trace is printed.
     */
    override fun error(msg: String?, t: Throwable?) {
        val message = arrayFormat(msg, emptyArray<Any?>(), t).message
        if (isErrorEnabled()) {
            if (msg != null) out(Level.ERROR, "$message $t")
            if (t != null) t.printStackTrace()
        }
    }

    /**
     * Receives every enabled message already formatted, with the level chosen above; it is never
     * called for a null message or pattern.
     */
    protected abstract fun out(level: Level, message: String)
}
