package com.vellalia.guessthename;

/** The level picker of the English game: easy, normal and hard, then Resume_or_New_English. */
public class Resume_new_English extends Resume_new {

    @Override
    protected int layout() {
        return R.layout.new_resume_new_english;
    }

    @Override
    protected int[] levelButtons() {
        // Three ids reach every LEVELS entry, so the third button writes sakht.
        return new int[]{R.id.button1, R.id.button2, R.id.button3};
    }

    @Override
    protected Class<?> next() {
        return Resume_or_New_English.class;
    }
}
