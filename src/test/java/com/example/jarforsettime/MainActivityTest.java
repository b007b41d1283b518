/*
 * Launches MainActivity under Robolectric and checks that it writes its built-in schedule to the
 * file named by KAIGUAN_FILE. It also checks that no broadcast is sent, because that schedule's
 * off time has passed, and that the options menu is accepted.
 */
package com.example.jarforsettime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launchWritesScheduleToBoard() throws Exception {
		Path board = Paths.get(System.getenv("KAIGUAN_FILE"));
		// Deleting first ensures the text read afterwards was written by this launch.
		Files.deleteIfExists(board);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets work queued on the main looper during setup finish before the file and broadcasts
		// are checked.
		ShadowLooper.idleMainLooper();
		// On 2016-10-24 18:15 and off 18:14, each taken back 8 hours; the off time has passed.
		assertEquals("10151014220161024111111120161024", new String(Files.readAllBytes(board)));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
		assertTrue(activity.onCreateOptionsMenu(shadowOf(activity).getOptionsMenu()));
	}
}
