/*
 * Empty abstract base type with an empty concrete nested subclass.
 */
package app.base;

public abstract class Base {

    public static class ConcreteBase extends Base {
    }
}
