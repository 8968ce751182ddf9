// Stand-in under the R8 name the app's code uses for BannerViewPager's IndicatorOptions (not
// served): dot colours e (normal) and f (checked), gap g, widths i (normal) and j (checked).
package s9;

public class a_2 {
    public int e = 0x80FFFFFF;
    public int f = 0xFFFFFFFF;
    public float g;
    public float i;
    public float j;
    public int orientation;
}
