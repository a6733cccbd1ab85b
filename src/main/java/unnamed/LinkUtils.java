/*
 * Classifies URL and file-name strings by comparing them against prefix and suffix constants and
 * exposes some of those constants through getters. Every constant is produced by
 * StringDecoder.decode when the class is first loaded. The checks fall into prefix tests, which
 * look at the start of the string, and suffix tests, which lowercase the string and look at its
 * end. getSchemeType maps a URL to a small integer, and isSameHost compares two URLs by that
 * integer.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 文件名：LinkUtils
 */
public final class LinkUtils {

    /**
     * These are class-level constants, so they are decoded once, at first use of LinkUtils, and
     * are shared by all callers.
     */
    public static final String httpPrefix = StringDecoder.decode("");
    public static final String httpsPrefix = StringDecoder.decode("");
    public static final String slash = StringDecoder.decode("");
    public static final String fileScheme = StringDecoder.decode("");
    public static final String dataScheme = StringDecoder.decode("");
    public static final String intentScheme = StringDecoder.decode("");
    public static final String alternatePrefix = StringDecoder.decode("");
    private static final String defaultValue = StringDecoder.decode("");
    public static final String dataSuffix = StringDecoder.decode("");
    private static final String intentPrefix = StringDecoder.decode("");
    private static final String placeholder = StringDecoder.decode("");
    private static final String marketPrefix = StringDecoder.decode("");
    private static final String apkSuffix = StringDecoder.decode("");
    private static final String emptyPlaceholder = StringDecoder.decode("");
    private static final String documentSuffix = StringDecoder.decode("");
    private static final String webpSuffix = StringDecoder.decode("");
    private static final String imageSuffixes = StringDecoder.decode("");
    private static final String zipSuffix = StringDecoder.decode("");
    private static final String videoSuffix = StringDecoder.decode("");
    public static final String xmlSuffix = StringDecoder.decode("");
    public static final String emptyUrl = StringDecoder.decode("");
    public static final String pngSuffix = StringDecoder.decode("");
    public static final String videoExt = StringDecoder.decode("");
    public static final String webpExt = StringDecoder.decode("");
    public static final String fallbackName = StringDecoder.decode("");
    public static final String httpsScheme = StringDecoder.decode("");
    public static final String documentExt = StringDecoder.decode("");
    public static final String docExt = StringDecoder.decode("");
    public static final String apkExt = StringDecoder.decode("");
    public static final String marketScheme = StringDecoder.decode("");
    public static final String extraDoc = StringDecoder.decode("");
    public static final String extraMarket = StringDecoder.decode("");
    public static final String extraVideo = StringDecoder.decode("");
    public static final String extraImage = StringDecoder.decode("");
    public static final String extraSuffix = StringDecoder.decode("");
    public static final String extraHttp = StringDecoder.decode("");
    public static final String extraFile = StringDecoder.decode("");
    public static final String extraScheme = StringDecoder.decode("");
    public static final String extraHost = StringDecoder.decode("");

    /**
     * A null or empty url gives false before startsWith is reached.
     */
    public static boolean hasIntentPrefix(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith(intentPrefix);
    }

    public static String getHttpPrefix() {
        return httpPrefix;
    }

    public static String getApkSuffix() {
        return apkSuffix;
    }

