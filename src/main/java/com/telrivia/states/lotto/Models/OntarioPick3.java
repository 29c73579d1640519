/*
 * Holds a three-number draw, n1 to n3, and its date tirage_du, all as strings that start null.
 * Each setter stores its argument as given and each getter returns it unchanged.
 */
package com.telrivia.states.lotto.Models;

/**
 * One past draw, as read from the API's JSON: its numbers and its date (tirage_du).
 */
public class OntarioPick3 {
    private String n1, n2, n3, tirage_du;

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
