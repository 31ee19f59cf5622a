/*
 * Gson models of server replies. Every field has a default, so Kotlin emits a no-argument
 * constructor for each class.
 */
package com.alvaza.app.bean

import java.io.Serializable

/** The server's envelope: code 1 is success. */
class BaseBean<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

/** last_time is in milliseconds; days is the run of consecutive check-ins. */
data class CheckInInfo(val checkin_id: String = "", val last_time: Long = 0, val days: Int = 0)

data class UrlBean(val url: String? = null, val title: String? = null)

/**
 * Serializable, so a video can be put into an Intent or a Bundle.
 */
data class VideoBean(val id: Int = 0, val title: String? = null, val url: String? = null, val cover: String? = null) : Serializable

data class RingInfo(val url: String? = null)

data class TaskPageBean(val type: Int = 0, val title: String? = null, val gold: Int = 0, val done: Boolean = false)

/**
 * Order matters: TaskControlImpl matches ordinal plus one against TaskPageBean.type.
 */
enum class TaskPageType { CHECK_IN, VIDEO, NEW_USER }
