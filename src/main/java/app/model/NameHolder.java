/*
 * Wraps one public String that is set at construction and can be changed later.
 */
package app.model;

public class NameHolder {

    public String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
