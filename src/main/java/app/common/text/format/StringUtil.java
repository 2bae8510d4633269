package app.common.text.format;

public class StringUtil {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