    /**
     * Either of two prefixes counts: httpPrefix or intentPrefix.
     */
    public static boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url)
                && (url.startsWith(httpPrefix) || url.startsWith(intentPrefix));
    }

    /**
     * The suffix tests lowercase the url but not the constant, so a suffix constant can only match
     * if it is itself lowercase; a null url throws NullPointerException.
     */
    public static boolean isApkUrl(String url) {
        return url.toLowerCase().endsWith(apkExt);
    }

    /**
     * Returns the constant webpSuffix.
     */
    public static String getXmlSuffix() {
        return webpSuffix;
    }

    /**
     * Matches against any of four suffixes, re-lowercasing the url for each comparison; the fourth
     * is decoded on every call rather than held in a field.
     */
    public static boolean isImageUrl(String url) {
        return url.toLowerCase().endsWith(emptyUrl)
                || url.toLowerCase().endsWith(xmlSuffix)
                || url.toLowerCase().endsWith(pngSuffix)
                || url.toLowerCase().endsWith(StringDecoder.decode(""));
    }

    /**
     * Returns the part of the URL after the last separator, or an empty string if there is none.
     */
    public static String getFileName(String url) {
        // Starts as the empty result, which is returned when the separator is absent or when the
        // lookup throws, for example on a null url.
        String name = "";
        try {
            int start = url.lastIndexOf(StringDecoder.decode(""));
            if (start != -1) {
                // Skips exactly one character past the separator's position.
                name = url.substring(start + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getFallbackName() {
        return defaultValue;
    }

    /**
     * Prefix tests against the values returned by getPngSuffix, getMarketPrefix and getApkSuffix,
     * which are the fields placeholder, marketPrefix and apkSuffix.
     */
    public static boolean isDataOrIntentUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith(getPngSuffix())
                || url.startsWith(getMarketPrefix()) || url.startsWith(getApkSuffix()));
    }

    public static String getEmptyUrl() {
        return videoSuffix;
    }

    /**
     * The isDataUrl, isIntentPrefixed and isDataSchemeUrl checks guard only against null and then
     * do a plain prefix test.
     */
    public static boolean isDataUrl(String url) {
        return url != null && url.startsWith(alternatePrefix);
    }

    public static boolean isVideoUrl(String url) {
        return url.toLowerCase().endsWith(videoExt);
    }

    public static String getHttpsPrefix() {
        return httpsPrefix;
    }

    public static boolean isFileUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(StringDecoder.decode(""));
    }

    public static String getDocumentSuffix() {
        return zipSuffix;
    }

    public static boolean isSchemeUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith(StringDecoder.decode(""))
                || url.startsWith(StringDecoder.decode("")));
    }

    /**
     * Case-insensitive equality with documentSuffix, not a suffix test, so the whole url must
     * match.
     */
    public static boolean equalsPlaceholder(String url) {
        return url != null && url.equalsIgnoreCase(documentSuffix);
    }

    /**
     * Takes the part from the last marker on and replaces a fixed sequence in it;
     * falls back to {@link #emptyUrl} on failure.
     */
    public static String cleanName(String name) {
        // If the marker is missing, lastIndexOf gives -1, substring(-1) throws
        // StringIndexOutOfBoundsException, and the catch falls through to return emptyUrl; a null
        // name takes the same path.
        try {
            return name.substring(name.lastIndexOf(StringDecoder.decode(""))).replace(
                    StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emptyUrl;
    }

    public static String getZipOrDocSuffix() {
        return documentSuffix;
    }

    public static boolean isIntentPrefixed(String url) {
        return url != null && url.startsWith(intentScheme);
    }

    public static String getVideoSuffix() {
        return emptyPlaceholder;
    }

    public static boolean isWebpUrl(String url) {
        return url.toLowerCase().endsWith(webpExt);
    }

    /**
     * Exact, case-sensitive equality with emptyPlaceholder or one inline constant.
     */
    public static boolean isPlaceholderOrEmpty(String url) {
        return url != null && (url.equals(emptyPlaceholder) || url.equals(StringDecoder.decode("")));
    }

    public static boolean isDataSchemeUrl(String url) {
        return url != null && url.startsWith(dataScheme);
    }

    public static String getPngSuffix() {
        return placeholder;
    }

    /**
     * Suffix test on either httpsScheme or docExt, case-insensitive on the url only.
     */
    public static boolean isDocumentUrl(String url) {
        return url.toLowerCase().endsWith(httpsScheme)
                || url.toLowerCase().endsWith(docExt);
    }

    /**
     * Compares the scheme types of two URLs; an empty source always matches.
     *
     * @param src the source URL.
     * @param dst the destination URL.
     * @return true if both URLs have the same scheme type.
     */
    public static boolean isSameHost(String src, String dst) {
        // Example: a source that starts with intentScheme gives 2 and a destination that starts
        // with alternatePrefix gives 3, so the result is false; two URLs matching neither prefix
        // both give 1, so the result is true; a null dst gives 1.
        if (TextUtils.isEmpty(src)) {
            return true;
        }
        int srcType = getSchemeType(src);
        int dstType = getSchemeType(dst);
        return srcType == dstType;
    }

    public static String getMarketPrefix() {
        return marketPrefix;
    }

    /**
     * Returns 2 or 3 for the two recognised prefixes, otherwise 1.
     *
     * @param url the URL to determine the scheme type of.
     * @return the scheme type of the URL.
     */
    public static int getSchemeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return 1;
        }
        // intentScheme is tested first, so a url that starts with both prefixes is classified as
        // 2.
        if (url.startsWith(intentScheme)) {
            return 2;
        } else if (url.startsWith(alternatePrefix)) {
            return 3;
        }
        return 1;
    }

}
