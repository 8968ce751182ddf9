/*
 * Turns each tick into a comma-joined list that holds one value per comma-separated entry of
 * toyAllFun; the tick's own number is not used.
 */
package app.call2;

import io.reactivex.functions.Function;

/** Auto mode's tick: one random strength (0..99) for each function of toyAllFun ("v,p"), comma-joined. */
public class CommaValueMapper implements Function<Long, String> {
    public final MultiToyController controller;
    public final String toyAllFun;

    public CommaValueMapper(MultiToyController controller, String toyAllFun) {
        this.controller = controller;
        this.toyAllFun = toyAllFun;
    }

    @Override
    public String apply(Long tick) {
        StringBuilder values = new StringBuilder();
        for (String ignored : toyAllFun.split(",")) {
            // A comma goes before every value but the first, so "v,p" gives two values with one
            // comma between them.
            if (values.length() > 0) {
                values.append(',');
            }
            values.append(androidx.appcompat.view.b.a(100));
        }
        return values.toString();
    }
}
