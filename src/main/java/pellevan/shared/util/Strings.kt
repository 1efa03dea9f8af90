/*
 * Turns strings that are blank after trimming into null.
 */
package pellevan.shared.util

/**
 * For example, " a " gives "a" and "  " gives null.
 */
val String.trimOrNullIfBlank: String?
    get() = trim().ifEmpty { null }
