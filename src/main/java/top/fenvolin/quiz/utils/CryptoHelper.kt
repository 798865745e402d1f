/*
 * Decrypts AES data in CBC mode with PKCS5 padding, given the ciphertext, its IV and a raw key.
 */
package top.fenvolin.quiz.utils

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoHelper {
    init {
        // The instance is created but not kept.
        SecureRandom()
    }

    class EncryptedPayload(
        val ciphertext: ByteArray,
        val iv: ByteArray
    )

    fun decrypt(payload: EncryptedPayload, key: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key, "AES"),
            IvParameterSpec(payload.iv)
        )
        /**
         * Throws if the key is not 16, 24 or 32 bytes long, if the IV is not 16 bytes, or if the
         * padding check fails.
         */
        return cipher.doFinal(payload.ciphertext)
    }
}
