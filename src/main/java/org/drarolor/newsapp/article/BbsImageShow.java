/*
 * Full-screen viewer for one image URL taken from the "imgSrc" extra. The download runs on a new
 * thread and the bitmap is handed to the ImageView through runOnUiThread. The click listener is
 * attached immediately, before the image arrives.
 */
package org.drarolor.newsapp.article;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.drarolor.newsapp.R;

public class BbsImageShow extends Activity {
	
    private ImageView imageView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.bbsimgshow);
        
        loadImage();
    }
    
    private void loadImage() {
    	
    	Bundle b = getIntent().getExtras();
    	final String imgSrc = b.getString("imgSrc");
    	
    	imageView = (ImageView) findViewById(R.id.ivbig);
    	new Thread() {
    		@Override
    		public void run() {
    			// downloadBitmap blocks on the network, so it stays off the UI thread; a null
    			// result clears the ImageView.
    			final Bitmap imgBmp = downloadBitmap(imgSrc);
    			runOnUiThread(new Runnable() {
    				@Override
    				public void run() {
    					imageView.setImageBitmap(imgBmp);
    				}
    			});
    		}
    	}.start();
    	imageView.setOnClickListener(new BbsImageClickListener(this));
    }

    /**
     * Returns null for a malformed URL, an I/O failure, or a stream BitmapFactory cannot decode.
     */
    public static Bitmap downloadBitmap(String url) {  
         URL uri = null;
		try {
			uri = new URL(url);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return null;
		}

         Bitmap bitmap = null;
         
         try {  
        	 
             HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
             
             conn.setDoInput(true);
             conn.connect();
             InputStream is = conn.getInputStream();
             bitmap = BitmapFactory.decodeStream(is);
             is.close();

         } catch (IOException e) {  
             e.printStackTrace();
         }  
         return bitmap;  
     }   
    
    
}
