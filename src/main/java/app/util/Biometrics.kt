/*
 * Decides whether biometric login is switched on and possible, keeps an AES key in the Android
 * keystore, and shows the authentication UI. showBiometricAlert wraps the three callbacks in one
 * BiometricEventHandler, then picks a path by OS version. Below Android P it uses
 * FingerprintManagerCompat with a cipher bound to the key. From P on it builds a BiometricPrompt
 * on the current activity. Both paths get their key through getOrCreateKey and report outcomes
 * through the same handler as ResultCode values.
 */
package app.util

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import app.callback.Callback
import app.constants.PreferenceKeys
import app.domain.action.ResultCode
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.base.BaseActivity
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object Biometrics {
    fun isBiometricEnabled(): Boolean {
        // Returns true only when the key has been stored and its value is true; a missing key
        // gives false.
        return SharedPrefUtil.with().exists(PreferenceKeys.BIOMETRIC_ENABLED) && SharedPrefUtil.with().getBoolean(PreferenceKeys.BIOMETRIC_ENABLED, false)
    }

    fun isBiometricConfigured(): Boolean {
        val context = FormulaFantasyApplication.applicationContext()
        // Passes the mask 255 as it stands and treats a status of 0 as able to authenticate; any
        // other status gives false.
        val authenticationStatus = BiometricManager.from(context).canAuthenticate(255)
        return authenticationStatus == 0
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getOrCreateKey(): SecretKey {
        // load(null) must run before the keystore can be queried, because the AndroidKeyStore
        // provider takes no input stream.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }

        // If Secretkey was previously created for that keyName, then grab and return it.
        if (keyStore.getKey("biometric_key", null) != null) {
            // The alias is fixed, so every caller in the app shares this one key, and it is looked
            // up a second time for the return.
            return keyStore.getKey("biometric_key", null) as SecretKey

            // if you reach here, then a new SecretKey must be generated for that keyName
        } else {
            // The spec allows encryption and decryption with CBC and PKCS7 padding, which matches
            // the transformation strings built in showBiometricAlert; because user authentication
            // is required, the key works only for an authenticated user.
            val paramsBuilder = (KeyGenParameterSpec.Builder("biometric_key",
                                                             KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true))

            val keyGenParams = paramsBuilder.build()
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(keyGenParams)
            // The returned key is ignored; generateKey stores it under the alias, and the next
            // line reads it back from the keystore.
            keyGenerator.generateKey()

            return keyStore.getKey("biometric_key", null) as SecretKey
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun showBiometricAlert(
        actionAfterSuccess: Callback,
        onOtherError: Callback? = null,
        onUserCanceled: Callback? = null,
    ) {
        // The arguments go in as actionAfterSuccess, onUserCanceled, onOtherError, which is a
        // different order from this method's parameters.
        val eventHandler =
            BiometricEventHandler(actionAfterSuccess, onUserCanceled, onOtherError)
        // Can be null when no activity is tracked; the prompt path below then does nothing and
        // calls no handler.
        val activity: BaseActivity<*>? = FormulaFantasyApplication.application()?.currentActivity

        // API 27 and below use the fingerprint path and API 28 and above use the prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val context = FormulaFantasyApplication.applicationContext()
            val fingerprintHelper = FingerprintManagerCompat.from(context)
            val fingerprintManager: FingerprintManagerCompat? = fingerprintHelper

            // Needs both hardware and at least one enrolled fingerprint; otherwise the handler
            // gets NOT_SUPPORTED.
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected &&
                fingerprintHelper.hasEnrolledFingerprints()) {
                val cancellationSignal = CancellationSignal()
                val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                                                    + KeyProperties.BLOCK_MODE_CBC + "/"
                                                    + KeyProperties.ENCRYPTION_PADDING_PKCS7)
                // The cipher is initialised with the keystore key before it is wrapped in the
                // CryptoObject given to authenticate.
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())

                // Passes flags 0 and a null handler; results reach eventHandler through
                // BiometricAuthCallback.
                fingerprintHelper.authenticate(FingerprintManagerCompat.CryptoObject(cipher), 0,
                                               cancellationSignal,
                                               BiometricAuthCallback(eventHandler), null)
            } else {
                eventHandler.invoke(ResultCode.NOT_SUPPORTED, null, null)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (activity != null) {
                val builder = BiometricPrompt.PromptInfo.Builder()
                builder.setTitle(activity.getString(R.string.biometric_authentication_title))
                builder.setDescription(activity.getString(R.string.biometric_authentication_description))
                builder.setNegativeButtonText(activity.getString(R.string.biometric_authentication_negative_button))

                // BiometricCallback sends prompt results to the same eventHandler as the
                // fingerprint path, and they arrive on the activity's main executor.
                val biometricPrompt: BiometricPrompt? = activity.mainExecutor?.let { mainExecutor ->
                    BiometricPrompt(activity, mainExecutor, BiometricCallback(eventHandler))
                }

                val context = FormulaFantasyApplication.applicationContext()
                // A canAuthenticate status of 0 for mask 15 selects the prompt with a cipher,
                // limited to that same mask; any other status falls back to a prompt without a
                // CryptoObject.
                val hasFingerPrint = BiometricManager.from(context).canAuthenticate(15) == 0

                if (hasFingerPrint) {
                    builder.setAllowedAuthenticators(15)
                    val biometricPromptInfo = builder.build()

                    val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                                                        + KeyProperties.BLOCK_MODE_CBC + "/"
                                                        + KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    try {
                        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
                    } catch (e: KeyPermanentlyInvalidatedException) {
                        // The stored key is no longer valid, so it is deleted and a new one is created.
                        KeyStore.getInstance("AndroidKeyStore").apply {
                            load(null)
                            deleteEntry("biometric_key")
                        }
                        // This second init uses the newly generated key; an exception thrown here
                        // is not caught and goes to the caller.
                        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
                    }

                    // Authentication is posted to the main executor instead of run inline, so the
                    // prompt starts on the main thread wherever this method is called from.
                    activity.mainExecutor?.execute {
                        biometricPrompt?.authenticate(biometricPromptInfo, BiometricPrompt.CryptoObject(cipher))
                    }
                } else {
                    // Sets no authenticator restriction and attaches no cipher; the title,
                    // description and negative button set above still apply.
                    val biometricPromptInfo = builder.build()
                    activity.mainExecutor?.execute { biometricPrompt?.authenticate(biometricPromptInfo) }
                }
            }
        } else {
            eventHandler.invoke(ResultCode.NOT_SUPPORTED, null, null)
        }
    }
}
