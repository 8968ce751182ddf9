/*
 * Mutable holder for an image URL and its width and height, all set at construction.
 */
package app.imageloading;

public class ImageSpec {
    public int width;
    public int height;
    public String url;

    public ImageSpec(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }
}
