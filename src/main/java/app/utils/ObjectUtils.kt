/*
 * Null-or-empty test for text, collections and maps; any other non-null object counts as
 * non-empty.
 */
package app.utils

object ObjectUtils {
    fun isEmpty(obj: Any?): Boolean = when (obj) {
        null -> true
        is CharSequence -> obj.isEmpty()
        is Collection<*> -> obj.isEmpty()
        is Map<*, *> -> obj.isEmpty()
        else -> false
    }
}
