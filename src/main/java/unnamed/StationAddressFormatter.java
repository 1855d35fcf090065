package unnamed;

/**
 * A station address for one line of text.
 */
public final class StationAddressFormatter {

    /**
     * Line breaks and the spaces around them become one space; the ends are trimmed.
     */
    public static String replaceStationAddress(String address) {
        return address.replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
    }
}
