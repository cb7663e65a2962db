/*
 * Gathers the fields of one display submission: area, video and picture links, thumbnail, task and
 * target user, plus picture count, position and return-state values. Several string fields start
 * with preset values, so a fresh instance already carries them before any setter runs. The nested
 * LocalPicModel keeps per-picture details for a locally picked image. The class only stores values
 * and is Serializable with them.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class SingleDisplaysSubmitBean  implements Serializable {
	
    /**
     * Per-picture record holding the total picture count, this picture's position, a sub-task id,
     * a local picture path string and an edit flag; being static and nested, it can be created
     * without an outer instance.
     */
    public static class LocalPicModel implements Serializable{

        private int totle_pic;
        private int pos;
        private String sysDetailId;
        private String localPic;
        private boolean isEdit;
        public int getTotle_pic() {
            return totle_pic;
        }
        public void setTotle_pic(int totle_pic) {
            this.totle_pic = totle_pic;
        }
        public int getPos() {
            return pos;
        }
        public void setPos(int pos) {
            this.pos = pos;
        }
        public String getSysDetailId() {
            return sysDetailId;
        }
        public void setSysDetailId(String sysDetailId) {
            this.sysDetailId = sysDetailId;
        }

        /**
         * The boolean is read and written through getIsEdit and setIsEdit rather than isEdit, and
         * it stays false until set.
         */
        public boolean getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(boolean edit) {
            isEdit = edit;
        }

        public String getLocalPic() {
            return localPic;
        }
        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }
    }
	
	/**
	 * Starts as "4" on every new instance unless setVersion overwrites it.
	 */
	private String version = "4";
	private String areaId;
	private String areaName;
	private String videoUrl;//视频地址
    /**
     * picUrl and thumbnail start as empty strings rather than null, so their getters return
     * non-null values until a caller explicitly sets null.
     */
    private String picUrl = "";
	private String userflag = "1";//传1吧
	private String sysDetailId;//修改的子任务id（修改时候用）
	private String thumbnail = "";
    private String targetUser;
    private String taskId;
	/**
	 * Defaults to "0" and is kept as a String, not a number.
	 */
	private String isBack = "0";//是否打回
	private String amendments = "符合陈列标准";//修改意见（重拍的时候修改）
	/**
	 * totle_pic, pos and backflag are ints with no initialiser, so each reads 0 until its setter
	 * is called.
	 */
	private int totle_pic;
    private int pos;
    private int backflag;

    public int getBackflag() {
        return backflag;
    }

    public void setBackflag(int backflag) {
        this.backflag = backflag;
    }

    public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public int getTotle_pic() {
		return totle_pic;
	}

	public void setTotle_pic(int totle_pic) {
		this.totle_pic = totle_pic;
	}

	public int getPos() {
		return pos;

	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getSysDetailId() {
		return sysDetailId;
	}

	public void setSysDetailId(String sysDetailId) {
		this.sysDetailId = sysDetailId;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getIsBack() {
		return isBack;
	}
	public void setIsBack(String isBack) {
		this.isBack = isBack;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getAmendments() {
		return amendments;
	}
	public void setAmendments(String amendments) {
		this.amendments = amendments;
	}
	public String getUserflag() {
		return userflag;
	}
	public void setUserflag(String userflag) {
		this.userflag = userflag;
	}

    public String getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
