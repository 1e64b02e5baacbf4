/*
 * Draws and moves the selection indicator of a row of tab views. The LinearLayout holds the tabs,
 * and draw paints the TabLayout's drawable, or a fallback GradientDrawable, between indicatorLeft
 * and indicatorRight before drawing the children. updateIndicatorBounds snaps those edges to the
 * selected child. animateIndicatorTo starts a ValueAnimator whose IndicatorBoundsUpdateListener
 * moves them frame by frame and whose IndicatorAnimatorListener records the new selectedIndex.
 * onLayout keeps a running animation aimed at the selected tab's current position, and onMeasure
 * may equalise tab widths or, when they do not fit, set the TabLayout's B to 0.
 */
package app.ui.tabs;

import app.read.options.ViewUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

import app.view.tree.a0_2;

import x5.m_2;

public final class TabIndicatorView extends LinearLayout {

    public final TabLayout tabLayout;
    public final Paint paint;
    public final GradientDrawable drawable;
    public ValueAnimator animator;
    /**
     * -1 means no selection; getChildAt(-1) returns null, so updateIndicatorBounds then clears the
     * indicator.
     */
    public int selectedIndex = -1;
    public int layoutDirection = -1;
    /**
     * The edges currently drawn, in this view's coordinates; -1 hides the indicator, because draw
     * requires left >= 0 and right > left.
     */
    public int indicatorLeft = -1;
    public int indicatorRight = -1;
    /**
     * The edges the running animation interpolates from; they are captured only when a new
     * animation starts, so retargeting keeps the original starting point.
     */
    public int animStartLeft = -1;
    public int animStartRight = -1;
    /**
     * Starts at 0, and any value >= 0 replaces the drawable's intrinsic height in draw; only a
     * negative value lets the intrinsic height through.
     */
    public int overrideHeight;

    public TabIndicatorView(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // ViewGroups skip their own drawing by default; clearing that flag lets the draw override
        // paint the indicator.
        setWillNotDraw(false);
        this.paint = new Paint();
        this.drawable = new GradientDrawable();
    }

    public final void computeTabRect(TabView tabView, RectF outRect) {
        // Width is the tab's content width, raised to a minimum, and the rect is centred on the
        // tab. Example: a tab at 100..300 with content 60 gives centre 200 and edges 170..230, if
        // the minimum is below 60. Integer halving drops the odd pixel, so content 61 also gives
        // 170..230. Top and bottom stay 0.
        int width = TabView.contentWidth(tabView);
        int minWidth = (int) m_2.e(getContext(), 24);
        if (width < minWidth) {
            width = minWidth;
        }
        int tabLeft = tabView.getLeft();
        int tabRight = tabView.getRight();
        int centerX = (tabLeft + tabRight) / 2;
        int halfWidth = width / 2;
        outRect.set((float) (centerX - halfWidth), 0.0F, (float) (centerX + halfWidth), 0.0F);
    }

    public final void updateIndicatorBounds() {
        View view = this.getChildAt(this.selectedIndex);

        int left = -1;
        int right = -1;
        // A missing child, or one not yet laid out (width 0), yields -1 edges and hides the
        // indicator until a later layout.
        if (view != null && view.getWidth() > 0) {
            left = view.getLeft();
            right = view.getRight();
            TabLayout tabLayout = this.tabLayout;
            // When G is false and the child is a TabView, the edges shrink to the centred content
            // rect instead of spanning the whole child.
            if (!tabLayout.G && view instanceof TabView) {
                TabView tabView = (TabView) view;
                RectF rect = tabLayout.h;
                this.computeTabRect(tabView, rect);
                left = (int) rect.left;
                right = (int) rect.right;
            }
        }

        // A redraw is requested only on a change, so unchanged layout passes cost no invalidation.
        if (left != indicatorLeft || right != indicatorRight) {
            indicatorLeft = left;
            indicatorRight = right;
            WeakHashMap viewStates = a0_2.a;
            this.postInvalidateOnAnimation();
        }
    }

