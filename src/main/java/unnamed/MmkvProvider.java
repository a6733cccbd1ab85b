package unnamed;

import com.tencent.mmkv.MMKV;

/** The SDK's MMKV stores by name. */
public final class MmkvProvider {
    private MmkvProvider() {
    }

    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }

    public static MMKV get(String name) {
        return getMmkv(name);
    }
}
