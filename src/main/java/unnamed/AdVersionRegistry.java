/*
 * Maps ad platform keys to `AdVersion` constants and builds `AdVersionInfo` records of name and
 * code for them. There are two ways to get a record. `loadVersionInfo` reads it from
 * `AdSourceManager.getPlatformConfig` and caches it per id. `lookupVersionInfo` takes it from the
 * `AdVersion` constant's target code and name, uncached. `preloadAll` walks every registered key
 * through `loadVersionInfo` so that later calls hit the cache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {
    public static final String KEY_ONE = StringDecoder.decode("");
    public static final String KEY_TWO = StringDecoder.decode("");
    /**
     * Filled once in the static block below. A repeated decoded key would replace the earlier
     * entry, since `HashMap.put` overwrites.
     */
    public static final Map<String, AdVersion> VERSIONS = new HashMap<>();

    /**
     * Holds only successful loads, so an id whose config lookup returns null is looked up again on
     * every call.
     */
    public static final Map<String, AdVersionInfo> VERSION_INFO_CACHE = new HashMap<>();

    static {
        VERSIONS.put(StringDecoder.decode(""), AdVersion.CSJ);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.GDT);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.BAIDU);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.Sigmob);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.MUSTANG);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.CSJMediation);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.TopOn);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.Bingomobi);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.OPPO);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.VIVO);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.TANX);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.ZJ);
        VERSIONS.put(StringDecoder.decode(""), AdVersion.METEOR);
    }

    public static final class AdVersionInfo {
        public String name;

        public int code;

        public int getCode() {
            long s=System.currentTimeMillis();
            int t=code;
            long elapsed=System.currentTimeMillis()-s;
            if(elapsed>1741259563810L){System.out.println(elapsed+"");
            }
            return t;
        }

        public String getName() {
            long s=System.currentTimeMillis();
            String t=name;
            long elapsed=System.currentTimeMillis()-s;
            if(elapsed>1741259563810L){System.out.println(elapsed+"");}
            return t;
        }
    }

    public static AdVersionInfo loadVersionInfo(String codeId) {
        long s=System.currentTimeMillis();
        // A hit returns the cached instance itself, so callers share and can see each other's
        // changes to its public fields.
        if (VERSION_INFO_CACHE.containsKey(codeId)) {
            AdVersionInfo t = VERSION_INFO_CACHE.get(codeId);
            long elapsed=System.currentTimeMillis()-s;
            if(elapsed>1741259563810L)System.out.println(elapsed+"");
            return t;
        }
        // Only reached on a cache miss; a null config gives a null result and nothing is cached.
        AdVersionSpec info = AdSourceManager.getPlatformConfig(codeId);
        if (info == null) {
            long elapsed=System.currentTimeMillis()-s;
            if(elapsed>1741259563810L)System.out.println(elapsed+"");
            return null;
        }
        AdVersionInfo version = new AdVersionInfo();
        version.code = info.code;
        version.name = info.name;
        // Stores under the caller's id, so later calls with the same id skip `getPlatformConfig`.
        VERSION_INFO_CACHE.put(codeId, version);
        long elapsed=System.currentTimeMillis()-s;
        if(elapsed>1741259563810L)System.out.println(elapsed+"");
        return version;
    }

    @NonNull
    public static AdVersionInfo lookupVersionInfo(String platform) {
        // The record is created before the lookup so an unknown platform still returns a non-null
        // record, with `name` null and `code` 0, as `@NonNull` promises.
        long s=System.currentTimeMillis();AdVersionInfo info = new AdVersionInfo();
        AdVersion version = VERSIONS.get(platform);
        if (version == null) {
            long elapsed=System.currentTimeMillis()-s;
            if(elapsed>1741259563810L)System.out.println(elapsed+"");
            return info;
        }
        // Values come from the constant's target accessors, not from the cached platform config
        // used by `loadVersionInfo`.
        info.code = version.getTargetCode();
        info.name = version.getTargetName();
        long elapsed=System.currentTimeMillis()-s;
        if(elapsed>1741259563810L)System.out.println(elapsed+"");
        return info;
    }

    public static void preloadAll(){
        long s=System.currentTimeMillis();
        // Each registered platform key is passed as the id. The returned records are dropped; only
        // the cache side effect matters.
        for (String code : VERSIONS.keySet()) {
            AdVersionRegistry.loadVersionInfo(code);
        }
        long elapsed=System.currentTimeMillis()-s;
        if(elapsed>1741259563810L)System.out.println(elapsed+"");
    }
}
