/*
 * Loads preset ad strategies bundled with the app and reports what was found. loadStrategy reads
 * the bytes of an asset named after the SDK app key, and in debug mode falls back to a file of
 * that name in the external cache directory. It then parses those bytes as a protobuf
 * PresetStrategyData into PresetEntry objects. The result records whether bytes were read and
 * whether any entries came out, and logStrategyState logs one of three states from those flags. In
 * debug mode PresetCache also writes the entries as JSON into the external cache directory, or
 * deletes that file when there are none.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Each method times itself with System.currentTimeMillis and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
public class AdPresetStrategyLoader {

    private static final boolean debugEnabled = false;
    /**
     * Appended to the app key to form the asset name that loadStrategy reads.
     */
    public static final String presetFileName = StringDecoder.decode("");
    private static final String logTag = StringDecoder.decode("");

    /**
     * Called only in debug mode from loadStrategy. The entry list may be null, and logCacheFiles
     * turns that into a cache delete.
     */
    private void cacheResult(PresetStrategyResult result) {
        long presetAck = System.currentTimeMillis();
        logCacheFiles(result.entries);
        long newParameter = System.currentTimeMillis() - presetAck;
        if (newParameter > 1741259563588L) {
            System.out.println(newParameter + "");
        }

    }

    /**
     * hasEntries takes priority. (true,true) and (false,true) both log the success text at warning
     * level. (true,false) and (false,false) each pick their own text and debug message, log at
     * info level and count as failure.
     */
    public static void logStrategyState(boolean hasData, boolean hasEntries) {
        long presetAck = System.currentTimeMillis();
        boolean success = true;
        String debugMessage = null;
        String objectGetter;
        if (hasEntries) {
            objectGetter = StringDecoder.decode("");
        } else {
            if (hasData) {
                objectGetter = StringDecoder.decode("");
                debugMessage = StringDecoder.decode("");
            } else {
                objectGetter = StringDecoder.decode("");
                debugMessage = StringDecoder.decode("");
            }
            success = false;
        }
        String message = StringDecoder.decode("") + objectGetter;
        if (success) {
            AdLogger.w(logTag, message);
        } else {
            AdLogger.i(logTag, message);
        }
        // The debug message is set only on the failure paths, and it is logged at error level only
        // in debug mode.
        if (SdkEntry.isDebugMode() && !TextUtils.isEmpty(debugMessage)) {
            AdLogger.e(null, debugMessage);
        }
        long newParameter = System.currentTimeMillis() - presetAck;
        if (newParameter > 1741259563588L) {
            System.out.println(newParameter + "");
        }

    }

    private static void logPresetEntry(PresetStrategyResult.PresetEntry presetEntry) {
        long presetAck = System.currentTimeMillis();
        AdLogger.d(logTag, StringDecoder.decode("") + presetEntry);
        long newParameter = System.currentTimeMillis() - presetAck;
        if (newParameter > 1741259563588L) {
            System.out.println(newParameter + "");
        }

    }

    @WorkerThread
    private void logCacheFiles(final List<PresetStrategyResult.PresetEntry> list) {
        long presetAck = System.currentTimeMillis();
        // Writes only a non-empty list. A null or empty list deletes any earlier cache file, so no
        // stale list from a previous run remains.
        if (list != null && list.size() > 0) {
            PresetCache.writeCache(list, (LoadCallback<File>) file -> {
                long lambdaAck = System.currentTimeMillis();
                // writeCacheFile calls back even when the write did not create the file, so
                // existence is checked before the path is logged.
                if (!file.exists()) {
                    AdLogger.d(logTag, StringDecoder.decode(""));
                } else {
                    AdLogger.d(logTag, StringDecoder.decode("") + file.getAbsoluteFile());
                }
                long lambdaDelay = System.currentTimeMillis() - lambdaAck;
                if (lambdaDelay > 1741259563588L) {
                    System.out.println(lambdaDelay + "");
                }
            });
        }
        else {
            PresetCache.clearCache();
        }

        long newParameter = System.currentTimeMillis() - presetAck;
        if (newParameter > 1741259563588L) {
            System.out.println(newParameter + "");
        }

    }

    private List<PresetStrategyResult.PresetEntry> parsePresetStrategies(byte[] data) {
        long presetAck = System.currentTimeMillis();
        List<PresetStrategyResult.PresetEntry> entries = new ArrayList();
        com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        // Any parse exception is printed and leaves presetStrategyData null, which the check below
        // handles like an empty message.
        try {
            presetStrategyData = com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto.PresetStrategyData.parseFrom(data);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }

        // Returns null rather than an empty list, so a non-null result always holds at least one
        // entry. loadStrategy relies on this to set hasEntries.
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            long newParameter = System.currentTimeMillis() - presetAck;
            if (newParameter > 1741259563588L) {
                System.out.println(newParameter + "");
            }

            return null;
        }
        // Keeps message order: a message with two strategies yields two entries, first to last.
        for (int signature = 0; signature < presetStrategyData.getDataCount(); ++signature) {
            PresetStrategyResult.PresetEntry presetEntry = new PresetStrategyResult.PresetEntry();
            com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto.PersetStrategy persetStrategy = presetStrategyData.getData(signature);
            presetEntry.config = AdConfigConverter.convert(persetStrategy.getAdConfig());
            presetEntry.positionIds = persetStrategy.getAdPositionIdListList();
            presetEntry.positionType = persetStrategy.getAdPositionType();
            // The converter may yield a null config. The type name is copied only when a config
            // exists, and the entry is added either way.
            if (presetEntry.config != null) {
                presetEntry.config.setAdPositionTypeName(persetStrategy.getAdPositionTypeName());
            }

            entries.add(presetEntry);
        }

        long newParameter = System.currentTimeMillis() - presetAck;
        if (newParameter > 1741259563588L) {
            System.out.println(newParameter + "");
        }

        return entries;
    }

    private byte[] readPresetBytes(String fileName) {
        long presetAck = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            // A missing asset throws IOException, which is ignored and leaves inputStream null so
            // the debug fallback can try.
            inputStream = Utils.getApp().getAssets().open(fileName);
        }
        catch (IOException ignored) {
        }

        // In debug mode, fall back to a copy in the external cache directory
        if (SdkEntry.isDebugMode() && inputStream == null) {
            try {
                // The path is the external cache directory, a separator string and the file name
                // joined as text.
                String path = SdkEntry.getAppContext().getExternalCacheDir() + StringDecoder.decode("") + fileName;
                AdLogger.w(logTag, StringDecoder.decode("") + path);
                inputStream = new FileInputStream(path);
            }
            catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
            }

        }

        byte[] bytes = null;
        // Stays null when neither source opened. loadStrategy treats null or zero-length bytes as
        // no data.
        if (inputStream != null) {
            bytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }

        long newParameter = System.currentTimeMillis() - presetAck;
        if (newParameter > 1741259563588L) {
            System.out.println(newParameter + "");
        }

        return bytes;
    }

    @NonNull
    public PresetStrategyResult loadStrategy(Context context) {
        long presetAck = System.currentTimeMillis();
        PresetStrategyResult result = new PresetStrategyResult();
        byte[] readPresetBytes = readPresetBytes(SdkEntry.getAppKey() + presetFileName);
        boolean hasEntries = false;
        // Parsing runs only when bytes were read, so an empty asset skips the protobuf parser
        // entirely.
        boolean hasData = readPresetBytes != null && readPresetBytes.length > 0;
        List<PresetStrategyResult.PresetEntry> parsePresetStrategies = hasData ? parsePresetStrategies(readPresetBytes) : null;
        result.entries = parsePresetStrategies;
        result.hasData = hasData;
        if (parsePresetStrategies != null) {
            hasEntries = true;
        }
        result.hasEntries = hasEntries;
        // Maps the flags to three calls: no bytes at all, bytes without entries, or entries found.
        if (parsePresetStrategies == null) {
            if (!hasData) {
                logStrategyState(false, false);
            } else {
                logStrategyState(true, false);
            }
        } else {
            logStrategyState(true, true);
        }

        if (SdkEntry.isDebugMode()) {
            // The caching lambda captures the same result object that this method returns.
            ThreadUtil.runOnMainThread(() -> cacheResult(result));
        }

        long newParameter = System.currentTimeMillis() - presetAck;
        if (newParameter > 1741259563588L) {
            System.out.println(newParameter + "");
        }

        return result;
    }

    public static final class PresetCache {

        public static final String cacheFileName;
        private static final String cacheSubdir = StringDecoder.decode("");

        static {
            // Computed once when the class initialises, so SdkEntry must supply the app key before
            // PresetCache is first touched.
            cacheFileName = SdkEntry.getAppKey() + StringDecoder.decode("");
        }

        private PresetCache() {
        }

        private static void deleteCacheFile() {
            long presetAck = System.currentTimeMillis();
            File resolveCacheFile = resolveCacheFile(getCacheDir(), cacheFileName);
            // Deletes only a file that exists and is writable, and ignores the result of delete.
            if (resolveCacheFile.exists() && resolveCacheFile.canWrite()) {
                resolveCacheFile.delete();
            }

            long newParameter = System.currentTimeMillis() - presetAck;
            if (newParameter > 1741259563588L) {
                System.out.println(newParameter + "");
            }

        }

        private static void writeCacheFile(List<PresetStrategyResult.PresetEntry> list, LoadCallback<File> loadCallback) {
            long presetAck = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            // Creates any missing part of the directory chain before the file is written.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            File resolveCacheFile = resolveCacheFile(cacheDir, cacheFileName);
            // Serialises the whole entry list as one JSON array with fastjson.
            FileIOUtils.writeFileFromString(resolveCacheFile, JSON.toJSONString(list));
            // The callback runs on the calling thread, right after the write returns.
            loadCallback.onResult(resolveCacheFile);
            long newParameter = System.currentTimeMillis() - presetAck;
            if (newParameter > 1741259563588L) {
                System.out.println(newParameter + "");
            }

        }

        private static File resolveCacheFile(File dir, String name) {
            long presetAck = System.currentTimeMillis();
            File file = new File(dir, name);
            long newParameter = System.currentTimeMillis() - presetAck;
            if (newParameter > 1741259563588L) {
                System.out.println(newParameter + "");
            }

            return file;
        }

        private static File getCacheDir() {
            long presetAck = System.currentTimeMillis();
            // The cache file sits directly in this directory, as the app context reports it.
            File externalCacheDir = SdkEntry.getAppContext().getExternalCacheDir();
            long newParameter = System.currentTimeMillis() - presetAck;
            if (newParameter > 1741259563588L) {
                System.out.println(newParameter + "");
            }

            return externalCacheDir;
        }

        /**
         * Takes raw types, so the list and callback are passed through unchecked to
         * writeCacheFile.
         */
        public static void writeCache(final List list, final LoadCallback loadCallback) {
            long presetAck = System.currentTimeMillis();
            writeCacheFile(list, loadCallback);
            long newParameter = System.currentTimeMillis() - presetAck;
            if (newParameter > 1741259563588L) {
                System.out.println(newParameter + "");
            }

        }

        public static void clearCache() {
            long presetAck = System.currentTimeMillis();
            deleteCacheFile();
            long newParameter = System.currentTimeMillis() - presetAck;
            if (newParameter > 1741259563588L) {
                System.out.println(newParameter + "");
            }

        }
    }
}
