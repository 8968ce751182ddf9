/*
 * Declares an empty interface with no methods in the callback package.
 */
package app.toy.callback;

public interface ToyCallback {

}
