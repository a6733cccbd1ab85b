/*
 * Groups string constants, each produced by StringDecoder.decode when its declaring interface is
 * initialized. Interface fields are implicitly public static final, and because these are not
 * compile-time constants they are not inlined into callers. Each nested interface is its own type
 * and is initialized separately on the first read of one of its fields.
 */
package unnamed;

/**
 * Reading VALUE_0 to VALUE_2, even through an implementing class, initializes only StringTable. It
 * runs its three decode calls in declaration order and none of those in any nested interface.
 */
public interface StringTable {
    String VALUE_0 = StringDecoder.decode("");
    String VALUE_1 = StringDecoder.decode("");
    String VALUE_2 = StringDecoder.decode("");

    /**
     * Inside Section1, an unqualified VALUE_0 means Section1.VALUE_0 and hides the outer
     * StringTable.VALUE_0; the same shadowing holds in every nested interface.
     */
    interface Section1 {
        String VALUE_0 = StringDecoder.decode("");

        /**
         * Initializing Sub1 does not initialize Section1, so its two decode calls run without
         * Section1.VALUE_0 being computed.
         */
        interface Sub1 {
            String VALUE_0 = StringDecoder.decode("");
            String VALUE_1 = StringDecoder.decode("");
        }
    }

    interface Section2 {
        String VALUE_0 = StringDecoder.decode("");

        /**
         * This Sub1 is a different type from Section1.Sub1, so code naming both needs the
         * enclosing section to tell them apart.
         */
        interface Sub1 {
            String VALUE_0 = StringDecoder.decode("");
            String VALUE_1 = StringDecoder.decode("");
            String VALUE_2 = StringDecoder.decode("");
        }
    }

    interface Section3 {
        String VALUE_0 = StringDecoder.decode("");

        /**
         * Reading any Sub2 constant runs all three of its decode calls, in order VALUE_0, VALUE_1,
         * VALUE_2.
         */
        interface Sub2 {
            String VALUE_0 = StringDecoder.decode("");
            String VALUE_1 = StringDecoder.decode("");
            String VALUE_2 = StringDecoder.decode("");
        }
    }

    interface Section4 {
        String VALUE_0 = StringDecoder.decode("");

        /**
         * The first read of any field here triggers all eight decode calls of this interface.
         */
        interface Sub1 {
            String VALUE_0 = StringDecoder.decode("");
            String VALUE_1 = StringDecoder.decode("");
            String VALUE_2 = StringDecoder.decode("");
            String VALUE_3 = StringDecoder.decode("");
            String VALUE_4 = StringDecoder.decode("");
            String VALUE_5 = StringDecoder.decode("");
            String VALUE_6 = StringDecoder.decode("");
            String VALUE_7 = StringDecoder.decode("");
        }
    }

    interface Section5 {
        String VALUE_0 = StringDecoder.decode("");

        interface Sub1 {
            String VALUE_0 = StringDecoder.decode("");
        }
    }

    interface Section6 {
        String VALUE_0 = StringDecoder.decode("");

        /**
         * The first read of any field, for example VALUE_53, runs all 54 decode calls of this
         * interface, VALUE_0 through VALUE_53, before it returns.
         */
        interface Sub1 {
            /**
             * If any decode call throws, initialization of this interface fails with
             * ExceptionInInitializerError and later reads get NoClassDefFoundError, so none of
             * these 54 values is usable.
             */
            String VALUE_0 = StringDecoder.decode("");
            String VALUE_1 = StringDecoder.decode("");
            String VALUE_2 = StringDecoder.decode("");
            String VALUE_3 = StringDecoder.decode("");
            String VALUE_4 = StringDecoder.decode("");
            String VALUE_5 = StringDecoder.decode("");
            String VALUE_6 = StringDecoder.decode("");
            String VALUE_7 = StringDecoder.decode("");
            String VALUE_8 = StringDecoder.decode("");
            String VALUE_9 = StringDecoder.decode("");
            String VALUE_10 = StringDecoder.decode("");
            String VALUE_11 = StringDecoder.decode("");
            String VALUE_12 = StringDecoder.decode("");
            String VALUE_13 = StringDecoder.decode("");
            String VALUE_14 = StringDecoder.decode("");
            String VALUE_15 = StringDecoder.decode("");
            String VALUE_16 = StringDecoder.decode("");
            String VALUE_17 = StringDecoder.decode("");
            String VALUE_18 = StringDecoder.decode("");
            String VALUE_19 = StringDecoder.decode("");
            String VALUE_20 = StringDecoder.decode("");
            String VALUE_21 = StringDecoder.decode("");
            String VALUE_22 = StringDecoder.decode("");
            String VALUE_23 = StringDecoder.decode("");
            String VALUE_24 = StringDecoder.decode("");
            String VALUE_25 = StringDecoder.decode("");
            String VALUE_26 = StringDecoder.decode("");
            String VALUE_27 = StringDecoder.decode("");
            String VALUE_28 = StringDecoder.decode("");
            String VALUE_29 = StringDecoder.decode("");
            String VALUE_30 = StringDecoder.decode("");
            String VALUE_31 = StringDecoder.decode("");
            String VALUE_32 = StringDecoder.decode("");
            String VALUE_33 = StringDecoder.decode("");
            String VALUE_34 = StringDecoder.decode("");
            String VALUE_35 = StringDecoder.decode("");
            String VALUE_36 = StringDecoder.decode("");
            String VALUE_37 = StringDecoder.decode("");
            String VALUE_38 = StringDecoder.decode("");
            String VALUE_39 = StringDecoder.decode("");
            String VALUE_40 = StringDecoder.decode("");
            String VALUE_41 = StringDecoder.decode("");
            String VALUE_42 = StringDecoder.decode("");
            String VALUE_43 = StringDecoder.decode("");
            String VALUE_44 = StringDecoder.decode("");
            String VALUE_45 = StringDecoder.decode("");
            String VALUE_46 = StringDecoder.decode("");
            String VALUE_47 = StringDecoder.decode("");
            String VALUE_48 = StringDecoder.decode("");
            String VALUE_49 = StringDecoder.decode("");
            String VALUE_50 = StringDecoder.decode("");
            String VALUE_51 = StringDecoder.decode("");
            String VALUE_52 = StringDecoder.decode("");
            String VALUE_53 = StringDecoder.decode("");
        }
    }

    interface Section7 {
        String VALUE_0 = StringDecoder.decode("");

        /**
         * Four values, all decoded together on the first access to Section7.Sub1.
         */
        interface Sub1 {
            String VALUE_0 = StringDecoder.decode("");
            String VALUE_1 = StringDecoder.decode("");
            String VALUE_2 = StringDecoder.decode("");
            String VALUE_3 = StringDecoder.decode("");
        }
    }

    /**
     * Unlike the other sections, Section8 has no nested interface, and its three values decode
     * together on first access.
     */
    interface Section8 {
        String VALUE_0 = StringDecoder.decode("");
        String VALUE_1 = StringDecoder.decode("");
        String VALUE_2 = StringDecoder.decode("");
    }
}
