/*
 * The main browsing screen keeps the shown photo number in curPhotoId and steps it forward or
 * back, wrapping around, from the buttons or the menu. It displays the drawable whose name matches
 * that number. The same number drives saving a JPEG copy to external storage on a background
 * thread, setting the system wallpaper, and opening FullActivity through DataModel's shared id.
 * onCreate sets PHOTO_MAX_COUNT from resources before any navigation, resolves the save folder
 * once, and starts the ad SDK with its listeners.
 */
package com.weltario.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.airdemon.Myin;
import com.nutsfun.wallpaper.BlondeHotAss.R;
import com.umeng.analytics.MobclickAgent;
import com.wwqimqk.wlrmrzp206937.AdListener;
import com.wwqimqk.wlrmrzp206937.AdView;
import com.wwqimqk.wlrmrzp206937.Universal;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {
    ImageView myImageView;
    ImageButton mypre,mysave,mylivewallpaper,mynext;
    /**
     * Starts at 1, and goPrePhoto and goNextPhoto keep it in 1..PHOTO_MAX_COUNT.
     */
    Integer curPhotoId = 1;
    
    String TAG = "MainActivity";
    
    @Override
    public void onResume()
    {
            super.onResume();
            MobclickAgent.onResume(this);
    }
    @Override
    public void onPause()
    {
            super.onPause();
            MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Myin.All(this);
        setContentView(R.layout.main);
        
        // Only the first element of the array is used. It replaces the default of 20, so wrapping
        // and path checks use the real count.
        DataModel.PHOTO_MAX_COUNT = this.getResources().getIntArray(R.array.photoCount11)[0];
        
        myImageView = findViewById(R.id.myImageView);
        
        mypre = findViewById(R.id.mypre);
        mylivewallpaper = findViewById(R.id.mylivewallpaper);
        mysave = findViewById(R.id.mysave);
        mynext = findViewById(R.id.mynext);
        
        // One listener serves every view; clicks on the image view match no case in its switch and
        // do nothing.
        BtnClick l = new BtnClick();
        
        myImageView.setOnClickListener(l);
        mypre.setOnClickListener(l);
        mylivewallpaper.setOnClickListener(l);
        mysave.setOnClickListener(l);
        mynext.setOnClickListener(l);
        
        initPhotoPath();
        initAirSdk();
    }

	public String savePath;
	Bitmap mBitmap;
	String mFileName;
	
	//拿到内存卡的路径
	private void initPhotoPath(){
		// 考虑到SDCard的存在或则失效情况
		File path = Environment.getExternalStorageDirectory();
		if(path == null){
			Log.e(TAG, "external storate directory is null");
		}else{
			Log.i(TAG,
					"external storate directory is getAbsoluteFile="
							+ path.getAbsoluteFile());
			// The trailing slash lets saveFile append the file name directly; for example, root
			// "/sdcard" and package "a.b" give "/sdcard/a.b/".
			savePath = path.getAbsoluteFile() + "/" + getPackageName() + "/";
			Log.i(TAG, "external storate directory is savePath=" + savePath);
		}
	}
	
	public Handler handler = new Handler();

	/**
	 * Created on the main thread, so the save thread's result is shown as a toast here: what 1
	 * means saved and 2 means failed.
	 */
	private Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				showTips(R.string.photo_save_success);
				break;
			case 2:
				showTips(R.string.photo_save_fail);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Reads mBitmap and mFileName, which save() sets just before starting the thread; only an
	 * IOException counts as failure.
	 */
	private Runnable saveFileRunnable = new Runnable() {
		public void run() {
			Message msg = messageHandler.obtainMessage();
			try {
				saveFile(mBitmap, mFileName);
				msg.what = 1;
			} catch (IOException e) {
				msg.what = 2;
			}
			messageHandler.sendMessage(msg);
		}
	};
    
    private void initAirSdk(){
    	
        Universal.setOptinListener(optinListener);
		
		// The SDK object is created only once per activity instance, using the application
		// context.
		if(airsdk == null) { 
			
			airsdk = new Universal(this.getApplicationContext(),new MyAdCallbackListener(),false); 
		};
		
		airsdk.callSmartWallAd();
		
		airsdk.startNotificationAd(false);
		
		airsdk.startIconAd();
		
		// The banner comes from the layout, so this needs setContentView to have run first.
		AdView adView = findViewById(R.id.myAdView);
		
		adView.setAdListener(new MyMraidCallbackListener());
		
    }
    
    private Universal airsdk;
    
    @Override
    public void onBackPressed(){
        
        try{
            
            // Back tries to show the cached full-screen ad, and falls back to normal back handling
            // only if that throws.
            airsdk.showCachedAd(MainActivity.this, AdListener.AdType.smartwall);
            
        }catch(Exception e){
            
            super.onBackPressed();
        } 
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 2 to 5 are the values onOptionsItemSelected switches on; group and order only
		// affect how the items are placed.
		menu.add(1, 2, 1, R.string.photo_pre)
				.setIcon( android.R.drawable.ic_media_previous);
		menu.add(1, 3, 2, R.string.photo_next)
				.setIcon(android.R.drawable.ic_media_next);
		menu.add(2, 4, 3, R.string.photo_wallpaper)
				.setIcon(android.R.drawable.ic_menu_gallery);
		menu.add(2, 5, 4, R.string.photo_fullsreen)
				.setIcon(android.R.drawable.ic_menu_zoom);
		return true;
    }

	/* 菜单选择 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int id = item.getItemId();
		switch (id) {
		case 3:
			goNextPhoto();
			break;
		case 2:
			goPrePhoto();
			break;
		case 4:
			setWallpaper();
			break;
		case 5:
			goFullPhoto();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	public void goFullPhoto() {
		// 设置当前photo的ID
		DataModel.setCurrentPhotoId(curPhotoId);
		Intent intent = new Intent(this, FullActivity.class);
		startActivity(intent);
	}
    
    class BtnClick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch(id){
	        case R.id.mypre:
	        	goPrePhoto();
	            break;
	        case R.id.mysave:
	        	save();
	            break;
	        case R.id.mynext:
	        	goNextPhoto();
	        	break;
	        case R.id.mylivewallpaper:
	        	setWallpaper();
	            break;
			}
		}
    }
    
	//设置上一张
	public void goPrePhoto() {
		// Going back from photo 1 wraps to the last photo, for example 20 with the default count.
		if (curPhotoId == 1) {
			curPhotoId = DataModel.PHOTO_MAX_COUNT;
		} else {
			curPhotoId = curPhotoId - 1;
		}
		changePhoto();
	}

	//设置下一张
	public void goNextPhoto() {
		// Going forward from the last photo wraps to 1: with a count of 20, 20 becomes 1 and 7
		// becomes 8.
		if (curPhotoId == DataModel.PHOTO_MAX_COUNT) {
			curPhotoId = 1;
		} else {
			curPhotoId = curPhotoId + 1;
		}
		changePhoto();
	}

	//换张图片
	public void changePhoto() {
		// The shared id is updated as well, so FullActivity opens the same photo.
		DataModel.setCurrentPhotoId(curPhotoId);
		myImageView.setImageResource(getResidByPid(curPhotoId));
	}
	// 完成存储
	public void save() {
		Log.d(TAG, "save photo. pid=" + curPhotoId);
		// savePath stays null when initPhotoPath found no external storage.
		if (savePath == null || savePath.trim().length() == 0) {
			// 存储地址不正确
			showTips(R.string.photo_save_fail);
			return;
		}

		// The millisecond timestamp keeps each save under a distinct name, such as
		// Save_<millis>.jpg.
		mFileName = "Save_" + System.currentTimeMillis() + ".jpg";

		// Decodes the classpath copy photoN.jpg on the main thread; only the file write moves to
		// the background.
		InputStream is = this.getClass().getResourceAsStream(
				DataModel.getPhotoFullPath(curPhotoId));
		mBitmap = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		new Thread(saveFileRunnable).start();

	}
	
	/**
	 * 保存图片到本地
	 */
	public void saveFile(Bitmap bm, String fileName) throws IOException {
		File dirFile = new File(savePath);
		if (!dirFile.exists()) {

			// mkdir creates only the last folder, so this relies on the storage root already
			// existing.
			dirFile.mkdir();
		}
		File myCaptureFile = new File(savePath + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		try {
			// 100 is the highest JPEG quality. The finally closes the stream even if writing
			// throws, and the IOException goes on to saveFileRunnable.
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
		} finally {
			bos.close();
		}
	}
    
    /**
	 * 打开动态壁纸选择列表
	 */
	public void setWallpaperOld() {
		Log.d(TAG, "setWallpaper. pid=" + curPhotoId);
		Intent in = new Intent();
		// Opens the system live-wallpaper picker instead of setting an image, and the toast asks
		// the user to pick this app there.
		in.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		startActivity(in);
		String appName = this.getResources().getString(R.string.app_name);
		String tips = "Pls choose <"+appName+"> in the list to start the LiverWallPaper";
		Toast.makeText(this, tips, Toast.LENGTH_LONG).show();
	}
    
	public void setWallpaper(){
    	WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),getResidByPid(curPhotoId));
        try {
			// On IOException only a stack trace is printed, and no failure toast is shown.
			wallpaperManager.setBitmap(bitmap);
			showTips(R.string.photo_set_wallpapaer_success);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    public void showTips(String tipContent)
    {
    	Toast.makeText(this, tipContent, Toast.LENGTH_LONG).show();
    }
    
    public void showTips(int resId){
    	Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back asks for confirmation, and only the positive button finishes the activity;
			// returning true skips the default back handling.
			new AlertDialog.Builder(this).setMessage("Quit Game?").setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						finish();
				}
				}).setNegativeButton("Cancal",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
				}
			  }).show();
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		break;
		}
		return result;
	}
    
    // 根据图片名通过反射取得drawable资源ID，找不到时返回0
    public int getResidByPid(int pid) {
		int residReturn = 0;

		try {
			// Reads the static int field named photoN on the generated drawable class, so the
			// instance argument is ignored; any caught failure leaves 0.
			residReturn = R.drawable.class.getDeclaredField(
					DataModel.getPhotoName(pid)).getInt(this);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		return residReturn;
	}
    
    /**
     * Only logs the SDK's opt-in events; initAirSdk registers it statically before the SDK object
     * is created.
     */
    AdListener.OptinListener optinListener = new AdListener.OptinListener(){
        public void showingDialog(){
            Log.e("OptinListener", "showingDialog");
        }
        
        public void optinResult(boolean msg){
            Log.e("OptinListener", "optinResult msg=" + msg);
        }
    };
}
