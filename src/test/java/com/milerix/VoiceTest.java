/*
 * Robolectric tests of voice control on the flight screen and of the recognizer demo, with a fake
 * microphone from ShadowAudioRecord and a hypothesis set through Decoder.setHypothesis.
 * Recognition runs on a background thread and posts its results to the main looper, so the tests
 * poll with waitUntil, which also idles that looper. setUp installs a microphone that never blocks
 * for long, and tearDown clears both the hypothesis and the source so nothing carries into the
 * next test. Some tests skip the microphone and feed recognizerHolder.onResult a Bundle directly,
 * to check how phrases map to commands.
 */
package com.milerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import edu.cmu.pocketsphinx.Decoder;
import edu.cmu.pocketsphinx.commands.CommandPhrasesEn;
import edu.cmu.pocketsphinx.commands.CommandPhrasesZh;
import edu.cmu.pocketsphinx.demo.PocketSphinxDemo;
import edu.cmu.pocketsphinx.demo.R2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Voice commands, the recognizer demo and app start-up when storage is unusable.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Before
    public void setUp() {
        // The microphone: 1024 silent samples every 10 ms.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                try {
                    // The pause keeps the recognizer thread from spinning, and an interrupt ends
                    // the read with zero samples.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Clears the hypothesis so a later test does not hear this one's phrase.
        Decoder.setHypothesis(null);
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void spokenTakeOffTakesOffUntilTheSwitchIsTurnedOff() throws InterruptedException {
        // French, which recognises with the English model
        new MySharedPreferences(RuntimeEnvironment.getApplication()).setLanguageSwitch(2);
        gxSelectUFOActivity activity = Robolectric.buildActivity(gxSelectUFOActivity.class).setup().get();
        Decoder.setHypothesis(CommandPhrasesEn.takeOffCommand);

        // Turning the switch on shows the prompt toast and starts the recognizer thread.
        activity.asrSwitch.performClick();
        // the prompt is French and lists only phrases of the English vocabulary
        String prompt = ShadowToast.getTextOfLatestToast();
        assertTrue(prompt, prompt.startsWith("Dites"));
        // Holds the six English phrases with their spaces removed, so the comparison ignores
        // spacing.
        List<String> vocabulary = new ArrayList<>();
        for (String phrase : new String[] {CommandPhrasesEn.takeOffCommand, CommandPhrasesEn.landCommand, CommandPhrasesEn.leftsideCommand,
                CommandPhrasesEn.rightsideCommand, CommandPhrasesEn.forwardCommand, CommandPhrasesEn.backwardCommand}) {
            vocabulary.add(phrase.replace(" ", ""));
        }
        // Takes the text after the first colon, splits it on commas, and removes each phrase from
        // the list after stripping spaces and upper-casing it; a phrase listed twice, or one
        // outside the vocabulary, fails here.
        for (String phrase : prompt.substring(prompt.indexOf(':') + 1).split(",")) {
            assertTrue(phrase, vocabulary.remove(phrase.replace(" ", "").toUpperCase()));
        }
        // An empty list means every phrase appeared in the prompt.
        assertTrue(vocabulary.isEmpty());
        assertTrue(waitUntil(() -> activity.isFlagT()));
        assertTrue(activity.recognizerThread.isAlive());
        // Clears the hypothesis so the thread stops taking off again before the switch is turned
        // off.
        Decoder.setHypothesis(null);

        activity.asrSwitch.performClick();
        assertTrue(waitUntil(() -> !activity.recognizing));
        // Turning the switch off both ends recognition and drops the thread reference.
        assertEquals(null, activity.recognizerThread);
    }

    @Test
    public void phrasesMoveTheRudderAndOtherSpeechChangesNothing() {
        gxSelectUFOActivity activity = Robolectric.buildActivity(gxSelectUFOActivity.class).setup().get();
        int throttle = activity.rudder.Leftwheel_state;
        int pitch = activity.rudder.BackNum;
        int roll = activity.rudder.engineNum;

        // An unknown phrase changes no flag and no stick value.
        activity.recognizerHolder.onResult(result("HELLO THERE"));
        assertFalse(activity.isFlagT());
        assertFalse(activity.isFlagU());
        assertEquals(throttle, activity.rudder.Leftwheel_state);
        assertEquals(pitch, activity.rudder.BackNum);
        assertEquals(roll, activity.rudder.engineNum);

        activity.recognizerHolder.onResult(result(CommandPhrasesZh.riseCommandZh));
        activity.recognizerHolder.onResult(result(CommandPhrasesEn.forwardCommand));
        // The spoken rise command adds 85 to the throttle, forward raises pitch, and roll stays
        // put.
        assertEquals(throttle + 85, activity.rudder.Leftwheel_state);
        assertTrue(activity.rudder.BackNum > pitch);
        assertEquals(roll, activity.rudder.engineNum);
    }

    @Test
    public void demoScreenShowsTheHypothesis() throws InterruptedException {
        PocketSphinxDemo demo = Robolectric.buildActivity(PocketSphinxDemo.class).setup().get();
        EditText text = demo.findViewById(R2.id.EditText01);
        Decoder.setHypothesis(CommandPhrasesEn.landCommand);

        demo.findViewById(R2.id.Button01).performClick();
        // The first click starts listening and the text box fills with the hypothesis; the second
        // click stops it.
        assertTrue(waitUntil(() -> CommandPhrasesEn.landCommand.equals(text.getText().toString())));
        demo.findViewById(R2.id.Button01).performClick();

        // the app and the demo show under their own labels in the phone's app list
        PackageManager pm = demo.getPackageManager();
        List<ResolveInfo> entries = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(demo.getPackageName()), 0);
        // The package has two launcher entries, the app and the demo, and their labels must
        // differ.
        assertEquals(2, entries.size());
        assertNotEquals(entries.get(0).loadLabel(pm).toString(), entries.get(1).loadLabel(pm).toString());
    }

    @Test
    public void switchingOffAsASilentRoundEndsStopsListening() throws InterruptedException {
        // the microphone gives nothing until opened, so the round's two seconds of silence end only after the switch is off
        CountDownLatch mic = new CountDownLatch(1);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                try {
                    mic.await();
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        gxSelectUFOActivity activity = Robolectric.buildActivity(gxSelectUFOActivity.class).setup().get();
        activity.asrSwitch.performClick();
        // Four seconds let the recognizer start its round and block in its first read.
        Thread.sleep(4000);

        activity.asrSwitch.performClick();
        mic.countDown();
        // The switch goes off before the microphone delivers anything, and the round must still
        // end.
        assertTrue(waitUntil(() -> !activity.recognizing));
    }

    @Test
    public void appStartsWhenStorageCannotHoldTheModels() throws IOException {
        // A regular file stands where the storage root's parent should be, so the directory under
        // it can never be created.
        File file = File.createTempFile("storage", null);
        file.deleteOnExit();
        ShadowEnvironment.setExternalStorageDirectory(new File(file, "sdcard").toPath());
        // The test passes if the application's start-up returns without throwing.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * Wraps a phrase under the key hyp, as recognition results are passed to onResult.
     */
    private static Bundle result(String hyp) {
        Bundle b = new Bundle();
        b.putString("hyp", hyp);
        return b;
    }

    /**
     * Polls up to 3000 times at 10 ms, about 30 seconds, idling the main looper each time so
     * posted results run, then returns the condition's final value.
     */
    private static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
