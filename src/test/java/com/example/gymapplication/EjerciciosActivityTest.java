/*
 * Robolectric tests of the workout screen for level 1, routine 1, opened through the same start
 * button and intent as in the app. Most tests call the tick methods tiempoDescanso and
 * setTiempoEjercicio directly so that each step can be checked; one lets the real timer run.
 * Speech and the whistle run on Robolectric shadows, and each spoken count is read from the newest
 * TextToSpeech instance. Saved progress is read from the MyPref keys that the day plan uses.
 */
package com.example.gymapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adprogressbarlib.AdCircleProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class EjerciciosActivityTest {
    ActivityController<EjerciciosActivity> controller;

    /**
     * ShadowMediaPlayer needs a MediaInfo for each data source it plays, so every source gets a
     * 600 ms clip; the default locale is marked available so that setting the speech language
     * succeeds.
     */
    @Before
    public void hostKnowsTheWhistleAndTheLanguage() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600, 0));
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
    }

    @After
    public void leaveTheWorkout() {
        // Destroying it stops its timer.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Level 1: opens day index as the day detail's start button does. */
    static ActivityController<EjerciciosActivity> start(int index, int diaActual) {
        // Setting the DayFragment fields and pressing the detail's start button yields the same
        // intent the app sends, and the workout is built from it.
        ScrollingDetalleRutinaActivity detail = ScrollingDetalleRutinaActivityTest.open(1, index, 1, diaActual);
        detail.findViewById(R.id.btnIniciar).performClick();
        return Robolectric.buildActivity(EjerciciosActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
    }

    EjerciciosActivity workout(int index, int diaActual) {
        controller = start(index, diaActual);
        return controller.get();
    }

    static String text(EjerciciosActivity workout, int id) {
        return ((TextView) workout.findViewById(id)).getText().toString();
    }

    static int drawableOf(View image) {
        return DayFragmentTest.drawableOf(image);
    }

    /** What the speech engine said for the last hablar call, once it is ready. */
    static String spoken(TextToSpeech before) {
        // Returns null when no TextToSpeech was created after before, since the tests expect a
        // fresh instance for every count. Otherwise it fires the init listener with SUCCESS so the
        // pending text is spoken, and reads that text back from the shadow.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == before) {
            return null;
        }
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void workoutOpensOnTheFirstEntryThenTheTimerStartsTheCountdown() throws Exception {
        EjerciciosActivity workout = workout(0, 0);
        // Ten entries in all; the first is timed at 45 s, and with no rest length saved the rest
        // resets to 30.
        assertEquals("/10", text(workout, R.id.txtejercicioNumTotal));
        assertEquals("BUTT KICKS", text(workout, R.id.txtNombre));
        assertEquals(" s45", text(workout, R.id.txtCantidad));
        assertEquals(30, workout.tiempoDescandoReset);
        LinearLayout barras = workout.findViewById(R.id.lineareBarras);
        assertEquals(10, barras.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(i == 0 ? R.drawable.barras : R.drawable.barras_gris,
                    shadowOf(barras.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        // No ad loads under test, so the workout has to start and run with both interstitials
        // null.
        assertNull(EjerciciosActivity.mInterstitialAd);
        assertNull(MainActivity.mInterstitialAd);

        // The first tick ends the opening rest; the next ones count 3, 2, 1, then the exercise shows.
        List<String> seen = new ArrayList<>();
        seen.add("-");
        // Polls the real timer for up to 10 s, 100 ms at a time, draining the main looper so the
        // UI updates the timer posts are applied. Only changes of state are recorded, so each
        // count appears once.
        for (int wait = 0; wait < 100 && !seen.contains("go"); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            TextView cuenta = workout.findViewById(R.id.txtCuentaAtras);
            String now = cuenta.getVisibility() == View.VISIBLE ? cuenta.getText().toString()
                    : workout.findViewById(R.id.linearContador).getVisibility() == View.VISIBLE ? "go" : "-";
            if (!now.equals(seen.get(seen.size() - 1))) {
                seen.add(now);
            }
        }
        assertEquals(List.of("-", "3", "2", "1", "go"), seen);
        assertEquals(1, FinalEjercicioActivity.time);
    }

    /** Day 1 with the given rest length, resting after next was pressed on its first entry. */
    EjerciciosActivity restingAfterNext(String tiempoDescando) {
        // The rest length is read from the default preferences as a string of seconds.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("tiempoDescando", tiempoDescando).commit();
        EjerciciosActivity workout = workout(0, 0);
        workout.findViewById(R.id.btnSiguienteEjercicio).performClick();
        return workout;
    }

    @Test
    public void restCountsDownFromTheSetLengthPausesAndCanBeSkipped() {
        EjerciciosActivity workout = restingAfterNext("10");
        AdCircleProgress ring = workout.findViewById(R.id.pgb_progress);

        // Each call stands for one timer tick: a 10 s rest falls to 9 and the ring to 9 / 10 = 90
        // percent.
        workout.tiempoDescanso();
        assertEquals("9", text(workout, R.id.txtTiempoDescanso));
        assertEquals(90, ring.getAdProgress());
        assertEquals(View.VISIBLE, workout.findViewById(R.id.linearDescanso).getVisibility());

        workout.findViewById(R.id.imgPausePlay).performClick();
        assertEquals(R.drawable.ic_play_arrow_black_24dp, drawableOf(workout.findViewById(R.id.imgPausePlay)));
        // While paused, a tick leaves the rest at 9.
        workout.tiempoDescanso();
        assertEquals("9", text(workout, R.id.txtTiempoDescanso));
        workout.findViewById(R.id.imgPausePlay).performClick();
        assertEquals(R.drawable.ic_pause_gray, drawableOf(workout.findViewById(R.id.imgPausePlay)));
        workout.tiempoDescanso();
        assertEquals("8", text(workout, R.id.txtTiempoDescanso));
        assertEquals(80, ring.getAdProgress());

        // Skipping ends the rest on the next tick: the routine shows again, the countdown is set
        // to 4, and the exercise time is reset to the 45 s of the next entry.
        workout.findViewById(R.id.imgSiguienteDescando).performClick();
        workout.tiempoDescanso();
        assertEquals(View.GONE, workout.findViewById(R.id.linearDescanso).getVisibility());
        assertEquals(View.VISIBLE, workout.findViewById(R.id.linearRutina).getVisibility());
        assertEquals(4, workout.cuentaRegresiva);
        assertEquals(45, workout.tiempoEjercicio);
    }

    @Test
    public void timedEntryCountsDownSpeaksTheLastSecondsAndMovesOnCountedEntryIsChecked() {
        EjerciciosActivity workout = workout(0, 0);
        View pausa = workout.findViewById(R.id.imgPausePlayEjercicio);
        // The first tick ends the opening rest, and the first exercise tick takes 45 to 44.
        workout.tiempoDescanso();
        workout.setTiempoEjercicio();
        assertEquals("/44", text(workout, R.id.txtCantidadSegundos));
        // The pause button on the exercise stops the timed count and shows the play icon; a second
        // press resumes it.
        pausa.performClick();
        assertFalse(workout.EjercicioTiempo);
        assertEquals(R.drawable.ic_play_arrow_black_24dp, drawableOf(workout.findViewById(R.id.BtnimgPause)));
        pausa.performClick();
        assertTrue(workout.EjercicioTiempo);

        List<String> dicho = new ArrayList<>();
        // Ticks until the index moves on; only the last three seconds are spoken, as 3, 2 and 1.
        while (workout.index == 0) {
            TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
            workout.setTiempoEjercicio();
            String said = spoken(before);
            if (said != null) {
                dicho.add(said);
            }
        }
        assertEquals(List.of("3", "2", "1"), dicho);
        assertEquals("JUMP SQUAT", text(workout, R.id.txtNombre));
        assertFalse(workout.EjercicioTiempo);

        // Next skips to a counted x12 entry whose button shows a check; pressing it marks the
        // entry done and moves the index from 2 to 3.
        workout.findViewById(R.id.btnSiguienteEjercicio).performClick();
        assertEquals("CRUNCH CLAPS", text(workout, R.id.txtNombre));
        assertEquals(" x12", text(workout, R.id.txtCantidad));
        assertEquals(R.drawable.ic_check_circle_black_24dp, drawableOf(workout.findViewById(R.id.BtnimgPause)));
        pausa.performClick();
        assertEquals(3, workout.index);
    }

    @Test
    public void aRestLongerThanTheNextTimedEntrySkipsNothing() {
        // A 60 s rest is longer than the 45 s entry that follows.
        EjerciciosActivity workout = restingAfterNext("60");
        assertEquals(" s45", text(workout, R.id.txtCantidad));

        // Ticks as the timer does, until the rest ends.
        while (workout.descanser) {
            workout.tiempoDescanso();
            if (!workout.descanser) {
                // When the rest ends the 45 s must still be whole, so no part of the entry ran
                // down during the rest.
                assertEquals(45, workout.tiempoEjercicio);
            }
            if (workout.EjercicioTiempo) {
                workout.setTiempoEjercicio();
            }
        }
        assertEquals(1, workout.index);
        assertEquals("JUMP SQUAT", text(workout, R.id.txtNombre));
    }

    @Test
    public void eachCountReleasesTheVoiceBeforeItAndLeavingReleasesTimerAndVoice() {
        EjerciciosActivity workout = workout(0, 0);
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // At 3 s the next tick falls in the spoken range; the instance made for the previous
        // utterance must be shut down before a new one speaks.
        workout.tiempoEjercicio = 3;
        workout.setTiempoEjercicio();
        assertTrue(shadowOf(first).isShutdown());

        TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Destroying shuts down the last speech instance and cancels the timer; a cancelled
        // java.util.Timer throws IllegalStateException on schedule.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(last).isShutdown());
        assertThrows(IllegalStateException.class, () -> workout.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    /** Presses next through every entry of the workout; answers the activities it started, in order. */
    List<Intent> finish(EjerciciosActivity workout, int keyOfHalfWay, Integer expectedHalfWay) {
        // Ten presses of next pass all ten entries; after the fifth, at i == 4, half the day is
        // done and 50 is expected to be saved.
        for (int i = 0; i < 10; i++) {
            workout.findViewById(R.id.btnSiguienteEjercicio).performClick();
            if (i == 4) {
                assertEquals(expectedHalfWay, get(keyOfHalfWay));
            }
        }
        // finishAffinity leaves the workout: it is paused, so its timer counts no more.
        controller.pause();
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity hands intents back newest first, so inserting each at the front
        // restores the order they were started in.
        for (Intent next; (next = shadowOf(workout).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        return started;
    }

    static Integer get(int index) {
        String key = "1nivel1indexRutina" + index + "Dia";
        // Null marks a key that was never written, unlike a saved 0.
        return DayFragmentTest.myPref().contains(key) ? DayFragmentTest.myPref().getInt(key, 0) : null;
    }

    @Test
    public void finishingTheCurrentDaySavesItsProgressAndShowsItOnTheDayPlan() {
        // Finishing day index 0 while it is the current day saves 100 and starts MainActivity and
        // then FinalEjercicioActivity.
        List<Intent> started = finish(workout(0, 0), 0, 50);
        assertEquals(Integer.valueOf(100), get(0));
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(FinalEjercicioActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertTrue(controller.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.get(0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = DayFragmentTest.slide(main, 1);
        // The day plan, rebuilt from the saved progress, shows slot 0 at 100% and moves the start
        // button to slot 1.
        assertEquals("100%", ((AdCircleProgress) DayFragmentTest.row(rv, 0).findViewById(R.id.pgb_progress)).getText());
        assertEquals(View.GONE, DayFragmentTest.row(rv, 0).findViewById(R.id.btnIniciar).getVisibility());
        assertEquals(View.VISIBLE, DayFragmentTest.row(rv, 1).findViewById(R.id.btnIniciar).getVisibility());
    }

    @Test
    public void aLaterDaySavesNothing() {
        // Day index 1 is not the current day 0, so neither the halfway nor the final progress is
        // saved.
        finish(workout(1, 0), 1, null);
        assertNull(get(1));
    }

    @Test
    public void finalScreenShowsTheWorkoutTimeAndTheEntriesDone() {
        List<Intent> started = finish(workout(0, 0), 0, 50);
        // 50 ticks of 1.4 s give 50 * 14 / 10 = 70 s, shown as 01:10.
        FinalEjercicioActivity.time = 50;
        FinalEjercicioActivity fin = Robolectric.buildActivity(FinalEjercicioActivity.class, started.get(1)).setup().get();
        assertEquals("01:10", ((TextView) fin.findViewById(R.id.txtTiempoFinal)).getText().toString());
        ListView lista = fin.findViewById(R.id.lvEjercicios);
        // Builds the ListView's child rows, which the test environment does not lay out on its
        // own.
        shadowOf(lista).populateItems();
        assertEquals(10, lista.getAdapter().getCount());
        // The rows repeat the entries of ScrollingDetalleRutinaActivity.lista with the same s and
        // x formatting as the detail screen.
        assertEquals(" s45", ((TextView) lista.getChildAt(0).findViewById(R.id.txtRep)).getText().toString());
        assertEquals("CRUNCH CLAPS", ((TextView) lista.getChildAt(2).findViewById(R.id.txtTitulo)).getText().toString());
        assertEquals(" x12", ((TextView) lista.getChildAt(2).findViewById(R.id.txtRep)).getText().toString());
    }

    @Test
    public void voiceButtonSilencesTheCountsAndIsRemembered() {
        EjerciciosActivity workout = workout(0, 0);
        // Turning the voice off stores vozActiva as false and swaps the icon; a tick at 3 s then
        // creates no new speech instance.
        workout.findViewById(R.id.imgVoice).performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(workout).getBoolean("vozActiva", true));
        assertEquals(R.drawable.ic_baseline_voice_over_off_24, drawableOf(workout.findViewById(R.id.imgVoice)));
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        workout.tiempoEjercicio = 3;
        workout.setTiempoEjercicio();
        assertSame(before, ShadowTextToSpeech.getLastTextToSpeechInstance());

        workout.findViewById(R.id.imgVoice).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(workout).getBoolean("vozActiva", false));
        assertEquals(R.drawable.ic_baseline_record_voice_over_24, drawableOf(workout.findViewById(R.id.imgVoice)));
        // The silent tick still counted down, so once the voice is back on the next tick speaks 1
        // rather than 2.
        workout.setTiempoEjercicio();
        assertEquals("1", spoken(before));
    }
}
