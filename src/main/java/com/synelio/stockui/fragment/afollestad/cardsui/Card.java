package com.synelio.stockui.fragment.afollestad.cardsui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * A card with a title, a content text, a status line and a thumbnail.
 */
public class Card extends CardBase {

    /**
     * Gets the card whose popup menu item was chosen, and the item.
     */
    public interface CardMenuListener<T> {
        /**
         * T is the card type; CustomCardAdapter uses Card.
         */
        void onMenuItemClick(T card, MenuItem item);
    }

    private String title;
    private String content;
    private String status;
    private Drawable thumbnail;

    /**
     * The thumbnail stays null until setThumbnail is called, and the row then shows no image.
     */
    public Card(String title, String content, String status) {
        this.title = title;
        this.content = content;
        this.status = status;
    }

    /**
     * The drawable is resolved right away from the given context's resources.
     */
    public void setThumbnail(Context context, int drawableRes) {
        thumbnail = context.getResources().getDrawable(drawableRes);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public Drawable getThumbnail() {
        return thumbnail;
    }
}
