/*
 * Declares a single action with no arguments and no result, which callers run through execute.
 */
package app.callback2;

public interface Callback {

    void execute();

}
