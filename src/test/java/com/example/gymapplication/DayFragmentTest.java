/*
 * Robolectric tests of the day plan that MainActivity opens on: one ViewPager slide per level,
 * each holding a 30-row RecyclerView of days. Progress is seeded before the activity is created,
 * in the MyPref preferences, under keys built from the level, "nivel", the routine, "indexRutina",
 * the slot and "Dia". The helpers bring a level's slide into view, lay out a row and tap it.
 * Assertions then read the rows, the level header and the static DayFragment fields that other
 * screens use.
 */
package com.example.gymapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.adprogressbarlib.AdCircleProgress;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DayFragmentTest {

    /**
     * The same preferences file the app reads its progress from; writing here before main() is
     * called is what seeds a test's progress.
     */
    static SharedPreferences myPref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    static MainActivity main() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The fragment transaction is committed asynchronously, so the main looper is drained
        // before any DayFragment view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The day list of the slide whose header reads "Level n", brought into view. */
    static RecyclerView slide(MainActivity main, int n) {
        // The ViewPager keeps only the current page and its neighbours as children, and their
        // order need not follow the pages, so the page is found by its header text; for level 3
        // the children may be the pages of levels 2 and 3.
        ViewPager pager = main.findViewById(R.id.my_pager);
        pager.setCurrentItem(n - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txtNivel)).getText().toString().equals("Level " + n)) {
                return page.findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no slide for level " + n);
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // A layout pass is forced so the holder for the scrolled-to position is bound; otherwise
        // findViewHolderForAdapterPosition can answer null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView rv, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        // A down and an up 50 ms apart, at a point 10 px inside the row in the list's own
        // coordinates, are sent through the RecyclerView itself so whatever listens for touches on
        // the list receives them.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void eachLevelSlideListsThirtyDaysWithRestRowsAndProgress() {
        for (int i = 0; i < 4; i++) {
            // Marks slots 0 to 3 of level 1, routine 1 as fully done.
            myPref().edit().putInt("1nivel1indexRutina" + i + "Dia", 100).commit();
        }
        MainActivity main = main();
        assertEquals(3, ((TabLayout) main.findViewById(R.id.my_tablayout)).getTabCount());

        RecyclerView rv = slide(main, 1);
        assertEquals(30, rv.getAdapter().getItemCount());
        for (int i = 0; i < 30; i++) {
            View row = row(rv, i);
            // Slots 4, 9, 14, 19 and 24 are rest days; no slot after 24 is, so slot 29 is a
            // training day.
            boolean rest = i < 25 && i % 5 == 4;
            TextView txtDia = row.findViewById(R.id.txtDia);
            AdCircleProgress ring = row.findViewById(R.id.pgb_progress);
            assertEquals("row " + i, rest ? View.VISIBLE : View.GONE, row.findViewById(R.id.imgDiaDescanso).getVisibility());
            assertEquals("row " + i, rest ? View.GONE : View.VISIBLE, ring.getVisibility());
            if (!rest) {
                assertEquals(String.valueOf(i + 1), txtDia.getText().toString());
                assertEquals((i < 4 ? 100 : 0) + "%", ring.getText());
            }
            // Slots 0 to 3 are done and slot 4 is a rest, so slot 5 is the current day and the
            // only row with a start button.
            assertEquals("row " + i, i == 5 ? View.VISIBLE : View.GONE, row.findViewById(R.id.btnIniciar).getVisibility());
        }
    }

    @Test
    public void aRowReusedForTheCurrentDayShowsItsNumberAndStartButton() {
        MainActivity main = main();
        RecyclerView rv = slide(main, 1);
        DayFragment day = (DayFragment) main.getSupportFragmentManager().findFragmentById(R.id.contenedor);
        // The same check runs on the adapter in the list and on a fresh one built from getLista(1,
        // 1).
        for (RecyclerView.Adapter adapter : List.<RecyclerView.Adapter>of(rv.getAdapter(), day.new RVAdapter(day.getLista(1, 1)))) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            // Binding rest slot 4 and then slot 0 to one holder checks that the views hidden for a
            // rest day are shown again when the holder is reused.
            adapter.bindViewHolder(holder, 4);
            adapter.bindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.btnIniciar).getVisibility());
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txtDia).getVisibility());
        }
    }

    @Test
    public void levelButtonsSwitchBannerFlamesNamesAndSavedLevel() {
        MainActivity main = main();
        int[][] flames = {{1, 0, 0}, {1, 1, 0}, {1, 1, 1}};
        int[] botones = {R.id.btnNivel1, R.id.btnNivel2, R.id.btnNivel3};
        int[] banners = {R.drawable.banner_principal, R.drawable.banner_principal_2, R.drawable.banner_principal_3};
        String[] nombres = {"Beginner", "Intermediate", "Advanced"};
        int[] imgNivel = {R.id.imgNivel1, R.id.imgNivel2, R.id.imgNivel3};
        // Going from 3 down to 1 makes each click switch away from the level set by the one
        // before, so no assertion can pass on a stale screen.
        for (int n = 3; n >= 1; n--) {
            main.findViewById(botones[n - 1]).performClick();
            assertEquals(banners[n - 1], drawableOf(main.findViewById(R.id.imgFondo)));
            for (int f = 0; f < 3; f++) {
                assertEquals(flames[n - 1][f] == 1 ? R.drawable.ic_whatshot_black_24dp : R.drawable.ic_whatshot_gray_24dp,
                        drawableOf(main.findViewById(imgNivel[f])));
            }
            assertEquals("Level " + n + " ", ((TextView) main.findViewById(R.id.txtNivel)).getText().toString());
            assertEquals(nombres[n - 1], ((TextView) main.findViewById(R.id.txtNombreNivel)).getText().toString());
            // The chosen level is kept both in the Nivel preference and in the static
            // DayFragment.nivel.
            assertEquals(n, myPref().getInt("Nivel", 0));
            assertEquals(n, DayFragment.nivel);
        }
    }

    static int drawableOf(View image) {
        // Compares the resource id the drawable was inflated from.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingADayOpensItsDetailAndARestDayOpensNothing() {
        myPref().edit().putInt("2nivel2indexRutina0Dia", 100).commit();
        MainActivity main = main();
        RecyclerView rv = slide(main, 2);

        // Slot 4 of level 2 is a rest day, so tapping it starts no activity.
        tap(rv, row(rv, 4));
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(rv, row(rv, 3));
        assertEquals(ScrollingDetalleRutinaActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, DayFragment.nivel);
        // Slot 0 holds a saved 100, so the current day handed to the detail is slot 1.
        assertEquals(3, DayFragment.index);
        assertEquals(2, DayFragment.indexRutina);
        assertEquals(1, DayFragment.diaActual);
    }

    @Test
    public void currentDayFollowsSavedProgressPastRestSlots() {
        DayFragment day = (DayFragment) main().getSupportFragmentManager().findFragmentById(R.id.contenedor);
        List<Dias> dias = day.getLista(3, 3);
        assertEquals(30, dias.size());
        for (int i = 0; i < 30; i++) {
            assertEquals(i < 25 && i % 5 == 4 ? 0 : i + 1, dias.get(i).getDia());
        }
        // With nothing saved, the current day is slot 0.
        assertEquals(0, DayFragment.diaActual);

        // Slots 0 to 8 done: the rest slots 4 and 9 are passed over, so the current day is slot 10.
        for (int i = 0; i < 9; i++) {
            myPref().edit().putInt("3nivel3indexRutina" + i + "Dia", 100).commit();
        }
        // Slot 10 at 40 percent is not done, so the current day stops there.
        myPref().edit().putInt("3nivel3indexRutina10Dia", 40).commit();
        dias = day.getLista(3, 3);
        assertEquals(10, DayFragment.diaActual);
        assertEquals(100, dias.get(8).getPorcentaje());
        assertEquals(40, dias.get(10).getPorcentaje());
        assertEquals(0, dias.get(11).getPorcentaje());
        // Another level's progress is its own.
        day.getLista(1, 1);
        assertEquals(0, DayFragment.diaActual);

        // Every day done: the last day stays the current one.
        for (int i = 0; i < 30; i++) {
            myPref().edit().putInt("3nivel3indexRutina" + i + "Dia", 100).commit();
        }
        day.getLista(3, 3);
        // Slot 29 is day 30; the current day never goes past the end of the list.
        assertEquals(29, DayFragment.diaActual);
    }
}
