/*
 * Keeps one number n1 and its date tirage_du as strings; both start null and nothing checks them.
 */
package com.telrivia.states.lotto.Models;

/**
 * One past draw, as read from the API's JSON: its numbers and its date (tirage_du).
 */
public class WesternExtra {
    private String n1, tirage_du;

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
