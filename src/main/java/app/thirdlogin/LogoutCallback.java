package app.thirdlogin;

/** Told when a provider's sign-out is done; the providers take it but none calls it. */
public interface LogoutCallback {
}
