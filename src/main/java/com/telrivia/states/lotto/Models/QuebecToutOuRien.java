/*
 * Holds a draw of twelve numbers, n1 to n12, and its date tirage_du, all as strings. Every field
 * starts null. Setters accept any text, null included, and getters return the stored value
 * unchanged. Nothing checks that a value is numeric or that all twelve were set.
 */
package com.telrivia.states.lotto.Models;

/**
 * One past draw, as read from the API's JSON: its numbers and its date (tirage_du).
 */
public class QuebecToutOuRien {
    /**
     * Twelve number slots in draw order, then the date. They match the keys DrawListActivity walks
     * from n1 upward until one is missing, so a full draw there shows twelve dashed values on one
     * line.
     */
    private String n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12, tirage_du;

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

    public String getN9() {
        return n9;
    }

    public void setN9(String n9) {
        this.n9 = n9;
    }

    public String getN10() {
        return n10;
    }

    public void setN10(String n10) {
        this.n10 = n10;
    }

    public String getN11() {
        return n11;
    }

    public void setN11(String n11) {
        this.n11 = n11;
    }

    public String getN12() {
        return n12;
    }

    public void setN12(String n12) {
        this.n12 = n12;
    }

    /**
     * The date comes back exactly as it was set; nothing here parses or orders it.
     */
    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
