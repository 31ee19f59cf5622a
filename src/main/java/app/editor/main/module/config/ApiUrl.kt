/*
 * Joins a configurable server base with an API path.
 */
package app.editor.main.module.config

/** The API base is a setting (system property api.base); by default the stand-in server here. */
object ApiUrl {
    var base: String = System.getProperty("api.base") ?: "http://127.0.0.1:8765"

    /**
     * Trailing slashes on the base are trimmed, so base x/ and path /p give x/p. The path needs
     * its own leading slash.
     */
    fun build(path: String): String = base.trimEnd('/') + path
}
