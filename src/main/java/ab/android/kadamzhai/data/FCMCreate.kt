/*
 * Immutable record grouping a device's registration_id, type, active flag and user id.
 */
package ab.android.kadamzhai.data

data class FCMCreate(
    val name: String,
    val device_id: Int,
    val active: Boolean,
    val registration_id: String,
    val type: String,
    val user: Int
)
