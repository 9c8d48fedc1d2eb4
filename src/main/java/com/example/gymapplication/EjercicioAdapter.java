/*
 * Backs a ListView of exercises. Each row shows an exercise's name and either its time or its
 * repetitions, and more exercises can be appended after the adapter is created.
 */
package com.example.gymapplication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class EjercicioAdapter extends BaseAdapter {

    private Context mContext;
    private List<ejercicio> listaEjercicios;

    public EjercicioAdapter(Context mContext, List<ejercicio> listaEjercicios) {
        this.mContext = mContext;
        this.listaEjercicios = listaEjercicios;
    }

    /**
     * Appends to the very list object given to the constructor, so the caller's list grows too,
     * then tells the list view to redraw.
     */
    public void addListItemToAdapter(List<ejercicio> list){
        //Agregar la lista en el adapatador
        listaEjercicios.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listaEjercicios.size();
    }

    @Override
    public Object getItem(int position) {
        return listaEjercicios.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A new row is inflated on every call; convertView is not reused.
        view = View.inflate(mContext, R.layout.plantilla_ejercicio, null);

        final TextView txtTitulo = view.findViewById(R.id.txtTitulo);
        TextView txtRep = view.findViewById(R.id.txtRep);
        txtTitulo.setText(listaEjercicios.get(position).getNombre());
        // A positive time takes precedence over repetitions: time 30 shows " s30", otherwise rep
        // 12 shows " x12".
        if(listaEjercicios.get(position).getTime()>0){
            txtRep.setText(" s"+listaEjercicios.get(position).getTime());
        }else {
            txtRep.setText(" x"+listaEjercicios.get(position).getRep());
        }


        return view;
    }
}
