/*
 * Wraps one public int that can be changed, so holders of the same object see each change.
 */
package app.model;

public class IdHolder {
    public int value;

    public IdHolder(int value) {
        this.value = value;
    }

}
