/*
 * Holds shared constants as fields of nested interfaces, with no methods. Callers read fields
 * directly, for example FileConstants.IntCodesF.G. The int fields are compile-time constants. The
 * String fields are computed by StringDecoder.decode when their interface is initialized. C holds
 * the platform path separator. Each nested interface is implicitly public and static and is
 * initialized separately from FileConstants, so reading one group does not compute the strings of
 * another.
 */
package unnamed;

import java.io.File;

/**
 * 各类常量定义
 */
public interface FileConstants {
    /**
     * A and B are not constant expressions, so the compiler does not inline them. Reading either
     * one initializes FileConstants and runs decode. If decode throws, the first access fails with
     * ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
     */
    String A = StringDecoder.decode("");
    String B = StringDecoder.decode("");
    /**
     * File.separator depends on the platform: "/" on Unix-like systems and "\" on Windows. Use it
     * when joining path segments. Like A and B, it is read at initialization rather than inlined.
     */
    String C = File.separator;


    /**
     * StringConstantsA is initialized on its own first access, so a decode failure here does not
     * affect FileConstants.A or FileConstants.B.
     */
    interface StringConstantsA{
        String A = StringDecoder.decode("");
        String B = StringDecoder.decode("");
    }interface IntCodesA {
        /**
         * The compiler copies int fields initialized with literals into each class that reads
         * them. After changing a value, recompile every user, or they keep the old number.
         * Declaration order does not matter: this group covers 1 to 3.
         */
        int C = 3;
        int A = 1;
        int B = 2;
    }

    interface StringConstantsB{
        String A = StringDecoder.decode("");
        String B = StringDecoder.decode("");
    }interface IntCodesB {
        int A = 1;
        int B = 2;
    }

    interface IntCodesC {
        int C = 3;
        int A = 1;
        int B = 2;
    }

    interface IntCodesD {
        int A = 1;
    }

    interface IntCodesE {
        int C = 3;
        int A = 1;
        int B = 2;
    }

    /**
     * This group uses 1 to 6 and 9, so 7 and 8 are not members. A switch over these codes only
     * needs the seven listed values.
     */
    interface IntCodesF {
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int A = 1;
        int G = 9;
        int B = 2;
    }

    interface IntCodesG {
        int C = 3;
        /**
         * The values here are 1 to 4, 8 and 12. The codes are not contiguous.
         */
        int E = 12;
        int F = 8;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesH {
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int A = 1;
        int G = 12;
        int B = 2;
    }

    interface IntCodesI {
        int C = 3;
        int E = 10;
        int F = 9;
        int D = 4;
        int A = 1;
        int G = 8;
        int B = 2;
    }

    interface IntCodesJ {
        int C = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesK {
        int C = 4;
        int E = 12;
        int F = 9;
        int D = 8;
        int A = 1;
        int B = 2;
    }

    interface IntCodesL {
        /**
         * A to G cover 1 to 6 without gaps.
         */
        int C = 5;
        int E = 6;
        int F = 4;
        int D = 2;
        int A = 1;
        int G = 3;
        @Deprecated
        int B = -1;
    }

    interface IntCodesM {
        int C = 4;
        int E = 9;
        int F = 8;
        int D = 5;
        int A = 1;
        int G = 12;
        int B = 2;
    }

    interface IntCodesN {
        /**
         * This group holds only 1, 6 and 8.
         */
        int C = 8;
        int A = 1;
        int B = 6;
    }

    interface IntCodesO {
        int C = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesP {
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int A = 1;
        int G = 7;
        int B = 2;
    }

    interface StringConstantsC{
        String A = StringDecoder.decode("");
        String B = StringDecoder.decode("");
        String C = StringDecoder.decode("");
        String D = StringDecoder.decode("");
    }

    interface StringConstantsD{
        String A = StringDecoder.decode("");
        String B = StringDecoder.decode("");
        String C = StringDecoder.decode("");
    }

    interface IntCodesQ {
        int C = 3;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesR {
        /**
         * This group starts at 0, while most groups here start A at 1.
         */
        int A = 0;
        int B = 1;
    }

    interface IntCodesS {
        int C = 4;
        int E = 8;
        int F = 6;
        int D = 5;
        int A = 1;
        int B = 3;
    }

    interface IntCodesT {
        int A = 1;
    }

    interface IntCodesU {
        int A = 1;
    }

    interface IntCodesV {
        int C = 3;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesW {
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int A = 1;
        int G = 7;
        int B = 2;
    }

