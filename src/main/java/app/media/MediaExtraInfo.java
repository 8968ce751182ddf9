/*
 * Plain holder of a media item's width, height, duration and orientation; toString also prints a
 * videoThumbnail entry that is always null.
 */
package app.media;

public class MediaExtraInfo {
    public int width;
    public int height;
    public long duration;
    public String orientation;

    @Override
    public String toString() {
        return "MediaExtraInfo{" +
                "videoThumbnail='" + (String) null + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                ", orientation='" + orientation + '\'' +
                '}';
    }
}
