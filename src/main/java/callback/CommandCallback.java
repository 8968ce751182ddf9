package callback;

/** Who hears back about a toy command that could not be written (the command queue). */
public interface CommandCallback {
}
