/*
 * Process-wide registry of PlayItem instances. createItem appends and returns a new item, seekItem
 * and resumeItem first pause every other item that is playing, and startAll and stopAll resume or
 * stop every registered item.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一任务管理
 */
public class TaskManager {
    /**
     * Created lazily by the first getInstance call.
     */
    private static TaskManager instance;
    
    private List<PlayItem> items = new ArrayList();
    
    private TaskManager() {
    }
    
    public static TaskManager getInstance() {
        if(null == instance) {
            instance = new TaskManager();
        }
        return instance;
    }

    /**
     * 暂停除此item外所有正在播放的item
     * @param item
     */
    private void pauseOthers(PlayItem item) {
    	for(int i=0; i<this.items.size(); i++) {
    		PlayItem temp = this.items.get(i);
    		// Compares by reference, so only the exact instance passed in is spared.
    		if(temp != item && temp.isPlaying()) {
    			temp.pause();
    		}
    	}
    }
    
    /**
     * Seek
     * @param item
     */
    public void seekItem(PlayItem item, int seekMs) {
    	this.pauseOthers(item);
    	item.seekTo(seekMs);
    }
    
    public PlayItem createItem() {
    	this.items.add(new PlayItem());
    	// Returns the element just appended, which is the new PlayItem.
    	return this.items.get(this.items.size() - 1);
    }
    
    public void startAll() {
    	if(this.items.size() == 0) {
    		return;
    	}
    	for(int i=0; i<this.items.size(); i++) {
    		this.items.get(i).resume();
    	}
    }
    
    /**
     * 续播 
     * @param item
     */
    public void resumeItem(PlayItem item) {
    	this.pauseOthers(item);
    	item.resume();
    }
    
   public void stopAll() {
   	if(this.items.size() == 0) {
   		return;
   	}
   	for(int i=0; i<this.items.size(); i++) {
   		this.items.get(i).stop();
   	}
   }
   
}
