package constants;

/**
 * MOMENTS_USERS: the suffixes that mark a user id as one met in the Vibes Park ("IxveNor", as the
 * park's chat ids carry it); a report sends the plain id.
 */
public final class DomainConstants {
    /**
     * These are checked as suffixes, so adding one here marks every user id that ends with it.
     */
    public static final String[] MOMENTS_USERS = {"IxveNor"};

    private DomainConstants() {
    }
}
