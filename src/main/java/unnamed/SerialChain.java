package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The bidding chain of a serial-mode position: its sources load one after the other (the next starts when the
 * one before answered), not all at once.
 */
public class SerialChain extends AdLoaderChain {

    public SerialChain(AdContext request) {
        super(request);
    }

    @Override
    public void doLoad() {
        AdLoader head = firstLoader;
        while (head != null && head.loadFinished) head = head.getNext();
        if (head == null) {
            super.doLoad();
            return;
        }
        // only the first source that has not answered starts; the rest follow as each answers
        AdLoader rest = head.getNext();
        head.setNext(null);
        try {
            super.doLoad();
        } finally {
            head.setNext(rest);
        }
    }

    private void startNext(AdLoader answered) {
        AdLoader next = answered.getNext();
        while (next != null && (next.loadFinished || next.isLoading())) next = next.getNext();
        if (next != null && !isCancelled()) next.startLoad();
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        super.onLoaderLoaded(loader);
        startNext(loader);
    }

    @Override
    public void onLoaderFailed(AdLoader loader) {
        super.onLoaderFailed(loader);
        startNext(loader);
    }
}
