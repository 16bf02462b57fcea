/*
 * Puts a clear icon in the end compound-drawable slot while the field is focused and non-empty,
 * and recomputes this on each focus change and text edit. A touch release within the icon's width
 * at the right edge empties the field and consumes the event. Any other touch gets the normal
 * EditText handling.
 */
package com.alberen.driver.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alberen.driver.R;

/** An EditText with a clear icon at its end: shown while the field has text and focus; a tap on it empties the field. */
public class AutoClearEditText extends EditText {
    private Drawable clearIcon;

    public AutoClearEditText(Context context) {
        this(context, null);
    }

    public AutoClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AutoClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = getContext().getResources().getDrawable(R.drawable.ic_close, getContext().getTheme());
        int size = (int) (getTextSize() * 1.2f);
        // setCompoundDrawables draws with bounds that are already set, so the icon is sized here:
        // 30 px text gives a 36 px square.
        clearIcon.setBounds(0, 0, size, size);
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    /** Whether the clear icon shows now. */
    public boolean isClearIconVisible() {
        return getCompoundDrawables()[2] != null;
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // The other three slots are passed back unchanged, so only the end icon changes.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconVisible()
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
