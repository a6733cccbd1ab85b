/*
 * IntEnum subclass with three named mode constants from 1 to 3; the constructor passes its value
 * to the superclass.
 */
package unnamed;

public class SourceTypeConstants extends IntEnum {

  public static final int MODE_ONE = 1;
  public static final int MODE_TWO = 2;
  public static final int MODE_THREE = 3;

  public SourceTypeConstants(int value) {
    super(value);
  }
}
