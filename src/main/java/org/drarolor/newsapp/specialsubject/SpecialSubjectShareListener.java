/*
 * On click, builds a share message for the activity's current entity and passes it to
 * ShareDialog.send. The link comes from formatting the node URL template with the content id. The
 * message formats a string resource with the title and that link.
 */
package org.drarolor.newsapp.specialsubject;

import android.view.View;

import java.util.Locale;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.module.share.ShareDialog;
import org.drarolor.newsapp.util.AppConfig;

class SpecialSubjectShareListener implements View.OnClickListener
{
	final SpecialSubjectActivity activity;
	
    SpecialSubjectShareListener(SpecialSubjectActivity specialSubjectActivity) {
    	this.activity = specialSubjectActivity; 
	}
	@Override
	public void onClick(View v)
    {
        // The template needs a placeholder that accepts the content id, and the default locale
        // controls how numbers are formatted.
        String nodeUrl = String.format(Locale.getDefault(), AppConfig.getNodeUrl(), activity.entity.getContentId());
		String message = String.format(Locale.getDefault(), activity
				.getString(R.string.share_article_content), activity.entity.getTitle(), nodeUrl);
		ShareDialog.send(activity, message);

    }
}
