package unnamed;

import android.content.Context;

/** A network found as an SDK module (AdItem): the module's own adapter does the work. */
public class SdkAdapter extends AdConfig {
    private final AdItem item;
    private final AdConfig delegate;

    public SdkAdapter(AdItem item) {
        this.item = item;
        this.delegate = item.createAdapter();
    }

    @Override
    public String getName() {
        return item.getName();
    }

    @Override
    public void startInit(Context context, AdConfig3 config, InitCallback callback) {
        delegate.init(context, config, callback);
    }

    @Override
    public void refreshConfig(boolean agreed) {
        delegate.setAgreed(agreed);
    }
}
