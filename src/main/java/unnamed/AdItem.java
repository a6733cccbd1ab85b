package unnamed;

/** A network SDK module the app ships (found through ServiceLoader): its name and its adapter. */
public interface AdItem {
    String getName();

    AdConfig createAdapter();
}
