/*
 * Draws one circular indicator dot at stored coordinates. Radius, color and paint are taken from
 * the default config's style and depend on the animation mode and whether the dot's index equals
 * the selected index.
 */
package app.widget.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.widget.anim.AnimationMode;
import app.widget.model.IndicatorAnimator;
import app.widget.model.IndicatorConfig;
import app.widget.model.IndicatorItem;
import app.widget.style.IndicatorStyle;

public final class IndicatorDrawer {
    public IndicatorAnimator animation;
    public IndicatorItem defaultPaint;
    public IndicatorItem secondaryPaint;
    public IndicatorItem tertiaryPaint;
    public IndicatorItem currentPaint;
    public IndicatorItem nextPaint;
    public IndicatorItem previousPaint;
    public IndicatorConfig defaultConfig;
    public IndicatorConfig enabledState;
    public IndicatorConfig shadedConfig;
    public int positionPrimary;
    public int coordinateX;
    public int coordinateY;

    public final void drawIndicator(Canvas canvas, boolean isProgressive) {
        // Nothing is drawn until defaultPaint has been assigned.
        if (this.defaultPaint == null) return;

        int indexToPaint = this.positionPrimary;
        int x = this.coordinateX;
        int y = this.coordinateY;
        IndicatorConfig config = this.defaultConfig;
        Object styleObj = config.style;
        IndicatorStyle style = (IndicatorStyle) styleObj;
        float baseRadius = style.radius;
        int stroke = style.strokeWidth;
        float factor = style.scaleFactor;
        int color = style.activeColor;
        int inactive = style.inactiveColor;
        int selected = style.selectedIndex;
        AnimationMode mode = style.getAnimation();

        // The radius is scaled in SCALE mode when not progressive and in SCALE_DOWN mode when
        // progressive. For example, a radius of 10 with a factor of 1.5 draws at 15.
        if ((mode == AnimationMode.SCALE && !isProgressive) || (mode == AnimationMode.SCALE_DOWN && isProgressive)) {
            baseRadius *= factor;
        }
        // Only the dot at the selected index gets the active color, and every other dot gets the
        // inactive color.
        color = (indexToPaint == selected) ? color : inactive;

        Paint paint;
        // In FILL mode an unselected dot is drawn with the stroke paint at the style's stroke
        // width. The selected dot, and dots in every other mode, use the default paint.
        if (mode == AnimationMode.FILL && indexToPaint != selected) {
            paint = config.strokePaint;
            paint.setStrokeWidth(stroke);
        } else {
            paint = config.defaultPaint;
        }
        // The chosen color is set on the shared paint right before drawing, so each call overrides
        // whatever color was left from the previous dot.
        paint.setColor(color);
        canvas.drawCircle((float) x, (float) y, baseRadius, paint);
    }
}
