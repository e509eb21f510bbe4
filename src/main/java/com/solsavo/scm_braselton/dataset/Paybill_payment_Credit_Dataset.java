/*
 * Declares an empty type with no fields or methods.
 */
package com.solsavo.scm_braselton.dataset;

public class Paybill_payment_Credit_Dataset {
}
