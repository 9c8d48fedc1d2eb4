package com.example.gymapplication;

/**
 * One slot of a level's 30-day plan. A dia of 0 marks a rest day; porcentaje is the share of the
 * day's routine that was done, from 0 to 100.
 */
public class Dias {
    int dia ;
    int porcentaje ;
    int semana ;
    int nivel ;

    public Dias(int dia, int porcentaje, int semana, int nivel) {
        this.dia = dia;
        this.porcentaje = porcentaje;
        this.semana = semana;
        this.nivel = nivel;
    }

    public int getDia() {
        return dia;
    }

    public int getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(int porcentaje) {
        this.porcentaje = porcentaje;
    }
}
