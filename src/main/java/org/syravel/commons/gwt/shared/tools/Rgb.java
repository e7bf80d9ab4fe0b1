package org.syravel.commons.gwt.shared.tools;

/**
 * A color as red, green and blue channels, each 0..255.
 */
public class Rgb {

	private final int r;
	private final int g;
	private final int b;

	/**
	 * The values are not checked against 0..255; rgb2html writes them as given.
	 */
	public Rgb(final int r, final int g, final int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public int getR() {
		return r;
	}

	public int getG() {
		return g;
	}

	public int getB() {
		return b;
	}

}
