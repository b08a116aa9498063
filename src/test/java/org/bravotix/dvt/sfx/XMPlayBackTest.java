package org.bravotix.dvt.sfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

import de.quippy.javamod.system.Helpers;

public class XMPlayBackTest {

	@Test
	public void playsTheTuneAs48kHz16BitStereo() throws Exception {
		File wav = new File("/tmp/dvt.wav");
		wav.delete();
		new XMPlayBack().run();

		AudioInputStream sound = AudioSystem.getAudioInputStream(wav);
		AudioFormat format = sound.getFormat();
		assertEquals(48000f, format.getSampleRate(), 0f);
		assertEquals(16, format.getSampleSizeInBits());
		assertEquals(2, format.getChannels());
		byte[] samples = sound.readAllBytes();
		assertEquals(2.4, samples.length / 4 / 48000.0, 0.2);
		assertNotEquals("silence", 0, new BigInteger(samples).signum());
	}

	@Test
	public void printsWhyATuneThatIsNoModuleIsNotPlayed() throws Exception {
		Path dir = Files.createTempDirectory("tune");
		Files.writeString(dir.resolve("LHS_DVT.xm"), "not a module");
		URL[] path = { dir.toUri().toURL(), XMPlayBack.class.getProtectionDomain().getCodeSource().getLocation(),
				Helpers.class.getProtectionDomain().getCodeSource().getLocation() };
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
			((Runnable) loader.loadClass(XMPlayBack.class.getName()).getDeclaredConstructor().newInstance()).run();
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString().contains("UnsupportedAudioFileException"));
	}
}
