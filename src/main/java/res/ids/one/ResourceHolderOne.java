package res.ids.one;

public final class ResourceHolderOne {

    private ResourceHolderOne() {
    }

    public static final class StringIdsOne {
        /**
         * Compile-time constant: callers embed this value when they are compiled.
         */
        public static final int itemA = 2131296744;

        private StringIdsOne() {
            // This private constructor would never be called.
        }

    }
}
