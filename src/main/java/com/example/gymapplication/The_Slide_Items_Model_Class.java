/*
 * Holds the data for one pager page: background image resource, level text and name, level number,
 * routine index, day list and the index of the current day. The pager adapter reads every field by
 * page position. The list is stored as the same reference passed to the constructor or setter.
 */
package com.example.gymapplication;

import java.util.ArrayList;
import java.util.List;

public class The_Slide_Items_Model_Class {
    private int image ;
    /**
     * Index into lista of the day whose row shows the start button.
     */
    private int diaActual ;
    /**
     * Level 3 lights three flames in the adapter, level 2 lights two, and any other value lights
     * one.
     */
    private int nivel ;
    private String txtNivel;
    private String nombreNivel;
    private int indexRutina;

    List<Dias> lista = new ArrayList<>();

    public The_Slide_Items_Model_Class(int image, String txtNivel, String nombreNivel, int nivel, int indexRutina, List<Dias> lista, int diaActual) {
        this.image = image;
        this.txtNivel = txtNivel;
        this.nombreNivel = nombreNivel;
        this.nivel = nivel;
        this.indexRutina = indexRutina;
        this.lista = lista;
        this.diaActual = diaActual;
    }

    public int getDiaActual() {
        return diaActual;
    }

    public void setDiaActual(int diaActual) {
        this.diaActual = diaActual;
    }

    public List<Dias> getLista() {
        return lista;
    }

    public void setLista(List<Dias> lista) {
        this.lista = lista;
    }

    public int getIndexRutina() {
        return indexRutina;
    }

    public void setIndexRutina(int indexRutina) {
        this.indexRutina = indexRutina;
    }

    public int getImage() {
        return image;
    }

    public String getTxtNivel() {
        return txtNivel;
    }


    public String getNombreNivel() {
        return nombreNivel;
    }

    public void setNombreNivel(String nombreNivel) {
        this.nombreNivel = nombreNivel;
    }



    public void setImage(int image) {
        this.image = image;
    }

    public void setTxtNivel(String txtNivel) {
        this.txtNivel = txtNivel;
    }

    public int getNivel() {
        return nivel;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }
}
