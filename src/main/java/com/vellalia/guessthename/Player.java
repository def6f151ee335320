/*
 * Holds one player's row of data: seventeen private fields set once by the constructor and read
 * back through matching getters, with no setters and no other logic. Only id is an int; every
 * other field, including online, ready, stop, sum and sum_all, is a String kept exactly as passed.
 * Nothing in the class parses or checks these values.
 */
package com.vellalia.guessthename;

public class Player {

    private int id;
    private String name;
    private String online;
    private String invite;
    private String ready;
    private String turn;
    private String word;
    private String stop;
    private String esm;
    private String famil;
    private String mive;
    private String ghaza;
    private String heyvan;
    private String shahr;
    private String keshvar;
    private String sum;
    private String sum_all;

    /**
     * Arguments are assigned by position in declaration order; since sixteen of them are Strings,
     * swapping two still compiles, so callers must keep this exact order.
     */
    public Player(int id, String name, String online, String invite, String ready, String turn, String word, String stop, String esm, String famil, String mive, String ghaza, String heyvan, String shahr, String keshvar, String sum, String sum_all) {
        this.id = id;
        this.name = name;
        this.online = online;
        this.invite = invite;
        this.ready = ready;
        this.turn = turn;
        this.word = word;
        this.stop = stop;
        this.esm = esm;
        this.famil = famil;
        this.mive = mive;
        this.ghaza = ghaza;
        this.heyvan = heyvan;
        this.shahr = shahr;
        this.keshvar = keshvar;
        this.sum = sum;
        this.sum_all = sum_all;
    }



    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOnline() {
        return online;
    }

    public String getInvite() {
        return invite;
    }

    public String getReady() { return ready; }

    public String getTurn() { return turn; }

    public String getWord() { return word; }

    public String getStop() { return  stop; }

    public String getEsm() {
        return esm;
    }

    public String getFamil() {
        return famil;
    }

    public String getMive() {
        return mive;
    }
    public String getGhaza() {
        return ghaza;
    }

    public String getHeyvan() {
        return heyvan;
    }

    public String getShahr() {
        return shahr;
    }
    public String getKeshvar() {
        return keshvar;
    }

    public String getSum() {
        return sum;
    }
    public String getSum_all() {
        return sum_all;
    }

}
