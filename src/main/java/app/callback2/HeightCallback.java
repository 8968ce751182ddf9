package app.callback2;

/** Told the chosen height option (the options picker's select listener). */
public interface HeightCallback extends d_2 {
}
