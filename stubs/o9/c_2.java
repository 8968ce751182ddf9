// Stand-in under the R8 name the app's code uses for BannerViewPager's BannerOptions (not served):
// corner radius n, indicator options p and margins j, and the paging settings.
package o9;


public class c_2 {
    public int n;
    public final s9.a_2 p = new s9.a_2();
    public c_2.a_2 j;
    public boolean loop = true;
    public boolean autoPlay = true;
    public int interval = 3000;
    /** ViewPager2's orientation: 0 horizontal, 1 vertical. */
    public int orientation;
    public int pageMargin;
    public float pageScale = 1f;
    public int rightRevealWidth;
    public int leftRevealWidth;

    /** The indicator's margins from the banner's edges. */
    public static class a_2 {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public a_2(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
