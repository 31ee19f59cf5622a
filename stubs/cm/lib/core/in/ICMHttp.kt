// Stand-in for the maker's cm.lib SDK: a blocking HTTP POST of form parameters.
package cm.lib.core.`in`

interface ICMHttp : ICMMgr {
    fun post(url: String, params: Map<String, String>): ICMHttpResult
    fun get(url: String): ICMHttpResult
}
