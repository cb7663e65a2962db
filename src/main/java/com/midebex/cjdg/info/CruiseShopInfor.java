/*
 * Holds one shop's entry in a patrol list together with its paging and caching state. Besides
 * name, id and count, it keeps the current item list, a cached list with its own page number, a
 * head-first list and a TreeMap of item lists keyed by integer. Accessors read and write the
 * fields directly; nothing here advances pages or fills the caches.
 */
package com.midebex.cjdg.info;

import java.util.List;
import java.util.TreeMap;

public class CruiseShopInfor {
	private String shopName;
	private String shopId;
	private String count;
	/**
	 * isOpen and isaddmore start true and page and cachePage start at 1, so these read as true and
	 * 1 until a setter changes them.
	 */
	private boolean isOpen = true;
	private int page = 1;
	private boolean isaddmore = true;
	private int cachePage = 1;
	private List<ShopCruiseItemInfo> cacheList;

	public List<ShopCruiseItemInfo> getCacheList() {
		return cacheList;
	}

	public void setCacheList(List<ShopCruiseItemInfo> cacheList) {
		this.cacheList = cacheList;
	}

	public int getCachePage() {
		return cachePage;
	}

	public void setCachePage(int cachePage) {
		this.cachePage = cachePage;
	}

	public List<ShopCruiseItemInfo> getHeadFirstList() {
		return headFirstList;
	}

	public void setHeadFirstList(List<ShopCruiseItemInfo> headFirstList) {
		this.headFirstList = headFirstList;
	}

	/**
	 * The TreeMap keeps its integer keys in ascending order, so iterating it visits lists from the
	 * lowest key up; keys put as 3, 1, 2 come back as 1, 2, 3.
	 */
	private TreeMap<Integer, List<ShopCruiseItemInfo>> listItemMap;
	private List<ShopCruiseItemInfo> headFirstList;

	public TreeMap<Integer, List<ShopCruiseItemInfo>> getListItemMap() {
		return listItemMap;
	}

	public void setListItemMap(
			TreeMap<Integer, List<ShopCruiseItemInfo>> listItemMap) {
		this.listItemMap = listItemMap;
	}

	public boolean isaddmore() {
		return isaddmore;
	}

	public void setIsaddmore(boolean isaddmore) {
		this.isaddmore = isaddmore;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	private List<ShopCruiseItemInfo> cruiseItemInfoList;

	public List<ShopCruiseItemInfo> getCruiseItemInfoList() {
		return cruiseItemInfoList;
	}

	public void setCruiseItemInfoList(
			List<ShopCruiseItemInfo> cruiseItemInfoList) {
		this.cruiseItemInfoList = cruiseItemInfoList;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
