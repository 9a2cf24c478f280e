package app.util5

import android.util.Base64

/**
 * The encoding of the order data that the payment pages take (uc_signal): the text's UTF-8 bytes
 * XORed in turn with the key's bytes, then URL-safe Base64 without line breaks, so that the result
 * goes into a query string as it is.
 */
class XOREncryption(private val key: String) {

    fun strEncrypt(text: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val bytes = text.toByteArray(Charsets.UTF_8)
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
