/*
 * Provides hashing, hex and repeating-key XOR helpers; encode chains them, XORing UTF-8 text with
 * the hex MD5 of a key and Base64-encoding the result without line breaks.
 */
package app.util3

import android.util.Base64
import java.security.MessageDigest

fun ByteArray.digest(algorithm: String): ByteArray {
    val digest = MessageDigest.getInstance(algorithm)
    digest.update(this)
    return digest.digest()
}

fun String.encode(key: String = "placeholder-key"): String {
    val raw = this.toByteArray(Charsets.UTF_8)
    val keyBytes = key.md5().toHex().toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(raw.xor(keyBytes), Base64.NO_WRAP)
}

fun ByteArray.toHex(): String {
    val sb = StringBuilder(2 * this.size)
    for (b in this) {
        sb.append(String.format("%02x", b.toInt() and 0xff))
    }
    return sb.toString()
}

fun String.md5(): ByteArray = this.toByteArray(Charsets.UTF_8).digest("MD5")

infix fun ByteArray.xor(key: ByteArray): ByteArray {
    // Key bytes repeat through i % key.size, so the output is as long as the input; an empty key
    // throws ArithmeticException.
    return ByteArray(this.size) { i -> (this[i].toInt() xor key[i % key.size].toInt()).toByte() }
}
