package com.synelio.stockui.fragment.icons.search;

import java.util.ArrayList;

/* Icons for the search: drawable ids and display names, kept in the same order */
public class SearchObject {

    private ArrayList<Integer> mNumbers = new ArrayList<Integer>();
    private ArrayList<String> mTexts = new ArrayList<String>();

    /**
     * Both setters append. Call them in pairs so index i of the ids and of the names is the same
     * icon.
     */
    public void setNumber(int number) {
        mNumbers.add(number);
    }

    public void setText(String text) {
        mTexts.add(text);
    }

    /**
     * Both getters return the live lists, not copies.
     */
    public ArrayList<Integer> getNumber() {
        return mNumbers;
    }

    public ArrayList<String> getText() {
        return mTexts;
    }

    /** The number of names. */
    public int getSize() {
        return mTexts.size();
    }
}
