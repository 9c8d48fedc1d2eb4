/*
 * Robolectric tests of the day detail screen. The helper open sets the static DayFragment fields
 * that a tapped day row would set and builds the activity with no intent, so those fields alone
 * choose the level, day and routine. The tests then read the toolbar, the exercise rows and the
 * totals, switch between time and reps modes and check what is saved in MyPref.
 */
package com.example.gymapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollingDetalleRutinaActivityTest {

    static SharedPreferences myPref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Opens the detail as a tap on a day row of the given slide does. */
    static ScrollingDetalleRutinaActivity open(int nivel, int index, int indexRutina, int diaActual) {
        DayFragment.nivel = nivel;
        DayFragment.index = index;
        DayFragment.indexRutina = indexRutina;
        DayFragment.diaActual = diaActual;
        ScrollingDetalleRutinaActivity detail = Robolectric.setupActivity(ScrollingDetalleRutinaActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    static String text(ScrollingDetalleRutinaActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Each row as "NAME s45" or "NAME x12", in order. */
    static String rows(ScrollingDetalleRutinaActivity detail) {
        // Drains the main looper so the adapter's rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = detail.findViewById(R.id.rv);
        StringBuilder rows = new StringBuilder();
        // Only the rows currently attached to the list are read, not every adapter item.
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.append(i == 0 ? "" : ",").append(((TextView) rv.getChildAt(i).findViewById(R.id.txtTitulo)).getText())
                    .append(((TextView) rv.getChildAt(i).findViewById(R.id.txtRep)).getText());
        }
        return rows.toString();
    }

    @Test
    public void firstDayShowsItsExercisesAndTotalsInRepsMode() {
        ScrollingDetalleRutinaActivity detail = open(1, 0, 1, 0);
        // Day index 0 is titled Day 1.
        assertEquals("Day 1", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Gym Application", text(detail, R.id.txtTitulo));
        assertEquals("BUTT KICKS s45,JUMP SQUAT s45,CRUNCH CLAPS x12,PLANK LEG LIFT x12,ARM AND LEG LIFT x12,U BOAT x7",
                rows(detail));
        assertEquals("10", text(detail, R.id.txtEjercicios));
        assertEquals("20", text(detail, R.id.txtTiempo));
        assertEquals("272", text(detail, R.id.txtCal));
        assertEquals(10, ScrollingDetalleRutinaActivity.lista.size());
    }

    @Test
    public void laterDaysAreHarderByFivePercentADay() {
        // Day index 10 is 50 percent harder: 45 * 1.5 = 67.5 shows as 67, 12 * 1.5 = 18, and 7 *
        // 1.5 = 10.5 shows as 10, so fractions are cut off.
        ScrollingDetalleRutinaActivity detail = open(1, 10, 1, 0);
        assertEquals("BUTT KICKS s67,JUMP SQUAT s67,CRUNCH CLAPS x18,PLANK LEG LIFT x18,ARM AND LEG LIFT x18,U BOAT x10",
                rows(detail));
    }

    @Test
    public void anUnknownRoutineShowsNoExercise() {
        // Routine 4 yields no exercises, so the list is empty and the totals are 0.
        ScrollingDetalleRutinaActivity detail = open(1, 0, 4, 0);
        assertEquals("", rows(detail));
        assertEquals("0", text(detail, R.id.txtEjercicios));
        assertEquals("0", text(detail, R.id.txtCal));
    }

    @Test
    public void timeAndRepsToggleRewritesRowsAndSavesTheMode() {
        ScrollingDetalleRutinaActivity detail = open(1, 0, 1, 0);
        // Time mode turns every row into s30 and saves TipoRut as true; back in reps mode the
        // counted entries return to their reps while the timed ones stay at s30.
        detail.findViewById(R.id.BtnTiempo).performClick();
        assertEquals("BUTT KICKS s30,JUMP SQUAT s30,CRUNCH CLAPS s30,PLANK LEG LIFT s30,ARM AND LEG LIFT s30,U BOAT s30",
                rows(detail));
        assertTrue(myPref().getBoolean("TipoRut", false));

        detail.findViewById(R.id.btnRepeticion).performClick();
        assertEquals("BUTT KICKS s30,JUMP SQUAT s30,CRUNCH CLAPS x12,PLANK LEG LIFT x12,ARM AND LEG LIFT x12,U BOAT x7",
                rows(detail));
        assertFalse(myPref().getBoolean("TipoRut", true));

        // Day index 10 in time mode starts at s60 instead of s30.
        detail = open(1, 10, 1, 0);
        detail.findViewById(R.id.BtnTiempo).performClick();
        assertTrue(rows(detail).startsWith("BUTT KICKS s60,"));
    }

    @Test
    public void aReturningUserIsSwitchedToRepsOnce() {
        // Opening day index 0 leaves usuarioViejo unset; opening day index 5 as the current day
        // stores it as false.
        open(1, 0, 1, 0);
        assertFalse(myPref().contains("usuarioViejo"));
        open(1, 5, 1, 5);
        assertFalse(myPref().getBoolean("usuarioViejo", true));
    }

    @Test
    public void tappingAVideoRowPlaysItAndPausesTheRowsOnScreen() {
        ScrollingDetalleRutinaActivity detail = open(1, 0, 1, 0);
        RecyclerView rv = detail.findViewById(R.id.rv);
        View first = rv.getChildAt(0);
        assertTrue(first.findViewById(R.id.PlantillaCultivo).hasOnClickListeners());

        // Fewer rows on screen than in the list.
        rv.getLayoutParams().height = first.getHeight() * 2;
        rv.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rv.getChildCount() < rv.getAdapter().getItemCount());
        // The first row's video is expected to be playing already; tapping the second row's
        // container pauses it and plays the second row's video.
        VideoView video = first.findViewById(R.id.videoEjercicio);
        assertTrue(video.isPlaying());
        rv.getChildAt(1).findViewById(R.id.PlantillaCultivo).performClick();
        assertFalse(video.isPlaying());
        assertTrue(((VideoView) rv.getChildAt(1).findViewById(R.id.videoEjercicio)).isPlaying());
    }

    @Test
    public void startButtonOpensTheWorkout() {
        ScrollingDetalleRutinaActivity detail = open(1, 0, 1, 0);
        // The start button launches EjerciciosActivity for the day that the fields set by open
        // chose.
        detail.findViewById(R.id.btnIniciar).performClick();
        assertEquals(EjerciciosActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
