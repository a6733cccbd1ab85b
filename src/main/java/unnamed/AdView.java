package unnamed;

import android.view.View;

/** A shown ad's view, with the network's own ad object behind it. */
public class AdView<T> {
    private final View view;
    private final T adObject;

    public AdView(View view, T adObject) {
        this.view = view;
        this.adObject = adObject;
    }

    public View getView() { return view; }
    public T getAdObject() { return adObject; }
}
