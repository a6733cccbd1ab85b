package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The price records of bidding rounds: for a position (unit) the highest price and the average of a round, the
 * source that set the highest and, where a source had no price, the source whose price stood in for it. The last
 * record of each position is kept.
 */
public class RecordResolver {
    private static final Map<String, Record> LAST = new ConcurrentHashMap<>();

    /** The record of a source's price in a round of the given bidding type. */
    public static Record findRecord(int bidType, String unitId, int maxLoaders, double price, String label) {
        if (unitId == null) return null;
        Record record = Record.create(unitId, price, price, label);
        record.key = bidType + ":" + unitId + ":" + label;
        return record;
    }

    /** The position's last record, or a new empty one. */
    public static Record findRecord(int bidType, String unitId, int maxLoaders) {
        Record last = unitId == null ? null : LAST.get(unitId);
        return last != null ? last : Record.create(unitId, 0, 0, "");
    }

    public static class Record {
        public String key;
        public String unitId;
        /** The round's highest price. */
        public double startValue;
        /** The round's average price. */
        public double endValue;
        /** The source with the highest price. */
        public String text;
        /** The source whose price stood in for a source without one. */
        public String startText;

        public static Record create(String unitId, double max, double average, String best) {
            Record record = new Record();
            record.key = unitId;
            record.unitId = unitId;
            record.startValue = max;
            record.endValue = average;
            record.text = best;
            if (unitId != null) LAST.put(unitId, record);
            return record;
        }

        public String describe() {
            return key + " max=" + startValue + " avg=" + endValue + " best=" + text + (startText != null ? " for=" + startText : "");
        }
    }
}
