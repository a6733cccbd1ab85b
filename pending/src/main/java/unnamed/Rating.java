package unnamed;

import android.os.Bundle;

/** Base class for rating values that can be restored from a Bundle. */
public abstract class Rating implements BundleSerializable {
  /** Rating type constant. */
  public static final int TYPE_NONE = -1;
  /** Rating type constant. */
  public static final int TYPE_HEART = 0;
  /** Rating type constant. */
  public static final int TYPE_THUMB = 1;
  /** Rating type constant. */
  public static final int TYPE_PERCENTAGE = 2;
  /** Rating type constant. */
  public static final int TYPE_STAR = 3;

  public static final int TYPE_HEART_DEFAULT = TYPE_HEART;

  /** Value indicating that the rating is unset. */
  public static final float RATING_UNSET = -1f;

  /** Returns whether the content has been rated. */
  public abstract boolean isRated();

  /** Object that knows how to restore rating instances from bundles. */
  public static final Creator<Rating> CREATOR = Rating::fromBundle;

  private static String fieldKey(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
  }

  /** Deserializes a rating whose implementation is chosen by the stored rating type. */
  private static Rating fromBundle(Bundle bundle) {
    int ratingType = bundle.getInt(fieldKey(0), TYPE_NONE);
    switch (ratingType) {
      case TYPE_HEART:
        return HeartRating.CREATOR.fromBundle(bundle);
      case TYPE_PERCENTAGE:
        return PercentageRating.CREATOR.fromBundle(bundle);
      case TYPE_STAR:
        return StarRating.CREATOR.fromBundle(bundle);
      case TYPE_THUMB:
        return ThumbRating.CREATOR.fromBundle(bundle);
      default:
        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
    }
  }
}
