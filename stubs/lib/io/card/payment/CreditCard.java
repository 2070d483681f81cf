// Stand-in for the card scanner library's result card (a device, not rebuilt): the typed-in card.
package io.card.payment;

import java.io.Serializable;

public class CreditCard implements Serializable {
    public String cardNumber;
    public int expiryMonth;
    public int expiryYear;
    public String cvv;
}
