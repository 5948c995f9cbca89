/*
 * Reports whether a key store holds a secret-key entry under the alias taken from the given key
 * parameters. containsKeyEntry first checks that the alias exists and then loads the entry and
 * compares its exact class. Any lookup failure is turned into a KeyStoreException.
 */
package app.crypto;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import codec.Decoder;
import app.dispatch2.KeyParams;

public class KeyStoreSecretKeyCheck extends AndroidKeyStoreWrapper {
    public final KeyParams keyRef;
    public final KeyStore keyStore2;

    public KeyStoreSecretKeyCheck(KeyParams keyAliasConfig, KeyStore keyStore) {
        super(keyAliasConfig, keyStore);
        this.keyRef = keyAliasConfig;
        this.keyStore2 = keyStore;
    }

    @Override
    public final boolean containsKeyEntry() throws KeyStoreException {
        // Both references must be set. A missing one is reported as a KeyStoreException before any
        // key store call is made.
        if (this.keyRef == null || this.keyStore2 == null) {
            throw new KeyStoreException(Decoder.decode(Decoder.fromHex("F011E3E1AFCCCB81DE59A433AA72EC9E7A49AC0453DAD2DACCFC40148B30AB")));
        } else if (!this.keyStore2.containsAlias((String) this.keyRef.alias)) {
            // An unknown alias is a plain false, not an error.
            return false;
        } else {
            boolean isSecretKeyEntry;
            try {
                // Compares exact classes rather than using instanceof, so a subclass of
                // SecretKeyEntry yields false. The entry is read with no protection parameter; a
                // null entry makes getClass throw NullPointerException, which is handled below.
                isSecretKeyEntry = KeyStore.SecretKeyEntry.class.equals(this.keyStore2.getEntry((String) this.keyRef.alias, null).getClass());
            } catch (NoSuchAlgorithmException e) {
                throw new KeyStoreException(Decoder.decode(Decoder.fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001ECA9AD6DCB7470F807CECC39B1FFFEBA8D7D6969B16B57CAF63F4D7645BFE0050DD80CA91")));
            } catch (UnrecoverableEntryException e2) {
                throw new KeyStoreException(Decoder.decode(Decoder.fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001ECA9AD6DCB7470F807CECC39B1FFFEBA8D7D6969B16B57CAF63F4D7645BFE0050DD80CA91")));
            } catch (UnsupportedOperationException e3) {
                throw new KeyStoreException(Decoder.decode(Decoder.fromHex("FE06E8FDA983D6879D43A461A473B5C96241B2001ECA9AD6DCB7470F807CECC39B1FFFEBA8D7D6969B16B57CAF63F4D7645BFE0050DD80CA91")));
            } catch (NullPointerException e4) {
                // Only this branch keeps the original exception as the cause; the three branches
                // above share one decoded message and drop their cause.
                throw new KeyStoreException(Decoder.decode(Decoder.fromHex("F21AEEF7A9CDD888DE5FA560B472B5D76408AA0D5B8999D6C6AF5A0E9539A5C7D21AFEF7A983DD818A53B567A473BB")), e4);
            }
            return isSecretKeyEntry;
        }
    }
}
