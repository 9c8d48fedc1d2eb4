/*
 * Holds static values shared across the app: two identifier strings, bonificado, and the level
 * nivel, which starts at 1 and has a getter and setter.
 */
package com.example.gymapplication;

public class Config {
    public static String Intersticial="ca-app-pub-0000000000000000/0000000000";
    public static String IntersticialEjercicios="ca-app-pub-0000000000000000/1111111111";
    public static String bonificado="";
    public static int  nivel=1;

    public static int getNivel() {
        return nivel;
    }

    public static void setNivel(int nivel) {
        Config.nivel = nivel;
    }
}
