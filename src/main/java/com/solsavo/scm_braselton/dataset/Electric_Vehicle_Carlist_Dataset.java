/*
 * Declares an empty type; it carries no data and no methods.
 */
package com.solsavo.scm_braselton.dataset;

public class Electric_Vehicle_Carlist_Dataset {
}
