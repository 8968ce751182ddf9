package androidx.activity;

/**
 * The shrinker's holder of a one-argument Runnable; the selector picks the body. Selector 11 (on
 * the main thread, from app.discover.ImageUploadTask, which nothing constructs): its body can't be
 * read from the code, so it does nothing.
 */
public final class c_2 implements Runnable {
    public final Object a;
    public final int c;

    /**
     * Construction has no side effect: the two values are stored.
     */
    public c_2(Object obj, int i) {
        this.a = obj;
        this.c = i;
    }

    @Override
    public final void run() {
    }
}
