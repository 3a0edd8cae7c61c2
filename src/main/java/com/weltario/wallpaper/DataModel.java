/*
 * Holds app-wide static settings and helpers that turn photo and icon numbers into classpath paths
 * under /res/drawable/. The activities share currentPhotoId through it: the main screen writes it,
 * and the full-screen view reads it back clamped to a valid number. PHOTO_MAX_COUNT can be changed
 * and is overwritten at startup, so the range checks depend on that having run.
 */
package com.weltario.wallpaper;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 常量类，定义常用常量在这里
 *
 */
public class DataModel {

	//资源文件中photo之间的图片数量,默认20张
	public static int PHOTO_MAX_COUNT = 20;
	
	//壁纸图片轮换时间
	public static final int TIME_SPAN  = 40;
	
	//壁纸中雪花程序中，雪花的大小放大倍数，默认是1.5倍
	public static final float ICN_SCALE  = 1.5f;
	
	public static Map<Integer, Integer> IcnResMap = new HashMap<Integer, Integer>();
	
	/**
	 * Keys 1 to 10 are filled by the static block below, and key 1 is the fallback used by
	 * getIcnFullPath.
	 */
	public static Map<Integer, String> IcnFullPathMap = new HashMap<Integer, String>();
	
	//抓图的路径前缀
	public static String fullPathPrefix = "/res/drawable/";
	
	//当前页面的photo id， 这个变量是在每个activity中传递数据
	public static int currentPhotoId = 0;
	
	//背景修饰
	public static String PrefsBackground= "background_choose";
	
	static {
		IcnFullPathMap.put(1, fullPathPrefix+"smallflake.png");
		IcnFullPathMap.put(2, fullPathPrefix+"smallwater.png");
		IcnFullPathMap.put(3, fullPathPrefix+"smallstar.png");
		IcnFullPathMap.put(4, fullPathPrefix+"smallflow.png");
		IcnFullPathMap.put(5, fullPathPrefix+"smalleg.png");
		IcnFullPathMap.put(6, fullPathPrefix+"smallice.png");
		IcnFullPathMap.put(7, fullPathPrefix+"smallmasonry.png");
		IcnFullPathMap.put(8, fullPathPrefix+"smallspider.png");
		IcnFullPathMap.put(9, fullPathPrefix+"smallgoldingot.png");
		IcnFullPathMap.put(10, fullPathPrefix+"smalldollar.png");
		
	}
	
	/**
	 * 根据Photo ID获取Photo的名字如：photo1
	 * @param pid
	 * @return
	 */
	public static String getPhotoName(int pid){
		// For example, pid 3 gives "photo3", which getResidByPid looks up as a drawable field
		// name.
		return "photo"+pid;
	}
	
	public static String getPhotoFullPath(Integer photoId){
		String photoFullPath = "/res/drawable/photo1.jpg";
		// Null, or an id outside 1..PHOTO_MAX_COUNT, keeps the photo1 default: with a count of 20,
		// id 21 gives photo1.jpg and id 7 gives photo7.jpg.
		if(photoId != null && (photoId >= 1 && photoId <= PHOTO_MAX_COUNT)){
			photoFullPath = "/res/drawable/photo" + photoId + ".jpg";
		}
		return photoFullPath;
	}
	
	public static String getIcnFullPath(Integer icnId){
		String icnFullPath = IcnFullPathMap.get(icnId);
		// Unknown or null ids fall back to the first icon.
		if(icnFullPath == null){
			icnFullPath = IcnFullPathMap.get(1);
		}
		return icnFullPath;
	}
	
	public static void setCurrentPhotoId(int newPhotoId){
		currentPhotoId = newPhotoId;
	}
	
	public static int getCurrentPhotoId(){
		// An id of zero or one above the count is reset to 1 and stored back, so later reads
		// agree.
		if(currentPhotoId == 0 || currentPhotoId > PHOTO_MAX_COUNT){
			currentPhotoId = 1;
		}
		return currentPhotoId;
	}
	
}
