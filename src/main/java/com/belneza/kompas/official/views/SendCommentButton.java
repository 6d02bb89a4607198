package com.belneza.kompas.official.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The send button of the comment input. A tap goes to its OnSendClickListener; setCurrentState
 * keeps the state the screen gives it after a post.
 */
public class SendCommentButton extends Button implements View.OnClickListener {

    private OnSendClickListener onSendClickListener;
    private int currentState;

    public SendCommentButton(Context context) {
        this(context, null);
    }

    public SendCommentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public void setCurrentState(int state) {
        this.currentState = state;
    }

    @Override
    public void onClick(View v) {
        if (onSendClickListener != null) {
            onSendClickListener.onSendClickListener(v);
        }
    }

    public interface OnSendClickListener {
        void onSendClickListener(View v);
    }
}
