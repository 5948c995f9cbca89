/*
 * Wraps one secret-key entry, stored under a configured alias, in a KeyStore whose provider name
 * must equal a decoded constant. The constructor checks that provider name. storeKey writes the
 * entry. getSecretKey first confirms the entry with hasKey, then fetches it with getKeyEntry, then
 * test-initialises a Cipher with it. getKeyInfo builds on getSecretKey and also checks the key's
 * purpose, size and algorithm. Each failure is raised as a ServiceException, mostly with a
 * negative code and a decoded message.
 */
package app.crypto;

import static codec.Decoder.decode;
import static codec.Decoder.fromHex;

import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.security.keystore.UserNotAuthenticatedException;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

import app.dispatch2.KeyParams;

public class AndroidKeyStoreWrapper implements KeyEntryProbes {
    /**
     * config and keyConfig refer to the same KeyParams object. The alias is read through config,
     * and the algorithm, block mode and padding through keyConfig.
     */
    public final KeyParams config;
    public final KeyStore keyStore;
    public final KeyParams keyConfig;

    static {
        // The decoded result is discarded, so this block only runs the decode call when the class
        // loads.
        decode(fromHex("FA0104EC813483DBF5F630E9623451"));
    }

    public AndroidKeyStoreWrapper(KeyParams keyConfig, KeyStore keyStore) {
        this.config = keyConfig;
        // A KeyStore from any other provider throws here, before any field is assigned.
        if (!decode(fromHex("FA0104EC813483DBF5F630E9623451")).equals(keyStore.getProvider().getName())) {
            throw new IllegalArgumentException(decode(fromHex("EB15E9E1BEC799919045A363B178E7CA6F4CFE0E5BD081C7D0AE4B")));
        }
        this.keyStore = keyStore;
        this.keyConfig = keyConfig;
    }

