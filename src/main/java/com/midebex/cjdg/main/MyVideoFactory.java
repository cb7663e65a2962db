package com.midebex.cjdg.main;

import com.midebex.cjdg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyVideoFactory {
	
	static Map<Integer,String> maps = new HashMap<Integer,String>();
	static{
		maps.put(R.drawable.main_top_video_test1,"http://videos.example//2013，鞋服行业天气预报.mp4");
		maps.put(R.drawable.main_top_video_test2,"http://videos.example//带新人不犯愁，技能知识传授四步法！.mp4");
		maps.put(R.drawable.main_top_video_test3,"http://videos.example//vzvk1400037905912_761");
	}
	
	/**
	 * Builds one MyVideo per drawable key. The list order follows HashMap iteration, not the order
	 * of the puts above.
	 */
	public static List<MyVideo> getVideos(){
		List<MyVideo> list = new ArrayList<MyVideo>();
		Set<Integer> keys = maps.keySet();
		for(int picId:keys){
			MyVideo video = new MyVideo();
			video.picId = picId;
			video.videoUrl = maps.get(picId);
			list.add(video);
		}
		return list;
	}

}
