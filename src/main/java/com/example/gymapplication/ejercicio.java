/*
 * Holds one exercise's data: name, day number, image resource id, repetitions, time, calories, and
 * flags for flipping and for video. The constructors fill different subsets of these fields and
 * leave the rest at Java defaults (0, false, null). The accessors read and write the fields
 * directly.
 */
package com.example.gymapplication;

public class ejercicio {
    String nombre ;
    int dia ;
    int img ;
    int rep ;
    int time ;
    int cal ;
    boolean flip ;
    boolean isVideo ;

    public ejercicio(){

    }


    /**
     * The image id is not set here, so getImg returns 0 for objects built this way.
     */
    public ejercicio(String nombre, int dia, String imagen, int rep, int time, int cal, boolean flip, boolean isVideo,boolean otro) {
        this.nombre = nombre;
        this.dia = dia;
        this.rep = rep;
        this.time = time;
        this.cal = cal;
        this.flip = flip;
        this.isVideo = isVideo;
    }



    /**
     * Always marks the exercise as a video.
     */
    public ejercicio(String nombre, int dia, int img, int rep, int time, int cal, boolean flip, String video) {
        this.nombre = nombre;
        this.dia = dia;
        this.img = img;
        this.rep = rep;
        this.time = time;
        this.cal = cal;
        this.flip = flip;
        this.isVideo = true ;
    }


    public ejercicio(String nombre, int dia, int img, int rep, int time, int cal, boolean flip, boolean isVideo) {
        this.nombre = nombre;
        this.dia = dia;
        this.img = img;
        this.rep = rep;
        this.time = time;
        this.cal = cal;
        this.flip = flip;
        this.isVideo = isVideo;
    }
    /**
     * isVideo stays false when this constructor is used.
     */
    public ejercicio(String nombre, int dia, int img, int rep, int time, int cal, boolean flip) {
        this.nombre = nombre;
        this.dia = dia;
        this.img = img;
        this.rep = rep;
        this.time = time;
        this.cal = cal;
        this.flip = flip;

    }




    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isFlip() {

        return flip;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getRep() {
        return rep;
    }

    public void setRep(int rep) {
        this.rep = rep;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }
}
