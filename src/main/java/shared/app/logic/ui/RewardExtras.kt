/*
 * Single-value enum passed to RewardType.request, which only prints it in its log line.
 */
package shared.app.logic.ui

enum class RewardExtras { DEFAULT }
