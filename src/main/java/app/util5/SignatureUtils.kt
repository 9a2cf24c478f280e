/*
 * Produces request signatures as the uppercase SHA-1 hex of token, time and the fixed suffix
 * "member_sign", joined in that order. Every signing method hashes that same concatenation. The
 * one-argument signRequest reads the token from UserManager, while the other signing methods take
 * it as a parameter. MD5 and SHA-1 helpers return lowercase hex and return an empty string when
 * the algorithm is unavailable.
 */
package app.util5

import bits.ByteMath
import com.ellerix.main.model.UserManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureUtils {
    
    fun signRequest(time: String): String {
        // For example, token "t" and time "1" hash the string "t1member_sign", and uppercasing
        // gives 40 capital hex digits.
        return sha1((UserManager.getToken() + time + "member_sign")).uppercase()
    }

    
    fun signWithToken(token: String, time: String): String {
        return sha1((token + time + "member_sign")).uppercase()
    }

    /** signWithToken under the names its other callers use. */
    fun signRequest(token: String, time: String): String = signWithToken(token, time)

    /**
     * Another alias of signWithToken, giving identical output.
     */
    fun signPayload(token: String, time: String): String = signWithToken(token, time)

    
    fun md5(string: String): String {
        try {
            // 生成一个MD5加密计算摘要
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(string.toByteArray(Charsets.UTF_8))
            // 把生成的MD5摘要，通过一系列位操作拼成16进制格式的字符串
            var result = ""
            for (i in bytes.indices) {
                var temp = Integer.toHexString(ByteMath.and(bytes[i], 0xff))
                // Pads single-digit values so each of the 16 digest bytes yields exactly two
                // characters.
                if (temp.length == 1) {
                    temp = "0$temp"
                }
                // Repeated string concatenation builds 16 two-character pieces, 32 characters in
                // total.
                result += temp
            }
            return result
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable; callers then get an empty string instead of an
        // exception.
        return ""
    }

    
    fun sha1(decript: String): String {
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(decript.toByteArray(Charsets.UTF_8))
            val messageDigest = digest.digest()
            // Create Hex String
            val hexString = StringBuffer()
            // 字节数组转换为 十六进制 数
            for (i in messageDigest.indices) {
                val shaHex = Integer.toHexString(ByteMath.and(messageDigest[i], 0xFF))
                if (shaHex.length < 2) {
                    // Pads a one-digit value with a leading 0 so the 20-byte digest always renders
                    // as 40 characters.
                    hexString.append(0)
                }
                hexString.append(shaHex)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when SHA-1 is unavailable; any signature built on it then hashes to an
        // empty string.
        return ""
    }
}
