/*
 * Exercises Mainforsettimezone and Jishiqi under Robolectric against a schedule file named by the
 * KAIGUAN_FILE environment variable. Each test starts with that file deleted and a fresh
 * Mainforsettimezone. It then calls Newtimeinfter with on and off times given as {year, month,
 * day, hour, minute, second} plus a mode. It checks the file text, the timer and Jishiqi fields,
 * and the broadcasts sent.
 */
package com.dalviza.settimezone.cn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sylevan.cn.Jishiqi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class MainforsettimezoneTest {
	/**
	 * Paths.get rejects null, so the class fails to load unless KAIGUAN_FILE is set.
	 */
	static final Path BOARD = Paths.get(System.getenv("KAIGUAN_FILE"));
	/**
	 * 2016-10-24 18:14:00 is long past, so an off time set to it must never schedule anything.
	 */
	static final int[] PAST = {2016, 10, 24, 18, 14, 0};
	static final String RESET = "09220921200021231000000000021231";
	Mainforsettimezone main;
	ShadowApplication app;

	@Before
	public void setUp() throws Exception {
		// Without the delete, a file left by an earlier test could make the existence and content
		// checks pass or fail wrongly.
		Files.deleteIfExists(BOARD);
		main = new Mainforsettimezone(RuntimeEnvironment.getApplication());
		app = shadowOf(RuntimeEnvironment.getApplication());
	}

	// The current GMT+8 time; a case built on it runs again when the second changed meanwhile.
	static int[] nowGmt8() {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
		return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
	}

	List<Intent> broadcasts() {
		// Runs work queued on the main looper first, so broadcasts it posts are recorded before
		// the list is read.
		ShadowLooper.idleMainLooper();
		return app.getBroadcastIntents();
	}

	@Test
	public void writesScheduleTakenBackEightHoursAcrossDayAndMonth() throws Exception {
		main.Newtimeinfter(new int[] {2017, 3, 1, 5, 30, 0}, new int[] {2017, 3, 1, 6, 0, 0}, 0);
		// 05:30 on 1 March less eight hours is 21:30 on 28 February, so the date in the expected
		// text crosses both the day and the month.
		assertEquals("21302200220170228111111120170228", new String(Files.readAllBytes(BOARD)));
	}

	@Test
	public void in20WritesNothingAndPassedOffTimeSetsNothing() {
		main.Newtimeinfter(PAST, PAST, 20);
		assertFalse(Files.exists(BOARD));
		assertNull(main.timer);
		assertTrue(broadcasts().isEmpty());
	}

	// Second 59 lies under a minute ahead of the current minute's start.
	@Test
	public void offTimeThisMinuteBroadcastsAtOnce() {
		for (int second : new int[] {0, 59}) {
			app.clearBroadcastIntents();
			int[] now;
			// If the clock reached the next second during the call, the off time may not sit where
			// the case intends, so the call is repeated.
			do {
				now = nowGmt8();
				int[] off = now.clone();
				off[5] = second;
				main.Newtimeinfter(PAST, off, 20);
			} while (!Arrays.equals(now, nowGmt8()));
			assertEquals("android.intent.action.off", broadcasts().get(0).getAction());
		}
		// Stops the timer thread that the call left running.
		main.timer.cancel();
	}

	@Test
	public void offTimeAheadSetsJishiqiAndResetCancelsIt() throws Exception {
		int[] off = nowGmt8();
		// One year ahead keeps the off time far from firing during the test.
		off[0]++;
		main.Newtimeinfter(PAST, off, 20);
		Jishiqi first = main.mJishiqi;
		assertArrayEquals(off, first.getGj());
		main.Newtimeinfter(PAST, off, 20);
		// A false return shows the first task is no longer pending once the second call has run.
		assertFalse(first.cancel());
		assertTrue(broadcasts().isEmpty());
		main.clean();
		assertFalse(main.mJishiqi.cancel());
		assertEquals(RESET, new String(Files.readAllBytes(BOARD)));
	}

	@Test
	public void resetWithNothingScheduled() throws Exception {
		main.clean();
		assertEquals(RESET, new String(Files.readAllBytes(BOARD)));
	}

	@Test
	public void jishiqiBroadcastsAtTheOffSecond() throws Exception {
		int[] now;
		do {
			Jishiqi jishiqi = new Jishiqi();
			now = nowGmt8();
			jishiqi.setGj(now);
			jishiqi.run();
		} while (!Arrays.equals(now, nowGmt8()));
		assertEquals("android.intent.action.off", broadcasts().get(0).getAction());
		// On a Timer, ticks past the off second send once.
		app.clearBroadcastIntents();
		Jishiqi late = new Jishiqi();
		late.setGj(PAST);
		Timer timer = new Timer();
		// With a 1 ms period, the task runs many times within 200 ms, yet the assertion allows
		// only one broadcast.
		timer.schedule(late, 0, 1);
		Thread.sleep(200);
		timer.cancel();
		assertEquals(1, broadcasts().size());
	}
}
