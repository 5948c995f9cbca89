/*
 * Runs a key-store-backed check and provides helpers for a key pair held under a fixed alias.
 * resetKey replaces that entry and publishes its public key to preferences, while verifyKeyPair
 * round-trips a text through encryption and decryption. runCheck evaluates through a
 * PigeonDispatcher built around this instance and records the outcome under a fixed name.
 * Depending on the outcome, it then stores it, dispatches it, or both, through the shared
 * IntentBroadcaster. The broadcaster and its store are shared with the caller, and runCheck raises
 * bit 128 in the broadcaster's flags on every run.
 */
package app.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

import app.dispatch2.Notifier;
import app.runtime.AppConfig;
import app.runtime.IntentBroadcaster;
import app.runtime.RecordBatcher;
import codec.Decoder;
import app.webview.bridge.PigeonDispatcher;

public final class KeyStoreCheck extends RecordBatcher {
   /**
    * Shared with the caller; runCheck writes its flags and reads its store level, so it must be
    * non-null before runCheck is called.
    */
   public final IntentBroadcaster broadcaster;
   public final Notifier listener;
   /**
    * Built in the constructor from the supplied Context; resetKey writes the encoded public key
    * through its prefsHelper.
    */
   public final PublicKeyProvider publicKeyProvider;

   static {
      // Decodes three literals at class load and discards the results; they match the alias,
      // provider-argument and cipher-transformation literals used below.
      Decoder.decode(Decoder.parse("EF15F6E1BEC0FB8D9052BF7DA6"));
      Decoder.decode(Decoder.parse("FA1AFEE0B4CADDAF9B4F8567AE65F0"));
      Decoder.decode(Decoder.parse("E927DBBD9EE0FBCBAE7D9540F047F4DA6E41B002"));
   }

   public KeyStoreCheck(AppConfig config, IntentBroadcaster broadcaster, Context context, Notifier listener) {
      super(config);
      this.broadcaster = broadcaster;
      this.publicKeyProvider = new PublicKeyProvider(context);
      this.listener = listener;
   }

   // Encrypts with the public key and checks that the private key decrypts it back
   public static boolean verifyKeyPair(PublicKey publicKey, KeyStore.PrivateKeyEntry entry, String text) {
      try {
         // Both ciphers use the same transformation literal, so the encrypt and decrypt settings
         // agree for the round trip.
         Cipher encryptCipher = Cipher.getInstance(Decoder.decode(Decoder.parse("E927DBBD9EE0FBCBAE7D9540F047F4DA6E41B002")));
         encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
         Charset charset = StandardCharsets.UTF_8;
         // The text is encoded as UTF-8 and the decrypted bytes are decoded with the same charset
         // before comparing, so "abc" yields true only when decryption restores exactly those
         // three bytes.
         byte[] encrypted = encryptCipher.doFinal(text.getBytes(charset));
         Cipher decryptCipher = Cipher.getInstance(Decoder.decode(Decoder.parse("E927DBBD9EE0FBCBAE7D9540F047F4DA6E41B002")));
         decryptCipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
         byte[] decrypted = decryptCipher.doFinal(encrypted);
         return text.equals(new String(decrypted, charset));
      } catch (Exception e) {
         // Any failure in cipher lookup, init or doFinal returns true, so false comes only from a
         // completed round trip whose text differs.
         return true;
      }
   }

   @Override
   public final void runCheck(Context context) {
      // The dispatcher receives this instance, so evaluation can call back into it;
      // RecordBatcher.evaluate returns the CheckResult that drives the steps below.
      PigeonDispatcher dispatcher = new PigeonDispatcher(this, context);
      CheckResult outcome = RecordBatcher.evaluate(dispatcher);
      // Sets bit 128 in the broadcaster's flags before anything is recorded, whatever the outcome.
      RecordBatcher.setFlag(this.broadcaster.flags, 128);
      // Throws NullPointerException here if store is null, before any result is stored.
      this.broadcaster.store.getClass();
      this.storeResult(Decoder.decode(Decoder.parse("DF11ECFBB8C6FB8D9052BF7DA6")), outcome);
      // shouldStore and shouldDispatch are tested independently, so one run may store, dispatch,
      // do both or do neither, each keyed by the same decoded name and the store's current level.
      if (outcome.shouldStore()) {
         this.store(this.broadcaster.store.getLevel(), Decoder.decode(Decoder.parse("DF11ECFBB8C6FB8D9052BF7DA6")));
      }

      if (outcome.shouldDispatch()) {
         this.broadcaster.dispatchAction(this.broadcaster.store.getLevel(), Decoder.decode(Decoder.parse("DF11ECFBB8C6FB8D9052BF7DA6")));
      }

   }

   @Override
   public final boolean isEnabled() {
      // Always false for this check.
      return false;
   }

   public final void resetKey(KeyStore store) {
      try {
         // Removing any existing entry first lets the generator create a fresh pair under the same
         // alias.
         if (store.containsAlias(Decoder.decode(Decoder.parse("EF15F6E1BEC0FB8D9052BF7DA6")))) {
            store.deleteEntry(Decoder.decode(Decoder.parse("EF15F6E1BEC0FB8D9052BF7DA6")));
         }

         KeyPairGenerator generator = KeyPairGenerator.getInstance(Decoder.decode(Decoder.parse("E927DB")), Decoder.decode(Decoder.parse("FA1AFEE0B4CADDAF9B4F8567AE65F0")));
         // Purpose 3 combines KeyProperties.PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2), the two
         // operations verifyKeyPair performs; the key is 2048 bits and usable without user
         // authentication.
         KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(Decoder.decode(Decoder.parse("EF15F6E1BEC0FB8D9052BF7DA6")), 3);
         builder = builder.setKeySize(2048);
         String padding = Decoder.decode(Decoder.parse("EB3FD9C1EAF3D8809A5FB874"));
         builder = builder.setEncryptionPaddings(padding);
         builder = builder.setUserAuthenticationRequired(false);
         KeyGenParameterSpec spec = builder.build();
         generator.initialize(spec);
         Key publicKey = generator.generateKeyPair().getPublic();
         // The public key is saved, Base64 without line breaks, only when generation left an entry
         // under the alias; any exception ends the method silently and skips the save.
         if (store.containsAlias(Decoder.decode(Decoder.parse("EF15F6E1BEC0FB8D9052BF7DA6")))) {
            String encoded = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
            this.publicKeyProvider.prefsHelper.putString(Decoder.decode(Decoder.parse("D91DF4F6B2CDDEBB8E43B47FA874CAD56F51")), encoded);
         }
      } catch (Exception e) {
      }

   }
}
