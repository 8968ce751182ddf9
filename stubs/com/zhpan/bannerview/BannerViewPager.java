// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): a ViewPager2 that pages through
// its adapter's data, turns pages by itself every interval while its lifecycle is resumed, wraps
// round at the end when looping, draws one dot a page and reports page clicks. The short member
// names are the ones the app calls (b create, e refresh data, l interval, i auto play, k indicator
// visibility, g remove page, h go to page, m/n start/stop turning, f redraw the dots).
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import o9.c_2;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** A page click listener whose method is called a. */
    public interface b extends OnPageClickListener {
        void a(View clickedView, int position);

        @Override
        default void onPageClick(View clickedView, int position) {
            a(clickedView, position);
        }
    }

    /** Holds the banner's options. */
    public static class BannerManager {
        private final c_2 options = new c_2();

        public c_2 a() {
            return options;
        }

        public c_2 getConfig() {
            return options;
        }
    }

    public BaseBannerAdapter<T> j;
    public final BannerManager h = new BannerManager();
    public OnPageClickListener d;
    public ViewPager2.OnPageChangeCallback k;

    private final ViewPager2 pager;
    private final Dots dots;
    private boolean resumed = true;
    private boolean turning;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = j == null ? 0 : j.getItemCount();
            if (count > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next >= count) {
                    if (!h.a().loop) {
                        turning = false;
                        return;
                    }
                    // In this stub, passing the last page jumps back to the first without
                    // animation. BasePhotoFragment's real counterpart library, BannerViewPager,
                    // instead loops by having its adapter report a very large page count, so
                    // auto-play keeps scrolling forward.
                    next = 0;
                }
                pager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, h.a().interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(dots, params);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (k != null) {
                    k.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
                if (k != null) {
                    k.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (k != null) {
                    k.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        j = adapter;
    }

    public void setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        d = listener;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        k = callback;
    }

    /** Time between two pages turned by themselves, in milliseconds. */
    public void l(int interval) {
        h.a().interval = interval;
    }

    /** Whether pages turn by themselves. */
    public void i(boolean autoPlay) {
        h.a().autoPlay = autoPlay;
    }

    /** The dots' visibility (View.VISIBLE, INVISIBLE or GONE). */
    public void k(int visibility) {
        dots.setVisibility(visibility);
    }

    /** Builds the banner from its adapter and options. */
    public void b() {
        if (j == null) {
            throw new IllegalStateException("Set the banner's adapter before creating it");
        }
        c_2 options = h.a();
        j.clickListener = (view, position) -> {
            if (d != null) {
                d.onPageClick(view, position);
            }
        };
        pager.setOrientation(options.orientation);
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        if (options.leftRevealWidth > 0 || options.rightRevealWidth > 0) {
            inner.setClipToPadding(false);
            if (options.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                inner.setPadding(0, options.leftRevealWidth, 0, options.rightRevealWidth);
            } else {
                inner.setPadding(options.leftRevealWidth, 0, options.rightRevealWidth, 0);
            }
        }
        float scale = options.pageScale;
        MarginPageTransformer margin = new MarginPageTransformer(options.pageMargin);
        pager.setPageTransformer((page, position) -> {
            margin.transformPage(page, position);
            if (scale < 1f) {
                float s = scale + (1f - scale) * (1f - Math.min(1f, Math.abs(position)));
                page.setScaleX(s);
                page.setScaleY(s);
            }
        });
        if (options.j != null) {
            LayoutParams params = (LayoutParams) dots.getLayoutParams();
            params.setMargins(options.j.left, options.j.top, options.j.right, options.j.bottom);
            dots.setLayoutParams(params);
        }
        pager.setAdapter(j);
        dots.invalidate();
        m();
    }

    /** Shows new data from the first page on. */
    public void e(List<T> list) {
        if (j == null) {
            return;
        }
        n();
        j.a.clear();
        if (list != null) {
            j.a.addAll(list);
        }
        j.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        f(j.a);
        m();
    }

    /** Redraws the dots for the given pages. */
    public void f(List<?> pages) {
        dots.requestLayout();
        dots.invalidate();
    }

    /** Removes the page at position. */
    public void g(int position) {
        if (j != null && position >= 0 && position < j.a.size()) {
            j.a.remove(position);
            j.notifyItemRemoved(position);
            f(j.a);
        }
    }

    /** Goes to the page at position without animation. */
    public void h(int position) {
        pager.setCurrentItem(position, false);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    /** Starts turning pages by themselves, when auto play is on. */
    public void m() {
        n();
        if (h.a().autoPlay && resumed && j != null && j.getItemCount() > 1) {
            turning = true;
            postDelayed(turnPage, h.a().interval);
        }
    }

    /** Stops turning pages by themselves. */
    public void n() {
        turning = false;
        removeCallbacks(turnPage);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumed = true;
            m();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            resumed = false;
            n();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        n();
        super.onDetachedFromWindow();
    }

    /** One dot a page; the current page's dot is checked. */
    private class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Dots(Context context) {
            super(context);
        }

        private float size(boolean checked) {
            s9.a_2 style = h.a().p;
            float width = checked ? style.j : style.i;
            return width > 0 ? width : 8 * getResources().getDisplayMetrics().density;
        }

        private float gap() {
            float gap = h.a().p.g;
            return gap > 0 ? gap : 4 * getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = j == null ? 0 : j.getItemCount();
            float width = count == 0 ? 0 : (count - 1) * (size(false) + gap()) + size(true);
            setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(Math.max(size(false), size(true))));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = j == null ? 0 : j.getItemCount();
            if (count < 2) {
                return;
            }
            int current = pager.getCurrentItem();
            float x = 0;
            float middle = getHeight() / 2f;
            for (int page = 0; page < count; page++) {
                boolean checked = page == current;
                float width = size(checked);
                // This stub always draws circles, while BannerViewPager can also draw dash and
                // round-rectangle indicators.
                paint.setColor(checked ? h.a().p.f : h.a().p.e);
                canvas.drawCircle(x + width / 2f, middle, width / 2f, paint);
                x += width + gap();
            }
        }
    }
}
