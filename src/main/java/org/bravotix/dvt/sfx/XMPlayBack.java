/*
 * Plays the bundled XM module from the classpath when run: it registers the player's classes,
 * hands the manager a fixed set of playback settings, then loads the module and starts a mixer on
 * it.
 */
package org.bravotix.dvt.sfx;

import de.quippy.javamod.mixer.Mixer;
import de.quippy.javamod.multimedia.MultimediaContainer;
import de.quippy.javamod.multimedia.MultimediaContainerManager;
import de.quippy.javamod.system.Helpers;

import java.net.URL;
import java.util.Properties;

import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Library is JAVAMOD
 *
 */
public class XMPlayBack implements Runnable {

	@Override
	public void run() {
		try {

			// Do all the registration stuff
			Helpers.registerAllClasses();

			// Configure some extra parameters
			Properties configuration = new Properties();
			configuration.setProperty("javamod.player.ISP", "3");
			configuration.setProperty("javamod.player.stereo", "2");
			configuration.setProperty("javamod.player.widestereomix", "0");
			configuration.setProperty("javamod.player.noisereduction", "0");
			configuration.setProperty("javamod.player.noloops", "0");
			configuration.setProperty("javamod.player.megabass", "TRUE");
			configuration.setProperty("javamod.player.bitspersample", "16");
			configuration.setProperty("javamod.player.frequency", "48000");
			// The settings are given to the manager before the module is loaded below, so they are
			// in place when its container is obtained.
			MultimediaContainerManager.configureContainer(configuration);

			// Create the stream
			URL modUrl = this.getClass().getResource("/LHS_DVT.xm");
			MultimediaContainer multimediaContainer = MultimediaContainerManager.getMultimediaContainer(modUrl);
			Mixer mixer = multimediaContainer.createNewMixer();
			mixer.startPlayback();

		} catch (ClassNotFoundException | UnsupportedAudioFileException e) {
			// Only these two exceptions are caught; they are printed and run returns without
			// playback.
			e.printStackTrace();
		}
	}
}
