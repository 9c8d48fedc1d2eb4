/*
 * Settings screen built from the root_preferences XML, with taps on five preference keys handled
 * in onPreferenceTreeClick. Height and weight live both in fields and in the "MyPref"
 * SharedPreferences file: onCreatePreferences loads them, and the two number-picker dialogs show
 * them and write them back when accepted. The reminder switch is read from the default
 * SharedPreferences. Turning it on opens a time picker whose result goes to startAlarm for a daily
 * broadcast to AlarmNotificationReceiver; turning it off cancels that broadcast. Sharing sends a
 * store link through a chooser, and the delete-progress option clears all of "MyPref" after a
 * confirmation.
 */
package com.example.gymapplication;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

public class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Time picker for the reminder; a new one is built each time the switch is turned on.
     */
    TimePickerDialog picker ;
    private ListPreference mListPreference;
    /**
     * Main height value; this 155 and the other initial values below are replaced in
     * onCreatePreferences before any dialog reads them.
     */
    int altura = 155 ;
    int altura_2 = 0 ;
    /**
     * Height unit as the unit wheel's index: 1 shows "in" and 2 shows "cm".
     */
    int alturaUnidadint = 0 ;
    int peso = 64 ;
    int peso2 = 0 ;
    /**
     * Weight unit as the unit wheel's index: 1 shows "Kg" and 2 shows "Lb".
     */
    int unidadPeso = 1 ;
        /**
         * Holds whichever height or weight dialog was opened last. Each dialog's accept button
         * dismisses through this field, so the click handler assigns it before calling show().
         */
        AlertDialog alertDialog;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        // If nothing was saved yet, the values default to 0 and both units default to 1.
        SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        altura = preferences.getInt("altura",0) ;
        altura_2= preferences.getInt("altura2",0) ;
        alturaUnidadint = preferences.getInt("alturaUnidadint",1) ;
        peso = preferences.getInt("peso",0) ;
        peso2= preferences.getInt("peso2",0) ;
        unidadPeso = preferences.getInt("unidadPeso",1) ;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        // get the key value of the preference that is clicked
        String someKey = preference.getKey();
        Log.e("sdfsdfsdfds","sdfsdfsdfds");
        // Each handled key returns true to mark the click consumed; any other key falls through to
        // false so the default preference handling runs.
        if (someKey.equals("compartir")) {

            Log.e("someKey", "compartir");
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The link is built from the running package name rather than a fixed app id.
            intent.putExtra(Intent.EXTRA_TEXT, " https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent,null));

            return true;

        } else if (someKey.equals("borrarProgreso")){
            crearDialog();

            return true;

        }else if (someKey.equals("btnPeso")){
            alertDialog = createDialogoPeso(getActivity());
            alertDialog.show();
            return true;

        }else if (someKey.equals("btnAltura")){
            alertDialog = createDialogo(getActivity());
            alertDialog.show();
            return true;

        }   else if (someKey.equals("btnRecordatorio")) {
            // Reads the switch's stored state: true leads to choosing a reminder time, and false
            // cancels the reminder.
            boolean switchPref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("btnRecordatorio", false);

           if(switchPref){
               int hour,minute ;
               boolean is24HourFormat ;

               // The picker opens at the current hour and minute, in 12- or 24-hour form to match
               // the device setting.
               Calendar cldr = Calendar.getInstance();

               hour = cldr.get(Calendar.HOUR_OF_DAY);
               minute = cldr.get(Calendar.MINUTE);

               is24HourFormat = DateFormat.is24HourFormat(getActivity());

               // time picker dialog
               picker = new TimePickerDialog(getActivity(),  new TimePickerDialog.OnTimeSetListener() {
                   @Override
                   public void onTimeSet(TimePicker view, int sHour, int sMinute) {
                       // Asks for a daily repeating alarm at the chosen time.
                       startAlarm(true, true,sHour,sMinute);
                   }
                       }, hour, minute, is24HourFormat);
                       picker.show();
               }else{
                   // The "off" state cancels the daily reminder that startAlarm set.
                   ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(
                           getActivity(), 0, new Intent(getActivity(), AlarmNotificationReceiver.class), 0));
               }

                   return true;

                }
        return false;
    }

    /**
     * Asks for confirmation before wiping progress. YES clears every key in "MyPref", including
     * the saved height and weight, while the in-memory fields keep their values until
     * onCreatePreferences runs again.
     */
    void crearDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                getActivity());
                alertDialog.setTitle("Confirm");

                alertDialog.setMessage("Are you sure?");
        // On pressing YES button
        alertDialog.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    // commit() writes synchronously, so the file is already empty when the dialog
                    // closes.
                    preferences.edit().clear().commit();

                                        dialog.dismiss();
                    }

            });
        // on pressing cancel button
        alertDialog.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    }
            });

            // Showing Alert Message
                    alertDialog.create().show();
    }
    /**
     * Builds the height dialog without showing it: a 0–300 main wheel, a 0–100 secondary wheel and
     * a two-entry unit wheel, all preset from the fields. The caller stores the result in
     * alertDialog so the accept button can dismiss it.
     */
    public AlertDialog createDialogo(final Context mContext) {

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(mContext);



        View alertView = getLayoutInflater().inflate(R.layout.set_altura_dialog,null);
        alertdialog.setView(alertView);
        final NumberPicker numberPicker = alertView.findViewById(R.id.number_picker);
        final NumberPicker number_picker_in = alertView.findViewById(R.id.number_picker_in);
        final NumberPicker number_picker_unidad = alertView.findViewById(R.id.number_picker_unidad);
        Button btnAceptar = alertView.findViewById(R.id.btnAceptar);
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(0);
        // These presets are overwritten by the stored values a few lines below.
        numberPicker.setValue(150);
        numberPicker.setWrapSelectorWheel(true);

        number_picker_in.setMaxValue(100);
        number_picker_in.setMinValue(0);
        number_picker_in.setValue(10);
        number_picker_in.setWrapSelectorWheel(true);


        String[] nums = new String[] { "in", "cm"};
        number_picker_unidad.setMinValue(1);
        number_picker_unidad.setMaxValue(2);
        number_picker_unidad.setDisplayedValues(nums);
        number_picker_unidad.setWrapSelectorWheel(true);



        numberPicker.setValue(altura);
        number_picker_in.setValue(altura_2);
        number_picker_unidad.setValue(alturaUnidadint);
        // A stored height of 0 means nothing has been saved, so the main wheel falls back to 150.
        if(altura == 0){
            numberPicker.setValue(150);
        }
        // Switching unit converts the value the wheel currently shows. The altura field changes
        // only when the dialog is accepted.
        number_picker_unidad.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Example: 60 in inches becomes (int) 152.4 = 152 cm, and switching back gives
                    // (int) 59.84 = 59, since each cast truncates.
                    if (newVal == 2){
                        numberPicker.setValue((int) (numberPicker.getValue() * 2.54));
                    }else {
                        numberPicker.setValue((int) (numberPicker.getValue() / 2.54));

                    }

                }
            });


        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields and the preferences both take the wheels' current values, so the next
                // opening and the next onCreatePreferences see the same numbers.
                altura = numberPicker.getValue();
                altura_2 = number_picker_in.getValue() ;
                alturaUnidadint = number_picker_unidad.getValue() ;
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putInt("altura",numberPicker.getValue());
                editor.putInt("altura2",number_picker_in.getValue());
                editor.putInt("alturaUnidadint",number_picker_unidad.getValue());
                editor.commit();

                // Dismisses through the shared field, which holds this dialog because the click
                // handler assigned it before showing it.
                alertDialog.dismiss();
            }
        });
        return alertdialog.create();
    }
    /**
     * Weight version of createDialogo, with the same wheel ranges and presets, storing under
     * "peso", "peso2" and "unidadPeso".
     */
    public AlertDialog createDialogoPeso(final Context mContext) {

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(mContext);



        View alertView = getLayoutInflater().inflate(R.layout.set_peso_dialog,null);
        alertdialog.setView(alertView);
        final NumberPicker numberPicker = alertView.findViewById(R.id.number_picker);
        final NumberPicker number_picker_in = alertView.findViewById(R.id.number_picker_in);
        final NumberPicker number_picker_unidad = alertView.findViewById(R.id.number_picker_unidad);
        Button btnAceptar = alertView.findViewById(R.id.btnAceptar);
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(0);
        numberPicker.setValue(150);
        numberPicker.setWrapSelectorWheel(true);

        number_picker_in.setMaxValue(100);
        number_picker_in.setMinValue(0);
        number_picker_in.setValue(10);
        number_picker_in.setWrapSelectorWheel(true);


        String[] nums = new String[] { "Kg", "Lb"};
        number_picker_unidad.setMinValue(1);
        number_picker_unidad.setMaxValue(2);
        number_picker_unidad.setDisplayedValues(nums);
        number_picker_unidad.setWrapSelectorWheel(true);




        numberPicker.setValue(peso);
        number_picker_in.setValue(peso2);
        number_picker_unidad.setValue(unidadPeso);
        // A stored weight of 0 falls back to 150 on the main wheel.
        if(peso == 0){
            numberPicker.setValue(150);
        }

            number_picker_unidad.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (newVal == 2){
                        // Example: 50 in Kg becomes (int) 110.0… = 110 Lb; switching back divides
                        // by 2.2 and truncates.
                        numberPicker.setValue((int) (numberPicker.getValue() * 2.2));
                    }else {
                        numberPicker.setValue((int) (numberPicker.getValue() / 2.2));

                    }
                }
            });

        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                peso = numberPicker.getValue();
                peso2 = number_picker_in.getValue() ;
                unidadPeso = number_picker_unidad.getValue() ;
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putInt("peso",numberPicker.getValue());
                editor.putInt("peso2",number_picker_in.getValue());
                editor.putInt("unidadPeso",number_picker_unidad.getValue());
                editor.commit();

                alertDialog.dismiss();
            }
        });
        return alertdialog.create();
    }

    /**
     * Sets today's date at the given hour and minute; seconds and milliseconds keep their current
     * values. If that time has already passed today, the first alarm is tomorrow.
     */
    private void startAlarm(boolean isNotification, boolean isRepeat, int hour,int minute) {
        AlarmManager alarmManager;
        PendingIntent alarmIntent;


        alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        if (calendar.before(Calendar.getInstance()))
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        Intent intent = new Intent(getActivity(), AlarmNotificationReceiver.class);
        // Request code 0 and an intent for the same receiver match the PendingIntent built in the
        // cancel branch of onPreferenceTreeClick, so cancelling there removes this alarm.
        alarmIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);

        // With isRepeat true, the alarm fires first at the computed time and then every
        // AlarmManager.INTERVAL_DAY; the single call site passes true.
        if (isRepeat)
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),  AlarmManager.INTERVAL_DAY, alarmIntent);
        else

            alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3000, alarmIntent);
    }
}
