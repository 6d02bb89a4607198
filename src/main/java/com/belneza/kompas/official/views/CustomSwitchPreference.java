/*
 * A SwitchPreference that, on each bind, detaches the checked-change listener from the first
 * Switch found in the row before the superclass binds the row, then colours the title for night or
 * day mode as read from Session.
 */
package com.belneza.kompas.official.views;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.components.Session;

public class CustomSwitchPreference extends SwitchPreference {
	       public CustomSwitchPreference(Context context, AttributeSet attrs,
	               int defStyle) {
	          super(context, attrs, defStyle);
	       }

	       public CustomSwitchPreference(Context context, AttributeSet attrs) {
	       super(context, attrs);
	       }

	       public CustomSwitchPreference(Context context) {
	        // Passing null attributes means no XML-declared values are applied.
	        super(context, null);
	       }

	        @Override
	        protected void onBindView(View view) {
	            // Clearing first means that when a reused row's switch is set to this preference's
	            // state during binding, it cannot fire a listener left over from an earlier bind.
	            removeCheckedListeners((ViewGroup) view);
	            super.onBindView(view);
	    		// A fresh Session is made on each bind, so a change to night mode shows up the
	    		// next time the row is bound.
	    		Session session = new Session(getContext());
	    		TextView title = (TextView) view.findViewById(android.R.id.title);
	    		

	    		if(session.getNightMode()) {
	    			title.setTextColor(getContext().getResources().getColor(R.color.detail_title_night));
	    		} else {
	    			title.setTextColor(getContext().getResources().getColor(R.color.detail_title_day));
	    		}
	        }

	        /**
	         * Depth-first search; the return ends only the current level, so once a nested group
	         * finds a Switch, its parent keeps scanning the remaining siblings. A null layout is
	         * ignored.
	         */
	        private void removeCheckedListeners(ViewGroup layout) {
	            if (layout != null) {
	                int c = layout.getChildCount();
	                for (int i = 0; i < c; i++) {
	                    View v = layout.getChildAt(i);
	                    if (v instanceof Switch) {
	                        ((Switch) v).setOnCheckedChangeListener(null);
	                        return;
	                    } else if (v instanceof ViewGroup) {
	                        removeCheckedListeners((ViewGroup) v);
	                    }
	                }
	            }
	        }
}
