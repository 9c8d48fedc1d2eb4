/*
 * Builds and shows one day's workout. onCreate takes a header image and title from
 * RutinasFragment's list, refills the static list through rutinaHips by DayFragment's day index,
 * and renames each entry from its raw video's path. It then keeps the first entry of each name for
 * display, scales reps and times by day and fills the totals. Two radio buttons rewrite the times
 * in those same exercise objects, set the adapter again so rows redraw, and store the choice as
 * TipoRut in "MyPref". The inner RVAdapter shows each distinct exercise as an image or as a
 * looping video that starts when its row is tapped, and the start button opens EjerciciosActivity.
 */
package com.example.gymapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScrollingDetalleRutinaActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and keeps the last day's entries until onCreate clears
     * and refills it; being public, other classes can read the list built here. It holds every
     * entry, repeats included, while the adapter shows only the first entry of each name.
     */
    public static List<ejercicio> lista = new ArrayList<>();
    RecyclerView rv;
    /**
     * Assigned in onCreate once the list is built; both radio listeners set this same instance on
     * rv again, which forces every row to bind anew.
     */
    RVAdapter adapter;
    TextView txtCal,txtExer,txtTiempo,txtTitulo;
    Button btnIniciar;
    /**
     * Per-day growth applied to reps and times in onCreate: the factor is 1 + 0.05 ×
     * DayFragment.index, so day index 10 gives 1.5. The time-mode listener uses its own step of
     * 0.1 instead.
     */
    float dificultadPorcentaje=0.05f;
    ImageView img ;
    /**
     * BtnTiempo shows every exercise in seconds; btnRepeticion shows repetition counts wherever an
     * exercise has any. Their checked state is set near the end of onCreate.
     */
    RadioButton BtnTiempo,btnRepeticion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_detalle_rutina);
        // Its title is set in both header branches below, before setSupportActionBar installs it
        // as the action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);


        txtExer = findViewById(R.id.txtEjercicios);
        txtCal = findViewById(R.id.txtCal);
        txtTiempo = findViewById(R.id.txtTiempo);
        txtTitulo = findViewById(R.id.txtTitulo);
        rv = findViewById(R.id.rv);

        BtnTiempo = findViewById(R.id.BtnTiempo);
        btnRepeticion = findViewById(R.id.btnRepeticion);

        // Registered before the setChecked calls at the end of onCreate, so that initial selection
        // also runs this code. CompoundButton only notifies when the checked state actually
        // changes, and this handler acts only on becoming checked.
        BtnTiempo.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    for (int i = 0; i < lista.size(); i++) {
                        // Time-mode factor is 1 + 0.1 × day index: day index 5 gives 1.5, so each
                        // entry gets (int)(30 × 1.5) = 45 seconds. It is computed inside the loop
                        // but is the same for every entry.
                        float extra = DayFragment.index * 0.1f + 1;
                        // Every entry's time is replaced from the fixed base of 30, whatever time
                        // or repetition count it had, so afterwards every row shows seconds and
                        // the time scaled in onCreate is overwritten.
                        lista.get(i).setTime((int) (30*extra) );

                    }
                    // The objects changed above are the same ones the adapter holds, so setting
                    // the adapter again makes the RecyclerView rebind every visible row with the
                    // new values.
                    rv.setAdapter(adapter);

                    // commit writes synchronously, so any later getBoolean("TipoRut") in this
                    // process sees the mode stored here.
                    SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();

                    editor.putBoolean("TipoRut", true);
                    editor.commit();
                }


            }
        });

        btnRepeticion.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    for (int i = 0; i < lista.size(); i++) {
                       // Entries with a repetition count of 0 keep their time and still show
                       // seconds; every other entry gets time 0, which sends its row to the
                       // repetition text in onBindViewHolder. Example: rep 18 with time 45 becomes
                       // time 0 and shows " x18".
                       if (lista.get(i).getRep()!=0){
                           lista.get(i).setTime(0);
                       }
                    }
                    // Same rebind as in the time listener; rows read the changed objects.
                    rv.setAdapter(adapter);
                    SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();

                    // Records repetition mode for later reads of TipoRut.
                    editor.putBoolean("TipoRut", false);
                    editor.commit();
                }


            }
        });


        // Stores repetition mode on every creation. Nothing writes TipoRut between here and the
        // read further down, so that read returns false and onCreate checks btnRepeticion,
        // whatever mode was chosen before.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putBoolean("TipoRut", false);
        editor.commit();

        img = findViewById(R.id.img);
        // Logs the index and list size that the header code just below depends on.
        Log.e("indezzz",""+RutinasFragment.index);
        Log.e("sizelist",""+RutinasFragment.lista.size());
        // With an empty RutinasFragment list the header falls back to the main banner and the app
        // name; the day title is the same in both branches.
        if (RutinasFragment.lista.size() > 0) {
            // RutinasFragment.index must be a valid position whenever that list is non-empty, or
            // get throws IndexOutOfBoundsException.
            img.setImageResource(RutinasFragment.lista.get(RutinasFragment.index).getImg());
            // Day numbers shown start at 1: DayFragment.index 0 gives the txt_day text followed by
            // " 1".
            toolbar.setTitle(getResources().getString(R.string.txt_day) + " " + (DayFragment.index + 1));
            txtTitulo.setText(RutinasFragment.lista.get(RutinasFragment.index).getNombre());
        }else {
            img.setImageResource(R.drawable.banner_principal);
            toolbar.setTitle(getResources().getString(R.string.txt_day) + " " + (DayFragment.index + 1));
            txtTitulo.setText(getResources().getString(R.string.app_name));
        }
        setSupportActionBar(toolbar);
        btnIniciar = findViewById(R.id.btnIniciar);
        // The static list still holds the previous day's entries and rutinaHips only appends, so
        // clearing first keeps entries from piling up across visits.
        lista.clear();
        // Values 1, 2 and 3 all build the list through rutinaHips; any other value leaves the list
        // empty, which yields no rows and zero for all three totals.
        switch (DayFragment.indexRutina)

        {case 1: rutinaHips();
            break;
            case 2: rutinaHips();
            break;
            case 3: rutinaHips();
            break;
        }
        // Receives the first entry of each name, in list order; this is the list the adapter
        // shows.
        List<ejercicio> listaSinRepetidos = new ArrayList<>();
        // Must run before the duplicate loop, which compares the names rebuilt here; compared by
        // their string resources, the two base entries would count as one.
        for (int i = 0; i < lista.size(); i++) {
            // Calling getString on a raw resource id returns the file's path inside the package,
            // of the form res/raw/jump_squat.mp4, rather than a translated string.
            String key = getApplicationContext().getResources().getString(lista.get(i).getImg());
            // Underscores become spaces first, then the extension and folder are cut and the rest
            // is upper-cased: res/raw/jump_squat.mp4 becomes JUMP SQUAT. The folder prefix has no
            // underscore, so the earlier replacement leaves it intact for removal.
            key = key.replace("_"," ").replace(".mp4","").replace("res/raw/","").toUpperCase();

            // The name given by rutinaHips is overwritten, so the displayed name and the duplicate
            // check both follow the video file, not the string resource. Entries sharing a video
            // collapse to one row, while entries sharing a name string but not a video, such as
            // the two base entries or the two plank_kick_back videos on day index 29, stay
            // separate.
            lista.get(i).setNombre(key);

        }
        //remueve repetidos
        for (int i = 0; i < lista.size(); i++) {
            // Each entry is checked against all kept entries, so the cost grows with the square of
            // the list size; rutinaHips builds at most 30 entries.
            boolean nuevo = true;
            for (int j = 0; j < listaSinRepetidos.size(); j++) {
                if (listaSinRepetidos.get(j).getNombre().equals(lista.get(i).getNombre())) {
                    nuevo = false;
                }

            }
            if (nuevo) {
                // listaSinRepetidos holds the same ejercicio objects as lista, not copies. Time and
                // rep changes made through lista, here and in the radio listeners, therefore show
                // up in the adapter's rows.
                listaSinRepetidos.add(lista.get(i));
            }
            // Runs for every entry in lista, including the repeats left out of the display, and
            // each object is scaled exactly once per onCreate because rutinaHips creates fresh
            // objects. Day index 4 gives a factor of 1 + 0.05 × 4 = 1.2.
            float extra = (dificultadPorcentaje*DayFragment.index+1);
            // The cast truncates: with factor 1.2, 12 repetitions becomes 14 (from 14.4), and 0
            // stays 0, so entries without repetitions or without time keep that.
            lista.get(i).setRep((int) (extra*lista.get(i).getRep()));
            lista.get(i).setTime((int) (extra*lista.get(i).getTime()));


        }


        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size;
        // up to 20 rows that scroll off screen are kept as bound views instead of being rebound.
        rv.setHasFixedSize(true);
        rv.setItemViewCacheSize(20);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The adapter gets the deduplicated list, while the totals below come from the full list.
        adapter = new RVAdapter(listaSinRepetidos);
        rv.setAdapter(adapter);
        // Counts repeats too: day index 0 builds 2 base entries plus 4 exercises twice, so this
        // shows 10 while only 6 rows appear.
        txtExer.setText(""+lista.size());
        // Two per entry, so 10 entries show 20.
        txtTiempo.setText(""+lista.size()*2);
        // Sums calories over the full list, so each exercise that rutinaHips adds in both loop
        // passes counts twice.
        int c = 0;
        for (int i = 0; i < lista.size(); i++) {
            c+=lista.get(i).getCal();
        }
        txtCal.setText(""+c);
        btnIniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras.
                startActivity( new Intent(ScrollingDetalleRutinaActivity.this, EjerciciosActivity.class));
            }
        });




        SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Reads the false written earlier in onCreate, so the else branch runs; checking
        // btnRepeticion fires its listener if the button was not already checked, which zeroes the
        // times of entries with repetitions and rebinds the rows. The default of true applies only
        // when the key is absent.
        if (preferences.getBoolean("TipoRut",true)){
            BtnTiempo.setChecked(true);
            btnRepeticion.setChecked(false);
        } else  {
            BtnTiempo.setChecked(false);
            btnRepeticion.setChecked(true);
        }

        // A zero or negative diaActual leaves the selection made above; otherwise, while
        // usuarioViejo is absent or true, repetition mode is forced once.
        if (DayFragment.diaActual<=0){


        } else if (preferences.getBoolean("usuarioViejo",true)){
            // When the else branch above has already checked btnRepeticion, these calls change no
            // state and no listener runs.
            BtnTiempo.setChecked(false);
            btnRepeticion.setChecked(true);
            // Writing false keeps the branch above from running again until the preference is
            // cleared.
            SharedPreferences.Editor editor2 = preferences.edit();
            editor2.putBoolean("usuarioViejo", false);
            editor2.commit();
        }


    }

    /**
     * Only calls through; the list and rows are built once per creation in onCreate, not again on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Appends to the static list and never clears it, so onCreate clears it first. The day index
     * picks one of six groups: 0, 5, … 30; 1, 6, … 26; 2, 7, … 27; 3, 8, … 28; 4, 9, … 24; and 29
     * alone. Indexes outside 0 to 30 get only the two base entries. Within each group the three
     * nivel branches add the same entries, and each loop adds its set twice.
     */
    void rutinaHips(){
        // Added for every day before the group entries. Both use the same name string but
        // different videos, so after renaming in onCreate they show as two rows. This overload
        // ends in a boolean instead of a description string.
        lista.add(new ejercicio(getResources().getString(R.string.e_txt_lying_side_leg_lifts_right), 1,R.raw.butt_kicks, 0,45,10,false,true));
        lista.add(new ejercicio(getResources().getString(R.string.e_txt_lying_side_leg_lifts_right), 1,R.raw.jump_squat, 0,45,10,false,true));


        // Every fifth day from index 0, up to 30: 4 exercises added twice, 10 entries with the
        // base ones, shown as 6 rows.
        if (DayFragment.index == 0 || DayFragment.index == 5 || DayFragment.index == 10 || DayFragment.index == 15  || DayFragment.index == 20  || DayFragment.index == 25  || DayFragment.index == 30) {


            // nivel 1, 2 and any other value give identical lists here and in every other group,
            // so the level does not change the content.
            if (DayFragment.nivel == 1) {

                // The two passes create separate objects with the same video; the display keeps
                // only the first pass's objects, while the totals count both.
                for (int i = 0; i < 2; i++) {
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_claps), 1,R.raw.crunch_claps, 12,0,33,false,getResources().getString(R.string.des_crunch_claps)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_leg_lift), 1,R.raw.plank_leg_lift, 12,30,30,false,getResources().getString(R.string.desc_plank_leg_lift)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_arm_and_leg_lift), 1,R.raw.arm_and_leg_lift, 12,0,33,false,getResources().getString(R.string.desc_arm_and_leg_lift)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1,R.raw.u_boat, 7,0,30,true,getResources().getString(R.string.desc_u_boat)));

                }

            } else if (DayFragment.nivel == 2) {

                for (int i = 0; i < 2; i++) {
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_claps), 1,R.raw.crunch_claps, 12,0,33,false,getResources().getString(R.string.des_crunch_claps)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_leg_lift), 1,R.raw.plank_leg_lift, 12,30,30,false,getResources().getString(R.string.desc_plank_leg_lift)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_arm_and_leg_lift), 1,R.raw.arm_and_leg_lift, 12,0,33,false,getResources().getString(R.string.desc_arm_and_leg_lift)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1,R.raw.u_boat, 7,0,30,true,getResources().getString(R.string.desc_u_boat)));



                }

            }else {

                for (int i = 0; i < 2; i++) {
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_claps), 1,R.raw.crunch_claps, 12,0,33,false,getResources().getString(R.string.des_crunch_claps)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_leg_lift), 1,R.raw.plank_leg_lift, 12,30,30,false,getResources().getString(R.string.desc_plank_leg_lift)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_arm_and_leg_lift), 1,R.raw.arm_and_leg_lift, 12,0,33,false,getResources().getString(R.string.desc_arm_and_leg_lift)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1,R.raw.u_boat, 7,0,30,true,getResources().getString(R.string.desc_u_boat)));




                }

            }




        }


        // Indexes 1, 6, … 26: 9 exercises added twice, 20 entries, shown as 11 rows.
        if (DayFragment.index == 1 || DayFragment.index == 6 || DayFragment.index == 11 || DayFragment.index == 16  || DayFragment.index == 21  || DayFragment.index == 26) {

            if (DayFragment.nivel == 1) {

                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_reverse_crunches), 1,R.raw.reverse_crunches, 10,0,25,false,getResources().getString(R.string.desc_reverse_crunches)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_vertical_scissors), 1,R.raw.vertical_scissors, 12,0,21,false,getResources().getString(R.string.desc_vertical_scissors)));

                    // After renaming in onCreate, this entry's displayed name is built from the
                    // front_lunge_left file name, regardless of the string resource passed here.
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 10,0,17,false,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 10,0,17,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txr_left_side_bridges), 1,R.raw.side_bridges_left, 10,0,10,false,getResources().getString(R.string.des_side_bridges)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_side_bridges), 1,R.raw.side_bridges_right, 10,0,10,true,getResources().getString(R.string.des_side_bridges)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_russian_twist), 1,R.raw.russian_twist, 10,0,41,true,getResources().getString(R.string.desc_russian_twist)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank), 1,R.raw.plank, 8,30,7,true,getResources().getString(R.string.desc_plank)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_cobra), 1,R.raw.cobra, 10,30,8,false,getResources().getString(R.string.desc_cobra)));


                }

            } else if (DayFragment.nivel == 2) {

                for (int i = 0; i < 2; i++) {
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_reverse_crunches), 1,R.raw.reverse_crunches, 10,0,25,false,getResources().getString(R.string.desc_reverse_crunches)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_vertical_scissors), 1,R.raw.vertical_scissors, 12,0,21,false,getResources().getString(R.string.desc_vertical_scissors)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 10,0,17,false,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 10,0,17,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txr_left_side_bridges), 1,R.raw.side_bridges_left, 10,0,10,false,getResources().getString(R.string.des_side_bridges)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_side_bridges), 1,R.raw.side_bridges_right, 10,0,10,true,getResources().getString(R.string.des_side_bridges)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_russian_twist), 1,R.raw.russian_twist, 10,0,41,true,getResources().getString(R.string.desc_russian_twist)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank), 1,R.raw.plank, 8,30,7,true,getResources().getString(R.string.desc_plank)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_cobra), 1,R.raw.cobra, 10,30,8,false,getResources().getString(R.string.desc_cobra)));



                }

            } else {

                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_reverse_crunches), 1,R.raw.reverse_crunches, 10,0,25,false,getResources().getString(R.string.desc_reverse_crunches)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_vertical_scissors), 1,R.raw.vertical_scissors, 12,0,21,false,getResources().getString(R.string.desc_vertical_scissors)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 10,0,17,false,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 10,0,17,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txr_left_side_bridges), 1,R.raw.side_bridges_left, 10,0,10,false,getResources().getString(R.string.des_side_bridges)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_side_bridges), 1,R.raw.side_bridges_right, 10,0,10,true,getResources().getString(R.string.des_side_bridges)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_russian_twist), 1,R.raw.russian_twist, 10,0,41,true,getResources().getString(R.string.desc_russian_twist)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank), 1,R.raw.plank, 8,30,7,true,getResources().getString(R.string.desc_plank)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_cobra), 1,R.raw.cobra, 10,30,8,false,getResources().getString(R.string.desc_cobra)));


                }

            }

        }


        // Indexes 2, 7, … 27: 7 exercises added twice, 16 entries, shown as 9 rows.
        if (DayFragment.index == 2 || DayFragment.index == 7 || DayFragment.index == 12 || DayFragment.index == 17 || DayFragment.index == 22 || DayFragment.index == 27) {
            if (DayFragment.nivel == 1) {
                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_left), 1,R.raw.fire_hydrant_left, 12,0,33,false,getResources().getString(R.string.desc_fire_hydrant)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_riggt), 1,R.raw.fire_hydrant_right, 12,0,33,true,getResources().getString(R.string.desc_fire_hydrant)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_left), 1,R.raw.donkey_kicks_left, 12,30,30,false,getResources().getString(R.string.desc_donkey_kicks)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_right), 1,R.raw.donkey_kicks_right, 12,30,30,true,getResources().getString(R.string.desc_donkey_kicks)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_buttbriedge), 1,R.raw.buttbriege, 12,0,33,false,getResources().getString(R.string.desc_buttbriege)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 7,0,30,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 7,0,30,false,getResources().getString(R.string.desc_front_lunge)));

                }

            } else if (DayFragment.nivel == 2) {
                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_left), 1,R.raw.fire_hydrant_left, 12,0,33,false,getResources().getString(R.string.desc_fire_hydrant)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_riggt), 1,R.raw.fire_hydrant_right, 12,0,33,true,getResources().getString(R.string.desc_fire_hydrant)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_left), 1,R.raw.donkey_kicks_left, 12,30,30,false,getResources().getString(R.string.desc_donkey_kicks)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_right), 1,R.raw.donkey_kicks_right, 12,30,30,true,getResources().getString(R.string.desc_donkey_kicks)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_buttbriedge), 1,R.raw.buttbriege, 12,0,33,false,getResources().getString(R.string.desc_buttbriege)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 7,0,30,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 7,0,30,false,getResources().getString(R.string.desc_front_lunge)));

                }

            } else {

                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_left), 1,R.raw.fire_hydrant_left, 12,0,33,false,getResources().getString(R.string.desc_fire_hydrant)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_riggt), 1,R.raw.fire_hydrant_right, 12,0,33,true,getResources().getString(R.string.desc_fire_hydrant)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_left), 1,R.raw.donkey_kicks_left, 12,30,30,false,getResources().getString(R.string.desc_donkey_kicks)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_right), 1,R.raw.donkey_kicks_right, 12,30,30,true,getResources().getString(R.string.desc_donkey_kicks)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_buttbriedge), 1,R.raw.buttbriege, 12,0,33,false,getResources().getString(R.string.desc_buttbriege)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 7,0,30,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 7,0,30,false,getResources().getString(R.string.desc_front_lunge)));

                }

            }

        }


        // Indexes 3, 8, … 28: 9 exercises added twice, 20 entries, shown as 11 rows.
        if (DayFragment.index == 3 || DayFragment.index == 8 || DayFragment.index == 13 || DayFragment.index == 18 || DayFragment.index == 23 || DayFragment.index == 28) {
            if (DayFragment.nivel == 1) {
                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank), 1,R.raw.plank, 8,30,7,true,getResources().getString(R.string.desc_plank)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_bird_dog_left), 1,R.raw.bird_dog_left, 12,0,25,false,getResources().getString(R.string.desc_bird_dog)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_left, 12,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_heel_touch), 1,R.raw.heel_touch, 12,0,10,true,getResources().getString(R.string.desc_heel_touch)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_leg_lift), 1,R.raw.plank_leg_lift, 10,0,10,false,getResources().getString(R.string.desc_plank)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_lying_side_leg_lifts_left), 1, R.raw.leventamiento_lateral_pierna_left, 12, 0, 25,false,getResources().getString(R.string.desc_leventamiento_lateral_pierna)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_lying_side_leg_lifts_right), 1, R.raw.leventamiento_lateral_pierna_right, 12, 0, 25,true,getResources().getString(R.string.desc_leventamiento_lateral_pierna)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txr_left_side_bridges), 1,R.raw.side_bridges_left, 10,0,10,false,getResources().getString(R.string.des_side_bridges)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_side_bridges), 1,R.raw.side_bridges_right, 10,0,16,true,getResources().getString(R.string.des_side_bridges)));

                }

            } else if (DayFragment.nivel == 2) {
                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank), 1,R.raw.plank, 8,30,7,true,getResources().getString(R.string.desc_plank)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_bird_dog_left), 1,R.raw.bird_dog_left, 12,0,25,false,getResources().getString(R.string.desc_bird_dog)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_left, 12,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_heel_touch), 1,R.raw.heel_touch, 12,0,10,true,getResources().getString(R.string.desc_heel_touch)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_leg_lift), 1,R.raw.plank_leg_lift, 10,0,10,false,getResources().getString(R.string.desc_plank)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_lying_side_leg_lifts_left), 1, R.raw.leventamiento_lateral_pierna_left, 12, 0, 25,false,getResources().getString(R.string.desc_leventamiento_lateral_pierna)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_lying_side_leg_lifts_right), 1, R.raw.leventamiento_lateral_pierna_right, 12, 0, 25,true,getResources().getString(R.string.desc_leventamiento_lateral_pierna)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txr_left_side_bridges), 1,R.raw.side_bridges_left, 10,0,10,false,getResources().getString(R.string.des_side_bridges)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_side_bridges), 1,R.raw.side_bridges_right, 10,0,16,true,getResources().getString(R.string.des_side_bridges)));

                }

            } else {

                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank), 1,R.raw.plank, 8,30,7,true,getResources().getString(R.string.desc_plank)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_bird_dog_left), 1,R.raw.bird_dog_left, 12,0,25,false,getResources().getString(R.string.desc_bird_dog)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_left, 12,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_heel_touch), 1,R.raw.heel_touch, 12,0,10,true,getResources().getString(R.string.desc_heel_touch)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_leg_lift), 1,R.raw.plank_leg_lift, 10,0,10,false,getResources().getString(R.string.desc_plank)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_lying_side_leg_lifts_left), 1, R.raw.leventamiento_lateral_pierna_left, 12, 0, 25,false,getResources().getString(R.string.desc_leventamiento_lateral_pierna)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_lying_side_leg_lifts_right), 1, R.raw.leventamiento_lateral_pierna_right, 12, 0, 25,true,getResources().getString(R.string.desc_leventamiento_lateral_pierna)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txr_left_side_bridges), 1,R.raw.side_bridges_left, 10,0,10,false,getResources().getString(R.string.des_side_bridges)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_side_bridges), 1,R.raw.side_bridges_right, 10,0,16,true,getResources().getString(R.string.des_side_bridges)));

                }

            }

        }


        // Indexes 4, 9, … 24; index 29 also leaves remainder 4 when divided by 5 but is left out
        // here and gets its own larger set below. 9 exercises added twice: 20 entries, 11 rows.
        if (DayFragment.index == 4 || DayFragment.index == 9 || DayFragment.index == 14 || DayFragment.index == 19 || DayFragment.index == 24) {

            if (DayFragment.nivel == 1) {

                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_arm_and_leg_lift), 1, R.raw.arm_and_leg_lift, 12, 0, 25,false,getResources().getString(R.string.desc_arm_and_leg_lift)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_variant), 1, R.raw.crunch_variant_2, 12, 0, 33, false,getResources().getString(R.string.desc_no)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1, R.raw.u_boat, 10, 0, 10, false,getResources().getString(R.string.desc_u_boat)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_claps), 1, R.raw.crunch_claps, 16, 0, 33, false,getResources().getString(R.string.des_crunch_claps)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_right, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));


                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_bird_dog_left), 1,R.raw.bird_dog_left, 15,0,30,true,getResources().getString(R.string.desc_bird_dog)));



                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_reverse_crunches), 1, R.raw.reverse_crunches, 15, 0, 25, false,getResources().getString(R.string.desc_reverse_crunches)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_vertical_scissors), 1, R.raw.vertical_scissors, 20, 0, 21,false,getResources().getString(R.string.desc_vertical_scissors)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_scorpio_plank), 1, R.raw.scorpio_plank, 13, 0, 41, true,getResources().getString(R.string.desc_no)));

                }

            } else if (DayFragment.nivel == 2) {
                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_arm_and_leg_lift), 1, R.raw.arm_and_leg_lift, 12, 0, 25,false,getResources().getString(R.string.desc_arm_and_leg_lift)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_variant), 1, R.raw.crunch_variant_2, 12, 0, 33, false,getResources().getString(R.string.desc_no)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1, R.raw.u_boat, 10, 0, 10, false,getResources().getString(R.string.desc_u_boat)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_claps), 1, R.raw.crunch_claps, 16, 0, 33, false,getResources().getString(R.string.des_crunch_claps)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_right, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));


                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_bird_dog_left), 1,R.raw.bird_dog_left, 15,0,30,true,getResources().getString(R.string.desc_bird_dog)));



                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_reverse_crunches), 1, R.raw.reverse_crunches, 15, 0, 25, false,getResources().getString(R.string.desc_reverse_crunches)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_vertical_scissors), 1, R.raw.vertical_scissors, 20, 0, 21,false,getResources().getString(R.string.desc_vertical_scissors)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_scorpio_plank), 1, R.raw.scorpio_plank, 13, 0, 41, true,getResources().getString(R.string.desc_no)));

                }

            } else {

                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_arm_and_leg_lift), 1, R.raw.arm_and_leg_lift, 12, 0, 25,false,getResources().getString(R.string.desc_arm_and_leg_lift)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_variant), 1, R.raw.crunch_variant_2, 12, 0, 33, false,getResources().getString(R.string.desc_no)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1, R.raw.u_boat, 10, 0, 10, false,getResources().getString(R.string.desc_u_boat)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_crunch_claps), 1, R.raw.crunch_claps, 16, 0, 33, false,getResources().getString(R.string.des_crunch_claps)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_right, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));


                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_bird_dog_left), 1,R.raw.bird_dog_left, 15,0,30,true,getResources().getString(R.string.desc_bird_dog)));



                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_reverse_crunches), 1, R.raw.reverse_crunches, 15, 0, 25, false,getResources().getString(R.string.desc_reverse_crunches)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_vertical_scissors), 1, R.raw.vertical_scissors, 20, 0, 21,false,getResources().getString(R.string.desc_vertical_scissors)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_scorpio_plank), 1, R.raw.scorpio_plank, 13, 0, 41, true,getResources().getString(R.string.desc_no)));



                }

            }

        }
        // Index 29 only: 14 exercises added twice, 30 entries, shown as 16 rows.
        if (DayFragment.index == 29) {

            if (DayFragment.nivel == 1) {
                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_left), 1,R.raw.fire_hydrant_left, 16,0,33,false,getResources().getString(R.string.desc_fire_hydrant)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_riggt), 1,R.raw.fire_hydrant_right, 16,0,33,true,getResources().getString(R.string.desc_fire_hydrant)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_left), 1,R.raw.donkey_kicks_left, 16,0,30,false,getResources().getString(R.string.desc_donkey_kicks)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_right), 1,R.raw.donkey_kicks_right, 16,0,30,true,getResources().getString(R.string.desc_donkey_kicks)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_buttbriedge), 1,R.raw.buttbriege, 16,0,33,false,getResources().getString(R.string.desc_buttbriege)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 8,0,30,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 8,0,30,false,getResources().getString(R.string.desc_front_lunge)));



                    // Both lines pass the same name string with the left and right videos;
                    // renaming from the video path keeps them as two rows.
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_left, 16,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_right, 16,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_heel_touch), 1,R.raw.heel_touch, 14,0,10,true,getResources().getString(R.string.desc_heel_touch)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_left, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_right, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));
                    // Seven-argument overload with no description string, unlike the entries
                    // around it.
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_scorpio_plank), 1, R.raw.scorpio_plank, 13, 0, 41, true));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1, R.raw.u_boat, 16, 0, 10, false,getResources().getString(R.string.desc_u_boat)));

                }

            } else if (DayFragment.nivel == 2) {
                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_left), 1,R.raw.fire_hydrant_left, 16,0,33,false,getResources().getString(R.string.desc_fire_hydrant)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_riggt), 1,R.raw.fire_hydrant_right, 16,0,33,true,getResources().getString(R.string.desc_fire_hydrant)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_left), 1,R.raw.donkey_kicks_left, 16,0,30,false,getResources().getString(R.string.desc_donkey_kicks)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_right), 1,R.raw.donkey_kicks_right, 16,0,30,true,getResources().getString(R.string.desc_donkey_kicks)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_buttbriedge), 1,R.raw.buttbriege, 16,0,33,false,getResources().getString(R.string.desc_buttbriege)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 8,0,30,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 8,0,30,false,getResources().getString(R.string.desc_front_lunge)));



                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_left, 16,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_right, 16,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_heel_touch), 1,R.raw.heel_touch, 14,0,10,true,getResources().getString(R.string.desc_heel_touch)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_left, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_right, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_scorpio_plank), 1, R.raw.scorpio_plank, 13, 0, 41, true));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1, R.raw.u_boat, 16, 0, 10, false,getResources().getString(R.string.desc_u_boat)));


                }

            } else {

                for (int i = 0; i < 2; i++) {

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_left), 1,R.raw.fire_hydrant_left, 16,0,33,false,getResources().getString(R.string.desc_fire_hydrant)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_fire_hydrant_riggt), 1,R.raw.fire_hydrant_right, 16,0,33,true,getResources().getString(R.string.desc_fire_hydrant)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_left), 1,R.raw.donkey_kicks_left, 16,0,30,false,getResources().getString(R.string.desc_donkey_kicks)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_donkey_kicks_right), 1,R.raw.donkey_kicks_right, 16,0,30,true,getResources().getString(R.string.desc_donkey_kicks)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_buttbriedge), 1,R.raw.buttbriege, 16,0,33,false,getResources().getString(R.string.desc_buttbriege)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_right_front_lunge), 1,R.raw.front_lunge_left, 8,0,30,true,getResources().getString(R.string.desc_front_lunge)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_Left_front_lunge), 1,R.raw.front_lunge_right, 8,0,30,false,getResources().getString(R.string.desc_front_lunge)));



                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_left, 16,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_plank_kick_back), 1,R.raw.plank_kick_back_right, 16,0,33,false,getResources().getString(R.string.desc_plank_kick_back)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_heel_touch), 1,R.raw.heel_touch, 14,0,10,true,getResources().getString(R.string.desc_heel_touch)));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_left, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_twist_plank), 1, R.raw.twist_plank_lift_right, 15, 0, 30, true,getResources().getString(R.string.desc_twist_plank)));
                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_scorpio_plank), 1, R.raw.scorpio_plank, 13, 0, 41, true));

                    lista.add(new ejercicio(getResources().getString(R.string.e_txt_u_boat), 1, R.raw.u_boat, 16, 0, 10, false,getResources().getString(R.string.desc_u_boat)));


                }

            }

        }


    }


    /**
     * Binds each exercise to a plantilla_ejercicio row. It keeps the list it is given rather than
     * a copy, so the radio listeners' changes to those objects show on the next bind.
     */
    class RVAdapter extends RecyclerView.Adapter<RVAdapter.EjercicioViewHolder>{


        List<ejercicio> ejercicios;

        RVAdapter(List<ejercicio> ejercicios){
            this.ejercicios = ejercicios;
        }


        /**
         * Holds the row's views, looked up once per inflated row; PlantillaCultivo is the tap
         * target that starts this row's video.
         */
        public class EjercicioViewHolder extends  RecyclerView.ViewHolder  {
            TextView txtTitulo,txtRep;
            ImageView imgDia;
            VideoView videoEjercicio;
            LinearLayout PlantillaCultivo;
            EjercicioViewHolder(View itemView) {
                super(itemView);
                txtTitulo = itemView.findViewById(R.id.txtTitulo);
                txtRep =  itemView.findViewById(R.id.txtRep);
                imgDia = itemView.findViewById(R.id.imgDia);
                videoEjercicio = itemView.findViewById(R.id.videoEjercicio);
                PlantillaCultivo = itemView.findViewById(R.id.PlantillaCultivo);




            }
        }




        @Override
        public EjercicioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView adds the row itself; inflate must
            // return it unattached.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plantilla_ejercicio, viewGroup, false);
            return new EjercicioViewHolder(v);
        }

        @Override
        public void onAttachedToRecyclerView (RecyclerView recyclerView){
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(EjercicioViewHolder ejercicioViewHolder, final int position) {
            // Only the image or video setup sits inside the try; any exception there, such as a
            // failed cast while walking rows, is dropped, and the title and count below are still
            // set.
            try {
                // Non-video entries show getImg() as a drawable; video entries use the same id as
                // a raw resource for the VideoView.
                if (!ejercicios.get(position).isVideo()) {
                    ejercicioViewHolder.imgDia.setImageResource(ejercicios.get(position).getImg());
                    ejercicioViewHolder.imgDia.setVisibility(View.VISIBLE);
                    // A scale of -1 on X mirrors the image horizontally.
                    if (ejercicios.get(position).isFlip())
                        ejercicioViewHolder.imgDia.setScaleX(-1);




                } else {
                    ejercicioViewHolder.videoEjercicio.setVisibility(View.VISIBLE);

                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" +ejercicios.get(position).getImg());
                    // Set before the URI, so it is in place when the player is ready; looping
                    // repeats the clip until it is paused.
                    ejercicioViewHolder.videoEjercicio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp)
                        {
                            mp.setLooping(true);

                        }
                    });

                    ejercicioViewHolder.videoEjercicio.setVideoURI(uri);

                    // Positions the clip at 1 ms without starting it; the only start on bind is
                    // for the first attached row below.
                    ejercicioViewHolder.videoEjercicio.seekTo( 1 );
                    // first item card -> layout -> layout -> third child is the video. The first
                    // row is bound before any row is attached, so there is none to start yet.
                    if (rv.getChildCount() > 0) {
                        // The casts assume every row has exactly this view tree; any other shape
                        // throws ClassCastException, which the catch swallows. Every bind of a
                        // video row starts the first attached row's video again.
                        CardView tarjeta = (CardView) rv.getChildAt(0);
                        LinearLayout contenido = (LinearLayout) tarjeta.getChildAt(0);
                        LinearLayout fila = (LinearLayout) contenido.getChildAt(0);
                        VideoView videoFila = (VideoView) fila.getChildAt(2);
                        videoFila.start();
                    }

                    // position is fixed at this bind; binding the holder to another row replaces
                    // the listener.
                    ejercicioViewHolder.PlantillaCultivo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Pauses the video of every attached row, walking the same view path
                            // as above, before this row's video is started.
                            for (int i = 0; i < rv.getChildCount(); i++) {
                                CardView tarjeta = (CardView) rv.getChildAt(i);
                                LinearLayout contenido = (LinearLayout) tarjeta.getChildAt(0);
                                LinearLayout fila = (LinearLayout) contenido.getChildAt(0);
                                VideoView videoFila = (VideoView) fila.getChildAt(2);


                                videoFila.pause();
                            }

                            // The loop reaches i == position only when position is below the item
                            // count, so it starts this holder's video once and the break ends the
                            // search.
                            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                                if (position==i) {
                                    ejercicioViewHolder.videoEjercicio.start();
                                    break;
                                }
                            }
                        }
                    });
                }
            }catch (Exception e){

            }






            // The name is the upper-case text built from the video path in onCreate.
            ejercicioViewHolder.txtTitulo.setText(ejercicios.get(position).getNombre());
            // Any positive time wins: time 45 shows " s45", while time 0 with 18 repetitions shows
            // " x18". A negative time also falls to the repetition text.
            if (ejercicios.get(position).getTime()>0)
                ejercicioViewHolder.txtRep.setText(" s" +ejercicios.get(position).getTime());
            else
                ejercicioViewHolder.txtRep.setText(" x" +ejercicios.get(position).getRep());



        }

        /**
         * Size of the deduplicated list, so one row per distinct name.
         */
        @Override
        public int getItemCount() {
            return ejercicios.size();
        }


    }





}
