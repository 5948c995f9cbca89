/*
 * Sends security events as JSON through the native call Natives.INSTANCE.e, choosing one of two
 * endpoints by the configuration's debug flag and formatting a header from the event. The static
 * initializer loads the native library before any instance can reach that call. The constructor
 * starts a single-thread executor that runs a TaskRunner for this instance every five seconds,
 * after a one-second delay.
 */
package app.crypto;

import com.zallador.talsec_security.security.api.Natives;

import app.dispatch.TaskRunner;
import app.runtime.AppConfig;
import app.runtime.SdkInitializer;
import codec.Decoder;
import kotlin.jvm.internal.Intrinsics;
import app.webview.bridge.ScanState;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class ThreatReporter {
   public static final int MODE;
   public final AppConfig config;
   public final String identifier;
   public final LinkedList pendingEvents = new LinkedList();

   static {
      MODE = 0;
      System.loadLibrary(Decoder.decode(Decoder.parse("D818F3F0")));
   }

   public ThreatReporter(AppConfig config, String identifier, SdkInitializer initializer) {
      this.identifier = identifier;
      this.config = config;
      Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(new TaskRunner(this, 4), 1L, 5L, TimeUnit.SECONDS);
   }

   public final void report(SecurityEvent event) {
      try {
         ScanState state = (ScanState) this.config.scanState;
         // A JSONException from toJson lands in the catch below, so the event is dropped without
         // being sent or retried.
         String payload = event.toJson().toString();
         String variant = Decoder.decode(Decoder.parse("C911F6F7BAD0DC"));
         String url = Decoder.decode(Decoder.parse("DF11F8E7BC"));
         // Both sides are decoded constants, so the same branch is taken on every call; on the
         // equal branch only variant is reassigned and nothing is sent.
         if (variant.equals(url)) {
            variant = Decoder.decode(Decoder.parse("F73BDD"));
         } else {
            // The endpoint depends on the configuration flag
            if (((AppConfig) state.config).debug) {
               url = Decoder.decode(Decoder.parse("D300EEE2A89996CB8F43B361B839F4CA634CBB134D8791DCD2F35A0D973DE3D2"));
            } else {
               url = Decoder.decode(Decoder.parse("D300EEE2A89996CB8F43B361B839F4CA634CBB134D8791DCD2F35A0D833DE3D2"));
            }

            String id = this.identifier;
            String header = Decoder.decode(Decoder.parse("E830D1BF92C7DC8A8A5FB07AA465AF9E2F5B"));
            // Fills the decoded template through String.format; a template without a specifier
            // would leave the value out, since extra arguments are ignored.
            header = String.format(header, event.data.info.value);
            Intrinsics.checkNotNull(payload, Decoder.decode(Decoder.parse("DF15EEF3")));
            Natives.INSTANCE.e(payload, url, id, header);
         }
      } catch (JSONException e) {
      }

   }
}
