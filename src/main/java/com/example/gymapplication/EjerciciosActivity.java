/*
 * Runs a workout over the exercise list shared by ScrollingDetalleRutinaActivity, alternating rest
 * periods, a spoken pre-start countdown, and either timed or repetition exercises. One Timer ticks
 * every 1400 ms and posts each tick to the UI thread. There the flags descanser, cuentaRegresiva
 * and EjercicioTiempo decide whether the tick drives the rest (tiempoDescanso), the countdown, or
 * the exercise timer (setTiempoEjercicio). SiguienteEjercicio moves index on, saves progress and
 * enters the next rest, using SetDatos to load the new item into the views; after the last item it
 * opens the summary screen. onPause and onResume stop and restart counting through noContar.
 */
package com.example.gymapplication;

import static com.example.gymapplication.ScrollingDetalleRutinaActivity.lista;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adprogressbarlib.AdCircleProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class EjerciciosActivity extends AppCompatActivity {
    LinearLayout linearAbajo,imgPausePlayEjercicio, linearejercicioNum, linearContador, linearDescanso, linearRutina, fondoDescanso;
    TextView txtTiempoDescanso, txtCantidad, txtejercicioNum, txtejercicioNumTotal,  txtNombre, txtnombreDescanso, txtCuentaAtras, txtCantidadSegundos;
    ImageView imgVoice;
    /**
     * Rest ticks left; tiempoDescanso counts it down, and it is reset from tiempoDescandoReset
     * when a new rest starts.
     */
    int tiempoDescando = 20;
    /**
     * Full rest length from the preferences, used as the divisor for the progress ring.
     */
    int tiempoDescandoReset = 20;
    float pocientoTiempo = 0;
    /**
     * True during a rest; each counting tick then goes to tiempoDescanso instead of the exercise
     * timer.
     */
    boolean descanser = true;
    /**
     * Toggled by the rest pause button: it freezes the rest countdown and silences the spoken
     * 3-2-1 of both timers, but it does not stop setTiempoEjercicio decrementing.
     */
    boolean pausa = false;
    /**
     * Gates setTiempoEjercicio; the exercise pause button works by toggling it, and it is only set
     * for items whose time is above zero.
     */
    boolean EjercicioTiempo = false;
    /**
     * Ticks left in the current timed exercise, shown as "/n" in txtCantidadSegundos.
     */
    public int tiempoEjercicio = 30;
    ImageView BtnimgPause,imgPausePlay;
    public int index = 0;
    TranslateAnimation translateanim;
    VideoView videoEjercicio;
    Button btnSiguienteEjercicio, imgSiguienteDescando;
    AdCircleProgress adCircleProgress;
    MediaPlayer mp;
    TextToSpeech tts;
    Timer timer;
    /**
     * One bar per exercise, added to lineareBarras in list order.
     */
    public List<LinearLayout> ListlinearBarras = new ArrayList<>();
    LinearLayout lineareBarras;
    ImageView imf;

    /**
     * Ticks left in the pre-exercise countdown; while it is above zero a tick advances neither
     * timer and adds nothing to the workout total.
     */
    int cuentaRegresiva = 0;

    //Adds
    private AdView mAdView;
    public static InterstitialAd mInterstitialAd;

    //variable si se usa o no la voz
    boolean vozActiva = true;

    //se usa para guardar las preferencias
    SharedPreferences SP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //para la alamcenaar datos en el telefono
        SP = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        setContentView(R.layout.activity_ejercicios);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //mantiene la pantalla prendida

        //se cargan la vriable de la voz
        vozActiva = SP.getBoolean("vozActiva", true);

        // One whistle player reused for every signal and released in onDestroy.
        mp = MediaPlayer.create(this, R.raw.silbato);
        // The workout tick total starts with the workout.
        FinalEjercicioActivity.time = 0;

        adCircleProgress = findViewById(R.id.pgb_progress);
        linearDescanso = findViewById(R.id.linearDescanso);
        txtTiempoDescanso = findViewById(R.id.txtTiempoDescanso);
        linearejercicioNum = findViewById(R.id.linearejercicioNum);
        linearContador = findViewById(R.id.linearContador);
        fondoDescanso = findViewById(R.id.fondoDescanso);
        linearAbajo = findViewById(R.id.linearAbajo);
        videoEjercicio = findViewById(R.id.videoEjercicio);
        linearRutina = findViewById(R.id.linearRutina);
        BtnimgPause = findViewById(R.id.BtnimgPause);
        imgVoice = findViewById(R.id.imgVoice);
        imgPausePlay = findViewById(R.id.imgPausePlay);

        imgSiguienteDescando = findViewById(R.id.imgSiguienteDescando);
        txtCantidad = findViewById(R.id.txtCantidad);
        txtNombre = findViewById(R.id.txtNombre);
        txtCuentaAtras = findViewById(R.id.txtCuentaAtras);
        txtnombreDescanso = findViewById(R.id.txtnombreDescanso);
        txtCantidadSegundos = findViewById(R.id.txtCantidadSegundos);
        txtejercicioNum = findViewById(R.id.txtejercicioNum);
        txtejercicioNumTotal = findViewById(R.id.txtejercicioNumTotal);
        // Total shown next to the current position, e.g. "/8" for eight exercises.
        txtejercicioNumTotal.setText("/" + lista.size());
        btnSiguienteEjercicio = findViewById(R.id.btnSiguienteEjercicio);
        imgPausePlayEjercicio = findViewById(R.id.imgPausePlayEjercicio);

        // The rest screen names the exercise that comes next; at the start that is the first one.
        txtnombreDescanso.setText(lista.get(index).getNombre());

        lineareBarras = findViewById(R.id.lineareBarras);

        imf = findViewById(R.id.imf);

        SetDatos();

        imf.bringToFront();

        // Both axes use absolute values, so the number slides 100 px down over 1400 ms, one full
        // tick.
        translateanim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 100);
        translateanim.setDuration(1400);

        hablar(getResources().getString(R.string.txt_preparate));

        //inicia
        timer = new Timer();
        // Fires first after 2000 ms, then every 1400 ms. TimerTask runs on the timer's own thread,
        // so each tick is posted to the UI thread, where all views and flags are touched. Every
        // count here is in ticks: a 30-unit item lasts 30 ticks, about 42 s.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // noContar is set while the activity is paused, so ticks that arrive in
                        // the background change nothing.
                        if (!noContar) {
                            if (cuentaRegresiva > 0) {
                                cuentaRegresiva = cuentaRegresiva - 1;

                                // Countdown finished: for an exercise, the number is replaced by
                                // the counter view and the whistle marks the start.
                                if (cuentaRegresiva == 0) {
                                    if (!descanser) {
                                        txtCuentaAtras.setVisibility(View.GONE);
                                        linearContador.setVisibility(View.VISIBLE);
                                        mp.start();
                                    }
                                    if (vozActiva) {
                                        mp.start();
                                    }


                                } else {
                                    // After a rest ends with cuentaRegresiva = 4, the ticks show
                                    // and speak 3, 2, 1, and the fourth tick reaches 0.
                                    if (!descanser) {
                                        txtCuentaAtras.setText("" + cuentaRegresiva);
                                        txtCuentaAtras.startAnimation(translateanim);

                                        txtCuentaAtras.setVisibility(View.VISIBLE);
                                    }
                                    hablar("" + cuentaRegresiva);
                                }
                            } else {
                                // No countdown running: the tick adds to the workout total and
                                // drives the active phase; with descanser and EjercicioTiempo both
                                // false (a repetition exercise or a paused timed one), only the
                                // total grows.
                                txtCuentaAtras.setVisibility(View.GONE);

                                FinalEjercicioActivity.time = FinalEjercicioActivity.time + 1;
                                if (descanser) {
                                    tiempoDescanso();
                                } else if (EjercicioTiempo) {
                                    setTiempoEjercicio();
                                }
                            }
                        }
                    }
                });
            }
        }, 2000, 1400);
        //finaliza

        btnSiguienteEjercicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No timer advances during the switch. SiguienteEjercicio sets descanser again if
                // another exercise follows, and SetDatos sets EjercicioTiempo for timed items, so it
                // is cleared after it: the exercise timer stays stopped during the rest.
                descanser = false;

                SiguienteEjercicio();
                EjercicioTiempo = false;
            }
        });

        imgSiguienteDescando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the rest: with tiempoDescando at 0, the next tick ends it and starts the
                // countdown.
                tiempoEjercicio = lista.get(index).getTime();
                tiempoDescando = 0;
            }
        });


        imgPausePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only changes pausa; the icon shows play while paused and pause while running.
                pausa = !pausa;
                if (!pausa) {
                    imgPausePlay.setImageResource(R.drawable.ic_pause_gray);
                } else {
                    imgPausePlay.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            }
        });

        imgPausePlayEjercicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // For timed items, the button pauses or resumes the exercise timer; for repetition
                // items, it marks the set done and advances as btnSiguienteEjercicio does.
                if (lista.get(index).getTime() > 0) {
                    EjercicioTiempo = !EjercicioTiempo;
                    if (EjercicioTiempo) {
                        BtnimgPause.setImageResource(R.drawable.ic_pause_gray);
                    } else {
                        BtnimgPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                    }
                } else {
                    descanser = false;
                    SiguienteEjercicio();
                    EjercicioTiempo = false;
                }
            }
        });

        // The completion callback does nothing, and the ad requests below are sent without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        InterstitialAd.load(this, Config.IntersticialEjercicios, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });


        // The ad shown here is the one MainActivity holds, not the one loaded into this class's
        // static field just above.
        if (MainActivity.mInterstitialAd != null) {

            MainActivity.mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        //para rebierir el tiempo en el item
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Rest length is stored as a string preference, 30 by default; parseInt throws
        // NumberFormatException if it is not an integer.
        String temp = prefs.getString("tiempoDescando", "30");

        tiempoDescandoReset = Integer.parseInt(temp);
        tiempoDescando = Integer.parseInt(temp);
        // Each bar has weight 1 and the weight sum equals the list size, so each bar takes an
        // equal share; with 8 exercises, every bar is 1/8 of the row. The first bar starts
        // highlighted.
        for (int indice = 0; indice < lista.size(); indice++) {
            LinearLayout vistaEjercicio = new LinearLayout(getApplicationContext());
            vistaEjercicio.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            vistaEjercicio.setOrientation(LinearLayout.HORIZONTAL);
            vistaEjercicio.setBackgroundResource(R.drawable.barras_gris);

            ListlinearBarras.add(vistaEjercicio);
            lineareBarras.addView(ListlinearBarras.get(indice));
        }
        ListlinearBarras.get(0).setBackgroundResource(R.drawable.barras);

        lineareBarras.setWeightSum(lista.size());

        // Zeroing the rest overrides the preference value read above, so the first tick ends the
        // initial rest at once and goes straight to the 4-tick countdown.
        tiempoEjercicio = lista.get(index).getTime();
        tiempoDescando = 0;

        imgVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new setting is committed synchronously under the key onCreate reads, so it
                // carries over to later workouts; hablar checks vozActiva on each call.
                vozActiva = !vozActiva;

                //almacenar el nuevo valor de vozActiva
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                editor.putBoolean("vozActiva", vozActiva);
                editor.commit();

                if (vozActiva){
                    imgVoice.setImageResource(R.drawable.ic_baseline_record_voice_over_24);
                }else {
                    imgVoice.setImageResource(R.drawable.ic_baseline_voice_over_off_24);
                }
            }
        });

        if (vozActiva){
            imgVoice.setImageResource(R.drawable.ic_baseline_record_voice_over_24);
        }else {
            imgVoice.setImageResource(R.drawable.ic_baseline_voice_over_off_24);
        }
    }

    /**
     * Called once per counting tick while EjercicioTiempo is set. On reaching 0 it advances
     * through SiguienteEjercicio, then clears EjercicioTiempo so the exercise timer stays stopped
     * through the coming rest. The values 3, 2, 1 are spoken unless pausa is set.
     */
    void setTiempoEjercicio() {
        if (tiempoEjercicio == 0) {
            SiguienteEjercicio();
            EjercicioTiempo = false;
        }
        tiempoEjercicio--;

        txtCantidadSegundos.setText("/" + tiempoEjercicio);

        if (tiempoEjercicio < 4 && tiempoEjercicio > 0 && !pausa) {
            hablar("" + tiempoEjercicio);
        }
    }

    /**
     * Fills the exercise views from lista.get(index). A timed item gets a seconds counter, a pause
     * control and EjercicioTiempo set, and linearContador stays hidden until the countdown ends. A
     * repetition item shows its count with a check icon and hides the pause control. Callers that
     * must not start the exercise timer yet clear EjercicioTiempo afterwards.
     */
    void SetDatos() {
        if (lista.get(index).isVideo()) {
            Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + lista.get(index).getImg());
            videoEjercicio.setVideoURI(video);
            videoEjercicio.setZOrderOnTop(true);
            videoEjercicio.start();

            videoEjercicio.setVisibility(View.VISIBLE);
            videoEjercicio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
        }
        txtNombre.setText(lista.get(index).getNombre());
        getResources().getString(R.string.txt_descanso);

        if (lista.get(index).getTime() > 0) {
            txtCantidad.setText(" s" + lista.get(index).getTime());
            BtnimgPause.setImageResource(R.drawable.ic_pause_gray);

            txtCantidadSegundos.setVisibility(View.VISIBLE);

            tiempoEjercicio = lista.get(index).getTime();
            EjercicioTiempo = true;
            imgPausePlayEjercicio.setVisibility(View.VISIBLE);

            Log.e("aqui1221", "aqui3342");
            linearContador.setVisibility(View.GONE);

        } else {
            txtCantidad.setText(" x" + lista.get(index).getRep());
            BtnimgPause.setImageResource(R.drawable.ic_check_circle_black_24dp);
            txtCantidadSegundos.setVisibility(View.INVISIBLE);
            imgPausePlayEjercicio.setVisibility(View.GONE);
        }

        // Position is shown 1-based, so index 0 displays as "1".
        txtejercicioNum.setText("\"" + (index + 1) + "\"");


        imf.bringToFront();

    }


    /**
     * QUEUE_FLUSH drops anything still queued on this engine; a null or empty text is replaced by
     * a fixed English phrase.
     */
    private void ConvertTextToSpeech(String txtImp) {
        if (txtImp == null || "".equals(txtImp)) {
            txtImp = "Content not available";
            tts.speak(txtImp, TextToSpeech.QUEUE_FLUSH, null);
        } else
            tts.speak(txtImp, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Builds a new engine on every call and shuts down the one before it. Speech happens later, in
     * onInit, and only if the default locale is available. Nothing happens while voice is off.
     */
    void hablar(String testo) {
        if (vozActiva) {
            if (tts != null) {
                tts.shutdown();
            }
            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // Runs once the new engine is ready; testo is captured from the call, so each
                    // engine speaks only the text it was built for.
                    if (status == TextToSpeech.SUCCESS) {
                        int result = tts.setLanguage(Locale.getDefault());

                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("error", "This Language is not supported");
                        } else {

                            ConvertTextToSpeech(testo);
                        }
                    } else
                        Log.e("error", "Initilization Failed!");
                }
            });
        }

    }

    /**
     * Called when an exercise ends, either by its timer reaching 0 or by a button. It cancels any
     * countdown, saves progress, and then either enters the rest before the next item or, after
     * the last item, leaves for the summary.
     */
    void SiguienteEjercicio() {

        cuentaRegresiva = 0;
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit();

        //para guardar el progreso de la rutina
        int prog = (int) (((float) (index + 1) / lista.size()) * 100f);
        // The key combines DayFragment's level, routine index and day index. It is committed only
        // when the day being trained is DayFragment.diaActual; otherwise the edit is dropped.
        editor.putInt(DayFragment.nivel+"nivel" + DayFragment.indexRutina+"indexRutina" + DayFragment.index + "Dia", prog);
        if (DayFragment.diaActual == DayFragment.index) {
            editor.commit();//commit hace que almacene de manera permanente en el celular
            Log.e("texto", DayFragment.nivel + "nivel" + DayFragment.indexRutina+"indexRutina" + DayFragment.index + "Dia");
        }
        Log.e("commit", DayFragment.diaActual + " -  " + DayFragment.index);

        // Not the last item: show the rest screen with the full rest length and load the next
        // item. SetDatos runs after index is incremented, so the views show the upcoming exercise.
        if (index != lista.size() - 1) {
            pausa = false;
            txtTiempoDescanso.setVisibility(View.VISIBLE);
            linearDescanso.setVisibility(View.VISIBLE);
            fondoDescanso.setVisibility(View.VISIBLE);
            linearRutina.setVisibility(View.GONE);

            tiempoDescando = tiempoDescandoReset;
            descanser = true;
            index = index + 1;

            txtnombreDescanso.setText(lista.get(index).getNombre());

            SetDatos();


            for (int indice = 0; indice < ListlinearBarras.size(); indice++) {
                ListlinearBarras.get(index).setBackgroundResource(R.drawable.barras_gris);
            }

            for (int i = 0; i < index; i++) {
                ListlinearBarras.get(index).setBackgroundResource(R.drawable.barras);

            }

        } else {
            // FinalEjercicioActivity opens over a fresh MainActivity, and finishAffinity closes
            // this activity together with those beneath it in the task that share its affinity.
            startActivity(new Intent(this, MainActivity.class));
            startActivity(new Intent(this, FinalEjercicioActivity.class));
            finishAffinity();
        }
    }


    /**
     * Set in onPause and cleared in onResume; while it is set, every tick is ignored.
     */
    boolean noContar = false;

    @Override
    public void onResume() {
        // At index 0 the phase flags are put back to their start values.
        if (index == 0) {
            descanser = true;
            pausa = false;
            EjercicioTiempo = false;
        }
        noContar = false;
        super.onResume();

    }

    @Override
    public void onPause() {
        noContar = true;

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer, the whistle and the last speech engine last as long as the workout.
        timer.cancel();
        mp.release();
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Clearing both phase flags before leaving means a tick that still runs advances neither
        // the rest nor the exercise.
        descanser = false;
        EjercicioTiempo = false;
        super.onBackPressed();
    }


    /**
     * One rest tick: keeps the rest screen shown and counts tiempoDescando down unless paused. A
     * tick that finds it at 0 ends the rest, starts a 4-tick countdown and arms the exercise timer
     * for timed items. With 1 left: the whistle sounds, the value drops to 0, and the next tick
     * ends the rest.
     */
    void tiempoDescanso() {
        // The ring shows the share of rest left: 15 of 20 ticks gives 75.
        float valor = ((float) tiempoDescando / tiempoDescandoReset) * 100f;
        adCircleProgress.setAdProgress((int) valor);

        linearDescanso.setVisibility(View.VISIBLE);
        fondoDescanso.setVisibility(View.VISIBLE);
        txtTiempoDescanso.setVisibility(View.VISIBLE);
        linearRutina.setVisibility(View.GONE);


        if (tiempoDescando == 1) {
            mp.start();
        }
        if (tiempoDescando == 0) {

            descanser = false;

            linearDescanso.setVisibility(View.GONE);

            fondoDescanso.setVisibility(View.GONE);

            if (!descanser) {
                cuentaRegresiva = 4;
            }

            linearRutina.setVisibility(View.VISIBLE);
            linearejercicioNum.setVisibility(View.VISIBLE);

            txtTiempoDescanso.setVisibility(View.GONE);

            // Reloads the item's full time so a timed exercise starts from its configured length.
            tiempoEjercicio = lista.get(index).getTime();

            if (lista.get(index).getTime() > 0) {
                EjercicioTiempo = true;
            }
        } else {
            if (!pausa) {
                tiempoDescando = tiempoDescando - 1;
            }
            linearDescanso.setVisibility(View.VISIBLE);
            linearRutina.setVisibility(View.GONE);

            txtTiempoDescanso.setVisibility(View.VISIBLE);

        }

        // The spoken 3, 2, 1 use the value after this tick's decrement.
        if (tiempoDescando < 4 && tiempoDescando > 0 && !pausa) {
            hablar("" + tiempoDescando);
        }

        // Recomputed after the decrement so the ring and the number match the new value.
        valor = ((float) tiempoDescando / tiempoDescandoReset) * 100f;
        adCircleProgress.setAdProgress((int) valor);
        txtTiempoDescanso.setText("" + tiempoDescando);

    }
}
