// Stand-in for VasSonic's engine config (not served).
package r4;

public class c_2 {
    public final Object builder;

    public c_2(Object builder) {
        this.builder = builder;
    }
}
