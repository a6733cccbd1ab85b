/*
 * Holds shared integer and string constants. The strings are computed by StringDecoder.decode when
 * the class is first initialized, so an exception there surfaces as a class initialization error
 * on the first access to any field.
 */
package unnamed;

public final class ConfigConstants {
   /**
    * These ints are compile-time constants, so callers inline their values and must be recompiled
    * to see a change.
    */
   public static final int VALUE_188 = 188;
   public static final int VALUE_2 = 2;
   public static final int VALUE_10 = 10;
   public static final int VALUE_NEG_1 = -1;
   public static final int VALUE_1 = 1;
   public static final int VALUE_60 = 60;
   public static final int VALUE_1102 = 1102;
   /**
    * Equal to VALUE_NEG_1, so comparing against the two is indistinguishable.
    */
   public static final int VALUE_NEG_1B = -1;
   /**
    * Equal to VALUE_1.
    */
   public static final int VALUE_1B = 1;
   public static final int VALUE_909 = 909;
   public static final int VALUE_4 = 4;

   /**
    * Not compile-time constants: each is evaluated once at class load, and callers read the stored
    * field at run time.
    */
   public static final String ENCODED_TEXT_01 = StringDecoder.decode("");
   private static final String ENCODED_TEXT_02 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_03 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_04 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_05 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_06 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_07 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_08 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_09 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_10 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_11 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_12 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_13 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_14 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_15 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_16 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_17 = StringDecoder.decode("");
   public static final String ENCODED_TEXT_18 = StringDecoder.decode("");
}
