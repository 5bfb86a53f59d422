// Stand-in for the cn.davidsu shadow library (ShadowHelper), which no registry serves: gives a
// view a background of two rounded rectangles, the shadow colour shifted by the offsets behind the
// main colour, so the shadow shows along the edges on the offset side.
package cn.davidsu.library;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

public class ShadowHelper {

    public static void setShadowBgForView(View view, ShadowConfig.Builder config) {
        int dx = config.offsetX;
        int dy = config.offsetY;
        LayerDrawable background = new LayerDrawable(new Drawable[]{
                roundRect(config.shadowColor, config.radius),
                roundRect(config.color, config.radius)});
        background.setLayerInset(0, Math.max(dx, 0), Math.max(dy, 0), Math.max(-dx, 0), Math.max(-dy, 0));
        background.setLayerInset(1, Math.max(-dx, 0), Math.max(-dy, 0), Math.max(dx, 0), Math.max(dy, 0));
        view.setBackground(background);
    }

    private static GradientDrawable roundRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
