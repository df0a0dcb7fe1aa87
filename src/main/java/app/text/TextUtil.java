package app.text;

/** Strings under the name TimeZoneInfo uses. */
public class TextUtil extends Strings {
}