    /**
     * The cause may be null, as it is when getSecretKey or getKeyEntry finds no key; every caller
     * gets code -7778.
     */
    public static ServiceException keyStoreError(InvalidKeySpecException cause) {
        return new ServiceException(-7778, decode(fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001EDB97C7CDB54B178E32E285DF15EEF3FBC5CB8B9316BD76B864E1D1784D")), cause);
    }

    /**
     * Throws if the key cannot encrypt under this
     * transformation. The Cipher itself is discarded.
     */
    public static void validateCipher(SecretKey secretKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // If init succeeds, the key may encrypt under the decoded transformation. Its exceptions
        // propagate, and getSecretKey maps them to its own codes.
        Cipher.getInstance(decode(fromHex("FA250C90217A2D3927FA077034E87622C5"))).init(Cipher.ENCRYPT_MODE, secretKey);
    }

    public final void storeKey() throws ServiceException {
        // The Date is built and dropped, so it has no effect on the stored entry.
        new Date();
        // The key length is fixed at 16 bytes, which getKeyInfo later requires as a 128-bit size.
        SecretKeySpec secretKey = new SecretKeySpec(new byte[16], (String) this.keyConfig.algorithm);
        try {
            // The protection is encrypt-only and needs no user authentication, with exactly one
            // block mode and one padding taken from keyConfig. KeyStore.setEntry overrides any
            // existing entry under the same alias.
            this.keyStore.setEntry((String) this.config.alias, new KeyStore.SecretKeyEntry(secretKey), new KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT).setBlockModes(new String[]{(String) this.keyConfig.blockMode}).setEncryptionPaddings(new String[]{(String) this.keyConfig.padding}).setUserAuthenticationRequired(false).setUserAuthenticationValidityDurationSeconds(Integer.MAX_VALUE).build());
        } catch (KeyStoreException e) {
            throw new ServiceException(-7772, decode(fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001EDA86DCCDB54006C738E4D1DA54EEFDFBC8DC9D8D42B961A4")), e);
        }
    }

    @Override
    public boolean isInsideSecureHardware() throws ServiceException {
        // This goes through getKeyInfo, so a missing or mismatched key throws instead of returning
        // false.
        return getKeyInfo().isInsideSecureHardware();
    }

    @Override
    public boolean isKeyPresent() throws ServiceException {
        return hasKey();
    }

    public final SecretKey getSecretKey() throws ServiceException {
        // An absent key is reported as -7778 before any entry lookup is attempted.
        if (!hasKey()) {
            throw keyStoreError(null);
        }
        KeyStore.Entry entry;
        try {
            entry = getKeyEntry();
        } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException | UnsupportedOperationException e) {
            // Lookup failures are wrapped with code -7772 and the original exception as cause.
            throw new ServiceException(-7772, decode(fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001EDB97C7CDB54B178E32E285DF15EEF3FBC5CB8B9316BD76B864E1D1784D")), e);
        }
        // The cast depends on hasKey having confirmed that the alias holds a SecretKeyEntry.
        SecretKey secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        try {
            validateCipher(secretKey);
            return secretKey;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Code -7773 is used when the cipher transformation itself is unavailable, not when
            // the key is faulty.
            throw new ServiceException(-7773, decode(fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001EDB97C7CDB54B178E32E285D011E3B2B2CDDF8BDE50A47CAC37FEDB735BAA0A4CCC")), e);
        } catch (InvalidKeyException e) {
            // A key that only waits for user authentication is still usable
            if (e instanceof UserNotAuthenticatedException) {
                return secretKey;
            }
            // A permanently invalidated key throws a ServiceException built with no arguments,
            // unlike the coded errors around it.
            if (e instanceof KeyPermanentlyInvalidatedException) {
                throw new ServiceException();
            }
            // Any other InvalidKeyException becomes -7772, keeping the original as cause.
            throw new ServiceException(-7772, decode(fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001EDF93DFD6B84F158E32E285DF15EEF3FBC5D6969316BD76B864E1D1784D")), e);
        }
    }

    public final boolean hasKey() throws ServiceException {
        try {
            return containsKeyEntry();
        } catch (KeyStoreException e) {
            throw new ServiceException(-7772, decode(fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001EDB97C7CDB54B178E32E285DF15EEF3FBC5CB8B9316BD76B864E1D1784D")), e);
        }
    }

    public boolean containsKeyEntry() throws KeyStoreException {
        // Both lookups are needed: the result is true only when the alias exists and holds a
        // secret key, so a different entry type under the alias counts as absent.
        boolean containsAlias = this.keyStore.containsAlias((String) this.config.alias);
        boolean isSecretKeyEntry = this.keyStore.entryInstanceOf((String) this.config.alias, KeyStore.SecretKeyEntry.class);
        return containsAlias && isSecretKeyEntry;
    }

    public final KeyStore.Entry getKeyEntry() throws ServiceException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
        // No protection parameter is passed. A null entry becomes the -7778 error instead of being
        // returned.
        KeyStore.Entry entry = this.keyStore.getEntry((String) this.config.alias, null);
        if (entry != null) {
            return entry;
        }
        throw keyStoreError(null);
    }

    public final KeyInfo getKeyInfo() throws ServiceException {
        SecretKey secretKey = getSecretKey();
        KeyInfo keyInfo;
        try {
            // The factory comes from the same decoded provider as the constructor's check, using
            // the key's own algorithm.
            keyInfo = (KeyInfo) SecretKeyFactory.getInstance(secretKey.getAlgorithm(), decode(fromHex("FA0104EC813483DBF5F630E9623451"))).getKeySpec(secretKey, KeyInfo.class);
        } catch (InvalidKeySpecException e) {
            // An unreadable key spec maps to -7778, the same code used for a missing key.
            throw keyStoreError(e);
        } catch (NoSuchAlgorithmException | NoSuchProviderException | ProviderException e) {
            throw new ServiceException(-7773, decode(fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001EDB97C7CDB54B178E32E285D011E3B2B2CDDF8BDE50A47CAC37FEDB735BAA0A4CCC")), e);
        }
        // Expect an encrypt-only 128-bit key of the configured algorithm
        if (keyInfo.getPurposes() != KeyProperties.PURPOSE_ENCRYPT || ((keyInfo.getKeySize() / 8) != 16) || !((String) this.keyConfig.algorithm).equals(secretKey.getAlgorithm())) {
            throw new ServiceException();
        }
        return keyInfo;
    }
}
