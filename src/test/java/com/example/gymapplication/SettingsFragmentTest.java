/*
 * Drives MainActivity's settings screen in Robolectric the way a user would: settings() opens the
 * tab, click() presses a preference row by its title, turn() flips a two-value unit wheel, and
 * each test then checks the result in shared preferences, started intents, dialogs, alarms or
 * another screen. Preferences written through DayFragmentTest.myPref() carry over between
 * settings() calls within one test, so a value seeded first is what the next dialog reads. Every
 * action is followed by idle(), so posted work has run before anything is asserted.
 */
package com.example.gymapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adprogressbarlib.AdCircleProgress;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Runs every task queued on the main looper right now; without it, posted fragment changes,
     * RecyclerView layout and click handlers would not have run yet.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity with its settings item chosen in the bottom bar. */
    static MainActivity settings() {
        MainActivity main = DayFragmentTest.main();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_ajustes);
        // The fragment swap from the bottom bar runs through the looper, so click() would find no
        // SettingsFragment without this idle.
        idle();
        return main;
    }

    /** Clicks the settings row with that title. */
    static void click(MainActivity main, String title) {
        // The cast fails unless settings() has already put the SettingsFragment into
        // R.id.contenedor.
        SettingsFragment fragment = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.contenedor);
        RecyclerView list = fragment.getListView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A view holder exists only for rows that are laid out, so each row is scrolled to and
            // laid out before findViewHolderForAdapterPosition, which would otherwise return null
            // for rows off screen.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Titles must match exactly and are case-sensitive; the first row that matches is
            // clicked.
            if (((TextView) row.findViewById(android.R.id.title)).getText().toString().equals(title)) {
                row.performClick();
                idle();
                return;
            }
        }
        // Reached only when no row has that title; the test then fails with the missing name.
        throw new AssertionError("no setting " + title);
    }

    /** Drags a unit wheel of two values to its other value. */
    static void turn(NumberPicker picker) {
        // The sign picks the direction from the current value, and a third of the wheel's height
        // moves it one step; the product is taken before the division, so a height of 300 at value
        // 1 gives scrollBy(0, -100). Only a wheel whose values are 1 and another value is handled.
        picker.scrollBy(0, (picker.getValue() == 1 ? -1 : 1) * picker.getHeight() / 3);
    }

    static String shown(NumberPicker picker) {
        // The labels array starts at the minimum value, so with a minimum of 1 and value 2 this
        // reads index 1, the second label.
        return picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()];
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        MainActivity main = settings();
        click(main, "Share");
        // Pops the first activity intent recorded since the activity started, which here is the
        // chooser the click launched.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.example.gymapplication"));
    }

    @Test
    public void resetProgressAsksFirstAndYesClearsTheDayPlan() {
        // Seeded before settings() so there is saved day progress for the reset to clear.
        DayFragmentTest.myPref().edit().putInt("1nivel1indexRutina0Dia", 100).commit();
        MainActivity main = settings();
        click(main, "Reset progress");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        // Choosing No leaves the stored value untouched.
        assertEquals(100, DayFragmentTest.myPref().getInt("1nivel1indexRutina0Dia", 0));

        click(main, "Reset progress");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Yes empties the whole preferences file, not only the seeded key.
        assertTrue(DayFragmentTest.myPref().getAll().isEmpty());

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_plan);
        idle();
        View dia1 = DayFragmentTest.row(DayFragmentTest.slide(main, 1), 0);
        // The plan tab reads the now empty preferences, so the first day's ring shows 0%.
        assertEquals("0%", ((AdCircleProgress) dia1.findViewById(R.id.pgb_progress)).getText());
    }

    @Test
    public void weightDialogShowsSavedValuesConvertsUnitsAndSaves() {
        MainActivity main = settings();
        click(main, "Weight");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no saved weight, the dialog opens at 150 in Kg.
        assertEquals(150, ((NumberPicker) dialog.findViewById(R.id.number_picker)).getValue());
        assertEquals("Kg", shown(dialog.findViewById(R.id.number_picker_unidad)));

        DayFragmentTest.myPref().edit().putInt("peso", 64).commit();
        // A new MainActivity is needed so the dialog reads the weight just written.
        main = settings();
        click(main, "Weight");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker peso = dialog.findViewById(R.id.number_picker);
        NumberPicker unidad = dialog.findViewById(R.id.number_picker_unidad);
        assertEquals(64, peso.getValue());
        turn(unidad);
        assertEquals("Lb", shown(unidad));
        assertEquals(140, peso.getValue());
        turn(unidad);
        // Trace: 64 kg becomes 140 lb, and 140 lb becomes 63 kg, so a round trip need not come
        // back to the start value.
        assertEquals(63, peso.getValue());
        turn(unidad);
        assertEquals(138, peso.getValue());
        dialog.findViewById(R.id.btnAceptar).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(138, DayFragmentTest.myPref().getInt("peso", 0));
        // Saving writes 0 under "peso2" and stores Lb as unit 2.
        assertEquals(0, DayFragmentTest.myPref().getInt("peso2", -1));
        assertEquals(2, DayFragmentTest.myPref().getInt("unidadPeso", 0));

        click(main, "Weight");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        peso = dialog.findViewById(R.id.number_picker);
        unidad = dialog.findViewById(R.id.number_picker_unidad);
        assertEquals(138, peso.getValue());
        // On reopening, both the saved number and the saved unit are shown again.
        assertEquals("Lb", shown(unidad));

        // The unit switch converts the value on the wheel; cancelling keeps the saved weight.
        peso.setValue(100);
        turn(unidad);
        // Converts the number on the wheel, not the saved one: 100 lb becomes 45 kg.
        assertEquals(45, peso.getValue());
        dialog.cancel();
        click(main, "Weight");
        // Cancelling saves nothing, so the reopened dialog still shows 138.
        assertEquals(138, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.number_picker)).getValue());
    }

    @Test
    public void heightDialogConvertsInchesAndCentimetresAndSaves() {
        DayFragmentTest.myPref().edit().putInt("altura", 60).commit();
        MainActivity main = settings();
        click(main, "Height");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker altura = dialog.findViewById(R.id.number_picker);
        NumberPicker unidad = dialog.findViewById(R.id.number_picker_unidad);
        assertEquals("in", shown(unidad));
        turn(unidad);
        assertEquals("cm", shown(unidad));
        // 60 in becomes 152 cm, and 152 cm becomes 59 in.
        assertEquals(152, altura.getValue());
        turn(unidad);
        assertEquals(59, altura.getValue());
        dialog.findViewById(R.id.btnAceptar).performClick();
        assertEquals(59, DayFragmentTest.myPref().getInt("altura", 0));
        assertEquals(0, DayFragmentTest.myPref().getInt("altura2", -1));
        // Saving with inches stores unit 1 and writes 0 under "altura2".
        assertEquals(1, DayFragmentTest.myPref().getInt("alturaUnidadint", 0));

        click(main, "Height");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        altura = dialog.findViewById(R.id.number_picker);
        altura.setValue(70);
        turn(dialog.findViewById(R.id.number_picker_unidad));
        // 70 in becomes 177 cm, and cancelling keeps the saved 59.
        assertEquals(177, altura.getValue());
        dialog.cancel();
        click(main, "Height");
        assertEquals(59, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.number_picker)).getValue());
    }

    @Test
    public void reminderSwitchSchedulesADailyAlarmWhoseNotificationOpensTheApp() throws Exception {
        MainActivity main = settings();
        // The click is bracketed between two clock readings so the check that the picker opens at
        // the current time still holds if the minute changes during the click.
        Calendar antes = Calendar.getInstance();
        click(main, "Time for today's workout");
        Calendar despues = Calendar.getInstance();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's time as minutes since midnight, for example 7:30 gives 450.
        int inicio = shadowOf(picker).getHourOfDay() * 60 + shadowOf(picker).getMinute();
        assertTrue(inicio >= antes.get(Calendar.HOUR_OF_DAY) * 60 + antes.get(Calendar.MINUTE));
        assertTrue(inicio <= despues.get(Calendar.HOUR_OF_DAY) * 60 + despues.get(Calendar.MINUTE));
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > antes.getTimeInMillis());
        // A daily RTC_WAKEUP alarm whose first trigger comes after the test began and no more than
        // a day ahead, at 7:30 local time.
        assertTrue(alarm.getTriggerAtMs() <= Calendar.getInstance().getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(AlarmNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Sending the alarm's PendingIntent delivers the broadcast, and idle lets
        // AlarmNotificationReceiver run; it posts exactly one notification whose tap opens
        // IntroActivity.
        alarm.operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(IntroActivity.class.getName(), shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent)
                .getSavedIntent().getComponent().getClassName());

        // Switching it off shows no picker and cancels the alarm.
        click(main, "Time for today's workout");
        // A second click turns the reminder off: no new dialog is shown, so the latest dialog is
        // still the first picker, and the alarm is removed.
        assertSame(picker, ShadowDialog.getLatestDialog());
        assertNull(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void chosenRestLengthIsWhatTheNextWorkoutRestsFrom() {
        MainActivity main = settings();
        click(main, "Rest length");
        // The androidx list-preference dialog is a DialogFragment held in the settings fragment's
        // parent manager under this tag.
        DialogFragment choice = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.contenedor).getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView valores = ((androidx.appcompat.app.AlertDialog) choice.getDialog()).getListView();
        // Picks the first entry of the rest-length list.
        valores.performItemClick(null, 0, 0);
        idle();

        ActivityController<EjerciciosActivity> workout = EjerciciosActivityTest.start(0, 0);
        // A workout started afterwards rests from 10, the value saved by picking the first entry.
        assertEquals(10, workout.get().tiempoDescandoReset);
        workout.pause();
    }
}
