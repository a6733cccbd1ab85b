package unnamed;

/** Makes the lane (AdChannel) of one network for a sequential waterfall, with the network's lane count. */
public interface SourceStrategy {
    AdChannel createSource(String sourceID);

    /** How many of the network's sources may load at once. */
    int getPriority(String sourceID);
}
