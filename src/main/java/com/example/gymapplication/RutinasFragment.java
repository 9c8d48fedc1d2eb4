package com.example.gymapplication;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the routine chosen by the user: ScrollingDetalleRutinaActivity shows the image and the
 * name of lista.get(index) when the list is not empty.
 */
public class RutinasFragment extends Fragment {
    public static int index;
    public static List<ejercicio> lista = new ArrayList<>();
}
