/*
 * Resolves a channel string and a payload string for the running app. Each getter first asks
 * ManifestReader. Only if that yields nothing does it scan the installed APK's zip entries for a
 * name starting with a decoded prefix, then take the text after the first match of a decoded
 * separator. Results live in static fields. A cached value short-circuits later calls, but an
 * empty one counts as missing. The matched entry names are kept, so after one scan the getters
 * reuse the stored name. Only the channel falls back to defaultValue.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
   private static String channelEntryName;
   private static String payloadEntryName;
   private static final String CHANNEL_PREFIX;
   private static final String PAYLOAD_PREFIX;
   public static String defaultValue;
   private static String cachedChannel;
   private static String cachedPayload;
   private static int unusedCode;

   // Remembers the last APK entry whose name starts with the decoded prefix.
   private static synchronized void scanApkEntries(Context context) {
      // sourceDir is the path of the installed base APK, which is opened as an ordinary zip
      // archive.
      String sourcePath = context.getApplicationInfo().sourceDir;
      String prefix = StringDecoder.decode("");
      ZipFile zipFile = null;

      try {
         zipFile = new ZipFile(sourcePath);
         Enumeration entryIter = zipFile.entries();

         while(entryIter.hasMoreElements()) {
            String entryName = ((ZipEntry)entryIter.nextElement()).getName();
            if (entryName.startsWith(prefix)) {
               // The loop keeps going after a match, so if several entries match, the last one in
               // the archive wins.
               channelEntryName = entryName;
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         // Closing in finally releases the archive even when opening or enumerating fails partway.
         if (zipFile != null) {
            try {
               zipFile.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
            }
         }

         // An empty name marks a finished scan with no match. getChannel scans only while this
         // field is null, so it does not scan again.
         if (channelEntryName == null) {
            channelEntryName = "";
         }

      }

   }

   /**
    * Unlike scanApkEntries, this is public, rescans on every call and returns the whole matching
    * entry name rather than the part after the separator. A scan that finds nothing, or fails,
    * leaves a name from an earlier call in place; with no earlier name, the result is empty.
    */
   public static String readPayloadFromApk(Context context) {
      String sourcePath = context.getApplicationInfo().sourceDir;
      String prefix = StringDecoder.decode("");
      ZipFile zipFile = null;

      try {
         zipFile = new ZipFile(sourcePath);
         Enumeration entryIter = zipFile.entries();

         while(entryIter.hasMoreElements()) {
            String entryName = ((ZipEntry)entryIter.nextElement()).getName();
            if (entryName.startsWith(prefix)) {
               payloadEntryName = entryName;
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if (zipFile != null) {
            try {
               zipFile.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
            }
         }

         if (payloadEntryName == null) {
            payloadEntryName = "";
         }

      }

      return payloadEntryName;
   }

   public static String getChannel(Context context) {
      // An empty cache is treated like an unset one, so when every source yields nothing the
      // manifest is read again on each call.
      if (!TextUtils.isEmpty(cachedChannel)) {
         return cachedChannel;
      } else {
         cachedChannel = ManifestReader.readChannel(context);
         AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cachedChannel);
         if (TextUtils.isEmpty(cachedChannel)) {
            if (channelEntryName == null) {
               scanApkEntries(context);
            }

            // With limit 2, the split stops at the first separator match, so everything after it,
            // later matches included, becomes the channel. A name without a match gives one part
            // and leaves the channel unset. The separator is applied as a regex.
            String[] parts = channelEntryName.split(StringDecoder.decode(""), 2);
            if (parts.length >= 2) {
               cachedChannel = parts[1];
            }

            if (TextUtils.isEmpty(cachedChannel)) {
               // Only a non-empty result stays cached, so changes to the public defaultValue after
               // that have no effect.
               cachedChannel = defaultValue;
            }

            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cachedChannel);
         }

         return cachedChannel;
      }
   }

   public static String getPayload(Context context) {
      if (!TextUtils.isEmpty(cachedPayload)) {
         return cachedPayload;
      } else {
         cachedPayload = ManifestReader.readValue(context, StringDecoder.decode(""));
         if (TextUtils.isEmpty(cachedPayload)) {
            if (payloadEntryName == null) {
               // The return value is ignored; what matters is that the call sets payloadEntryName,
               // which the split below reads.
               readPayloadFromApk(context);
            }

            try {
               // No default applies here: without a second part, cachedPayload keeps whatever the
               // manifest lookup returned. An exception during the split replaces it with a
               // decoded fallback.
               String[] parts = payloadEntryName.split(StringDecoder.decode(""), 2);
               if (parts.length >= 2) {
                  cachedPayload = parts[1];
               }
            } catch (Exception e) {
               e.printStackTrace();
               cachedPayload = StringDecoder.decode("");
            }
         }

         return cachedPayload;
      }
   }

   static {
      // These values are decoded once, when the class loads, before any getter runs.
      CHANNEL_PREFIX = StringDecoder.decode("");
      PAYLOAD_PREFIX = StringDecoder.decode("");
      defaultValue = StringDecoder.decode("");
      unusedCode = -1;
   }
}
