package app.toast;

import com.blankj.utilcode.util.ScreenUtils;

/** The size a preview page decodes a picture at: scaled down, aspect kept, to fit the screen. */
public class ImageSizeHelper {

    public static int[] getScaledSize(int width, int height) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // With an unknown size the picture is decoded at the full screen size.
        if (width <= 0 || height <= 0) {
            return new int[]{screenWidth, screenHeight};
        }
        // The picture is never scaled up. For example, 4000x3000 on a 1080x1920 screen gives a
        // scale of 0.27, which makes 1080x810.
        float scale = Math.min(1f, Math.min(screenWidth / (float) width, screenHeight / (float) height));
        // At least 1, so a very thin picture never rounds to a zero side.
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }
}
