/*
 * Checks both directions of conversion between HTML hex notation and RGB through Colors, using one
 * colour for each test.
 */
package org.syravel.commons.gwt.shared.tools;

import org.junit.Assert;
import org.junit.Test;

public class ColorsTest {

	@Test
	public void html2Rgb() {
		// When
		final Rgb rgb = Colors.html2rgb("#F0F8FF");
		// Then
		Assert.assertEquals(240, rgb.getR());
		// Each hex pair is one channel: F8 gives 15*16+8 = 248.
		Assert.assertEquals(248, rgb.getG());
		Assert.assertEquals(255, rgb.getB());
	}

	@Test
	public void rgb2Html() {
		// When
		final String html = Colors.rgb2html(new Rgb(240, 248, 255));
		// Then
		Assert.assertEquals("#F0F8FF", html);

	}

}
