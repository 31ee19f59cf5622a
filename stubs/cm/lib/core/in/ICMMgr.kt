// Stand-in for the maker's cm.lib SDK: marker of a manager made by a factory.
package cm.lib.core.`in`

interface ICMMgr
