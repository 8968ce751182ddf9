// Stand-in for VasSonic's session config (not served): f whether the page depends on the account (its
// session id then keeps the query), h whether the session may be reused, k the app's session callback,
// l its connection interceptor.
package r4;

public class r {
    public boolean f;
    public boolean h;
    public Object k;
    public Object l;

    public r(Object builder) {
    }
}
