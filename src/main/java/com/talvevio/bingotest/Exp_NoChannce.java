/*
 * Checked exception that Bingo.bingo throws once no draws remain.
 */
package com.talvevio.bingotest;

public class Exp_NoChannce extends Exception {

	private static final long serialVersionUID = 333163051478732068L;

}
