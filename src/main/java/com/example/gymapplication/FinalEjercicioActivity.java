package com.example.gymapplication;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when a workout ends: the workout time and the exercises that were done.
 */
public class FinalEjercicioActivity extends AppCompatActivity {
    /**
     * Timer ticks of the last workout; EjerciciosActivity raises it by one every 1.4 s tick.
     */
    public static int time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_ejercicio);

        int segundos = time * 14 / 10;
        TextView txtTiempoFinal = findViewById(R.id.txtTiempoFinal);
        txtTiempoFinal.setText(String.format("%02d:%02d", segundos / 60, segundos % 60));

        ListView lvEjercicios = findViewById(R.id.lvEjercicios);
        lvEjercicios.setAdapter(new EjercicioAdapter(this, ScrollingDetalleRutinaActivity.lista));
    }
}
