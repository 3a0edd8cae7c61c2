/*
 * Shows the currently selected photo full-screen. On creation it reads the shared photo id from
 * DataModel, opens the matching image from the classpath, decodes it and puts it in the single
 * image view. Back closes the screen, and resume and pause are reported to the analytics agent.
 */
package com.weltario.wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.nutsfun.wallpaper.BlondeHotAss.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

public class FullActivity extends Activity {
    
	ImageView imageView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	 
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.mainbig);
        
        imageView = findViewById(R.id.image1);
        // setupView uses imageView, so it has to run after the lookup above.
        setupView();
    }
	
    public void setupView(){
		
		Bitmap bitmap = null;
    	
    	// getCurrentPhotoId turns an unset or too-large id into 1, so the path stays within
    	// photo1..photoN.
    	InputStream is = this.getClass().getResourceAsStream(DataModel.getPhotoFullPath(DataModel.getCurrentPhotoId()));

    	bitmap = BitmapFactory.decodeStream(is);
    	try {
    		is.close();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	
    	imageView.setImageBitmap(bitmap);
		
	}
	
    @Override
    public void onResume()
    {
            super.onResume();
            MobclickAgent.onResume(this);
    }
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			System.gc();
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
    @Override
    public void onPause()
    {
            super.onPause();
            MobclickAgent.onPause(this);
    }
}
