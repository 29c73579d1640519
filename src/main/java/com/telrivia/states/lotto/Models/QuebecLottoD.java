/*
 * Holds one draw of eight numbers and its date, each as a string that starts null. The setters
 * accept any text, null included, and the getters return it unchanged, so nothing here checks that
 * a value is numeric.
 */
package com.telrivia.states.lotto.Models;

/**
 * One past draw, as read from the API's JSON: its numbers and its date (tirage_du).
 */
public class QuebecLottoD {
    /**
     * Eight number slots in draw order, then the date. They share their names with the keys
     * DrawListActivity joins, so an eight-number draw there reads "n1 - n2 - ... - n8".
     */
    private String n1, n2, n3, n4, n5, n6, n7, n8, tirage_du;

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

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getN5() {
        return n5;
    }

    public void setN5(String n5) {
        this.n5 = n5;
    }

    public String getN6() {
        return n6;
    }

    public void setN6(String n6) {
        this.n6 = n6;
    }

    public String getN7() {
        return n7;
    }

    public void setN7(String n7) {
        this.n7 = n7;
    }

    public String getN8() {
        return n8;
    }

    public void setN8(String n8) {
        this.n8 = n8;
    }

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
