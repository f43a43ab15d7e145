/*
 * Shows one special-topic news group. onCreate reads a serialized NewsItem from the intent extras,
 * binds the views, then fills the header and the list. The header gets the prefixed title, the
 * HTML intro and a background image. The list shows items cached in the local database under the
 * group's name. The entity field is package-private and is read by the share listener.
 */
package org.drarolor.newsapp.specialsubject;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.util.AppUtils;

public class SpecialSubjectActivity extends FeedbackActivity
{
    private ImageView backView,shareView;
    private ListView listView;
    private TextView titleView,infoView;
	NewsItem entity;
    private RelativeLayout titleLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanti);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
        	entity = (NewsItem)extras.getSerializable("bundleGroupEntity");
        }
        // initViews must run before initContent, which uses the bound views.
        initViews();
        initContent();
    }
    
    private void initViews()
    {
    	backView = (ImageView) findViewById(R.id.zhuanti_icon_back);
    	shareView = (ImageView) findViewById(R.id.zhuanti_icon_share);
    	listView = (ListView) findViewById(R.id.zhuanti_listview);
    	titleView = (TextView) findViewById(R.id.zhuanti_title_textview);
    	infoView = (TextView) findViewById(R.id.zhuanti_introduce_textview);
    	titleLayout = (RelativeLayout) findViewById(R.id.zhuanti_title_relativelayout);
    }

    private void initContent()
    {
    	backView.setOnClickListener(new SpecialSubjectBackListener(this));
    	shareView.setOnClickListener(new SpecialSubjectShareListener(this));

    	loadBackgroundImage();
    	
    	// The bracketed prefix labels the title as a special topic.
    	titleView.setText("【专题】" + entity.getTitle());
    	// The intro is stored as HTML markup, so Html.fromHtml renders it instead of showing the
    	// tags.
    	infoView.setText(Html.fromHtml(entity.getBriefIntro()));
    	
    	NewsDao dao = new NewsDao(this);
    	ArrayList<NewsItem> contentEntities = dao.getCacheContentsByGroup(entity.getGroupName());
    	// When nothing is cached for the group, no adapter is set and the list stays empty.
    	if(contentEntities != null && contentEntities.size() > 0){
    		SpecialSubjectAdapter adapter = new SpecialSubjectAdapter(this, contentEntities);
    		listView.setAdapter(adapter);
    	}
    }

    private void loadBackgroundImage()
	{
    	String src = entity.getImageUrl();
    	// Uses imageUrl only if it is non-null, non-empty, not the literal "[]" and contains
    	// "http"; otherwise it falls back to the thumbnail. For example, "[]" or "img/a.jpg" both
    	// select the thumbnail.
    	String fullImageUrl = (src != null && !src.equals("") && !src.equals("[]") && src.contains("http"))?src:entity.getImageThumb();
    	    	
    	AppUtils.displayImage(fullImageUrl,titleLayout,true,this);
	}
}
