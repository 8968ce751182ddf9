package app.callback2;

/** Told the chosen birthday (the date picker's select listener). */
public interface BirthdayCallback extends e_2 {
}
