package selector;

/** A picker callback with nothing to hear; the photo step keeps one and hands it to no one. */
public interface MediaSelectCallback {
}
