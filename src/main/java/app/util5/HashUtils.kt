/*
 * Computes message digests of byte arrays and renders them as lowercase hex, with two characters
 * per byte.
 */
package app.util5

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {

	@Throws(NoSuchAlgorithmException::class)
	fun digest(rawData: ByteArray, algorithm: String): ByteArray {
		// A fresh MessageDigest per call means no digest state is shared between calls; an unknown
		// algorithm name throws NoSuchAlgorithmException.
		val messageDigest = MessageDigest.getInstance(algorithm)
		messageDigest.update(rawData)
		return messageDigest.digest()
	}

	@Throws(NoSuchAlgorithmException::class)
	fun digestHex(paramArrayOfByte: ByteArray, algorithm: String = "MD5"): String {
		return toHex(digest(paramArrayOfByte, algorithm))
	}

	/**
	 * byte转hex
	 */
	fun toHex(paramArrayOfByte: ByteArray): String {
		val builder = StringBuilder(paramArrayOfByte.size * 2)
		for (index in paramArrayOfByte.indices) {
			val nextByte = paramArrayOfByte[index].toInt()
			// Masking with 0xff turns a negative byte such as -1 into 255, so it prints as "ff"
			// rather than a signed value.
			var hex = (nextByte and 0xff).toString(16)
			// Values below 16, such as 10, become one character ("a"), so they are padded to keep
			// every byte two characters wide.
			if (hex.length == 1) {
				hex = "0$hex"
			}
			builder.append(hex)
		}
		return builder.toString()
	}
}