    public final void animateIndicatorTo(int position, int duration, boolean force) {
        View tab = this.getChildAt(position);
        // An out-of-range position falls back to snapping to selectedIndex.
        if (tab == null) {
            updateIndicatorBounds();
            return;
        }
        int left = tab.getLeft();
        int right = tab.getRight();
        TabLayout tabLayout = this.tabLayout;
        if (!tabLayout.G && tab instanceof TabView) {
            TabView tabView = (TabView) tab;
            RectF rect = tabLayout.h;
            this.computeTabRect(tabView, rect);
            left = (int) rect.left;
            right = (int) rect.right;
        }

        int currentLeft = indicatorLeft;
        int currentRight = indicatorRight;

        // Already at the target: nothing is started, and selectedIndex is left as it was.
        if (currentLeft == left && currentRight == right) return;

        // force marks a fresh animation: the current edges become its start bounds.
        if (force) {
            animStartLeft = currentLeft;
            animStartRight = currentRight;
        }

        IndicatorBoundsUpdateListener updateListener = new IndicatorBoundsUpdateListener(this, left, right);
        if (force) {
            ValueAnimator animator = new ValueAnimator();
            this.animator = animator;
            animator.setInterpolator(h5.a_2.b);
            animator.setDuration(duration);
            animator.setFloatValues(0.0F, 1.0F);
            animator.addUpdateListener(updateListener);
            animator.addListener(new IndicatorAnimatorListener(this, position));
            animator.start();
        } else {
            // Retarget the running animation
            this.animator.removeAllUpdateListeners();
            this.animator.addUpdateListener(updateListener);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        int intrinsicHeight;
        int paddingTop = 0;

        Drawable currentDrawable = this.tabLayout.r;
        if (currentDrawable != null) {
            intrinsicHeight = currentDrawable.getIntrinsicHeight();
        } else {
            intrinsicHeight = 0;
        }

        if (this.overrideHeight >= 0) {
            intrinsicHeight = this.overrideHeight;
        }

        int paddingBottom = intrinsicHeight;

        // Gravity sets the vertical band. With a height of 48 and an indicator height of 4: 0
        // gives 44..48, 1 gives 22..26, 2 gives 0..4, 3 fills 0..48, and any other value gives a
        // zero-height band.
        int indicatorGravity = this.tabLayout.D;
        switch (indicatorGravity) {
            case 0:
                paddingTop = this.getHeight() - paddingBottom;
                paddingBottom = this.getHeight();
                break;
            case 1:
                paddingTop = (this.getHeight() - paddingBottom) / 2;
                paddingBottom = (this.getHeight() + paddingBottom) / 2;
                break;
            case 2:
                break;
            case 3:
                paddingBottom = this.getHeight();
                break;
            default:
                paddingBottom = 0;
        }

        if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
            Drawable drawableToUse = this.tabLayout.r;
            if (drawableToUse == null) {
                drawableToUse = this.drawable;
            }
            // mutate keeps the colour change from spreading to other drawables that share this
            // drawable's constant state.
            Drawable mutableDrawable = ViewUtils.wrapDrawable(drawableToUse).mutate();

            mutableDrawable.setBounds(indicatorLeft, paddingTop, indicatorRight, paddingBottom);
            Paint paint = this.paint;
            if (paint != null) {
                // API 21 tints through a SRC_IN colour filter; other levels pass the same paint
                // colour to o1.a_2.g.
                if (Build.VERSION.SDK_INT == 21) {
                    mutableDrawable.setColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN);
                } else {
                    o1.a_2.g(mutableDrawable, paint.getColor());
                }
            }
            mutableDrawable.draw(canvas);
        }

        // Children draw after the indicator, so tab content appears above it.
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // During an animation, a relayout retargets it to the selected tab's new edges; otherwise
        // the edges snap straight to it.
        if (this.animator != null && this.animator.isRunning()) {
            this.animateIndicatorTo(this.selectedIndex, -1, false);
        } else {
            this.updateIndicatorBounds();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean needsRelayout = false;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width equalising runs only for an exact width spec and only when B is 1 or E is 2.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) return;
        if (this.tabLayout.B != 1 && this.tabLayout.E != 2) return;

        int tabCount = this.getChildCount();

        int maxWidth = 0;
        for (int i = 0; i < tabCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
        }
        // If no visible child has a width, the first measurement stands.
        if (maxWidth <= 0) return;

        // Give every tab the widest tab's width if they all fit, otherwise switch the layout mode
        int paddingPx = (int) m_2.e(this.getContext(), 16);
        // Invisible children still count in tabCount. Example: three tabs, the widest 120, a
        // padding value of 20 and a width of 400 give 360 <= 360, so each tab becomes 120 wide
        // with weight 0; a wider tab set instead sets B to 0 and calls i(false).
        int totalWidth = maxWidth * tabCount;
        int availableWidth = this.getMeasuredWidth() - paddingPx * 2;
        if (totalWidth <= availableWidth) {
            for (int i = 0; i < tabCount; ++i) {
                LayoutParams params = (LayoutParams) this.getChildAt(i).getLayoutParams();
                if (params.width != maxWidth || params.weight != 0.0F) {
                    params.width = maxWidth;
                    params.weight = 0.0F;
                    needsRelayout = true;
                }
            }
        } else {
            this.tabLayout.B = 0;
            this.tabLayout.i(false);
            needsRelayout = true;
        }

        if (needsRelayout) {
            // The second measure picks up the changed layout params; it is skipped when nothing
            // changed.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // API 23 and later return early; below that, a changed direction forces a relayout, and
        // the initial -1 never equals a real direction, so the first call always requests one.
        if (Build.VERSION.SDK_INT >= 23) return;
        if (this.layoutDirection != layoutDirection) {
            this.requestLayout();
            this.layoutDirection = layoutDirection;
        }
    }
}
