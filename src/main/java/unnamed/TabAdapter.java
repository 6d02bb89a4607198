/*
 * Adapter for a DropdownTextView's item list that highlights the row whose text matches the
 * owner's current text. refreshColors computes colors from the owner's selected color and ripple
 * colors and caches them in two fields that getView reads. Later changes to the owner's colors
 * therefore show only after refreshColors runs again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class TabAdapter extends ArrayAdapter {
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public final DropdownTextView owner;

    public TabAdapter(DropdownTextView owner, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.owner = owner;
        refreshColors();
    }

    public final void refreshColors() {
        DropdownTextView owner = this.owner;
        ColorStateList rippleSource = owner.selectedItemRippleColor;
        ColorStateList tint = null;
        ColorStateList ripple;
        if (rippleSource != null) {
            // The ripple keeps only the pressed color of the source; every other state maps to 0,
            // a fully transparent color.
            int[] pressedState = {android.R.attr.state_pressed};
            ripple = new ColorStateList(new int[][]{pressedState, new int[0]}, new int[]{rippleSource.getColorForState(pressedState, 0), 0});
        } else {
            ripple = null;
        }
        this.rippleColor = ripple;
        // A selected color of 0 counts as unset, so no tint is built. Otherwise
        // ColorBlend.composite layers the ripple's selected or hovered color, when not pressed,
        // over the selected color, and all other states get the plain selected color.
        if (owner.selectedItemColor != 0 && owner.selectedItemRippleColor != null) {
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int selectedColor = owner.selectedItemRippleColor.getColorForState(selectedState, 0);
            int hoveredColor = owner.selectedItemRippleColor.getColorForState(hoveredState, 0);
            tint = new ColorStateList(new int[][]{selectedState, hoveredState, new int[0]}, new int[]{ColorBlend.composite(selectedColor, owner.selectedItemColor), ColorBlend.composite(hoveredColor, owner.selectedItemColor), owner.selectedItemColor});
        }
        this.backgroundTint = tint;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            DropdownTextView owner = this.owner;
            // A row is selected when its text equals the owner's text; rows that do not match get
            // a null background, which clears any highlight left on a recycled view.
            boolean isSelected = owner.getText().toString().contentEquals(textView.getText());
            Drawable background = null;
            if (isSelected && owner.selectedItemColor != 0) {
                background = new ColorDrawable(owner.selectedItemColor);
                if (this.rippleColor != null) {
                    background.setTintList(this.backgroundTint);
                    background = new RippleDrawable(this.rippleColor, background, null);
                }
            }
            textView.setBackground(background);
        }
        return view;
    }
}
