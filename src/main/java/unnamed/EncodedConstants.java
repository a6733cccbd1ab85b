/*
 * Holds two string constants that StringDecoder.decode produces from fixed literals when the
 * interface is loaded.
 */
package unnamed;

public interface EncodedConstants {

  String FIRST_VALUE = StringDecoder.decode("AA==");

  String SECOND_VALUE = StringDecoder.decode("Aw==");
}
