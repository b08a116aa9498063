/*
 * Tests that the sfx XMPlayBack passes the shared tune check, and reports an
 * UnsupportedAudioFileException on stderr when the tune is not a module.
 */
package org.bravotix.dvt.sfx;

import static org.bravotix.dvt.XMPlayBackTest.assertPlaysTheTuneAs48kHz16BitStereo;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import de.quippy.javamod.system.Helpers;

public class XMPlayBackTest {

	@Test
	public void playsTheTuneAs48kHz16BitStereo() throws Exception {
		assertPlaysTheTuneAs48kHz16BitStereo(new XMPlayBack());
	}

	@Test
	public void printsWhyATuneThatIsNoModuleIsNotPlayed() throws Exception {
		Path dir = Files.createTempDirectory("tune");
		// The directory comes first on the loader's path, so looking up the tune resource finds
		// this file.
		Files.writeString(dir.resolve("LHS_DVT.xm"), "not a module");
		URL[] path = { dir.toUri().toURL(), XMPlayBack.class.getProtectionDomain().getCodeSource().getLocation(),
				Helpers.class.getProtectionDomain().getCodeSource().getLocation() };
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		// With the platform loader as parent, the test classpath is skipped, so XMPlayBack loads
		// afresh from these URLs.
		try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
			((Runnable) loader.loadClass(XMPlayBack.class.getName()).getDeclaredConstructor().newInstance()).run();
		} finally {
			// Restores stderr even if run throws.
			System.setErr(stderr);
		}
		assertTrue(err.toString().contains("UnsupportedAudioFileException"));
	}
}
