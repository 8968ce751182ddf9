/*
 * Declares an empty class with no fields, constructors of its own or behaviour.
 */
package app.model;

public class Placeholder {
}
