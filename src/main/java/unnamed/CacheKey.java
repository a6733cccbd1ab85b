package unnamed;

import androidx.annotation.Nullable;

/**
 * Immutable key made of an object, two indices, a timestamp and an extra value.
 */
public class CacheKey {

  /** Object that makes up part of the key. Cannot be null. */
  public final Object key;

  /** First index. Set to {@link #NO_VALUE} when unset. */
  public final int index;

  /** Second index. Set to {@link #NO_VALUE} when unset. */
  public final int subIndex;

  /** Timestamp part of the key. */
  public final long timestamp;

  /** Extra value. Set to {@link #NO_VALUE} when unset. */
  public final int extra;

  /** Sentinel index/timestamp value indicating there is no value. */
  public static final int NO_VALUE = -1;

  /**
   * Creates a key with the given object, and no index or timestamp.
   */
  public CacheKey(Object key) {
    this(key, NO_VALUE);
  }

  /**
   * Creates a key with the given object and timestamp, but no index.
   */
  public CacheKey(Object key, long timestamp) {
    this(key, NO_VALUE, NO_VALUE, timestamp, NO_VALUE);
  }

  public CacheKey(Object key, long timestamp, int extra) {
    this(key, -1, -1, timestamp, extra);
  }

  /**
   * Creates a key with the given components and no extra value.
   */
  public CacheKey(Object key, int index, int subIndex, long timestamp) {
    this(key, index, subIndex, timestamp, NO_VALUE);
  }

  private CacheKey(Object key, int index, int subIndex, long timestamp, int extra) {
    this.key = key;
    this.index = index;
    this.subIndex = subIndex;
    this.timestamp = timestamp;
    this.extra = extra;
  }

  /**
   * Creates a copy of another key.
   */
  public CacheKey(CacheKey other) {
    key = other.key;
    index = other.index;
    subIndex = other.subIndex;
    timestamp = other.timestamp;
    extra = other.extra;
  }

  /**
   * Returns whether this key has an index set.
   */
  public boolean hasIndex() {
    return index != NO_VALUE;
  }

  /**
   * Returns a key with the same index/timestamp as this key but a different object.
   */
  public CacheKey withKey(Object key) {
    return this.key.equals(key) ? this : new CacheKey(key, index, subIndex, timestamp, extra);
  }

  /**
   * Returns a key with the same object and indices as this key but a different timestamp.
   */
  public CacheKey withTimestamp(long timestamp) {
    return this.timestamp == timestamp ? this : new CacheKey(key, index, subIndex, timestamp, extra);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CacheKey)) return false;

    CacheKey other = (CacheKey)obj;
    return key.equals(other.key) && index == other.index && subIndex == other.subIndex &&
        timestamp == other.timestamp && extra == other.extra;
  }

  @Override
  public int hashCode() {
    int hashCode = 17;
    hashCode = 31 * hashCode + key.hashCode();
    hashCode = 31 * hashCode + index;
    hashCode = 31 * hashCode + subIndex;
    hashCode = 31 * hashCode + (int)timestamp;
    hashCode = 31 * hashCode + extra;
    return hashCode;
  }
}
