/*
 * Checks the 2013 month bounds against GregorianCalendar in the same default time zone, and that
 * removeExtension cuts only at the last dot.
 */
package com.dorlezo.android.failteirelandcalendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class FestivalUtilsTest {
	@Test
	public void monthBoundsAreTheFirstAndLastMillisecondOfThatMonthOf2013() throws Exception {
		assertEquals(new GregorianCalendar(2013, 0, 1).getTimeInMillis(), FestivalUtils.getUnixTimeStart_Date(1));
		assertEquals(new GregorianCalendar(2013, 2, 1).getTimeInMillis() - 1, FestivalUtils.getUnixTimeEnd_Date(2));
		// December's end comes from the lenient parse of month 13, 1 January 2014, less one
		// millisecond.
		assertEquals(new GregorianCalendar(2014, 0, 1).getTimeInMillis() - 1, FestivalUtils.getUnixTimeEnd_Date(12));
	}

	@Test
	public void removeExtensionCutsOnlyTheLastExtension() {
		assertEquals("fest", FestivalUtils.removeExtension("fest.jpg"));
		assertEquals("a.b", FestivalUtils.removeExtension("a.b.jpg"));
		assertEquals("fest", FestivalUtils.removeExtension("fest"));
	}
}
