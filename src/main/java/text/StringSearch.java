package text;

public final class StringSearch {

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        for (int index = Math.max(startIndex, 0); index < text.length(); index++) {
            char c = text.charAt(index);
            for (char candidate : chars) {
                if (c == candidate || (ignoreCase && Character.toLowerCase(c) == Character.toLowerCase(candidate))) {
                    return index;
                }
            }
        }
        return -1;
    }
}
