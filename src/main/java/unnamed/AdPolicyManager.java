package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * The ad policy from the server (a Book of chapters), kept as JSON in the SDK's store. A chapter saved again
 * replaces the one with its number; a local chapter goes to the appendix.
 */
public final class AdPolicyManager {
    private static final String STORE = "sdk_ad_policy";
    private static final String KEY = "policy";

    private AdPolicyManager() {
    }

    public static synchronized void saveAdPolicy(Book policy) {
        MmkvProvider.getMmkv(STORE).encode(KEY, JSON.toJSONString(policy));
    }

    public static synchronized Book getAdPolicy() {
        String json = MmkvProvider.getMmkv(STORE).decodeString(KEY, null);
        return json == null ? null : JSON.parseObject(json, Book.class);
    }

    public static boolean isEnabled() {
        return getAdPolicy() != null;
    }

    public static synchronized void saveChapter(Book.Chapter chapter) {
        Book policy = orNew(getAdPolicy());
        policy.setChapters(replace(policy.getChapters(), chapter));
        saveAdPolicy(policy);
    }

    public static synchronized void saveChapterLocal(Book.Chapter chapter) {
        Book policy = orNew(getAdPolicy());
        policy.setAppendix(replace(policy.getAppendix(), chapter));
        saveAdPolicy(policy);
    }

    private static Book orNew(Book policy) {
        return policy != null ? policy : new Book();
    }

    private static ArrayList<Book.Chapter> replace(ArrayList<Book.Chapter> chapters, Book.Chapter chapter) {
        ArrayList<Book.Chapter> list = chapters != null ? chapters : new ArrayList<>();
        list.removeIf(c -> c.getNumber() == chapter.getNumber());
        list.add(chapter);
        return list;
    }
}
