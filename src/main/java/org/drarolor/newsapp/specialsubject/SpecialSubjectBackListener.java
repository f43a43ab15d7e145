/*
 * Sends a click on the special-topic back icon to the activity's onBackPressed, so the normal back
 * handling closes the screen.
 */
package org.drarolor.newsapp.specialsubject;

import android.view.View;

class SpecialSubjectBackListener implements View.OnClickListener
{
	final SpecialSubjectActivity activity;
    SpecialSubjectBackListener(SpecialSubjectActivity specialSubjectActivity) {
    	this.activity = specialSubjectActivity; 
	}
    @Override
	public void onClick(View v){
		activity.onBackPressed();
	}
}
