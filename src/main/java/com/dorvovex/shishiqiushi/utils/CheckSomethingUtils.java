/*
 * Checks only whether a card number has 16 to 19 characters.
 */
package com.dorvovex.shishiqiushi.utils;

public class CheckSomethingUtils {
    public static  boolean isValidCardNumberLength(String cardNumber) {
        // The content of the string is not checked, and a null string throws NullPointerException.
        return (cardNumber.length() == 16 || cardNumber.length() == 17 ||
                cardNumber.length() == 18 || cardNumber.length() == 19);
    }
}
