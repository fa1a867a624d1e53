/*
 * Holds one int ID constant, equal to StringIdsPair.itemB in ResourceHolderPair.
 */
package res.ids.two;

public final class ResourceHolderTwo {

    private ResourceHolderTwo() {
    }

    public static final class StringIdsTwo {
        public static final int itemA = 2131296746;

        private StringIdsTwo() {
        }
    }
}
