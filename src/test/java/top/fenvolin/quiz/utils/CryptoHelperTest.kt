/*
 * Encrypts "question" with JCE AES/CBC/PKCS5Padding under a fixed 16-byte key and IV. It wraps the
 * ciphertext and IV in CryptoHelper.EncryptedPayload and checks that decrypt, given the same key,
 * returns the original bytes.
 */
package top.fenvolin.quiz.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoHelperTest {
    @Test
    fun decryptsAesCbcPayload() {
        val key = ByteArray(16) { it.toByte() }
        val iv = ByteArray(16) { (it * 3).toByte() }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val payload = CryptoHelper.EncryptedPayload(cipher.doFinal("question".toByteArray()), iv)
        assertEquals("question", String(CryptoHelper().decrypt(payload, key)))
    }
}