    interface IntCodesX {
        int C = 3;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesY {
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesZ {
        int C = 3;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesAA {
        /**
         * This group uses 1 to 7 and 9 to 13, so 8 is skipped. The two-letter names AB, AC and AD
         * hold 12, 11 and 10, in descending order.
         */
        int R = 13;
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int H = 9;
        int AB = 12;
        int A = 1;
        int AC = 11;
        int G = 7;
        int AD = 10;
        int B = 2;
    }

    interface IntCodesAB {
        int C = 3;
        int A = 1;
        int B = 2;
    }

    interface IntCodesAC {
        int C = 3;
        int E = 7;
        int F = 5;
        int D = 4;
        int A = 1;
        int G = 6;
        int B = 2;
    }

    interface IntCodesAD {
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesAE {
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesAF {
        int C = 3;
        int E = 6;
        int F = 5;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesAG {
        int C = 3;
        int A = 1;
        int B = 2;
    }

    interface IntCodesAH {
        int A = 1;
        int B = 2;
    }

    interface IntCodesAI {
        int C = 3;
        int F = 5;
        int D = 4;
        int A = 1;
        int B = 2;
    }

    interface IntCodesAJ {
        int R = 11;
        @Deprecated
        int C = 3;
        int E = 5;
        @Deprecated
        int F = 5;
        int D = 4;
        @Deprecated
        int H = 7;
        int AB = 10;
        int A = 1;
        int AC = 9;
        int G = 6;
        int AD = 8;
        int B = 2;
    }

    interface IntCodesAK {
        /**
         * Codes here begin at 2 rather than 1: A is 2 and B is 3. C is deprecated.
         */
        int AA = 14;
        int R = 13;
        @Deprecated
        int C = 9;
        int E = 6;
        int F = 5;
        int D = 4;
        int H = 8;
        int AB = 12;
        int A = 2;
        int AC = 11;
        @Deprecated
        int G = 7;
        int AD = 10;
        int I = 18;
        int J = 15;
        int B = 3;
    }

    interface IntCodesAL {
        /**
         * This is the widest int group, with values scattered between 1 and 29. Check the existing
         * numbers before adding a member.
         */
        int AA = 20;
        int R = 17;
        int AE = 27;
        int AF = 25;
        int C = 4;
        int E = 7;
        int F = 6;
        int AG = 29;
        int D = 5;
        int H = 8;
        int AB = 16;
        int A = 1;
        int AC = 15;
        int AH = 26;
        int G = 22;
        int AD = 12;
        int I = 23;
        int J = 21;
        int B = 2;
    }

    interface IntCodesAM {
        /**
         * The lowest code here is 3, held by A, and B is 5. The values run up to 23.
         */
        int R = 23;
        int C = 6;
        int E = 22;
        int F = 8;
        int D = 7;
        int H = 10;
        int AB = 13;
        int A = 3;
        int AC = 12;
        int G = 9;
        int AD = 11;
        int B = 5;
    }

    interface StringConstantsE{
        String A = StringDecoder.decode("");
        String B = StringDecoder.decode("");
        @Deprecated
        String C = StringDecoder.decode("");
        String D = StringDecoder.decode("");
        String F = StringDecoder.decode("");
        String E = StringDecoder.decode("");
        String G = StringDecoder.decode("");
        String H = StringDecoder.decode("");
        String I = StringDecoder.decode("");
        String J = StringDecoder.decode("");
        String K = StringDecoder.decode("");
        String L = StringDecoder.decode("");
        String M = StringDecoder.decode("");
        String N = StringDecoder.decode("");
        String O = StringDecoder.decode("");
        String P = StringDecoder.decode("");
        String Q = StringDecoder.decode("");
        String R = StringDecoder.decode("");
        String S = StringDecoder.decode("");
        String T = StringDecoder.decode("");
        String U = StringDecoder.decode("");
        String V = StringDecoder.decode("");
        String W = StringDecoder.decode("");
        String X = StringDecoder.decode("");
        String Y = StringDecoder.decode("");
        String Z = StringDecoder.decode("");
        String AA = StringDecoder.decode("");
    }

    /**
     * StringConstantsG and StringConstantsH each hold two decoded strings and are initialized
     * independently of each other.
     */
    interface StringConstantsG {
        String A = StringDecoder.decode("");
        String B = StringDecoder.decode("");
    }

    interface StringConstantsH {
        String A = StringDecoder.decode("");
        String B = StringDecoder.decode("");
    }

    interface StringConstantsF {
        /**
         * These 18 strings are decoded in declaration order during StringConstantsF
         * initialization, and none of them is computed until a field of this group is first read.
         */
        String A = StringDecoder.decode("");
        String B = StringDecoder.decode("");
        String C = StringDecoder.decode("");
        String D = StringDecoder.decode("");
        String E = StringDecoder.decode("");
        String F = StringDecoder.decode("");
        String G = StringDecoder.decode("");
        String H = StringDecoder.decode("");
        String I = StringDecoder.decode("");
        String J = StringDecoder.decode("");
        String K = StringDecoder.decode("");
        String L = StringDecoder.decode("");
        String M = StringDecoder.decode("");
        String N = StringDecoder.decode("");
        String O = StringDecoder.decode("");
        String P = StringDecoder.decode("");
        String Q = StringDecoder.decode("");
        String R = StringDecoder.decode("");
    }
}
