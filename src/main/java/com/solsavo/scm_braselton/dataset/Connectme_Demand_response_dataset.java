/*
 * Declares an empty type; it holds no data and has no methods.
 */
package com.solsavo.scm_braselton.dataset;

public class Connectme_Demand_response_dataset {
}
