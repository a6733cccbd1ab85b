package unnamed;

import java.util.Observable;

/** Tells a waterfall's observers (the waterfalls chained to it) of its events. */
public class AdNotifier extends Observable {
    @Override
    public void notifyObservers(Object event) {
        setChanged();
        super.notifyObservers(event);
    }
}
