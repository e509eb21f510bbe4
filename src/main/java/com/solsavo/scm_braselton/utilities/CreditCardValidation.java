package com.solsavo.scm_braselton.utilities;

/**
 * Card type by number prefix and the Luhn check. Ids: 0 Visa, 1 MasterCard, 2 American Express,
 * 3 Discover for a whole number of that type's length; 4 more than these for its prefix at another
 * length, so that the type is known but the number is not yet checked; -1 unknown.
 */
public class CreditCardValidation {

    private static final String[] CARD_NAMES = {"Visa", "MasterCard", "American Express", "Discover"};
    private static final String[] CARD_PATTERNS = {
            "^4[0-9]*$",
            "^(5[1-5]|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]*$",
            "^3[47][0-9]*$",
            "^6(011|5|0)[0-9]*$"};
    private static final int[][] CARD_LENGTHS = {{13, 16, 19}, {16}, {15}, {16}};

    public static int getCardID(String number) {
        for (int i = 0; i < CARD_PATTERNS.length; i++) {
            if (number.matches(CARD_PATTERNS[i])) {
                for (int length : CARD_LENGTHS[i]) {
                    if (number.length() == length) {
                        return i;
                    }
                }
                return i + CARD_NAMES.length;
            }
        }
        return -1;
    }

    public static String getCardName(int id) {
        return (id > -1 && id < 2 * CARD_NAMES.length) ? CARD_NAMES[id % CARD_NAMES.length] : "Unknown";
    }

    /** Luhn: from the right, every second digit is doubled (minus 9 above 9); the sum must end in 0. */
    public static boolean validCCNumber(String number) {
        if (!number.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
