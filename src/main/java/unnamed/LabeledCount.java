/*
 * Pairs a string label with an int count in final public fields, marked as a SourceMarker.
 */
package unnamed;

public final class LabeledCount implements SourceMarker {
    public final String label;
    public final int count;

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
