/*
 * Groups fixed int resource IDs into nested holder classes; each private constructor, the outer
 * one included, blocks instantiation. StyleableAttrs pairs a 13-entry array with index constants 0
 * to 12 into it. Eleven of its entries repeat AttrIds values as literals, so changing an AttrIds
 * value does not update the array.
 */
package res.attrs;

public final class ResourceHolderAttrs {

    private ResourceHolderAttrs() {
    }

    /**
     * attrA to attrG and attrH to attrL are each consecutive runs; every value except attrG also
     * appears in StyleableAttrs.styleableAttrArray.
     */
    public static final class AttrIds {
        public static final int attrA = 2130968664;

        public static final int attrB = 2130968665;

        public static final int attrC = 2130968666;

        public static final int attrD = 2130968667;

        public static final int attrE = 2130968668;

        public static final int attrF = 2130968669;

        public static final int attrG = 2130968670;

        public static final int attrH = 2130968724;

        public static final int attrI = 2130968725;

        public static final int attrJ = 2130968726;

        public static final int attrK = 2130968727;

        public static final int attrL = 2130968728;

        private AttrIds() {
        }
    }

    public static final class ColorIds {
        public static final int dimenA = 2131099694;

        public static final int dimenB = 2131099695;

        public static final int dimenC = 2131099696;

        public static final int dimenD = 2131099697;

        private ColorIds() {
        }

    }

    public static final class DimenIds {
        public static final int colorA = 2131165269;

        public static final int colorB = 2131165270;

        public static final int colorC = 2131165271;

        private DimenIds() {
        }
    }

    public static final class StyleIds {
        public static final int stringA = 2131755018;

        public static final int stringB = 2131755177;

        public static final int stringC = 2131755178;

        public static final int stringD = 2131755179;

        private StyleIds() {
        }

    }


    /**
     * An index names a slot in styleableAttrArray: styleableD is 2, and styleableAttrArray[2] is
     * 2130968664, the same value as AttrIds.attrA.
     */
    public static final class StyleableAttrs {

        public static final int styleableB = 0;

        public static final int styleableC = 1;

        public static final int styleableD = 2;

        public static final int styleableE = 3;

        public static final int styleableF = 4;

        public static final int styleableG = 5;

        public static final int styleableH = 6;

        public static final int styleableI = 7;

        public static final int styleableJ = 8;

        public static final int styleableK = 9;

        public static final int styleableL = 10;

        public static final int styleableM = 11;

        public static final int styleableN = 12;

        /**
         * The index constants cover positions 0 to 12, so adding or reordering entries shifts
         * which value each index selects.
         */
        public static final int[] styleableAttrArray = new int[]{16843071, 16843072, 2130968664, 2130968665,
                2130968666, 2130968667, 2130968668, 2130968669, 2130968724, 2130968725, 2130968726, 2130968727,
                2130968728};

        private StyleableAttrs() {
        }
    }

}
