package com.synelio.stockui.fragment.afollestad.cardsui;

/**
 * What a card list holds and hands to its click listener: an item that can be made clickable.
 */
public abstract class CardBase {

    /**
     * False by default: a card cannot be tapped until setClickable(true) is called.
     */
    private boolean clickable;

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
