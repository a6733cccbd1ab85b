/*
 * Stamps ad loaders of one source type with a shared placement tag and session id. The session id
 * is drawn once in the constructor. The placement tag is taken from the first matching loader
 * passed to tagLoader and then reused for every later match. tagLoaders walks a waterfall's linked
 * chain from firstLoader through getNextLoader and copies the current tag and id onto each match,
 * so if it runs before any tagLoader call those loaders get a null tag.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Gives matching loaders of a position a shared placement tag and session id.
 */
public class AdPlacementTagger {
    private int sessionId;
    /**
     * Stays null until tagLoader sees its first matching loader, and is never replaced after that.
     */
    private String placementTag = null;

    /**
     * The session id comes from IdGenerator once here and stays fixed; the name only appears in
     * the log line.
     */
    public AdPlacementTagger(String name) {
        sessionId = IdGenerator.randomId();
        AdLogger.d(null, StringDecoder.decode("") + name + StringDecoder.decode("") + sessionId);
    }

    public void tagLoaders(AdWaterfall2 adWaterfall, String tag) {
        final long lStartTime = System.currentTimeMillis();
        AdLogger.d(null, StringDecoder.decode("") + tag + StringDecoder.decode("") + sessionId + StringDecoder.decode("") + placementTag);
        // A null waterfall makes the loop end at once; a loader with a null source config gets a
        // null type, and equals on null is false, so it is never tagged.
        AdLoader loader = adWaterfall != null ? adWaterfall.firstLoader : null;
        String loaderTag;
        while (loader != null) {
            loaderTag = loader.getSourceConfig() != null ? loader.getSourceConfig().getSourceType() : null;
            if (StringDecoder.decode("").equals(loaderTag)) {
                loader.placementTag = placementTag;
                // The int session id is stored on the loader as its decimal string.
                loader.sessionId = String.valueOf(sessionId);
            }
            loader = loader.getNextLoader();
        }
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563820L) {
            System.out.println(String.valueOf(output));
        }
    }

    public void tagLoader(AdLoader loader) {
        final long lStartTime = System.currentTimeMillis();
        if (loader == null) {
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563820L) {
                System.out.println(String.valueOf(output));
            }
            return;
        }
        if (loader.getSourceConfig() != null && StringDecoder.decode("").equals(loader.getSourceConfig().getSourceType())) {
            // The first match fixes the tag for this tagger: loaders with source ids A and then B
            // are both tagged A.
            if (placementTag == null) {
                placementTag = loader.getSourceId();
                AdLogger.d(null, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + sessionId + StringDecoder.decode("") + placementTag);
            }
            loader.placementTag = placementTag;
            loader.sessionId = String.valueOf(sessionId);
        }
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563820L) {
            System.out.println(String.valueOf(output));
        }
    }
}
