/*
 * Small stand-in for cardslib's CardView, written from the app's callers (HelpFrag and the
 * card_expanded_main layout). setCard builds the card in code: a row with the thumbnail, the
 * header's inner layout and the expand button (content description "Expand", shown only when the
 * header asks for it), and below it the expand area, GONE until the button toggles it.
 */
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.CardHeader;

public class CardView extends LinearLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCard(Card card) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (card.getCardThumbnail() != null && card.getCardThumbnail().getDrawableResource() != 0) {
            ImageView thumb = new ImageView(getContext());
            thumb.setImageResource(card.getCardThumbnail().getDrawableResource());
            row.addView(thumb, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        CardHeader header = card.getCardHeader();
        if (header != null) {
            View inner = inflater.inflate(header.getInnerLayout(), row, false);
            row.addView(inner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            header.setupInnerViewElements(row, inner);
        }

        CardExpand expand = card.getCardExpand();
        if (expand != null) {
            final View area = inflater.inflate(expand.getInnerLayout(), this, false);
            expand.setupInnerViewElements(this, area);
            area.setVisibility(GONE);
            addView(area);

            ImageButton button = new ImageButton(getContext());
            button.setImageResource(android.R.drawable.arrow_down_float);
            button.setContentDescription("Expand");
            button.setVisibility(header != null && header.isButtonExpandVisible() ? VISIBLE : GONE);
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    area.setVisibility(area.getVisibility() == VISIBLE ? GONE : VISIBLE);
                }
            });
            row.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
