package com.britebex.models;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a card swipe gives: the card number, holder name and expiry read from the standard magnetic-stripe
 * tracks, the raw data, and the error when the data can't be read.
 */
public class Tender {

    // Track 1 (IATA): %B<number>^<SURNAME/GIVEN>^<YYMM>...
    private static final Pattern TRACK_1 = Pattern.compile("%B(\\d{1,19})\\^([^^]{0,26})\\^(\\d{2})(\\d{2})");
    // Track 2 (ABA): ;<number>=<YYMM>...
    private static final Pattern TRACK_2 = Pattern.compile(";(\\d{1,19})=(\\d{2})(\\d{2})");

    private String cardNumber;
    private String cardHolderName;
    private String expiryYear;
    private String expiryMonth;
    private final String rawData;
    private String error;

    private Tender(String rawData) {
        this.rawData = rawData;
    }

    /**
     * Parses the raw tracks of a swipe; track 1 gives the holder name, either track the number and expiry.
     */
    public static Tender fromTracks(String rawData) {
        Tender tender = new Tender(rawData);
        Matcher track1 = TRACK_1.matcher(rawData == null ? "" : rawData);
        Matcher track2 = TRACK_2.matcher(rawData == null ? "" : rawData);
        if (track1.find()) {
            tender.cardNumber = track1.group(1);
            tender.cardHolderName = holderName(track1.group(2));
            tender.expiryYear = track1.group(3);
            tender.expiryMonth = track1.group(4);
        } else if (track2.find()) {
            tender.cardNumber = track2.group(1);
            tender.expiryYear = track2.group(2);
            tender.expiryMonth = track2.group(3);
        } else {
            tender.error = "Card data could not be read";
        }
        return tender;
    }

    /** A swipe that the reader itself failed to read. */
    public static Tender failed(String error) {
        Tender tender = new Tender(null);
        tender.error = error;
        return tender;
    }

    /** "SURNAME/GIVEN" as "GIVEN SURNAME". */
    private static String holderName(String field) {
        String[] parts = field.trim().split("/", 2);
        return parts.length == 2 ? (parts[1].trim() + " " + parts[0].trim()).trim() : parts[0];
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    /** Two-digit month, as on the card. */
    public String getExpiryMonth() {
        return expiryMonth;
    }

    /** Two-digit year, as on the card. */
    public String getExpiryYear() {
        return expiryYear;
    }

    public String getRawData() {
        return rawData;
    }

    /** Null when the swipe was read. */
    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return error != null ? "Tender{error=" + error + "}"
                : "Tender{card=" + cardNumber + ", holder=" + cardHolderName + ", expiry=" + expiryMonth + "/" + expiryYear + "}";
    }
}
