/*
 * Plays an XM music module bundled on the classpath through the javamod library when run. It
 * registers javamod's classes, configures playback settings, loads the resource, builds a mixer
 * from its container and starts playback.
 */
package org.bravotix.dvt;

import de.quippy.javamod.mixer.Mixer;
import de.quippy.javamod.multimedia.MultimediaContainer;
import de.quippy.javamod.multimedia.MultimediaContainerManager;
import de.quippy.javamod.system.Helpers;

import java.net.URL;
import java.util.Properties;

import javax.sound.sampled.UnsupportedAudioFileException;

public class XMPlayBack implements Runnable {

    @Override
    public void run() {
        try {
            Helpers.registerAllClasses();

            // Every setting is passed as a string; the output format here is 16-bit samples at
            // 48000 Hz.
            Properties props = new Properties();
            props.setProperty("javamod.player.ISP", "3");
            props.setProperty("javamod.player.stereo", "2");
            props.setProperty("javamod.player.widestereomix", "0");
            props.setProperty("javamod.player.noisereduction", "0");
            props.setProperty("javamod.player.noloops", "0");
            props.setProperty("javamod.player.megabass", "TRUE");
            props.setProperty("javamod.player.bitspersample", "16");
            props.setProperty("javamod.player.frequency", "48000");

            MultimediaContainerManager.configureContainer(props);

            // The leading slash resolves the name from the classpath root, and getResource returns
            // null if the file is absent.
            final URL modUrl = this.getClass().getResource("/LHS_DVT.xm");

            MultimediaContainer multimediaContainer = MultimediaContainerManager.getMultimediaContainer(modUrl);
            Mixer mixer = multimediaContainer.createNewMixer();
            mixer.startPlayback();
        } catch (ClassNotFoundException ex) {
            // Failures are only printed, so run returns normally without playing anything.
            ex.printStackTrace();
        } catch (UnsupportedAudioFileException ex) {
            ex.printStackTrace();
        }
    }

}
