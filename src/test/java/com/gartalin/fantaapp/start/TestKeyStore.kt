/*
 * Registers a JCA provider named AndroidKeyStore that serves an AES KeyGenerator and a KeyStore,
 * both backed by one in-memory map. A key generated with a KeyGenParameterSpec is stored in keys
 * under its keystoreAlias. The store reads and deletes entries from that same map. Code that
 * generates a key and later loads it through KeyStore.getInstance("AndroidKeyStore") therefore
 * gets the same object back. install must run before that code first asks for the provider.
 */
package com.gartalin.fantaapp.start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** The device's key store is absent on the host: an in-memory "AndroidKeyStore" for AES keys. */
object TestKeyStore {
    /**
     * Shared by every Generator and Store instance and, living in an object, kept for the life of
     * the JVM, so keys from one test stay visible to later ones.
     */
    private val keys = HashMap<String, Key>()

    fun install() {
        // Checked by provider name, so repeated calls register it only once.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory key store") {
        init {
            // The JCA creates these classes by reflection from the class names, so each needs a
            // public no-argument constructor.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other params object throws
            // ClassCastException.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Each call stores the new key under the last alias given, replacing any key already
         * there. The key bytes are the same on every call.
         */
        override fun engineGenerateKey(): SecretKey = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES").also { keys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * No certificates are kept, so every certificate lookup answers null or false.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) {}
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {}
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates the live key set of the shared map.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * Loading does nothing, so load(null) leaves the map's current keys in place.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}
