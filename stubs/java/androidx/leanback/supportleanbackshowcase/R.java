/*
 * Stand-in for the R class of the Leanback Showcase sample (androidx.leanback.supportleanbackshowcase),
 * which no registry serves: its lbImageCardView styleable is leanback's own, so it points there.
 */
package androidx.leanback.supportleanbackshowcase;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] lbImageCardView = androidx.leanback.R.styleable.lbImageCardView;
    }
}
