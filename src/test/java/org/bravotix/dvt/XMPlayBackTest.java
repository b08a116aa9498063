/*
 * Checks that a playback Runnable writes /tmp/dvt.wav as non-silent 48 kHz 16-bit stereo audio of
 * about 2.4 seconds, for reuse by other tests.
 */
package org.bravotix.dvt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.math.BigInteger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

public class XMPlayBackTest {

    @Test
    public void playsTheTuneAs48kHz16BitStereo() throws Exception {
        assertPlaysTheTuneAs48kHz16BitStereo(new XMPlayBack());
    }

    public static void assertPlaysTheTuneAs48kHz16BitStereo(Runnable playBack) throws Exception {
        File wav = new File("/tmp/dvt.wav");
        // Deleting first stops a stale file from passing.
        wav.delete();
        playBack.run();

        AudioInputStream sound = AudioSystem.getAudioInputStream(wav);
        AudioFormat format = sound.getFormat();
        assertEquals(48000f, format.getSampleRate(), 0f);
        assertEquals(16, format.getSampleSizeInBits());
        assertEquals(2, format.getChannels());
        byte[] samples = sound.readAllBytes();
        // Four bytes per stereo frame, so 460800 bytes gives 2.4 s.
        assertEquals(2.4, samples.length / 4 / 48000.0, 0.2);
        // Signum is zero only if every byte is zero.
        assertNotEquals("silence", 0, new BigInteger(samples).signum());
    }
}
