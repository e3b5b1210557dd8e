/*
 * Holds a single phone number as text.
 */
package ab.android.kadamzhai.data

data class WhatsAppNumber(val number: String)
