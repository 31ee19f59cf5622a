// Stand-in for the maker's cm.lib SDK: background and main-thread runners.
package cm.lib.core.`in`

interface ICMThreadPool : ICMMgr {
    fun run(task: Runnable)
    fun runOnUi(task: Runnable)
}
