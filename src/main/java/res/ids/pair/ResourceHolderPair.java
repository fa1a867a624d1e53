/*
 * Holds two int ID constants; itemB has the same value as StringIdsTwo.itemA in ResourceHolderTwo.
 */
package res.ids.pair;

public final class ResourceHolderPair {

    private ResourceHolderPair() {
    }

    public static final class StringIdsPair {
        public static final int itemA = 2131296745;

        public static final int itemB = 2131296746;

        private StringIdsPair() {
        }

    }
}
