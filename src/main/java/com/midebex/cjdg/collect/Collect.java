/*
 * Holds a coll_id, tile and jieshao. The fields are public, so callers can skip the getters and
 * setters, and a new instance starts with 0 and null.
 */
package com.midebex.cjdg.collect;

public class Collect {
	public long coll_id;
	public String tile;
	public String jieshao;

	public long getColl_id() {
		return coll_id;
	}

	public void setColl_id(long coll_id) {
		this.coll_id = coll_id;
	}

	public String getTile() {
		return tile;
	}

	public void setTile(String tile) {
		this.tile = tile;
	}

	public String getJieshao() {
		return jieshao;
	}

	public void setJieshao(String jieshao) {
		this.jieshao = jieshao;
	}

}
