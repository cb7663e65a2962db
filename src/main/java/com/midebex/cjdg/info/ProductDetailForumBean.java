/*
 * Holds one forum post shown on a product detail: author fields (nick name, name, head picture,
 * create user), a creation time as a CreateTime object, activity id, favour id and favour text, a
 * video string, an image list and a topic list. Images use ProductDetailForumImg from the product
 * package, while topics use ForumTopicResponseBean from this package.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.product.ProductDetailForumImg;
import java.io.Serializable;
import java.util.List;

public class ProductDetailForumBean implements Serializable {
    private CreateTime createDate;
    private String nickName;
    private String name;
    private String headPic;
    /**
     * Kept as text; this class does no numeric conversion on it.
     */
    private String num;
    /**
     * Favour text, favour id, creation time and image list have setters, so they can change after
     * the bean is filled, unlike the activity id and description.
     */
    private String activityFavour;
    private String activityDescription;
    private String favourId;
    private String activityId;
    private String video;
    private List<ProductDetailForumImg> inImgs;
    private List<ForumTopicResponseBean> topics;
    private String createUser;

    public CreateTime getCreateDate() {
        return createDate;
    }

    public void setCreateDate(CreateTime createDate) {
        this.createDate = createDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNum() {
        return num;
    }

    public String getActivityFavour() {
        return activityFavour;
    }

    public void setActivityFavour(String activityFavour) {
        this.activityFavour = activityFavour;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public String getFavourId() {
        return favourId;
    }

    public void setFavourId(String favourId) {
        this.favourId = favourId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getVideo() {
        return video;
    }

    public List<ProductDetailForumImg> getInImgs() {
        return inImgs;
    }

    public void setInImgs(List<ProductDetailForumImg> inImgs) {
        this.inImgs = inImgs;
    }

    public List<ForumTopicResponseBean> getTopics() {
        return topics;
    }

    public String getCreateUser() {
        return createUser;
    }
}
