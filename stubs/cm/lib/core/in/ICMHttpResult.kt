// Stand-in for the maker's cm.lib SDK: the outcome of one HTTP call.
package cm.lib.core.`in`

interface ICMHttpResult {
    val isSuccess: Boolean
    val code: Int
    val buffer: ByteArray?
}
