package com.example.gymapplication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter for exercises. Each row shows the name and either seconds or repetitions.
 */
public class EjercicioAdapter extends BaseAdapter {

    private Context mContext;
    private List<ejercicio> listaDias;

    public EjercicioAdapter(Context mContext, List<ejercicio> listaDias) {
        this.mContext = mContext;
        this.listaDias = listaDias;
    }

    /**
     * Appends to the same list object given to the constructor, then refreshes the list view.
     */
    public void addListItemToAdapter(List<ejercicio> list){
        //Agregar la lista en el adapatador
        listaDias.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listaDias.size();
    }

    @Override
    public Object getItem(int position) {
        return listaDias.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        view = View.inflate(mContext, R.layout.plantilla_ejercicio, null);

        final TextView txtTitulo = view.findViewById(R.id.txtTitulo);
        TextView txtRep = view.findViewById(R.id.txtRep);
        txtTitulo.setText(listaDias.get(position).getNombre());
        // A positive time wins: time 30 shows " s30"; otherwise repetitions show, e.g. " x12".
        if(listaDias.get(position).getTime()>0){
            txtRep.setText(" s"+listaDias.get(position).getTime());
        }else {
            txtRep.setText(" x"+listaDias.get(position).getRep());
        }


        return view;
    }
}
