/*
 * Holds a text label with its color string and its float x and y offsets. The constructor takes
 * the label before the color.
 */
package app.model;

public class TextItem {
    public String color;
    public String label;

    public float offsetX;
    public float offsetY;

    public TextItem(String label, String color, float offsetX, float offsetY) {
        this.label = label;
        this.color = color;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

}
